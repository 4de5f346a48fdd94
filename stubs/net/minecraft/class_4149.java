// Stand-in for the game's SensorType.
package net.minecraft;

import java.util.function.Supplier;

public class class_4149<U extends class_4148<?>> {
    /**
     * Not put in a registry, unlike the game's.
     */
    public static final class_4149<class_4146<class_1309>> field_18466 = new class_4149<>(class_4146::new);

    private final Supplier<U> factory;

    public class_4149(Supplier<U> factory) {
        this.factory = factory;
    }

    public U method_19102() {
        return factory.get();
    }
}
