/*
 * Gates two crafting recipes on a 3x3 grid whose slots are indexed 0 to 8 row by row. Each
 * constant pairs a layout predicate, which demands one exact item in every slot, with an
 * enchantment predicate that reads only the slots holding enchantable inputs. The two checks are
 * exposed separately, so a caller can tell a grid that merely has the right items from one whose
 * items also carry the required enchantment levels. All level checks go through
 * hasRequiredEnchantment.
 */
package net.brarelia.adventure_catalyst.util;

import java.util.function.Predicate;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_8566;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.item.ModItems;

public enum EnchantedCraftGate {
    SLICKSTEP_SOLES(
            EnchantedCraftGate::layoutSlickstepSoles,
            inv -> {
                class_1799 boots = inv.method_5438(1);
                class_1799 book = inv.method_5438(4);
                // Per the layout, slot 1 holds the boots and slot 4 the book; the boots need level
                // 1 or more of one enchantment and the book level 2 or more of another.
                return hasRequiredEnchantment(boots, class_1893.field_23071, 1)
                        && hasRequiredEnchantment(book, class_1893.field_9129, 2);
            }
    ),
    GEL_PADDED_KNUCKLES(
            EnchantedCraftGate::layoutGelPaddedKnuckles,
            inv -> {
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

    public boolean layoutMatches(class_8566 inv) {
        return this.layoutMatches.test(inv);
    }

    public boolean enchantmentsValid(class_8566 inv) {
        return this.enchantmentsValid.test(inv);
    }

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

    private static boolean layoutGelPaddedKnuckles(class_8566 inv) {
        // Slot 8 must be empty, unlike every other slot here; slot 7 holds the item whose
        // enchantment GEL_PADDED_KNUCKLES checks.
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

    private static boolean hasRequiredEnchantment(class_1799 stack, class_1887 enchantment, int minLevel) {
        if (stack.method_7960()) {
            return false;
        }
        // A stack lacking the enchantment reads as level 0, so any minLevel of 1 or more fails
        // here; for example, level 1 against minLevel 2 falls through to the second lookup below.
        int level = class_1890.method_8222(stack).getOrDefault(enchantment, 0);
        if (level >= minLevel) {
            return true;
        }
        return class_1890.method_8225(enchantment, stack) >= minLevel;
    }
}
