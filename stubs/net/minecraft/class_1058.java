// Stand-in for the game's Sprite (client only): its texture coordinates in the atlas.
package net.minecraft;

public class class_1058 {
    private final float minU;
    private final float maxU;
    private final float minV;
    private final float maxV;

    public class_1058(float minU, float maxU, float minV, float maxV) {
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public float method_4594() {
        return minU;
    }

    public float method_4577() {
        return maxU;
    }

    public float method_4593() {
        return minV;
    }

    public float method_4575() {
        return maxV;
    }

    /**
     * Returns the consumer unchanged, where the game wraps it so that texture coordinates are
     * remapped into this sprite.
     */
    public class_4588 method_24108(class_4588 consumer) {
        return consumer;
    }
}
