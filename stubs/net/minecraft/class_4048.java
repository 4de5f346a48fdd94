// Stand-in for the game's EntityDimensions.
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;
    public final boolean field_18069;

    public class_4048(float width, float height, boolean fixed) {
        this.field_18067 = width;
        this.field_18068 = height;
        this.field_18069 = fixed;
    }

    public static class_4048 method_18384(float width, float height) {
        return new class_4048(width, height, false);
    }

    public static class_4048 method_18385(float width, float height) {
        return new class_4048(width, height, true);
    }

    public class_4048 method_18383(float ratio) {
        return field_18069 || ratio == 1.0F ? this : new class_4048(field_18067 * ratio, field_18068 * ratio, false);
    }

    public class_238 method_30231(class_243 pos) {
        double w = field_18067 / 2.0;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + field_18068, pos.field_1350 + w);
    }
}
