/*
 * Exposes the target's registerPotionRecipe as a static method; the AssertionError body is
 * replaced once the mixin is applied.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1842;
import net.minecraft.class_1845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1845.class)
public interface BrewingRecipeRegistryMixin {
    @Invoker("registerPotionRecipe")
    static void invokeRegisterPotionRecipe(class_1842 input, class_1792 item, class_1842 output) { throw new AssertionError(); }
}
