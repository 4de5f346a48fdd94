/*
 * Defines the dragonfly's model. A static builder lays out a tree of named parts on a 128 by 128
 * texture: head, eyes, antennae, body, saddle, abdomen, wings and legs. The constructor then looks
 * the head, saddle and root up again by name from the baked root. On each pose update the code
 * first resets every part, then aims the head and shows or hides the saddle from the entity. It
 * then applies the walk, stand, dash and fly animations in that order. Rendering draws only the
 * root, which carries all children with it.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_1297;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;
import net.minecraft.class_7094;
import net.minecraft.class_7184;
import net.minecraft.class_7187;
import net.brarelia.adventure_catalyst.entity.animations.DragonflyAnimations;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;

import org.joml.Vector3f;

public class DragonflyModel<T extends class_1297> extends class_5597<T> {
    /**
     * Passed to the keyframe helper on every fly-animation update; being static, one instance
     * serves all dragonfly models.
     */
    private static final Vector3f ZERO = new Vector3f();
    private final class_630 dragonfly;
    private final class_630 head;
    /**
     * Reached through Body, so it follows the body's pivot and tilt; its visibility is rewritten
     * on every pose update.
     */
    private final class_630 saddle;

    /**
     * These names must match the strings given in getTexturedModelData exactly, and the saddle
     * lookup has to go through Body because it is built as Body's child.
     */
    public DragonflyModel(class_630 root) {
        dragonfly = root.method_32086("Dragonfly");
        head = dragonfly.method_32086("Head");
        saddle = dragonfly.method_32086("Body").method_32086("Saddle");
    }
        /**
         * Each child call takes a name, a box builder (texture offset, then box origin, size and
         * inflation) and a pivot, and every pivot is relative to the parent's; for example Head at
         * (0, -0.5, 0.5) under the root at (0, 14.5, -5.75) ends up at (0, 14.0, -5.25) before
         * rotation.
         */
        public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
            class_5610 modelPartData = modelData.method_32111();
            class_5610 Dragonfly = modelPartData.method_32117("Dragonfly", class_5606.method_32108(), class_5603.method_32090(0.0F, 14.5F, -5.75F));
            // Two boxes on one part: the main 6 by 6 by 10 head from texture (40,34) and a 7 by 4
            // by 3 snout from (0,56), the snout shrunk by 0.001 on each side; the 0.0436 rad rest
            // pitch is replaced by setHeadAngles on every pose update.
            class_5610 Head = Dragonfly.method_32117("Head", class_5606.method_32108().method_32101(40, 34).method_32098(-3.0F, -2.5446F, -10.0427F, 6.0F, 6.0F, 10.0F, new class_5605(0.0F))
                    .method_32101(0, 56).method_32098(-3.5F, -0.5446F, -11.0427F, 7.0F, 4.0F, 3.0F, new class_5605(-0.001F)), class_5603.method_32091(0.0F, -0.5F, 0.5F, 0.0436F, 0.0F, 0.0F));

            // Both eye cubes read texture offset (40,50), and the second sits 7 units further
            // along x (-12 versus -5), so the two eyes share one texture patch.
            Head.method_32117("Eyes", class_5606.method_32108().method_32101(40, 50).method_32098(-5.0F, -6.0F, -1.0F, 6.0F, 6.0F, 6.0F, new class_5605(0.0F))
                    .method_32101(40, 50).method_32096().method_32098(-12.0F, -6.0F, -1.0F, 6.0F, 6.0F, 6.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(5.5F, 2.9554F, -8.0427F));

            // Holds no boxes; it only gives ALeft and ARight a common pivot inside the head.
            class_5610 Antennae = Head.method_32117("Antennae", class_5606.method_32108(), class_5603.method_32090(0.0F, -2.5446F, -6.5427F));

            Antennae.method_32117("ALeft", class_5606.method_32108().method_32101(0, 69).method_32098(-0.0184F, -4.611F, -1.7064F, 0.0F, 6.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(1.0F, 0.0F, -3.0F, 0.4363F, 0.0F, 0.3491F));

            // Mirror of ALeft: x pivot and roll have their signs flipped (1.0 to -1.0, 0.3491 to
            // -0.3491), and the box has zero width, so it is a flat plane.
            Antennae.method_32117("ARight", class_5606.method_32108().method_32101(0, 69).method_32096().method_32098(0.0184F, -4.611F, -1.7064F, 0.0F, 6.0F, 3.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-1.0F, 0.0F, -3.0F, 0.4363F, 0.0F, -0.3491F));

            // Pitched 0.1745 rad, and the saddle, abdomen, wings and legs are built as its
            // children, so they all tilt with it.
            class_5610 Body = Dragonfly.method_32117("Body", class_5606.method_32108().method_32101(40, 15).method_32098(-5.5F, -5.0F, 0.0F, 11.0F, 9.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.5F, -0.5F, 0.1745F, 0.0F, 0.0F));

            // The 12 by 8 by 12 saddle reads texture rows from 100 to beyond 120, so it depends on
            // the 128 texture height set at the end.
            Body.method_32117("Saddle", class_5606.method_32108().method_32101(2, 100).method_32098(-6.0F, 0.0F, -6.0F, 12.0F, 8.0F, 12.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -5.25F, 5.0F));

            // A box-free joint pitched -0.1309 rad, taking back part of the body's 0.1745 tilt for
            // the tail.
            class_5610 Abdomen = Body.method_32117("Abdomen", class_5606.method_32108(), class_5603.method_32091(0.0F, 0.5F, 9.0F, -0.1309F, 0.0F, 0.0F));

            class_5610 Front = Abdomen.method_32117("Front", class_5606.method_32108().method_32101(0, 16).method_32098(-3.0F, -2.9564F, -0.0009F, 6.0F, 6.0F, 14.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0086F, -0.1305F));

            // Its pivot z of 14 equals Front's depth of 14, so the second segment starts where the
            // first one ends.
            Front.method_32117("Back", class_5606.method_32108().method_32101(0, 36).method_32098(-2.5F, -2.4991F, -1.0436F, 5.0F, 5.0F, 15.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 14.0F, -0.0436F, 0.0F, 0.0F));

            class_5610 Wings = Body.method_32117("Wings", class_5606.method_32108(), class_5603.method_32090(0.0F, -4.625F, 6.0F));

            // Wings are planes of zero height, 25 long and 10 deep; each right wing copies its
            // left twin with x pivot, yaw and roll negated, and the front pair sits at z -2, the
            // back pair at z 2.
            Wings.method_32117("WingFL", class_5606.method_32108().method_32101(-2, 0).method_32098(0.2274F, 0.0082F, -4.9249F, 25.0F, 0.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32091(5.0F, 0.875F, -2.0F, 0.0F, 0.3054F, -0.0087F));

            Wings.method_32117("WingFR", class_5606.method_32108().method_32101(-2, 0).method_32096().method_32098(-25.2253F, 0.0082F, -4.9255F, 25.0F, 0.0F, 10.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-5.0F, 0.875F, -2.0F, 0.0F, -0.3054F, 0.0087F));

            Wings.method_32117("WingBL", class_5606.method_32108().method_32101(47, 0).method_32098(0.4039F, 0.2579F, -2.9714F, 25.0F, 0.0F, 11.0F, new class_5605(0.0F)), class_5603.method_32091(5.0F, 0.125F, 2.0F, 0.0F, -0.1309F, 0.0F));

            Wings.method_32117("WingBR", class_5606.method_32108().method_32101(47, 0).method_32096().method_32098(-25.4039F, 0.2579F, -2.9714F, 25.0F, 0.0F, 11.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-5.0F, 0.125F, 2.0F, 0.0F, 0.1309F, 0.0F));

            // Legs are zero-depth planes; each right leg copies its left one at x -5 instead of 5,
            // and the front pair is 8 tall while the middle and back pairs are 9.
            class_5610 Legs = Body.method_32117("Legs", class_5606.method_32108(), class_5603.method_32090(0.0F, 3.0F, 4.0F));

            Legs.method_32117("LegFL", class_5606.method_32108().method_32101(16, 63).method_32098(-2.0F, -1.0094F, 0.178F, 4.0F, 8.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(5.0F, -1.0F, -3.0F));

            Legs.method_32117("LegFR", class_5606.method_32108().method_32101(16, 63).method_32096().method_32098(-2.0F, -1.0094F, 0.178F, 4.0F, 8.0F, 0.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(-5.0F, -1.0F, -3.0F));

            Legs.method_32117("LegML", class_5606.method_32108().method_32101(8, 63).method_32098(-2.0F, -0.0094F, 0.178F, 4.0F, 9.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(5.0F, -2.0F, 0.0F));

            Legs.method_32117("LegMR", class_5606.method_32108().method_32101(8, 63).method_32096().method_32098(-2.0F, -0.0094F, 0.178F, 4.0F, 9.0F, 0.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(-5.0F, -2.0F, 0.0F));

            Legs.method_32117("LegBL", class_5606.method_32108().method_32101(0, 63).method_32098(-2.0F, -0.0094F, 0.178F, 4.0F, 9.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(5.0F, -2.0F, 3.0F));

            Legs.method_32117("LegBR", class_5606.method_32108().method_32101(0, 63).method_32096().method_32098(-2.0F, -0.0094F, 0.178F, 4.0F, 9.0F, 0.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(-5.0F, -2.0F, 3.0F));
            // Texture offsets above, such as (2,100) and (47,0), assume this 128 by 128 size.
            return class_5607.method_32110(modelData, 128, 128);
    }


    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        dragonfly.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }

    /**
     * The reset must come first so each frame starts from the rest pose and does not stack on the
     * previous frame's animation.
     */
    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        this.method_32008().method_32088().forEach(class_630::method_41923);
        this.setHeadAngles(headYaw, headPitch);
        // The cast makes this model usable only with DragonflyEntity, despite the wider type
        // parameter; any other entity throws ClassCastException here.
        DragonflyEntity dragonflyEntity = (DragonflyEntity) entity;
        this.saddle.field_3665 = dragonflyEntity.isSaddled();
        this.method_48741(DragonflyAnimations.WALK, limbAngle, limbDistance, 2f, 2.5f);
        this.method_43782(dragonflyEntity.idleAnimationState, DragonflyAnimations.STAND, animationProgress, 0.5f);
        this.method_43782(dragonflyEntity.dashAnimationState, DragonflyAnimations.DASH, animationProgress, 1f);
        // Near the ground the fly animation is scaled by the interpolated velocity, which the
        // helper clamps to 0..1; for example 0.4 plays the fly keyframes at 40 percent, while 1.7
        // or any airborne frame plays them at full strength.
        this.updateAnimationWithInterpolation(dragonflyEntity.flyAnimationState, DragonflyAnimations.FLY, animationProgress, 1f, dragonflyEntity.isNearGround() ? dragonflyEntity.getInterpolatedVelocity() : 1f);
    }

    /**
     * Yaw is clamped to -30..30 degrees and pitch to -25..45, then both are converted to radians;
     * a yaw of 50 becomes 30, or about 0.5236 rad.
     */
    private void setHeadAngles(float headYaw, float headPitch) {
        headYaw = class_3532.method_15363(headYaw, -30.0f, 30.0f);
        headPitch = class_3532.method_15363(headPitch, -25.0f, 45.0f);
        head.field_3675 = headYaw * ((float)Math.PI / 180);
        head.field_3654 = headPitch * ((float)Math.PI / 180);
    }
    /**
     * Returned root used by the reset traversal in the pose method.
     */
    @Override
    public class_630 method_32008() {
        return this.dragonfly;
    }

    /**
     * Advances the state's clock by progress times speed, then applies the animation only while
     * the state is running, with its strength clamped into 0..1; for example -0.2 becomes 0 and 3
     * becomes 1.
     */
    protected void updateAnimationWithInterpolation(class_7094 animationState, class_7184 animation, float animationProgress, float speedMultiplier, float interpolation) {
        animationState.method_43686(animationProgress, speedMultiplier);
        float clampedInterpolation = Math.max(Math.min(interpolation, 1.0f), 0.0f);
        animationState.method_41323(state -> class_7187.method_41827(this, animation, state.method_43687(), clampedInterpolation, ZERO));
    }
}
