/*
 * Runs block loot tables through the server's loot manager with a diamond pickaxe as the tool, and
 * checks the drops that the mod's loot modifiers add for each enchantment. The drops helper builds
 * a fresh world and context on each call, so calls within one test share no state.
 */
package net.brarelia.adventure_catalyst.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.minecraft.class_173;
import net.minecraft.class_181;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_8567;
import org.junit.jupiter.api.Test;

class ModLootTableModifiersTest {
    /** What the block's loot table drops for a diamond pickaxe with the enchantment (none if null). */
    private static List<class_1799> drops(class_2248 block, class_1887 enchantment) {
        class_3218 world = TestGame.world();
        class_1799 tool = new class_1799(class_1802.field_8377);
        if (enchantment != null) tool.method_7978(enchantment, 1);
        // The context carries only the tool, built against class_173.field_1172; the enchantment
        // the modifiers react to rides on that tool stack.
        class_8567 context = new class_8567.class_8568(world).method_51874(class_181.field_1229, tool).method_51875(class_173.field_1172);
        return world.method_8503().method_3857().method_367(block.method_26162()).method_51878(context);
    }

    @Test
    void lusterAddsADiamondToDiamondOre() {
        List<class_1799> drops = drops(class_2246.field_10442, ModEnchantments.LUSTER);

        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_31574(class_1802.field_8477));
        // Without an enchantment, or with GLEAM, the same block drops nothing, so the single item
        // above comes only from LUSTER.
        assertTrue(drops(class_2246.field_10442, null).isEmpty());
        assertTrue(drops(class_2246.field_10442, ModEnchantments.GLEAM).isEmpty());
    }

    @Test
    void gleamAddsTwoCoalToCoalOre() {
        List<class_1799> drops = drops(class_2246.field_10418, ModEnchantments.GLEAM);

        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_31574(class_1802.field_8713));
        // One stack with a count of 2, not two stacks of one.
        assertEquals(2, drops.get(0).method_7947());
    }
}
