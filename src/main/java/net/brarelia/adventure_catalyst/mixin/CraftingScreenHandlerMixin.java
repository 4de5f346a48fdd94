/*
 * Hooks the end of class_1714's static method_17399 to cancel enchanted crafting results that fail
 * their gate. On the server, with a grid of at least 9 slots, the first EnchantedCraftGate whose
 * layout matches decides. If its enchantments are invalid, slot 0 of the result inventory and the
 * handler's result slot are emptied, and a slot update packet is sent to a server player so the
 * client shows the empty result.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1729;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_8566;
import net.brarelia.adventure_catalyst.util.EnchantedCraftGate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerMixin {

    @Unique
    private static final int CRAFTING_GRID_SIZE = 9;

    @Inject(
            method = "method_17399",
            at = @At("TAIL")
    )
    private static void ac$stripInvalidEnchantCraftResults(
            class_1703 handler,
            class_1937 world,
            class_1657 player,
            class_8566 craftingInventory,
            class_1731 resultInventory,
            CallbackInfo ci
    ) {
        // Skips the client side, where method_8608 is true, and grids smaller than 3x3.
        if (craftingInventory.method_5439() < CRAFTING_GRID_SIZE || world.method_8608()) {
            return;
        }

        for (EnchantedCraftGate gate : EnchantedCraftGate.values()) {
            if (!gate.layoutMatches(craftingInventory)) {
                continue;
            }

            if (!gate.enchantmentsValid(craftingInventory)) {
                resultInventory.method_5447(0, class_1799.field_8037);
                clearResult(handler, player);
            }
            // Only the first matching gate is consulted, whether it passed or failed.
            return;
        }
    }

    @Unique
    private static void clearResult(class_1703 handler, class_1657 player) {
        class_1799 empty = class_1799.field_8037;
        if (handler == null) {
            return;
        }
        // The result slot index comes from method_7655 for a class_1729 handler, else defaults to
        // 0.
        int resultSlot = handler instanceof class_1729<?> recipeHandler
                ? recipeHandler.method_7655()
                : 0;
        handler.method_34245(resultSlot, empty);
        if (player instanceof class_3222 serverPlayer) {
            // The packet carries the handler's field_7763 and method_37422 values with the slot
            // index and empty stack.
            serverPlayer.field_13987.method_14364(
                    new class_2653(
                            handler.field_7763,
                            handler.method_37422(),
                            resultSlot,
                            empty
                    )
            );
        }
    }
}
