// Stand-in for the game's NoiseConfig.
package net.minecraft;

public final class class_7138 {

    public class_6953 method_42370() {
        return null;
    }
}
