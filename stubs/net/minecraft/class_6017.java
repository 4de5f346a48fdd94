// Stand-in for the game's IntProvider.
package net.minecraft;

import com.mojang.serialization.Codec;

public abstract class class_6017 {
    public static Codec<class_6017> method_35004(int min, int max) {
        // Ignores both bounds and decodes to null; the game's codec reads a provider and rejects
        // one outside them.
        return Codec.unit(() -> null);
    }

    public abstract int method_35008(class_5819 random);

    public abstract int method_35009();

    public abstract int method_35011();
}
