// Stand-in for the game's ElytraEntityModel (client only).
package net.minecraft;

public class class_563<T extends class_1309> extends class_583<T> {
    private final class_630 field_3365;
    private final class_630 field_27412;

    public class_563(class_630 root) {
        this.field_3365 = root.method_32086("left_wing");
        this.field_27412 = root.method_32086("right_wing");
    }

    /**
     * Leaves the wings unposed; the game's model angles them by flight.
     */
    public void method_17079(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }
}
