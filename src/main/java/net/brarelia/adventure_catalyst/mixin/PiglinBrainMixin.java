/*
 * At every return of wearsGoldArmor, a false result becomes true if any stack from the entity's
 * method_5661 is a class_1738 whose method_7686 material is ModArmorMaterials.SLICKSTEP or
 * GELFIST. A true result is left as it was.
 */
package net.brarelia.adventure_catalyst.mixin;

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
    @Inject(method = "wearsGoldArmor(Lnet/minecraft/entity/LivingEntity;)Z",
            at = @At("RETURN"),
            cancellable = true)
    private static void adventureCatalyst$includeCustomArmorMaterials(
            class_1309 entity,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Respect an earlier true result
        if (cir.getReturnValueZ()) return;

        // If previously false, check our custom materials in any equipped armor slot
        for (class_1799 stack : entity.method_5661()) {
            // Stacks whose item isn't a class_1738 are skipped, so empty slots and non-armor items
            // never match.
            if (stack.method_7909() instanceof class_1738 armor) {
                class_1741 material = armor.method_7686();
                if (material == ModArmorMaterials.SLICKSTEP || material == ModArmorMaterials.GELFIST) {
                    // The first matching piece sets true and ends the loop; the remaining stacks
                    // are not checked.
                    cir.setReturnValue(true);
                    return;
                }
            }
        }
    }
}
