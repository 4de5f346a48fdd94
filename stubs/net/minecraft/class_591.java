// Stand-in for the game's PlayerEntityModel (client only).
package net.minecraft;

public class class_591<T extends class_1309> extends class_572<T> {
    public final class_630 field_3484;
    public final class_630 field_3486;
    public final class_630 field_3482;
    public final class_630 field_3479;
    public final class_630 field_3483;
    private final class_630 field_3485;

    public class_591(class_630 root, boolean thinArms) {
        super(root);
        this.field_3485 = root.method_32086("cloak");
        this.field_3484 = root.method_32086("left_sleeve");
        this.field_3486 = root.method_32086("right_sleeve");
        this.field_3482 = root.method_32086("left_pants");
        this.field_3479 = root.method_32086("right_pants");
        this.field_3483 = root.method_32086("jacket");
    }

    @Override
    public void method_17087(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // This only delegates, while the game's model also copies limb and body poses onto the
        // overlay parts.
        super.method_17087(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }
}
