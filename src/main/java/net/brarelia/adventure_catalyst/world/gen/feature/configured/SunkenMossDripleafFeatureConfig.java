/*
 * Holds the tuning values for the sunken moss dripleaf feature, together with the codec that reads
 * them from data-driven feature definitions.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_3037;

public record SunkenMossDripleafFeatureConfig(int minWaterHeight, int leafHeightOffsetMin, int leafHeightOffsetMax) implements class_3037 {

    /**
     * Decoding fails when min_water_height lies outside 1 to 64, or when leaf_height_offset_min or
     * leaf_height_offset_max lies outside 0 to 5, with both bounds inclusive.
     */
    public static final Codec<SunkenMossDripleafFeatureConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.intRange(1, 64).fieldOf("min_water_height").forGetter(c -> c.minWaterHeight),
            Codec.intRange(0, 5).fieldOf("leaf_height_offset_min").forGetter(c -> c.leafHeightOffsetMin),
            Codec.intRange(0, 5).fieldOf("leaf_height_offset_max").forGetter(c -> c.leafHeightOffsetMax)
    ).apply(instance, SunkenMossDripleafFeatureConfig::new));
}
