// Stand-in for the game's DimensionEffects (client only): whether the dimension uses thick fog.
package net.minecraft;

public class class_5294 {
    private final boolean thickFog;

    public class_5294(boolean thickFog) {
        this.thickFog = thickFog;
    }

    public boolean method_28110(int camX, int camY) {
        return thickFog;
    }
}
