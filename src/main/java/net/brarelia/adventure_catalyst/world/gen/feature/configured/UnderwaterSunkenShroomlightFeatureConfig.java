/*
 * Holds the parameters for the underwater sunken shroomlight feature: how far to search for a
 * floor, how large a cube to scatter in, and the chance for each block.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_3037;

public record UnderwaterSunkenShroomlightFeatureConfig(int floorSearchRange, int placementRadiusAroundFloor, float placementProbabilityPerValidPosition) implements class_3037 {
    /**
     * Decoding fails outside these inclusive ranges. A probability of 0 means no shroomlight can
     * be placed, and only the porous deepslate branch can still succeed.
     */
    public static final Codec<UnderwaterSunkenShroomlightFeatureConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.intRange(0, 512).fieldOf("floor_search_range").forGetter(config -> config.floorSearchRange),
            Codec.intRange(0, 64).fieldOf("placement_radius_around_floor").forGetter(config -> config.placementRadiusAroundFloor),
            Codec.floatRange(0.0f, 1.0f).fieldOf("placement_probability_per_valid_position").forGetter(config -> config.placementProbabilityPerValidPosition)
    ).apply(instance, UnderwaterSunkenShroomlightFeatureConfig::new));
}
