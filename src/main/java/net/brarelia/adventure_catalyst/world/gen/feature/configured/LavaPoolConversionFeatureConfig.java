/*
 * Holds the settings LavaPoolConversionFeature reads, with the codec that builds them. Each key
 * uses fieldOf with no default, so every key must be present. Block, biome and tag values are
 * identifiers that the feature resolves against registries.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_3037;

public record LavaPoolConversionFeatureConfig(class_2960 conversionBlock, class_2960 wallBlock, class_2960 biome, int wallThickness, boolean staysInChunk, int MaxYLevel, class_2960 blocksToReplaceTag) implements class_3037 {
    /**
     * The codec fields must follow the record's component order for apply to call the constructor.
     * The Y limit is read from max_y_level into MaxYLevel.
     */
    public static final Codec<LavaPoolConversionFeatureConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.fieldOf("conversion_block").forGetter(featureConfig -> featureConfig.conversionBlock),
            class_2960.field_25139.fieldOf("wall_block").forGetter(featureConfig -> featureConfig.wallBlock),
            class_2960.field_25139.fieldOf("biome_id").forGetter(featureConfig -> featureConfig.biome),
            Codec.INT.fieldOf("wall_thickness").forGetter(featureConfig -> featureConfig.wallThickness),
            Codec.BOOL.fieldOf("should_stay_in_chunk").forGetter(featureConfig -> featureConfig.staysInChunk),
            Codec.INT.fieldOf("max_y_level").forGetter(featureConfig -> featureConfig.MaxYLevel),
            class_2960.field_25139.fieldOf("blocks_to_replace_tag").forGetter(featureConfig -> featureConfig.blocksToReplaceTag)
    ).apply(instance, LavaPoolConversionFeatureConfig::new));
}
