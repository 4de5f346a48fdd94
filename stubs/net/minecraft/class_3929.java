// Stand-in for the game's HandledScreens (client only): the screen provider registered for each screen handler type.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new LinkedHashMap<>();

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    /** The provider registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_3930<T, ?> method_17540(class_3917<T> type) {
        return (class_3930<T, ?>) PROVIDERS.get(type);
    }

    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
