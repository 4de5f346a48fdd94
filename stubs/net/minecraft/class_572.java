// Stand-in for the game's BipedEntityModel (client only).
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398;
    public final class_630 field_3394;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;
    public class_573 field_3399 = class_573.field_3409;
    public class_573 field_3395 = class_573.field_3409;

    public class_572(class_630 root) {
        this.field_3398 = root.method_32086("head");
        this.field_3394 = root.method_32086("hat");
        this.field_3391 = root.method_32086("body");
        this.field_3401 = root.method_32086("right_arm");
        this.field_27433 = root.method_32086("left_arm");
        this.field_3392 = root.method_32086("right_leg");
        this.field_3397 = root.method_32086("left_leg");
    }

    public void method_17086(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }

    /**
     * This is empty here, so parts keep their pose, while the game's model swings the limbs and
     * turns the head from these angles.
     */
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    public enum class_573 {
        field_3409,
        field_3410,
        field_3406,
        field_3403,
        field_3407,
        field_3405,
        field_3408,
        field_27434,
        field_39071,
        field_42877;
    }
}
