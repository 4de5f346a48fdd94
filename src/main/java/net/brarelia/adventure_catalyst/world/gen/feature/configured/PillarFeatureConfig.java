/*
 * Holds the tunable settings for a pillar feature, decoded by CODEC. Radius, height scale, both
 * bluntness values and wind speed are providers that yield sampled values. The search range,
 * radius-to-height ratio, wind thresholds and block id are fixed values.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_3037;
import net.minecraft.class_5699;
import net.minecraft.class_5863;
import net.minecraft.class_6017;

public record PillarFeatureConfig(
        int floorToCeilingSearchRange,
        class_6017 columnRadius,
        class_5863 heightScale,
        float maxColumnRadiusToCaveHeightRatio,
        class_5863 stalactiteBluntness,
        class_5863 stalagmiteBluntness,
        class_5863 windSpeed,
        int minRadiusForWind,
        float minBluntnessForWind,
        class_2960 blockID
) implements class_3037 {
    /**
     * Each value is range-checked on decode: search range 1 to 512 (default 30 when absent),
     * column radius 1 to 60, height scale 0 to 20 and ratio 0.1 to 1. Both bluntness values must
     * be 0.1 to 10, wind speed 0 to 2, minimum wind radius 0 to 100 and minimum wind bluntness 0
     * to 5. Every key except the search range is required, and the block id uses the key blockID.
     */
    public static final Codec<PillarFeatureConfig> CODEC = RecordCodecBuilder.create((instance) -> instance.group(class_5699.method_48766(1, 512).fieldOf("floor_to_ceiling_search_range").orElse(30).forGetter((config) -> config.floorToCeilingSearchRange), class_6017.method_35004(1, 60).fieldOf("column_radius").forGetter((config) -> config.columnRadius), class_5863.method_33916(0.0F, 20.0F).fieldOf("height_scale").forGetter((config) -> config.heightScale), Codec.floatRange(0.1F, 1.0F).fieldOf("max_column_radius_to_cave_height_ratio").forGetter((config) -> config.maxColumnRadiusToCaveHeightRatio), class_5863.method_33916(0.1F, 10.0F).fieldOf("stalactite_bluntness").forGetter((config) -> config.stalactiteBluntness), class_5863.method_33916(0.1F, 10.0F).fieldOf("stalagmite_bluntness").forGetter((config) -> config.stalagmiteBluntness), class_5863.method_33916(0.0F, 2.0F).fieldOf("wind_speed").forGetter((config) -> config.windSpeed), class_5699.method_48766(0, 100).fieldOf("min_radius_for_wind").forGetter((config) -> config.minRadiusForWind), Codec.floatRange(0.0F, 5.0F).fieldOf("min_bluntness_for_wind").forGetter((config) -> config.minBluntnessForWind), class_2960.field_25139.fieldOf("blockID").forGetter((config) -> config.blockID)).apply(instance, PillarFeatureConfig::new));

}
