/*
 * Replaces parts of the first-person hand rendering by injecting three handlers at the head of
 * method_3228, which runs once per hand with that hand's stack. Each handler cancels the vanilla
 * pass while the player rides a DragonflyEntity. The marshmallow handler draws a marshmallow being
 * used in the field_5808 hand with its own transform, which eases in over four ticks. The fists
 * handler draws two mirrored CORE_LOADED_FISTS in the field_5808 pass and cancels the other hand's
 * pass, so the item is not drawn twice. Both custom paths push the matrix stack, transform it,
 * draw through the shadowed method_3233 and pop it again.
 */
package net.brarelia.adventure_catalyst.mixin.client;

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

    /**
     * Shadow of the target's item-draw method, called by both custom paths after they have set up
     * the matrix stack; the mode (field_4322 or field_4321) and leftHanded flag are picked from
     * the arm so the item model matches that side.
     */
    @Shadow
    public abstract void method_3233(class_1309 entity, class_1799 stack, class_811 transformationMode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light);

    @Unique private static final float PITCH_DOWN_DEG      = 25.0f;
    @Unique private static final float INWARD_YAW_DEG      = 0.0f;

    /** Hide first-person hands while riding a dragonfly */
    @Inject(method = "method_3228",
            at = @At("HEAD"), cancellable = true)
    private void ac$hideFirstPersonHandsOnDragonfly(class_742 player,
                                                    float tickDelta,
                                                    float pitch,
                                                    class_1268 hand,
                                                    float swingProgress,
                                                    class_1799 stack,
                                                    float equipProgress,
                                                    class_4587 matrices,
                                                    class_4597 vertexConsumers,
                                                    int light,
                                                    CallbackInfo ci) {
        // Checked against the entity from method_5854, which the comments treat as the ridden
        // vehicle; cancelling at HEAD skips everything method_3228 would draw for this hand.
        if (player.method_5854() instanceof DragonflyEntity) {
            // Skip vanilla arm rendering
            ci.cancel(); // also suppresses held item + crossbow render
        }
    }

    /**
     * Takes over rendering only while the player is using a marshmallow held in the field_5808
     * hand; every other case falls through to vanilla.
     */
    @Inject(method = "method_3228",
            at = @At("HEAD"), cancellable = true)
    private void marshmallowAnim(class_742 player,
                                 float tickDelta,
                                 float pitch,
                                 class_1268 hand,
                                 float swingProgress,
                                 class_1799 stack,
                                 float equipProgress,
                                 class_4587 matrices,
                                 class_4597 vertexConsumers,
                                 int light,
                                 CallbackInfo ci) {
        // Hide hands while riding a dragonfly
        if (player.method_5854() instanceof DragonflyEntity) {
            ci.cancel();
            return;
        }

        // The three early returns leave vanilla rendering untouched: not using an item, a
        // non-field_5808 hand, or a stack that is not MARSHMALLOW.
        if (!(player.method_6115())) {
            return;
        }
        if (hand != class_1268.field_5808) {
            return;
        }
        if (!stack.method_31574(ModItems.MARSHMALLOW)) {
            return;
        }

        // method_6058 must also equal this hand, so a marshmallow that is held but not the one in
        // use is drawn normally.
        if (player.method_6115()
                && player.method_6058() == hand
                && stack.method_31574(ModItems.MARSHMALLOW)) {

            // Cancelling before drawing means only the custom transform below is used for this
            // hand.
            ci.cancel(); // stop vanilla first-person arm render

            class_1306 arm = player.method_6068();
            boolean isRightArm = (arm == class_1306.field_6183);
            // dir is +1 for the arm equal to field_6183 and -1 for the other, so one set of
            // offsets serves both sides.
            float dir = isRightArm ? 1.0f : -1.0f;

            // Progress over the first ~4 ticks of use, then hold.
            int useTicks = player.method_6048();  // counts up while held
            int maxUseTicks = 4;                  // animation duration in ticks
            // Floored at 0 so that once useTicks passes 4 the remaining count stays 0 instead of
            // going negative.
            int useTicksLeft = Math.max(maxUseTicks - useTicks, 0);
            // Example: at useTicks 2 and tickDelta 0.5, useTicksLeft is 2, elapsed is 2.5 and progress is
            // 0.625. From useTicks 4 on, elapsed exceeds 4 and progress is clamped to 1.
            float elapsed = (maxUseTicks - (useTicksLeft - tickDelta)); // 0..maxUse
            float progress = elapsed / maxUseTicks;   // 0..1 over the first maxUse ticks
            progress = class_3532.method_15363(progress, 0.0f, 1.0f); // don't animate on residual ticks

            // small translation toward face; keep close to vanilla bow (z ~ -0.5..-0.8)
            matrices.method_22903();

            // Big-picture placement
            matrices.method_46416(dir * 0.4f, -0.35f, -0.68f);

            // Every offset and rotation scaled by progress vanishes at progress = 0, leaving only the base
            // placement and the two fixed rotations. dir mirrors X and the yaw for the left arm.
            matrices.method_46416(-dir * 0.25f * progress, -0.15f * progress, 0.15f * progress);   // small forward + down + out
            // Fixed rotations that apply even at progress 0; the second one turns 90 degrees in
            // the direction of dir.
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F)); // flip 180° like bow
            matrices.method_22907(class_7833.field_40716.rotationDegrees(dir * 90.0F));
            // At progress 1 this adds 10 degrees about field_40713 and dir times 60 degrees about
            // field_40718.
            matrices.method_22907(class_7833.field_40713.rotationDegrees(10.0f * progress)); // tiny look-up
            matrices.method_22907(class_7833.field_40718.rotationDegrees(dir * 60.0f * progress)); // toward body

            // Render the stack as a handheld item (so it animates with our matrices)
            method_3233(player, stack, isRightArm ? class_811.field_4322 : class_811.field_4321, !isRightArm, matrices, vertexConsumers, light);

            // Pops the push made before the placement, so no marshmallow transform leaks into
            // later rendering.
            matrices.method_22909();

        }
    }

    // === Core-loaded fists item: render TWO fists, mirrored front-on ===

    @Inject(method = "method_3228", at = @At("HEAD"), cancellable = true)
    private void ac$renderTwoFistsSymmetric(class_742 player,
                                            float tickDelta,
                                            float pitch,
                                            class_1268 hand,
                                            float swingProgress,
                                            class_1799 item,
                                            float equipProgress,
                                            class_4587 matrices,
                                            class_4597 vertexConsumers,
                                            int light,
                                            CallbackInfo ci) {
        // Same dragonfly check as the other handlers, so this handler also cancels on its own when
        // it runs.
        if (player.method_5854() instanceof DragonflyEntity) {
            ci.cancel();
            return;
        }
        // In the pass for the other hand, the vanilla draw is cancelled whenever the stack from
        // method_6047 is CORE_LOADED_FISTS, because the main pass already draws both fists.
        if (hand != class_1268.field_5808) {
            if (player.method_6047().method_31574(ModItems.CORE_LOADED_FISTS)) {
                ci.cancel();
            }
            return;       // avoid double-render from offhand first-person pass
        }
        // Falls back to vanilla while method_31550 is true, which the inline comment ties to
        // spyglass use.
        if (player.method_31550()) {
            return;    // not while using a spyglass
        }
        // An empty stack never gets the custom draw.
        if (item.method_7960()) {
            return;
        }
        if (item.method_31574(ModItems.CORE_LOADED_FISTS)) {
            ci.cancel();
            class_1306 mainArm = player.method_6068();
            // method_5928 on the main arm gives the other side, so the second call draws the
            // mirrored fist.
            class_1306 otherArm = mainArm.method_5928();

            // Main
            matrices.method_22903();
            // Each push/pop pair isolates one fist; without it the second fist would inherit the
            // first fist's translations and rotations.
            this.ac$renderFist(player, item, equipProgress, swingProgress, matrices, vertexConsumers, light, mainArm);
            matrices.method_22909();

            // Mirror
            matrices.method_22903();
            this.ac$renderFist(player, item, equipProgress, swingProgress, matrices, vertexConsumers, light, otherArm);
            matrices.method_22909();
        }

    }

    /**
     * Sets up the matrix for one fist and draws it; the caller owns the push and pop around it.
     * The same swingProgress and equipProgress drive both fists, so they move in step.
     */
    @Unique
    private void ac$renderFist(class_742 player,
                               class_1799 item,
                               float equipProgress,
                               float swingProgress,
                               class_4587 matrices,
                               class_4597 vertexConsumers,
                               int light,
                               class_1306 arm) {
        boolean isRight = (arm == class_1306.field_6183);
        // dir mirrors the X translations and the field_40716 and field_40718 rotations;
        // field_40714 rotations are not multiplied by dir, so both sides share them.
        int dir = isRight ? 1 : -1;

        // === Swing biomechanics ===
        float swingOffsetX = -0.4f * class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927f);
        // All three swing terms feed the same progress through method_15374 curves, so at
        // swingProgress 0 each one is 0 and only the base placement and fixed rotations remain.
        float swingOffsetY = 0.2f * class_3532.method_15374(class_3532.method_15355(swingProgress) * 6.2831855f);
        float swingOffsetZ = -0.2f * class_3532.method_15374(swingProgress * 3.1415927f);

        // Swing offset goes first, so it is applied in the coordinate frame before the base
        // placement.
        matrices.method_46416(dir * swingOffsetX, swingOffsetY, swingOffsetZ);

        // === Base placement ===
        matrices.method_46416(dir * 0.56f, -0.52f + equipProgress * -0.6f, -0.72f);

        // === Swing rotations ===
        float s1 = class_3532.method_15374(swingProgress * swingProgress * 3.1415927f);
        // At swingProgress 0 this yaw is dir times 45 degrees; s1 reduces it by up to 20 degrees
        // during the swing.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(dir * (45.0f + s1 * -20.0f)));
        float s2 = class_3532.method_15374(class_3532.method_15355(swingProgress) * 3.1415927f);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(dir * s2 * -20.0f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(s2 * -80.0f));
        // The final two rotations are constant: dir times -45 degrees about field_40716, then 25
        // degrees about field_40714.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(dir * -45.0f));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(25.0f));

        // Final render (baseline arm model)
        this.method_3233(player, item, isRight ? class_811.field_4322 : class_811.field_4321, !isRight, matrices, vertexConsumers, light);
    }
}
