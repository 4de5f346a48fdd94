/*
 * Adds three placed features from ModPlacedFeatures, the packed mud pocket and two tuff keys, to
 * PRESERVATION_BASINS at step class_2893.class_2895.field_13176 through Fabric's
 * BiomeModifications.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2893;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class ModOreGeneration {

  /**
   * Each call selects biomes by key alone, so no biome other than PRESERVATION_BASINS receives
   * these features.
   */
  public static void generateOres(){
    BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13176, ModPlacedFeatures.PACKED_MUD_POCKET_KEY);
    BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13176, ModPlacedFeatures.TUFF_POCKET_KEY);
    BiomeModifications.addFeature(BiomeSelectors.includeByKey(ModBiomes.PRESERVATION_BASINS), class_2893.class_2895.field_13176, ModPlacedFeatures.TUFF_TERRAIN_FEATURE_KEY);

  }
}
