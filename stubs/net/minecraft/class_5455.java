// Stand-in for the game's DynamicRegistryManager: the static registries of Registries and the dynamic
// (data-driven) registries added through Fabric's DynamicRegistries.
package net.minecraft;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public interface class_5455 {
    /** The dynamic registries, by key: one set shared by every world here. */
    Map<class_5321<?>, class_2378<?>> DYNAMIC = new ConcurrentHashMap<>();

    /** A manager over every static and dynamic registry. */
    class_5455 STAND_IN = new class_5455() { };

    @SuppressWarnings("unchecked")
    default <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
        class_2378<?> dynamic = DYNAMIC.get(key);
        if (dynamic != null) return Optional.of((class_2378<E>) dynamic);
        for (Field field : class_7923.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || !class_2378.class.isAssignableFrom(field.getType())) continue;
            try {
                class_2378<?> registry = (class_2378<?>) field.get(null);
                if (registry.method_30517().equals(key)) return Optional.of((class_2378<E>) registry);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return Optional.empty();
    }

    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    default class_7871.class_7872 method_46758() {
        return new class_7871.class_7872() {
            @Override
            public <T> Optional<class_7871<T>> method_46750(class_5321<? extends class_2378<? extends T>> registryRef) {
                return class_5455.this.<T>method_33310(registryRef).map(registry -> registry::method_40264);
            }
        };
    }

    /** The game's own data-driven registries for world generation, present (empty) from the start. */
    boolean WORLDGEN_REGISTRIES = addWorldgenRegistries();

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static boolean addWorldgenRegistries() {
        for (class_5321<? extends class_2378<?>> key : java.util.List.<class_5321<? extends class_2378<?>>>of(class_7924.field_41236, class_7924.field_41239,
                class_7924.field_41245, class_7924.field_41246, class_7924.field_41241, class_7924.field_41224)) {
            DYNAMIC.putIfAbsent(key, new class_2370(key, com.mojang.serialization.Lifecycle.stable()));
        }
        return true;
    }
}
