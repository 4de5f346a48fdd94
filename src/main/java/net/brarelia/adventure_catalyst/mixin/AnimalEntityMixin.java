/*
 * Lets frogs in the SUNKEN_SWAMP biome despawn. At the head of class_1429's canImmediatelyDespawn
 * it forces true for a server-side class_7102 whose method_16914 and method_5934 both return false
 * and whose block position lies in that biome. In every other case the original method decides.
 */
package net.brarelia.adventure_catalyst.mixin;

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
public abstract class AnimalEntityMixin {

    @Inject(at = @At("HEAD"), method = "canImmediatelyDespawn(D)Z", cancellable = true)
    private void adventureCatalyst$allowUnnamedSunkenSwampFrogsToDespawn(double distanceSquared, CallbackInfoReturnable<Boolean> cir) {
        class_1429 self = (class_1429) (Object) this;
        // Each early return leaves the return value unset, so the original method body runs as
        // usual.
        if (!(self instanceof class_7102 frog)) {
            return;
        }
        if (frog.method_37908().field_9236) {
            return;
        }
        if (frog.method_16914()) {
            return;
        }
        if (frog.method_5934()) {
            return;
        }
        class_6880<class_1959> biome = frog.method_37908().method_23753(frog.method_24515());
        if (biome.method_40225(ModBiomes.SUNKEN_SWAMP)) {
            // Setting a value on this cancellable callback skips the original body and answers
            // true.
            cir.setReturnValue(true);
        }
    }
}
