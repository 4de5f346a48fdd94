package net.brarelia.adventure_catalyst.mixin;

import java.util.function.Predicate;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1714;
import net.minecraft.class_1729;
import net.minecraft.class_1731;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2653;
import net.minecraft.class_3222;
import net.minecraft.class_8566;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After the crafting result is computed, it is emptied when a gated recipe's ingredients lack the
 * enchantments they require.
 */
@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerMixin {

    @Unique
    private static final int CRAFTING_GRID_SIZE = 9;

    /**
     * Injected at TAIL so the result is already written before it may be removed.
     */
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
        // A grid smaller than 9 slots cannot match either layout. The client side is skipped, and
        // the clearing is sent to the player from the server.
        if (craftingInventory.method_5439() < CRAFTING_GRID_SIZE || world.method_8608()) {
            return;
        }

        // The first gate whose layout matches decides, and later gates are not checked.
        for (EnchantedCraftGate gate : EnchantedCraftGate.values()) {
            if (!gate.layoutMatches(craftingInventory)) {
                continue;
            }

            if (!gate.enchantmentsValid(craftingInventory)) {
                // Both the result inventory and the handler slot are emptied.
                resultInventory.method_5447(0, class_1799.field_8037);
                clearResult(handler, player);
            }
            return;
        }
    }

    /**
     * Each gate pairs a full 9-slot layout check with an enchantment check on specific slots of
     * that layout.
     */
    private enum EnchantedCraftGate {
        SLICKSTEP_SOLES(
                CraftingScreenHandlerMixin::layoutSlickstepSoles,
                inv -> {
                    // Slot 1 needs field_23071 at level 1 or higher, and slot 4 needs field_9129
                    // at level 2 or higher.
                    class_1799 boots = inv.method_5438(1);
                    class_1799 book = inv.method_5438(4);
                    return hasRequiredEnchantment(boots, class_1893.field_23071, 1)
                            && hasRequiredEnchantment(book, class_1893.field_9129, 2);
                }
        ),
        GEL_PADDED_KNUCKLES(
                CraftingScreenHandlerMixin::layoutGelPaddedKnuckles,
                inv -> {
                    // Slot 7 needs field_9116 at level 2 or higher.
                    class_1799 gloves = inv.method_5438(7);
                    return hasRequiredEnchantment(gloves, class_1893.field_9116, 2);
                }
        );

        private final Predicate<class_8566> layoutMatches;
        private final Predicate<class_8566> enchantmentsValid;

        EnchantedCraftGate(Predicate<class_8566> layoutMatches, Predicate<class_8566> enchantmentsValid) {
            this.layoutMatches = layoutMatches;
            this.enchantmentsValid = enchantmentsValid;
        }

        boolean layoutMatches(class_8566 inv) {
            return this.layoutMatches.test(inv);
        }

        boolean enchantmentsValid(class_8566 inv) {
            return this.enchantmentsValid.test(inv);
        }
    }

    @Unique
    private static boolean layoutSlickstepSoles(class_8566 inv) {
        return inv.method_5438(0).method_31574(ModItems.OOZE_BALL)
                && inv.method_5438(1).method_31574(class_1802.field_8660)
                && inv.method_5438(2).method_31574(ModItems.OOZE_BALL)
                && inv.method_5438(3).method_31574(class_1802.field_8067)
                && inv.method_5438(4).method_31574(class_1802.field_8598)
                && inv.method_5438(5).method_31574(class_1802.field_8067)
                && inv.method_5438(6).method_31574(ModBlocks.SLICK_BLOCK.method_8389())
                && inv.method_5438(7).method_31574(ModBlocks.SLICK_BLOCK.method_8389())
                && inv.method_5438(8).method_31574(ModBlocks.SLICK_BLOCK.method_8389());
    }

    @Unique
    private static boolean layoutGelPaddedKnuckles(class_8566 inv) {
        // Slot 8 must be empty, and every other slot must hold exactly the listed item.
        return inv.method_5438(0).method_31574(ModItems.GEL_BALL)
                && inv.method_5438(1).method_31574(ModItems.GEL_BALL)
                && inv.method_5438(2).method_31574(ModItems.GEL_BALL)
                && inv.method_5438(3).method_31574(class_1802.field_8535)
                && inv.method_5438(4).method_31574(class_1802.field_8535)
                && inv.method_5438(5).method_31574(class_1802.field_8535)
                && inv.method_5438(6).method_31574(class_1802.field_8535)
                && inv.method_5438(7).method_31574(class_1802.field_8102)
                && inv.method_5438(8).method_7960();
    }

    @Unique
    private static boolean hasRequiredEnchantment(class_1799 stack, class_1887 enchantment, int minLevel) {
        // An empty stack always fails.
        if (stack.method_7960()) {
            return false;
        }
        // The map level is checked first, with method_8225 as a fallback, so either one can
        // satisfy the check. A map level of 1 with a fallback of 2 and minLevel 2 returns true.
        int level = class_1890.method_8222(stack).getOrDefault(enchantment, 0);
        if (level >= minLevel) {
            return true;
        }
        return class_1890.method_8225(enchantment, stack) >= minLevel;
    }

    @Unique
    private static void clearResult(class_1703 handler, class_1657 player) {
        class_1799 empty = class_1799.field_8037;
        // With a null handler, there is nothing to clear or send.
        if (handler == null) {
            return;
        }
        // Uses the handler's own result slot index when it is a class_1729, otherwise slot 0.
        int resultSlot = handler instanceof class_1729<?> recipeHandler
                ? recipeHandler.method_7655()
                : 0;
        handler.method_34245(resultSlot, empty);
        // Only a class_3222 is sent the empty slot, so the client shows no result.
        if (player instanceof class_3222 serverPlayer) {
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
