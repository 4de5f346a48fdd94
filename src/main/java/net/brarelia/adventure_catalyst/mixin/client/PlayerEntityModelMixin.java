/*
 * Adjusts the player model after method_17087 has posed it, driven by the sliding and reset flags
 * from PlayerModPoseAccessor. While method_5715 is true and the entity is sliding, field_3485 is
 * tilted from the horizontal and vertical velocity and its pivot is placed by the field_6174 slot.
 * With method_5715, a GELFIST_GAUNTLET in slot 2 and no slide, it follows field_3391's yaw;
 * otherwise its yaw, pitch and X pivot are zeroed. When ac$shouldResetFirstPersonPose is set,
 * parts are reset, their overlays copied, and the flag cleared.
 */
package net.brarelia.adventure_catalyst.mixin.client;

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

@Environment(EnvType.CLIENT)
@Mixin(class_591.class)
public abstract class PlayerEntityModelMixin<T extends class_1309> extends class_572<T> {

    @Shadow @Final private class_630 field_3485;

    @Shadow @Final public class_630 field_3486;
    @Shadow @Final public class_630 field_3484;
    @Shadow @Final public class_630 field_3483;
    @Shadow @Final public class_630 field_3482;
    @Shadow @Final public class_630 field_3479;

    public PlayerEntityModelMixin(class_630 root)
    {
        super(root);
    }

    @Inject(method = "method_17087", at = @At("TAIL"))
    private void specialCapeAngles(T livingEntity, float limbAngle, float limbDistance, float ageInTicks, float headYaw, float headPitch, CallbackInfo ci) {
        if (livingEntity.method_5715() && ((PlayerModPoseAccessor) livingEntity).ac$isSliding()) {
            // Each velocity term is clamped; for example |x| of 0.3 gives -0.75, 0.4 or more gives
            // -1, and 0.2 or less gives -0.5. The Y term is clamped between -0.5 and 0.
            float xPitch = (float) class_3532.method_15350(Math.abs(livingEntity.method_18798().method_10216()) * -2.5, -1, -0.5);
            float yPitch = (float) class_3532.method_15350(Math.abs(livingEntity.method_18798().method_10214()) * -1, -0.5, -0F);
            float zPitch = (float) class_3532.method_15350(Math.abs(livingEntity.method_18798().method_10215()) * -2.5, -1, -0.5);

            // min takes the steeper of the X and Z tilts, then Y adds on: X -0.75, Z -0.5 and Y
            // -0.08 give -0.83.
            this.field_3485.field_3654 = Math.min(xPitch, zPitch);
            this.field_3485.field_3654 += yPitch;

            // Bound flapping
            if (this.field_3485.field_3654 < -1) {
                // Only tilts steeper than -1 get the cosine wobble, whose size is 0.03125 times
                // limbDistance.
                float time = ageInTicks / 360.0F;
                // TODO we might want to tie this to the player's state
                this.field_3485.field_3654 += (float) (-Math.cos((time + 0.5) * 333.33334350585938) * 0.03125) * limbDistance;
            }

            // The pivot and extra tilt depend on whether the field_6174 equipment slot is empty.
            if (livingEntity.method_6118(class_1304.field_6174).method_7960()) {
                this.field_3485.field_3655 = 5.4f;
                this.field_3485.field_3656 = 13.6f;
            } else {
                this.field_3485.field_3655 = 4f;
                this.field_3485.field_3656 = 12.7f;
                this.field_3485.field_3654 += 0.1f;
            }

            // Synchronize with vanilla's cape pose in case of switching to first-person mode
            if (((PlayerModPoseAccessor) livingEntity).ac$shouldResetFirstPersonPose()) {
                // Resets field_3401 and field_27433 and copies each onto field_3486 and
                // field_3484; clearing the flag here stops the later full reset from running in
                // this same call.
                this.field_3401.method_41923();
                this.field_3486.method_17138(this.field_3401);
                this.field_27433.method_41923();
                this.field_3484.method_17138(this.field_27433);

                ((PlayerModPoseAccessor) livingEntity).ac$setShouldResetFirstPersonPose(false);
            }
        }
        else if (
                livingEntity.method_5715()
                && (((class_1657) livingEntity).method_31548().method_7372(2).method_31574(ModItems.GELFIST_GAUNTLET))
                && !((PlayerModPoseAccessor) livingEntity).ac$isSliding()
        )
        {
            // X pivot follows the copied yaw times -5, so a yaw of 0.2 gives -1.
            this.field_3485.field_3675 = this.field_3391.field_3675;
            this.field_3485.field_3657 = this.field_3391.field_3675 * -5;
            this.field_3485.field_3655 = 0;
            this.field_3485.field_3656 = 1.5F;
        }
        else

        {
            // Only yaw, pitch and the X pivot are zeroed here; field_3655 and field_3656 keep
            // their last values.
            this.field_3485.field_3675 = 0;
            this.field_3485.field_3654 = 0;
            this.field_3485.field_3657 = 0;
        }

        // Synchronize with vanilla's pose in case of switching to first-person mode
        if (((PlayerModPoseAccessor) livingEntity).ac$shouldResetFirstPersonPose()) {
            // Zeroes field_3398 and field_3391, copying each onto its partner, then resets and
            // copies the two parts below.
            this.field_3398.field_3654 = 0;
            this.field_3398.field_3674 = 0;
            this.field_3398.field_3657 = 0;
            this.field_3398.field_3655 = 0;
            this.field_3394.method_17138(this.field_3398);

            this.field_3391.field_3675 = 0;
            this.field_3391.field_3674 = 0;
            this.field_3391.field_3657 = 0;
            this.field_3391.field_3655 = 0;
            this.field_3483.method_17138(this.field_3391);

            this.field_3401.method_41923();
            this.field_3486.method_17138(this.field_3401);
            this.field_27433.method_41923();
            this.field_3484.method_17138(this.field_27433);

            // field_3392 and field_3397 get X pivots of -1.9 and 1.9 before being copied.
            this.field_3392.field_3657 = -1.9f;
            this.field_3479.method_17138(this.field_3392);
            this.field_3397.field_3657 = 1.9f;
            this.field_3482.method_17138(this.field_3397);

            ((PlayerModPoseAccessor) livingEntity).ac$setShouldResetFirstPersonPose(false);
        }
    }
}
