// Stand-in for the game's Biome.
package net.minecraft;

public final class class_1959 {

    public int method_24376() {
        return 0;
    }
}
