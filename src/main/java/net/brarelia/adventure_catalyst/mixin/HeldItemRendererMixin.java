/*
 * Hooks the head of class_759's renderFirstPersonItem three times. Each hook can cancel the
 * vanilla draw. All three cancel when the player's method_5854 returns a DragonflyEntity.
 * marshmallowAnim replaces the main-hand draw of a MARSHMALLOW that is being used with a pose that
 * eases in over four use ticks. ac$renderTwoFistsSymmetric draws CORE_LOADED_FISTS on both arms
 * from the main-hand call through ac$renderFist, and suppresses the off-hand call. Each custom
 * draw sits between a matching push and pop on the matrix stack, so the caller gets the stack back
 * as it was.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {

    @Unique
    private static final float PITCH_DOWN_DEG = 25f;

    @Unique
    private static final float INWARD_YAW_DEG = 0.0f;

    /**
     * Shadow of the target's own item-drawing method. Both custom draws end by calling it with a
     * render mode and a left-handed flag chosen from the arm.
     */
    @Shadow
    protected abstract void method_3233(class_1309 entity, class_1799 stack,
                                        class_811 renderMode, boolean leftHanded,
                                        class_4587 matrices, class_4597 vertexConsumers,
                                        int light);

    /**
     * Cancels the draw for either hand while method_5854 returns a DragonflyEntity, so neither
     * hand nor item shows in first person.
     */
    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"), cancellable = true)
    private void ac$hideFirstPersonHandsOnDragonfly(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 stack, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (player.method_5854() instanceof DragonflyEntity) {
            ci.cancel();
        }
    }
    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"), cancellable = true)
    private void marshmallowAnim(
            class_742 player,
            float tickDelta,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 stack,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        if (player.method_5854() instanceof DragonflyEntity) {
            ci.cancel();
            return;
        }
        if (!player.method_6115()) {
            return;
        }

        // Exit early if the hand is not the main hand
        if (hand != class_1268.field_5808) {
            return;
        }

        // If the item is not a marshmallow, skip animation
        if (!stack.method_31574(ModItems.MARSHMALLOW)) {
            return;
        }

        // Only apply changes if the player is using an item & eating one of our marshmallows
        if (player.method_6115() && player.method_6058() == hand && stack.method_31574(ModItems.MARSHMALLOW)) {
            ci.cancel(); // Cancel the default item render only if using marshmallow

            // Determine main hand and animation direction
            class_1306 arm = (hand == class_1268.field_5808) ? player.method_6068() : player.method_6068().method_5928();
            boolean isRightArm = (arm == class_1306.field_6183);
            // dir is +1 for field_6183 and -1 otherwise; it mirrors the sideways offsets and the
            // side-dependent rotations.
            float dir = isRightArm ? 1.0f : -1.0f;

            // Time-based interpolation: ramps from 0 -> 1 over 4 ticks
            int useTicks = player.method_6048(); // Count ticks since item use started
            // Progress is linear, so eased equals it. For example, useTicks 2 gives 0.5, and 4 or
            // more is clamped to 1.
            float progress = class_3532.method_15363(useTicks / 4.0f, 0.0f, 1.0f);
            float eased = progress;

            // Start rendering
            matrices.method_22903();

            // Move the item forward + to center, scaled by eased progress
            matrices.method_46416(dir * 0.40f, -0.35f, -0.68f);
            // The second offset grows with eased. At 0.5 for the right arm the two translations
            // sum to (0.275, -0.425, -0.605).
            matrices.method_46416(-dir * 0.25f * eased, -0.15f * eased, 0.15f * eased);

            // Rotate hand: up, face out, and tilt
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(dir * 90));
            matrices.method_22907(class_7833.field_40713.rotationDegrees(10 * eased));
            matrices.method_22907(class_7833.field_40718.rotationDegrees(dir * 60 * eased));

            // Render item
            method_3233(player, stack,
                    isRightArm ? class_811.field_4322
                            : class_811.field_4321,
                    !isRightArm, matrices, vertexConsumers, light);

            // This pop matches the push at the start of the draw, so the caller's matrix stack is
            // unchanged afterward.
            matrices.method_22909();
        }
    }
    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"), cancellable = true)
    private void ac$renderTwoFistsSymmetric(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (player.method_5854() instanceof DragonflyEntity) {
            ci.cancel();
            return;
        }
        // Both fists are drawn from the main-hand call, so the off-hand call draws nothing.
        if (hand != class_1268.field_5808) {
            // The off-hand call is cancelled only when the main-hand stack is CORE_LOADED_FISTS,
            // so that the second fist is not drawn twice. Any other main-hand item leaves the
            // off-hand to vanilla.
            if (player.method_6047().method_31574(ModItems.CORE_LOADED_FISTS)) ci.cancel();
            return;
        }
        // When method_31550 is true, the hook returns before cancelling and vanilla draws the
        // hand.
        if (player.method_31550()) return;
        if (item.method_7960() || !item.method_31574(ModItems.CORE_LOADED_FISTS)) return;

        ci.cancel();

        // method_5928 gives the arm opposite mainArm, so the two calls below cover both sides.
        class_1306 mainArm = player.method_6068();
        class_1306 other = mainArm.method_5928();

        // First render the main hand version
        matrices.method_22903();
        // Both fists get the same stack, swingProgress and equipProgress, so they animate in step,
        // mirrored only by dir.
        ac$renderFist(player, item, equipProgress, swingProgress, matrices, vertexConsumers, light, mainArm);
        matrices.method_22909();

        // Then mirrored for offhand
        matrices.method_22903();
        ac$renderFist(player, item, equipProgress, swingProgress, matrices, vertexConsumers, light, other);
        matrices.method_22909();
    }

    /**
     * Applies transforms to the stack it is given without pushing or popping, so each caller has
     * to wrap it as above.
     */
    @Unique
    private void ac$renderFist(
            class_742 player,
            class_1799 item,
            float equipProgress,
            float swingProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            class_1306 arm
    ) {
        boolean isRight = (arm == class_1306.field_6183);
        int dir = isRight ? 1 : -1;
        // Swing animation
        float swingOffsetX = -0.4F * class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
        float swingOffsetY = 0.2F * class_3532.method_15374(class_3532.method_15355(swingProgress) * ((float) Math.PI * 2F));
        float swingOffsetZ = -0.2F * class_3532.method_15374(swingProgress * (float) Math.PI);
        matrices.method_46416(dir * swingOffsetX, swingOffsetY, swingOffsetZ);

        // Position
        matrices.method_46416(dir * 0.56f, -0.52f + equipProgress * -0.6f, -0.72f);

        // Rotation based on swing
        float f = class_3532.method_15374(swingProgress * swingProgress * (float) Math.PI);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(dir * (45.0F + f * -20.0F)));
        // Twist and tilt based on swing
        float g = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(dir * g * -20.0F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(g * -80.0F));
        // At swingProgress 0, g is 0 and this -45*dir cancels the earlier 45*dir about the same
        // axis. The resting pose is then just the 25-degree turn about field_40714.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-45.0F * dir));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(25.0f));

        // Render the item like a fist
        this.method_3233(player, item,
                isRight ? class_811.field_4322
                        : class_811.field_4321,
                !isRight, matrices, vertexConsumers, light);
    }
}
