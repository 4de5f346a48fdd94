// Stand-in for Fabric API's Event: keeps its listeners; the invoker calls each in order.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final Class<? super T> type;
    private final Function<T[], T> invokerFactory;
    private final List<T> listeners = new ArrayList<>();
    private T invoker;

    Event(Class<? super T> type, Function<T[], T> invokerFactory) {
        this.type = type;
        this.invokerFactory = invokerFactory;
        update();
    }

    @SuppressWarnings("unchecked")
    private void update() {
        invoker = invokerFactory.apply(listeners.toArray((T[]) Array.newInstance(type, 0)));
    }

    public T invoker() {
        return invoker;
    }

    /**
     * Listeners always run in registration order in this stub; Fabric API can also register a
     * listener under a phase, which changes the call order.
     */
    public void register(T listener) {
        listeners.add(listener);
        update();
    }
}
