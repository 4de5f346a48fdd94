/*
 * Adds pool-related placed features to biomes through Fabric's BiomeModifications, all at step
 * class_2893.class_2895.field_25186: three go to PRESERVATION_BASINS and one to SUNKEN_SWAMP.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class ModOozePoolsGen {

  public static void generateOozePools(){
    BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_25186, ModPlacedFeatures.LAVA_POOL_OOZIFICATION_FEATURE_KEY);
    BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_25186, ModPlacedFeatures.OOZE_POOL_2_FEATURE_KEY);
    BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_25186, ModPlacedFeatures.AMBER_POOL_2_FEATURE_KEY);

    // SUNKEN_SWAMP gets only the lava pool waterfication key, not the ooze or amber pools.
    BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.SUNKEN_SWAMP), class_2893.class_2895.field_25186, ModPlacedFeatures.LAVA_POOL_WATERFICATION_FEATURE_KEY);

  }
}
