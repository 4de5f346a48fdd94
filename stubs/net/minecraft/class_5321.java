// Stand-in for the game's RegistryKey.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5321<T> {
    private static final Map<String, class_5321<?>> INSTANCES = new ConcurrentHashMap<>();
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return (class_5321<T>) INSTANCES.computeIfAbsent(registry.value + " / " + value, k -> new class_5321<>(registry.value, value));
    }

    @SuppressWarnings("unchecked")
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) {
        return (class_5321<class_2378<T>>) INSTANCES.computeIfAbsent("minecraft:root / " + registry,
                k -> new class_5321<>(new class_2960("root"), registry));
    }

    public class_2960 method_29177() {
        return value;
    }

    public class_2960 method_41185() {
        return registry;
    }

    public boolean method_31163(class_5321<? extends class_2378<?>> registry) {
        return this.registry.equals(registry.method_29177());
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
