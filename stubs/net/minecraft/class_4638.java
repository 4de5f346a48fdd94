// Stand-in for the game's RandomPatchFeatureConfig.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record class_4638(int comp_149, int comp_150, int comp_151, class_6880<class_6796> comp_155) implements class_3037 {
    /**
     * Unlike the game's, these fields have no defaults or range checks.
     */
    public static final Codec<class_4638> field_24902 = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("tries").forGetter(class_4638::comp_149),
            Codec.INT.fieldOf("xz_spread").forGetter(class_4638::comp_150),
            Codec.INT.fieldOf("y_spread").forGetter(class_4638::comp_151),
            class_6796.field_35730.fieldOf("feature").forGetter(class_4638::comp_155)
    ).apply(instance, class_4638::new));
}
