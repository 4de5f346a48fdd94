/*
 * Carries two block-state providers, read from the barrier and fluid keys.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_3037;
import net.minecraft.class_4651;

public record PoolFeatureConfig(class_4651 barrier, class_4651 fluid) implements class_3037 {
    /**
     * Both keys are required, since neither field uses optionalFieldOf or a default.
     */
    public static final Codec<PoolFeatureConfig> CODEC = RecordCodecBuilder.create((instance) -> instance.group(
            class_4651.field_24937.fieldOf("barrier").forGetter(PoolFeatureConfig::barrier),
            class_4651.field_24937.fieldOf("fluid").forGetter(PoolFeatureConfig::fluid)
    ).apply(instance, PoolFeatureConfig::new));
}
