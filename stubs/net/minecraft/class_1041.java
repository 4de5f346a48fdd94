// Stand-in for the game's Window (client only): its scaled size.
package net.minecraft;

public final class class_1041 {
    private int scaledWidth = 854;
    private int scaledHeight = 480;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }

    /** Sets the scaled size the HUD is laid out in. */
    public void setScaledSize(int width, int height) {
        this.scaledWidth = width;
        this.scaledHeight = height;
    }
}
