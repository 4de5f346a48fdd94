// Stand-in for the game's BlockPredicateType.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_6647<P extends class_6646> {
    Codec<P> codec();
}
