/*
 * Widens the check in class_4838.method_24719 so that worn SLICKSTEP or GELFIST armor also makes
 * it return true. The hook runs after the original method has computed its answer and changes the
 * result only when that answer was false.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_4838;
import net.brarelia.adventure_catalyst.item.ModArmorMaterials;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4838.class)
public abstract class PiglinBrainMixin {
    @Inject(method = "method_24719", at = @At("RETURN"), cancellable = true)
    private static void adventureCatalyst$includeCustomArmorMaterials(class_1309 entity, CallbackInfoReturnable<Boolean> cir) {
        // A true result from the original check stands as is, so no scan is needed.
        if (cir.getReturnValueZ()) {
            return;
        }

        // Scans the stacks from method_5661 and skips any stack whose item is not a class_1738.
        for (class_1799 stack : entity.method_5661()) {
            if (!(stack.method_7909() instanceof class_1738 armorItem)) {
                continue;
            }

            class_1741 material = armorItem.method_7686();
            // Materials are compared by reference. The first match sets true and stops the loop,
            // so one matching piece is enough.
            if (material == ModArmorMaterials.SLICKSTEP || material == ModArmorMaterials.GELFIST) {
                cir.setReturnValue(true);
                return;
            }
        }
    }
}
