// Stand-in for the game's ProbabilityConfig.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_3133 implements class_3037 {
    /**
     * Reads a bare number, not the game's probability field.
     */
    public static final Codec<class_3133> field_24899 = Codec.floatRange(0.0F, 1.0F).xmap(class_3133::new, config -> config.field_13270);
    public final float field_13270;

    public class_3133(float probability) {
        this.field_13270 = probability;
    }
}
