/*
 * Cancels method_30274 at its head when the instance is a class_3218 that
 * SubterraneanWorld.isSubterranean accepts. It then returns the dimension's method_28528 value for
 * the fixed time 6000L instead of one based on the world's time, so tickDelta has no effect there.
 * All other worlds run the original method.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_3218;
import net.minecraft.class_5424;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5424.class)
public interface LunarWorldViewSubterraneanSkyMixin {

    @Inject(method = "method_30274", at = @At("HEAD"), cancellable = true)
    private void adventure_catalyst$fixSubterraneanSkyAngle(float tickDelta, CallbackInfoReturnable<Float> cir) {
        if (this instanceof class_3218 serverWorld && SubterraneanWorld.isSubterranean(serverWorld)) {
            cir.setReturnValue(serverWorld.method_8597().method_28528(6000L));
        }
    }
}
