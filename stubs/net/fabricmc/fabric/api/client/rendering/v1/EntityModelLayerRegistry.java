// Stand-in for Fabric API's EntityModelLayerRegistry: keeps each layer's model data provider.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new LinkedHashMap<>();

    private EntityModelLayerRegistry() {
    }

    public static void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        if (PROVIDERS.putIfAbsent(modelLayer, provider) != null) {
            throw new IllegalArgumentException("Duplicate model layer " + modelLayer);
        }
    }

    /** The registered layers, in order. */
    public static Map<class_5601, TexturedModelDataProvider> providers() {
        return java.util.Collections.unmodifiableMap(PROVIDERS);
    }

    /** Builds every registered layer's model data into a model loader, as the game does on reload. */
    public static class_5599 createModelLoader() {
        Map<class_5601, class_5607> models = new LinkedHashMap<>();
        PROVIDERS.forEach((layer, provider) -> models.put(layer, provider.createModelData()));
        return new class_5599(models);
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
