/*
 * Checks vanilla items as the mod changes them: the ammo a crossbow or bow picks, how a Snarrow
 * flies, Luster on carried stacks, placing against running ooze, a glass bottle on an ant's cloud,
 * and bone meal in the Sunken Swamp. Each test builds its own world and player. Most then call the
 * item's method directly with a hand-built use context or hit result; one calls method_5773
 * instead. Results are read from the world, the stack or the spawned entity.
 */
package net.brarelia.adventure_catalyst.mixins.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.mixins.SunkenSwamp;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1295;
import net.minecraft.class_1665;
import net.minecraft.class_1752;
import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1890;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

/** Vanilla items changed by the item mixins: bow and crossbow ammo, carried stacks, block placing, glass bottle, bone meal. */
class ItemMixinsTest {
    @Test
    void crossbowRefusesTheSnarrowThatTheBowTakes() {
        class_3222 player = TestGame.player(TestGame.world());
        player.method_31548().method_7394(new class_1799(ModItems.SNARROW));

        // With the Snarrow the only ammo in the inventory, the crossbow finds none and gets an
        // empty stack, while the bow gets the Snarrow.
        assertTrue(player.method_18808(new class_1799(new class_1764(new class_1792.class_1793()))).method_7960());
        assertTrue(player.method_18808(new class_1799(class_1802.field_8102)).method_31574(ModItems.SNARROW));
    }

    @Test
    void bowShootsTheSnarrowWeakAndNeverCritical() {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        player.method_31548().method_7394(new class_1799(ModItems.SNARROW));
        class_1799 bow = new class_1799(class_1802.field_8102);

        // Passing 72000 - 20 = 71980 leaves a draw of 20 ticks against the 72000 used as the full
        // count.
        class_1802.field_8102.method_7840(bow, world, player, 72000 - 20);

        // The search reaches 8 blocks around the player, and get(0) takes the first class_1665
        // found, which here can only be the shot.
        class_1665 shot = world.method_8390(class_1665.class, player.method_5829().method_1014(8.0), entity -> true).get(0);
        // The shot's method_7448 value must be 0.1, within 1e-6.
        assertEquals(0.1, shot.method_7448(), 1e-6);
        // It must not be critical even after the 20-tick draw.
        assertFalse(shot.method_7443());
    }

    @Test
    void lusterLeavesEveryCarriedStackButTheOneInHand() {
        class_3222 player = TestGame.player(TestGame.world());
        player.method_6092(new class_1293(ModEffects.LUSTROUS, 100, 0));
        class_1799 held = new class_1799(class_1802.field_8620);
        class_1890.method_8214(Map.of(ModEnchantments.LUSTER, 1), held);
        // The carried stack is a copy, so it starts with the same Luster level 1 as the held one.
        class_1799 carried = held.method_7972();
        player.method_6122(class_1268.field_5808, held);
        // Slot 5 keeps the copy in the inventory, away from the held slot.
        player.method_31548().method_5447(5, carried);

        player.method_5773();

        // After one call only the stack in hand keeps Luster; the carried copy drops to level 0.
        assertEquals(1, class_1890.method_8225(ModEnchantments.LUSTER, held));
        assertEquals(0, class_1890.method_8225(ModEnchantments.LUSTER, carried));
    }

    @Test
    void sneakPlacingAgainstRunningOozePutsTheBlockUnderIt() {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        class_2338 ooze = new class_2338(0, 5, 0);
        world.method_8501(ooze, ModBlocks.RUNNING_OOZE_BLOCK.method_9564());
        class_1799 slick = new class_1799(ModBlocks.SLICK_BLOCK.method_8389());
        player.method_6122(class_1268.field_5808, slick);
        player.method_5660(true);

        // Sneaking while the hit lands on the running ooze cell at x 1.0 must send the block below
        // the ooze.
        slick.method_7909().method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(new class_243(1.0, 5.5, 0.5), class_2350.field_11034, ooze, false)));

        // The Slick block ends up in the cell under the ooze.
        assertTrue(world.method_8320(ooze.method_10074()).method_27852(ModBlocks.SLICK_BLOCK));
        // The cell at ooze.method_10078() stays air, so nothing was placed beside the ooze.
        assertTrue(world.method_8320(ooze.method_10078()).method_26215());
    }

    @Test
    void glassBottleOnAnAmberAntCloudBottlesPheromones() {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        class_1295 cloud = new class_1295(world, 1.0, 0.0, 1.0);
        // An AmberAntEntity is set on the cloud before the cloud is added to the world.
        cloud.method_5607(new AmberAntEntity(ModEntities.AMBER_ANT, world));
        world.method_8649(cloud);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8469));

        // The stack the bottle's use returns is what the player gets.
        class_1799 result = class_1802.field_8469.method_7836(world, player, class_1268.field_5808).method_5466();

        assertTrue(result.method_31574(ModItems.ANT_PHEROMONES));
        // After bottling, the cloud's method_5605 must read 60.
        assertEquals(60, cloud.method_5605());
    }

    @Test
    void boneMealInSunkenSwampWaterGrowsSunkenSeagrass() {
        // SunkenSwamp.world() gives the biome the bone meal depends on; TestGame.world() is not
        // used here.
        class_3218 world = SunkenSwamp.world();
        class_3222 player = TestGame.player(world);
        class_2338 floor = new class_2338(0, 10, 0);
        world.method_8501(floor, class_2246.field_10340.method_9564());
        // The water over a stone floor is where the hit at y 11.0, on the floor's top face, places
        // the new growth.
        world.method_8501(floor.method_10084(), class_2246.field_10382.method_9564());
        class_1752 boneMealItem = new class_1752(new class_1792.class_1793());
        class_1799 boneMeal = new class_1799(boneMealItem, 2);
        player.method_6122(class_1268.field_5808, boneMeal);

        boneMealItem.method_7884(new class_1838(player, class_1268.field_5808,
                new class_3965(new class_243(0.5, 11.0, 0.5), class_2350.field_11036, floor, false)));

        assertTrue(world.method_8320(floor.method_10084()).method_27852(ModBlocks.SUNKEN_SEAGRASS));
        // Two bone meal go in and one is left, so exactly one is used.
        assertEquals(1, boneMeal.method_7947());
    }
}
