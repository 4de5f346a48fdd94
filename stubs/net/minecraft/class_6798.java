// Stand-in for the game's PlacementModifierType.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_6798<P extends class_6797> {
    Codec<P> codec();
}
