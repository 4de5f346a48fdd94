/*
 * Holds the block provider and the radius range that GiantMoatstoolFeature draws its disc radius
 * from, plus the codec that reads them from data.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_3037;
import net.minecraft.class_4651;

public record GiantMoatstoolFeatureConfig(class_4651 blockProvider, int blockMinRadius, int blockMaxRadius) implements class_3037 {
    /**
     * block_provider is required, while block_min_radius and block_max_radius fall back to 4 and 5
     * when they are missing.
     */
    public static final Codec<GiantMoatstoolFeatureConfig> CODEC = RecordCodecBuilder.create((instance) -> instance.group(class_4651.field_24937.fieldOf("block_provider").forGetter((giantMoatstoolFeatureConfig) -> giantMoatstoolFeatureConfig.blockProvider), Codec.INT.fieldOf("block_min_radius").orElse(4).forGetter((giantMoatstoolFeatureConfig) -> giantMoatstoolFeatureConfig.blockMinRadius), Codec.INT.fieldOf("block_max_radius").orElse(5).forGetter((giantMoatstoolFeatureConfig) -> giantMoatstoolFeatureConfig.blockMaxRadius)).apply(instance, GiantMoatstoolFeatureConfig::new));
}
