// Stand-in for the game's BlockPredicate.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.BiPredicate;

public interface class_6646 extends BiPredicate<class_5281, class_2338> {
    /**
     * Decodes every input to a predicate that is always true; the game's codec reads a typed
     * predicate.
     */
    Codec<class_6646> field_35054 = Codec.unit(() -> (world, pos) -> true);

    default class_6647<?> method_38873() {
        return null;
    }
}
