/*
 * Checks the mod's item model predicates. Each one is looked up by id for an item and called on a
 * stack built for the case, and the float it returns is compared with the expected value. The
 * NBT-driven predicates read stacks made by withInt, which carry one integer tag. The damage case
 * builds its stack directly and moves it across the threshold by one point.
 */
package net.brarelia.adventure_catalyst.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import org.junit.jupiter.api.Test;

/** The item model predicates, answering as the model override list asks them for a stack. */
class ItemModelPredicatesTest {
    /**
     * Resolves the predicate registered for item under the id and calls it with the stack only:
     * the two middle arguments are null and the last is 0, so each case here is answered from the
     * stack alone. TestGame.start() runs on every call, so no test needs its own setup step.
     */
    private static float predicate(class_1792 item, String id, class_1799 stack) {
        TestGame.start();
        // Only "broken" is built from the bare id. Every other id is looked up under the
        // adventure_catalyst namespace, so "roast" becomes adventure_catalyst:roast.
        class_2960 key = id.equals("broken") ? new class_2960(id) : new class_2960("adventure_catalyst", id);
        return class_5272.method_27878(item, key).call(stack, null, null, 0);
    }

    /**
     * Makes a fresh stack of item and writes value under key in the compound that method_7948
     * returns. Tag keys match exactly, so "Cold" here and the "cold" predicate id name different
     * things.
     */
    private static class_1799 withInt(class_1792 item, String key, int value) {
        class_1799 stack = new class_1799(item);
        stack.method_7948().method_10569(key, value);
        return stack;
    }

    @Test
    void nbtPredicatesReadTheStacksCounts() {
        // RoastLevel 3 reads 0.6. This is the one check given a 1e-6 tolerance; the others expect
        // exact values.
        assertEquals(0.6F, predicate(ModItems.MARSHMALLOW, "roast", withInt(ModItems.MARSHMALLOW, "RoastLevel", 3)), 1e-6);
        // The bubble tea reads a lowercase "balls" tag, and a count of 2 gives 0.5.
        assertEquals(0.5F, predicate(ModItems.TARO_BUBBLE_TEA, "balls", withInt(ModItems.TARO_BUBBLE_TEA, "balls", 2)));
        assertEquals(1.0F, predicate(ModItems.ROASTED_MARSHMALLOW_3, "cold", withInt(ModItems.ROASTED_MARSHMALLOW_3, "Cold", 1)));
        // A stack with no Cold tag at all reads 0.0, so a missing tag counts as off.
        assertEquals(0.0F, predicate(ModItems.ROASTED_MARSHMALLOW_3, "cold", new class_1799(ModItems.ROASTED_MARSHMALLOW_3)));
    }

    @Test
    void brokenTurnsOnTenPointsBeforeTheMaxDamage() {
        class_1799 boots = new class_1799(ModItems.SLICKSTEP_BOOTS);
        // The two settings sit on either side of the threshold: method_7936() − 11 reads 0 and
        // method_7936() − 10 reads 1. With a max of 100 that is 89 against 90.
        boots.method_7974(boots.method_7936() - 11);
        assertEquals(0.0F, predicate(ModItems.SLICKSTEP_BOOTS, "broken", boots));
        // The same stack is changed in place, so the second call sees only the new value.
        boots.method_7974(boots.method_7936() - 10);
        assertEquals(1.0F, predicate(ModItems.SLICKSTEP_BOOTS, "broken", boots));
    }
}
