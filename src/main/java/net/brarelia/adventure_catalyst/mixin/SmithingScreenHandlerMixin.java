/*
 * Grants an advancement criterion when a player takes a smithing result that is one of two mod
 * items. The HEAD hook receives the player and the output stack, picks an advancement path by
 * item, and passes that path with the fixed criterion "smith" to
 * AdventureCatalystMod.grantAdvancement.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4862;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4862.class)
public abstract class SmithingScreenHandlerMixin {

    @Inject(method = "method_24923", at = @At("HEAD"))
    private void adventureCatalyst$grantSlickstepSmithAdvancement(class_1657 player, class_1799 stack, CallbackInfo ci) {
        String advancementPath = null;
        String criterion = "smith";

        // Slickstep boots are checked first. Any stack other than the two items leaves the path
        // null and returns below without granting anything.
        if (stack.method_31574(ModItems.SLICKSTEP_BOOTS)) {
            advancementPath = "adventure/slippery_slope";
        } else if (stack.method_31574(ModItems.GELFIST_GAUNTLET)) {
            advancementPath = "adventure/leaps_and_bounds";
        }

        if (advancementPath == null) {
            return;
        }

        AdventureCatalystMod.grantAdvancement(player, advancementPath, criterion);
    }
}
