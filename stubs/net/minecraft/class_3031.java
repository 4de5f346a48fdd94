// Stand-in for the game's Feature.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.Predicate;

public abstract class class_3031<FC extends class_3037> {
    private final Codec<FC> codec;

    public class_3031(Codec<FC> configCodec) {
        this.codec = configCodec;
    }

    /**
     * Returns the bare config codec, where the game's wraps configs as configured features under a
     * config field.
     */
    public Codec<FC> method_28627() {
        return codec;
    }

    protected void method_13153(class_5281 world, class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 3);
    }

    public static Predicate<class_2680> method_36999(class_6862<class_2248> tag) {
        return state -> !state.method_26164(tag);
    }

    protected void method_36998(class_5281 world, class_2338 pos, class_2680 state, Predicate<class_2680> predicate) {
        if (predicate.test(world.method_8320(pos))) {
            world.method_8652(pos, state, 2);
        }
    }

    public abstract boolean method_13151(class_5821<FC> context);
}
