// Stand-in for the game's ModelPartBuilder (client only): the cuboids of one part.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    private final List<class_630.class_628> cuboids = new ArrayList<>();
    private int textureX;
    private int textureY;
    private boolean mirror;

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int textureX, int textureY) {
        this.textureX = textureX;
        this.textureY = textureY;
        return this;
    }

    public class_5606 method_32096() {
        return method_32106(true);
    }

    public class_5606 method_32106(boolean mirror) {
        this.mirror = mirror;
        return this;
    }

    public class_5606 method_32098(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ, class_5605 extra) {
        cuboids.add(new class_630.class_628(textureX, textureY, offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, extra.radiusX, extra.radiusY, extra.radiusZ, mirror));
        return this;
    }

    public class_5606 method_32097(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY, float sizeZ) {
        return method_32098(offsetX, offsetY, offsetZ, sizeX, sizeY, sizeZ, class_5605.field_27715);
    }

    List<class_630.class_628> cuboids() {
        return cuboids;
    }
}
