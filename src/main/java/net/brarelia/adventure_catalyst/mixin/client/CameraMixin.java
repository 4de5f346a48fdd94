/*
 * Makes ooze blocks count as a submersion type in method_19334 and keeps OozeScreenEffect told
 * which block is at the camera. After the world lookup at the captured block position, the state
 * is recorded. If the camera is inside ooze, the method returns field_27887 early. Otherwise the
 * effect receives field_10219's default state. A second hook re-records the state at method_19328
 * after the fluid lookup. A head hook on method_19321 flags a first-person pose reset for entities
 * that are sliding or gel charging.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2746;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.client.OozeScreenEffect;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4184.class)
public class CameraMixin {

    @Shadow
    private class_1922 field_18710;
    @Shadow
    private class_243 field_18712;

    @Inject(
            method = "method_19334",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1922;method_8320(Lnet/minecraft/class_2338;)Lnet/minecraft/class_2680;", shift = At.Shift.AFTER),
            cancellable = true
    )
    private void injected(
            CallbackInfoReturnable<class_5636> cir,
            @Local class_2338 blockPos
    ) {
        // Reads the state again at the same captured blockPos, because an injection placed after
        // the call has no access to its return value.
        class_2680 blockState = this.field_18710.method_8320(blockPos);
        OozeScreenEffect.setBlockState(blockState);

        // Not inside ooze: full ooze blocks always count, running ooze only below its top surface
        if (!blockState.method_27852(ModBlocks.OOZE_BLOCK) && (!blockState.method_27852(ModBlocks.RUNNING_OOZE_BLOCK) || blockState.method_11654(class_2746.method_11825("top"))) && (!blockState.method_27852(ModBlocks.RUNNING_OOZE_BLOCK) || !blockState.method_11654(class_2746.method_11825("top")) || !(this.field_18712.field_1351 < (float) blockPos.method_10264() + 0.875))) {
            OozeScreenEffect.setBlockState(class_2246.field_10219.method_9564());
        } else {
            // Setting a return value on the cancellable callback ends method_19334 here, which
            // skips the original fluid checks that follow.
            cir.setReturnValue(class_5636.field_27887);
        }

    }

    @Inject(
            method = "method_19334",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1922;method_8316(Lnet/minecraft/class_2338;)Lnet/minecraft/class_3610;", shift = At.Shift.AFTER),
            slice = @Slice(from = @At(value = "HEAD"), to = @At(value = "INVOKE", target = "Lnet/minecraft/class_4184;method_36425()Lnet/minecraft/class_4184$class_6355;"))
    )
    private void resetOozeScreenEffect(CallbackInfoReturnable<class_5636> cir) {
        // Within the slice ending at method_36425, reads the state at method_19328 rather than at
        // a captured local and overwrites what OozeScreenEffect held.
        class_2680 blockState = this.field_18710.method_8320(((class_4184)(Object)this).method_19328());
        OozeScreenEffect.setBlockState(blockState);
    }

    @Inject(
            method = "method_19321",
            at = @At("HEAD")
    )
    public void checkPerspective(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        // Only in first person, and only when ac$isSliding or ac$isGelCharging is true, the flag
        // is set to true; nothing in this hook ever sets it back to false.
        if (!thirdPerson && (((PlayerModPoseAccessor) focusedEntity).ac$isSliding() || ((PlayerModPoseAccessor) focusedEntity).ac$isGelCharging())) {
            ((PlayerModPoseAccessor) focusedEntity).ac$setShouldResetFirstPersonPose(true);
        }
    }
}
