// Stand-in for the game's MathHelper.
package net.minecraft;

public class class_3532 {
    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * This stub uses exact Math.sin, while the game reads a precomputed table, so the values
     * differ slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    /**
     * Same as the sine: exact here, table-based in the game.
     */
    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static int method_15340(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float method_15393(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static boolean method_20390(double a, double b) {
        return Math.abs(b - a) < 1.0E-5F;
    }

    public static int method_15395(class_5819 random, int min, int max) {
        return min >= max ? min : random.method_43048(max - min + 1) + min;
    }

    public static int method_32751(class_5819 random, int min, int max) {
        return random.method_43048(max - min + 1) + min;
    }

    public static float method_32750(class_5819 random, float min, float max) {
        return random.method_43057() * (max - min) + min;
    }

    public static long method_15371(int x, int y, int z) {
        long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
        l = l * l * 42317861L + l * 11L;
        return l >> 16;
    }

    /**
     * This stub gives the exact value, while the game's version is a fast approximation, so
     * results differ slightly.
     */
    public static double method_48118(double x) {
        return 1.0 / Math.sqrt(x);
    }
}
