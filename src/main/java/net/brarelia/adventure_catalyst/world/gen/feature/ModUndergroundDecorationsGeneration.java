/*
 * Attaches thirteen of the mod's placed features to two custom biomes through Fabric's
 * BiomeModifications API, with one addFeature call per feature. Each call pairs a single-biome
 * selector from ModBiomes with a generation step and a key from ModPlacedFeatures. Nothing is
 * attached until generateUndergroundDecorations is called, so it has to run during mod
 * initialization, before those biomes generate.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class ModUndergroundDecorationsGeneration {
    /**
     * Each call registers one feature for one biome; putting a feature in both biomes would need
     * two calls, since each includeByKey selector matches a single biome key.
     */
    public static void generateUndergroundDecorations() {
        // All seven Preservation Basins features use generation step
        // class_2893.class_2895.field_13177, and each is restricted to that one biome key.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13177,
                ModPlacedFeatures.OOZE_PATCH_CEILING_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13177,
                ModPlacedFeatures.AMBER_PATCH_CEILING_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13177,
                ModPlacedFeatures.MUD_TERRAIN_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13177,
                ModPlacedFeatures.OOZE_MUD_PATCH_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13177,
                ModPlacedFeatures.AMBER_MUD_PATCH_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13177,
                ModPlacedFeatures.AMBER_PILLAR_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13177,
                ModPlacedFeatures.OOZE_PILLAR_FEATURE_KEY);

        // The shroomlight feature is the only one here placed in step field_13171; every other
        // Sunken Swamp feature shares field_13177 with the basin features, so changing its step
        // moves it relative to all the rest.
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP), class_2893.class_2895.field_13171,
                ModPlacedFeatures.UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP), class_2893.class_2895.field_13177,
                ModPlacedFeatures.GIANT_LILYPAD_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP), class_2893.class_2895.field_13177,
                ModPlacedFeatures.SUNKEN_SEAGRASS_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP), class_2893.class_2895.field_13177,
                ModPlacedFeatures.SUNKEN_MOSS_DRIPLEAF_PLACED_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP), class_2893.class_2895.field_13177,
                ModPlacedFeatures.GIANT_MOATSTOOL_FEATURE_KEY);
        BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP), class_2893.class_2895.field_13177,
                ModPlacedFeatures.SUNKEN_VINES_CURTAIN_FEATURE_KEY);

    }
}
