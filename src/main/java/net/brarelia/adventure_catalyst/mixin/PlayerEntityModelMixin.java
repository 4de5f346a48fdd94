/*
 * Adjusts player model part poses after the model's own setAngles finishes, mostly field_3485,
 * which is driven by the entity's velocity. When method_5715 is true and the accessor reports
 * sliding, its pitch follows velocity with a small bob and a position picked by an equipment slot.
 * When method_5715 is true, the entity is not sliding and inventory stack 2 is GELFIST_GAUNTLET,
 * it follows field_3391's yaw instead. Otherwise its rotation and side offset are zeroed. A flag
 * on PlayerModPoseAccessor requests a one-time reset of several parts and their paired copies, and
 * it is cleared once handled.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(value=EnvType.CLIENT)
@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> extends class_572<T> {

    @Shadow @Final private class_630 field_3485;

    /**
     * Passes root to class_572's constructor so this class can extend it and read inherited parts
     * such as field_3391 and field_3401 directly.
     */
    public PlayerEntityModelMixin(class_630 root) {
        super(root);
    }

    @Shadow
    @Final
    public class_630 field_3486;

    @Shadow
    @Final
    public class_630 field_3484;

    @Shadow
    @Final
    public class_630 field_3483;

    @Shadow
    @Final
    public class_630 field_3482;

    @Shadow @Final public class_630 field_3479;

    /**
     * Injecting at TAIL lets these values overwrite whatever setAngles just computed for the same
     * parts.
     */
    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V",
            at = @At("TAIL"))
    private void specialCapeAngles(T livingEntity, float limbAngle, float limbDistance,
                              float animationProgress, float headYaw, float headPitch,
                              CallbackInfo ci) {
        // Simple idea where the "velocity" will rotate the cape back and forth
        if (livingEntity.method_5715() && ((PlayerModPoseAccessor) livingEntity).ac$isSliding()) {
            // Each velocity component's magnitude is scaled and passed with two bounds. For
            // example, an x speed of 0.3 gives -0.75, which already lies between -1 and -0.5.
            float xPitch = (float) class_3532.method_15350(Math.abs(livingEntity.method_18798().method_10216()) * -2.5, -1f, -0.5f);
            float yPitch = (float) class_3532.method_15350(Math.abs(livingEntity.method_18798().method_10214()) * -1, -0.5f, -0.0f);
            float zPitch = (float) class_3532.method_15350(Math.abs(livingEntity.method_18798().method_10215()) * -2.5, -1f, -0.5f);
            // Math.min keeps the more negative horizontal term, so the faster horizontal axis sets
            // the tilt.
            this.field_3485.field_3654 = Math.min(xPitch, zPitch);
            this.field_3485.field_3654 += yPitch;
            // Some bob effect
            if (this.field_3485.field_3654 < -1.0f) {
                float time = animationProgress / 360.0f;
                this.field_3485.field_3654 += (float) (-Math.cos((time + 0.5d) * 333.3333435058594d) * 0.03125d) * limbDistance;
            }

            // The slot check picks between two anchor positions, and the non-empty case also adds
            // 0.1 of tilt.
            if (livingEntity.method_6118(class_1304.field_6174).method_7960()) {
                this.field_3485.field_3655 = 5.4f;
                this.field_3485.field_3656 = 13.6f;
            } else {
                this.field_3485.field_3655 = 4.0f;
                this.field_3485.field_3656 = 12.7f;
                this.field_3485.field_3654 += 0.1f;
            }

            // Clearing the flag here means the general reset block further down is skipped on the
            // same call.
            if (((PlayerModPoseAccessor)livingEntity).ac$shouldResetFirstPersonPose()) {
                this.field_3401.method_41923();
                this.field_3486.method_17138(this.field_3401);
                this.field_27433.method_41923();
                this.field_3484.method_17138(this.field_27433);

                ((PlayerModPoseAccessor)livingEntity).ac$setShouldResetFirstPersonPose(false);
            }

        } else if (livingEntity.method_5715() && ((class_1657)livingEntity).method_31548().method_7372(2).method_31574(ModItems.GELFIST_GAUNTLET) && !((PlayerModPoseAccessor)livingEntity).ac$isSliding()) {
            // Copying the yaw and then offsetting field_3657 by -5 times it keeps the part
            // swinging with field_3391. A yaw of 0.2 shifts it by -1.0.
            this.field_3485.field_3675 = this.field_3391.field_3675;
            this.field_3485.field_3657 = this.field_3391.field_3675 * -5f;

            this.field_3485.field_3655 = 0.0f;
            this.field_3485.field_3656 = 1.5f;
        } else {
            this.field_3485.field_3675 = 0.0f;
            this.field_3485.field_3654 = 0.0f;
            this.field_3485.field_3657 = 0.0f;
        }

        // Runs only while the flag is still set, meaning the sliding branch above did not already
        // consume it.
        if (((PlayerModPoseAccessor)livingEntity).ac$shouldResetFirstPersonPose()) {
            // Reset the model parts and copy their transforms onto the overlay layers
            this.field_3398.field_3654 = 0.0f;
            this.field_3398.field_3674 = 0.0f;
            this.field_3398.field_3657 = 0.0f;
            this.field_3398.field_3655 = 0.0f;
            (this.field_3394).method_17138(this.field_3398);

            this.field_3391.field_3675 = 0.0f;
            this.field_3391.field_3674 = 0.0f;
            this.field_3391.field_3657 = 0.0f;
            this.field_3391.field_3655 = 0.0f;
            this.field_3483.method_17138(this.field_3391);


            this.field_3401.method_41923();
            this.field_3486.method_17138(this.field_3401);

            this.field_27433.method_41923();
            this.field_3484.method_17138(this.field_27433);

            // Opposite offsets of -1.9 and 1.9 place the two parts symmetrically about the centre
            // before they are copied onto their paired parts.
            this.field_3392.field_3657 = -1.9F;
            this.field_3479.method_17138(this.field_3392);

            this.field_3397.field_3657 = 1.9F;
            this.field_3482.method_17138(this.field_3397);

            ((PlayerModPoseAccessor)livingEntity).ac$setShouldResetFirstPersonPose(false);
        }
    }
}
