/*
 * Injects at the head of class_1429's method_5974. For class_7102 instances standing in
 * ModBiomes.SUNKEN_SWAMP, it returns true and cancels the original method. Every other case falls
 * through to the unchanged original logic.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1429;
import net.minecraft.class_1959;
import net.minecraft.class_6880;
import net.minecraft.class_7102;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1429.class)
/**
 * Lets unnamed frogs in the Sunken Swamp despawn on the server.
 */
public abstract class AnimalEntityMixin {

    @Inject(method = "method_5974", at = @At("HEAD"), cancellable = true)
    private void adventureCatalyst$allowUnnamedSunkenSwampFrogsToDespawn(
            double distanceSquared,
            CallbackInfoReturnable<Boolean> cir) {
        class_1429 self = (class_1429) (Object) this;
        if (self instanceof class_7102 frog) {
            // If field_9236 on the world is true, or method_16914 or method_5934 on the frog is
            // true, the method returns early and the vanilla result stands.
            if (frog.method_37908().field_9236)
                return;
            if (frog.method_16914())
                return;
            if (frog.method_5934())
                return;

            // The biome is looked up at the frog's method_24515 block position, so the check
            // follows where the frog stands on this call.
            class_6880<class_1959> biome = frog.method_37908().method_23753(frog.method_24515());
            if (biome.method_40225(ModBiomes.SUNKEN_SWAMP)) {
                cir.setReturnValue(true);
            }
            return;
        }
    }

}
