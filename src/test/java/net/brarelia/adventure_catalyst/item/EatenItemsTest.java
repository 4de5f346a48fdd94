/*
 * Calls each food's method_7861 directly on a stack held by a fresh player, then checks the
 * outcome. That covers effects with exact durations and amplifiers, data queued in
 * QueuedEffectData, cooldowns, advancements, teleports and the stack returned. finish is the
 * shared path for a stack given by hold; the off-hand, nether and fizzle tests call method_7861
 * themselves with their own stack, world or player.
 */
package net.brarelia.adventure_catalyst.item;

import static net.brarelia.adventure_catalyst.item.ItemTestSupport.granted;
import static net.brarelia.adventure_catalyst.item.ItemTestSupport.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.brarelia.adventure_catalyst.util.QueuedEffectData;
import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** Foods whose job runs when eating or drinking finishes: pie, pancake, eggs, stews and jams, bubble teas. */
class EatenItemsTest {
    /**
     * Instance fields, so each test starts with a new world and a player at y 0, the height the
     * fizzle test expects to be kept.
     */
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    private class_1799 finish(class_1792 item) {
        return item.method_7861(hold(player, item), world, player);
    }

    private void assertEffect(class_1291 effect, int duration, int amplifier) {
        class_1293 instance = player.method_6112(effect);
        // The effect's string is the failure message, so in the looped stew test a failure names
        // the effect.
        assertEquals(duration, instance.method_5584(), effect.toString());
        assertEquals(amplifier, instance.method_5578(), effect.toString());
    }

    @Test
    void enchorusPieRemembersWhereItWasEatenForTheEncore() {
        player.method_5814(3.5, 70.0, -2.5);
        finish(ModItems.ENCHORUS_PIE);

        IEntityDataSaver saver = (IEntityDataSaver) player;
        // The stored position is the floor of each coordinate: 3.5, 70.0, -2.5 gives 3, 70, -3.
        assertEquals(new class_2338(3, 70, -3), QueuedEffectData.getEncorePos(saver));
        assertEquals(world.method_27983(), QueuedEffectData.getEncoreDim(saver));
        // 200 remaining ticks, matching the ENCORE length asserted next.
        assertEquals(200, QueuedEffectData.getEncoreRemainingTicks(saver, 0));
        assertEffect(ModEffects.ENCORE, 200, 0);
        assertTrue(player.method_7357().method_7904(ModItems.ENCHORUS_PIE));
    }

    @Test
    void pancakeGivesSpeedAndQueuesTheCrash() {
        finish(ModItems.PANCAKE);

        assertEffect(class_1294.field_5904, 300, 1);
        assertEquals(300, QueuedEffectData.getQueuedEffectTimer((IEntityDataSaver) player, QueuedEffectData.KEY_PANCAKE_CRASH));
    }

    @Test
    void centuryEggsGiveEndlessPreservationAndTheEnchantedOneItsAdvancement() {
        finish(ModItems.CENTURY_EGG);
        assertEffect(ModEffects.PRESERVATION, -1, 0);
        assertFalse(granted(player, "adventure/your_memory_lives_on"));

        // Removing the first egg's effect means the instance read next comes from the enchanted
        // egg alone.
        player.method_6016(ModEffects.PRESERVATION);
        finish(ModItems.ENCHANTED_CENTURY_EGG);
        assertEffect(ModEffects.PRESERVATION, -1, 1);
        assertTrue(granted(player, "adventure/your_memory_lives_on"));
    }

    @Test
    void stewsAndJamsGiveTheirEffectAndLeaveABowl() {
        List<class_1792> foods = List.of(ModItems.LUSTROUS_STEW, ModItems.GLOWBERRY_JAM, ModItems.SWEET_BERRY_JAM, ModItems.WATERCRESS_STEW);
        List<class_1291> effects = List.of(ModEffects.LUSTROUS, ModEffects.GLEAMING, ModEffects.BERRY_PICKING, ModEffects.WATER_CROSS);
        for (int i = 0; i < foods.size(); i++) {
            assertSame(class_1802.field_8428, finish(foods.get(i)).method_7909());
            // Index 3, WATERCRESS_STEW with WATER_CROSS, must last 600 ticks and the other three
            // 400; every food must return a field_8428 item.
            assertEffect(effects.get(i), i == 3 ? 600 : 400, 0);
        }
    }

    @Test
    void matchaTeaTeleportsDownToTheFirstSafeCellAndCountsABall() {
        // The only block below the player at y 0 is at y -21, so the first cell to stand in is on
        // its top, at -20.
        world.method_8501(new class_2338(0, -21, 0), class_2246.field_10340.method_9564());

        class_1799 left = finish(ModItems.MATCHA_BUBBLE_TEA);

        assertEquals(-20.0, player.method_23318());
        // After the first drink, the returned stack counts one ball in its balls tag.
        assertEquals(1, left.method_7969().method_10550("balls"));
        assertTrue(player.method_7357().method_7904(ModItems.MATCHA_BUBBLE_TEA));
    }

    @Test
    void taroTeaTeleportsUpAndGrantsTheRoofAdvancementAboveTheNether() {
        // A second server world built with the field_25180 key, for the roof advancement check.
        class_3218 nether = new class_3218(world.method_8503(), class_1937.field_25180);
        class_3222 climber = TestGame.player(nether);
        climber.method_5814(0.5, 110.0, 0.5);
        nether.method_8501(new class_2338(0, 129, 0), class_2246.field_10340.method_9564());
        class_1799 tea = hold(climber, ModItems.TARO_BUBBLE_TEA);

        ModItems.TARO_BUBBLE_TEA.method_7861(tea, nether, climber);

        // Starting at y 110 with a block at 129, the player must end up on its top, at 130.
        assertEquals(130.0, climber.method_23318());
        assertTrue(granted(climber, "nether/hope_you_brought_an_exit_plan"));
    }

    @Test
    void matchaTeaDrunkFromTheOffHandTeleportsDown() {
        world.method_8501(new class_2338(0, -21, 0), class_2246.field_10340.method_9564());
        class_1799 tea = new class_1799(ModItems.MATCHA_BUBBLE_TEA);
        player.method_6122(class_1268.field_5810, tea);

        ModItems.MATCHA_BUBBLE_TEA.method_7861(tea, world, player);

        assertEquals(-20.0, player.method_23318());
    }

    @Test
    void teaWithNowhereSafeFizzlesAndConsumesNothing() {
        class_1799 tea = hold(player, ModItems.TARO_BUBBLE_TEA);

        // The same instance comes back, y stays at 0 and no cooldown starts, so nothing was used.
        assertSame(tea, ModItems.TARO_BUBBLE_TEA.method_7861(tea, world, player));
        assertEquals(0.0, player.method_23318());
        assertFalse(player.method_7357().method_7904(ModItems.TARO_BUBBLE_TEA));
    }

    @Test
    void fourthDrinkEmptiesTheCupIntoABottle() {
        world.method_8501(new class_2338(0, -21, 0), class_2246.field_10340.method_9564());
        class_1799 tea = hold(player, ModItems.MATCHA_BUBBLE_TEA);
        // Three balls are already counted, so this drink is the fourth.
        tea.method_7948().method_10569("balls", 3);

        // The returned stack is empty and slot 1 of the inventory now holds a field_8469 item.
        assertTrue(ModItems.MATCHA_BUBBLE_TEA.method_7861(tea, world, player).method_7960());
        assertSame(class_1802.field_8469, player.method_31548().method_5438(1).method_7909());
    }
}
