// Stand-in for the game's UniformLootNumberProvider.
package net.minecraft;

public class class_5662 implements class_5658 {
    /**
     * Bounds are plain floats here, while the game's class holds number providers that it
     * evaluates against the context on each call.
     */
    private final float min;
    private final float max;

    class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public float method_32454(class_47 context) {
        return min + context.method_294().method_43057() * (max - min);
    }

    @Override
    public int method_366(class_47 context) {
        int lo = Math.round(min), hi = Math.round(max);
        return hi <= lo ? lo : lo + context.method_294().method_43048(hi - lo + 1);
    }
}
