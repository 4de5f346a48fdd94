// Stand-in for the game's Dilation (client only): how far a cuboid is grown on each axis.
package net.minecraft;

public class class_5605 {
    public static final class_5605 field_27715 = new class_5605(0.0F);
    final float radiusX;
    final float radiusY;
    final float radiusZ;

    public class_5605(float radiusX, float radiusY, float radiusZ) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.radiusZ = radiusZ;
    }

    public class_5605(float radius) {
        this(radius, radius, radius);
    }
}
