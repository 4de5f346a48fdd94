// Stand-in for Fabric API's EntityRendererRegistry: keeps the renderer factory for each entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private EntityRendererRegistry() {
    }

    public static <E extends class_1297> void register(class_1299<? extends E> entityType, class_5617<E> factory) {
        FACTORIES.put(entityType, factory);
    }

    /** The registered entity types, in order. */
    public static java.util.Set<class_1299<?>> types() {
        return java.util.Collections.unmodifiableSet(FACTORIES.keySet());
    }

    /** Creates the type's renderer with the context, as the renderer dispatcher does on reload; null if none. */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> class_897<E> createRenderer(class_1299<E> entityType, class_5617.class_5618 context) {
        class_5617<E> factory = (class_5617<E>) FACTORIES.get(entityType);
        return factory == null ? null : factory.create(context);
    }
}
