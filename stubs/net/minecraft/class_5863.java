// Stand-in for the game's FloatProvider.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_5863 {
    public static Codec<class_5863> method_33916(float min, float max) {
        // This decodes to null with no range check, unlike the game's validated codec.
        return Codec.unit(() -> null);
    }

    public abstract float method_33920(class_5819 random);
}
