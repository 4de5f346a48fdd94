/*
 * Hooks the end of three block-update methods on the client world and passes the same world and
 * position to DrillLoopController from each one. None of the hooks reads the new state, flags,
 * depth or player position.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_638;
import net.brarelia.adventure_catalyst.client.sound.DrillLoopController;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Notifies {@link DrillLoopController} whenever a block state changes in the client world.
 */
@Mixin(class_638.class)
public class ClientWorldDrillSoundMixin {

	/**
	 * Because the hook is at TAIL, the controller is called after the update body has run.
	 */
	@Inject(method = "method_41928", at = @At("TAIL"))
	private void adventureCatalyst$refreshDrillLoopOnHandleBlockUpdate(class_2338 pos, class_2680 state, int flags, CallbackInfo ci) {
		DrillLoopController.onBlockStateChanged((class_638) (Object) this, pos);
	}

	@Inject(method = "method_41926", at = @At("TAIL"))
	private void adventureCatalyst$refreshDrillLoopOnPendingUpdate(class_2338 pos, class_2680 state, class_243 playerPos, CallbackInfo ci) {
		DrillLoopController.onBlockStateChanged((class_638) (Object) this, pos);
	}

	/**
	 * The boolean result held in cir is neither read nor changed.
	 */
	@Inject(method = "method_30092", at = @At("TAIL"))
	private void adventureCatalyst$refreshDrillLoopOnSetBlockState(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth, CallbackInfoReturnable<Boolean> cir) {
		DrillLoopController.onBlockStateChanged((class_638) (Object) this, pos);
	}
}
