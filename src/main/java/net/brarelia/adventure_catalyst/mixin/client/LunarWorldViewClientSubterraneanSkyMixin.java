/*
 * Overrides method_30274 of class_5424 so that the client world can show a fixed sky angle. The
 * handler returns early unless this is a class_638 whose method_27983 key equals field_25179 and
 * SubterraneanClientWorld reports the subterranean overworld. When all three hold, it cancels at
 * HEAD and returns the value of method_28528 for time 6000 from method_8597, ignoring tickDelta.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.minecraft.class_1937;
import net.minecraft.class_5424;
import net.minecraft.class_638;
import net.brarelia.adventure_catalyst.client.world.SubterraneanClientWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5424.class)
public interface LunarWorldViewClientSubterraneanSkyMixin {
    @Inject(
            method = "method_30274",
            at = @At("HEAD"),
            cancellable = true
    )
    private void adventure_catalyst$fixSubterraneanSkyAngle(float tickDelta, CallbackInfoReturnable<Float> cir) {
        // The pattern match both filters out other class_5424 implementers and binds the world
        // used below.
        if (!(this instanceof class_638 world)) {
            return;
        }

        if (!world.method_27983().equals(class_1937.field_25179)) {
            return;
        }

        if (!SubterraneanClientWorld.isSubterraneanClientOverworld()) {
            return;
        }

        // Pin the sky angle to the one for time of day 6000.
        cir.setReturnValue(world.method_8597().method_28528(6000L));
    }
}
