// Stand-in for the game's BlockStateProvider.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_4651 {
    public static final Codec<class_4651> field_24937 = Codec.unit(() -> null);

    /** The state for a position; subclasses choose it. */
    public abstract class_2680 method_23455(class_5819 random, class_2338 pos);
}
