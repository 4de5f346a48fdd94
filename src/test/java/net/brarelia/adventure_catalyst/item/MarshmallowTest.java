/*
 * Drives the marshmallow items directly through their item calls in a test world, with no game
 * loop: start use, per-tick use, release, inventory tick and eating. `campfireAhead` builds the
 * shared scene, a lit campfire in front of the player with the look tilted down onto it. Each test
 * then holds a stack through `ItemTestSupport.hold`. The tests check the roasting stages reached,
 * the conversion of a tagged stack, the experience and leftover stick from eating, cooling after
 * 600 world ticks, and the feast advancement.
 */
package net.brarelia.adventure_catalyst.item;

import static net.brarelia.adventure_catalyst.item.ItemTestSupport.granted;
import static net.brarelia.adventure_catalyst.item.ItemTestSupport.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** Roasting a marshmallow over a campfire, and eating the roasted, cold and burnt ones. */
class MarshmallowTest {
    /**
     * A new world and player are built for every test, because JUnit makes a fresh instance per
     * test method, so blocks and items placed in one test never reach another.
     */
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    /** A lit campfire one block ahead of the player, who looks down at it. */
    private void campfireAhead() {
        world.method_8501(new class_2338(0, 0, 1), class_2246.field_17350.method_9564());
        // Without this pitch the look misses the campfire and use is refused, as
        // `roastingIsRefusedWhenNotFacingACampfire` shows.
        player.method_36457(60.0F);
    }

    @Test
    void holdingUseAtACampfireRoastsAndReleaseGivesTheRoastedStage() {
        campfireAhead();
        class_1799 marshmallow = hold(player, ModItems.MARSHMALLOW);

        // Use must be accepted here, or the use ticks below would roast nothing.
        assertTrue(ModItems.MARSHMALLOW.method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
        // The first stage takes 30 to 59 use ticks and the second at least 56 more.
        for (int tick = 0; tick < 60; tick++) {
            // The remaining-ticks argument falls by one per call, from 72000 down to 71941, as the
            // game would pass it while the button is held.
            ModItems.MARSHMALLOW.method_7852(world, player, marshmallow, 72000 - tick);
        }
        // Release after 60 ticks passes 72000 - 60 = 71940. That lies past the first stage (30 to
        // 59) but short of the second, so the held item becomes stage 1.
        ModItems.MARSHMALLOW.method_7840(marshmallow, world, player, 72000 - 60);

        assertSame(ModItems.ROASTED_MARSHMALLOW_1, player.method_6047().method_7909());
    }

    @Test
    void roastingIsRefusedWhenNotFacingACampfire() {
        // This is the same campfire as `campfireAhead` but without the pitch change, so the look
        // does not meet it.
        world.method_8501(new class_2338(0, 0, 1), class_2246.field_17350.method_9564());
        hold(player, ModItems.MARSHMALLOW);

        assertFalse(ModItems.MARSHMALLOW.method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
    }

    @Test
    void inventoryTickTurnsARoastedOrBurntStackNotBeingRoastedIntoItsItem() {
        // Level 3 is expected to become `ROASTED_MARSHMALLOW_3` and level 5 `BURNT_MARSHMALLOW`,
        // per the ternary in the assertion.
        for (int level : new int[]{3, 5}) {
            class_1799 stack = new class_1799(ModItems.MARSHMALLOW);
            // The roast level is written straight into the stack's `RoastLevel` tag, so no use
            // ticks are needed. The stack is not being used, which is the case the conversion
            // waits for.
            stack.method_7948().method_10569("RoastLevel", level);
            // Slot 4 must match the slot index given to the inventory tick, since the check reads
            // the item back from that slot.
            player.method_31548().method_5447(4, stack);

            stack.method_7917(world, player, 4, false);

            assertSame(level == 3 ? ModItems.ROASTED_MARSHMALLOW_3 : ModItems.BURNT_MARSHMALLOW,
                    player.method_31548().method_5438(4).method_7909());
        }
    }

    @Test
    void roastedMarshmallowEatenAtACampfireGivesExperienceAndLeavesAStick() {
        campfireAhead();
        class_1799 roasted = hold(player, ModItems.ROASTED_MARSHMALLOW_1);

        // Eating returns the stick stack that replaces the marshmallow.
        assertSame(class_1802.field_8600, ModItems.ROASTED_MARSHMALLOW_1.method_7861(roasted, world, player).method_7909());
        // A lone eater counts as 2, so stage 1 gives 2 * (2 + 1).
        assertEquals(6, player.field_7495);
    }

    @Test
    void roastedMarshmallowGoesColdAfter600TicksAndGivesAQuarter() {
        campfireAhead();
        class_1799 roasted = hold(player, ModItems.ROASTED_MARSHMALLOW_1);
        // The first inventory tick comes before any world time passes; the cooling check measures
        // the 600 ticks from this point.
        roasted.method_7917(world, player, 0, true);
        for (int tick = 0; tick < 600; tick++) {
            // Each call ticks the world once, so 600 world ticks pass before the second inventory
            // tick.
            world.method_18765(() -> true);
        }
        roasted.method_7917(world, player, 0, true);

        // After cooling, the stack's translation key names it cold, though the item stays
        // `ROASTED_MARSHMALLOW_1`.
        assertEquals("item.adventure_catalyst.cold_roasted_marshmallow", ModItems.ROASTED_MARSHMALLOW_1.method_7866(roasted));
        ModItems.ROASTED_MARSHMALLOW_1.method_7861(roasted, world, player);
        // Eating it cold gives 1 experience, where the warm one in the test above gives 6.
        assertEquals(1, player.field_7495);
    }

    @Test
    void lastStageEatenAmongFourOthersGrantsTheFeast() {
        campfireAhead();
        // Three more players join the same world, so four are present with the eater when the last
        // stage is eaten.
        for (int i = 0; i < 3; i++) {
            TestGame.player(world);
        }
        class_1799 roasted = hold(player, ModItems.ROASTED_MARSHMALLOW_4);

        ModItems.ROASTED_MARSHMALLOW_4.method_7861(roasted, world, player);

        assertTrue(granted(player, "adventure/gather_around"));
    }

    @Test
    void burntMarshmallowIsEatenDownToAStick() {
        class_1792 burnt = ModItems.BURNT_MARSHMALLOW;
        // Food is set to 10 first, so the rise checked below shows that the burnt one still feeds.
        player.method_7344().method_7580(10);

        assertSame(class_1802.field_8600, burnt.method_7861(hold(player, burnt), world, player).method_7909());
        assertTrue(player.method_7344().method_7586() > 10);
    }
}
