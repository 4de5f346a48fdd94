/*
 * Exercises the ooze blocks on a world from TestGame. Each test places blocks at or around one
 * fixed position, then drives either one block hook directly or a run of ticks through
 * BlockTestKit. It then asserts the resulting block states or the player's fire, effects and
 * collision. Only the position constant is shared between tests.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.minecraft.class_1293;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import org.junit.jupiter.api.Test;

class OozeTest {
    /**
     * Every test works at this one position, and each neighbouring spot is an offset from it.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void oozePutsOutABurningPlayerAndClearsGelatinous() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.OOZE_BLOCK.method_9564());
        class_3222 player = TestGame.player(world);
        player.method_5814(0.5, 64.0, 0.5);
        // Fire and GELATINOUS_I are both set before the hook runs, so the two assertions
        // afterwards show that one contact with ooze removed each of them.
        player.method_5639(5);
        player.method_6092(new class_1293(ModEffects.GELATINOUS_I, -1, 0));

        // The state's hook is called directly with the player instead of waiting for movement, so
        // the result does not depend on entity physics.
        world.method_8320(POS).method_26178(world, POS, player);

        assertFalse(player.method_5809());
        assertFalse(player.method_6059(ModEffects.GELATINOUS_I));
    }

    @Test
    void oozePlacedOnPackedMudMakesItSticky() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10074(), class_2246.field_37556.method_9564());

        world.method_8501(POS, ModBlocks.OOZE_BLOCK.method_9564());

        assertTrue(world.method_8320(POS.method_10074()).method_27852(ModBlocks.STICKY_PACKED_MUD));
    }

    @Test
    void stickyPackedMudDriesWithoutOozeAbove() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.STICKY_PACKED_MUD.method_9564());

        // One random tick is driven with BlockTestKit.LUCKY as its random source; with no ooze
        // above, the sticky mud must come back as the plain block.
        world.method_8320(POS).method_26199(world, POS, BlockTestKit.LUCKY);

        assertTrue(world.method_8320(POS).method_27852(class_2246.field_37556));
    }

    @Test
    void runningOozeTurnsStillLavaBesideItIntoPackedMud() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.RUNNING_OOZE_BLOCK.method_9564());
        world.method_8501(POS.method_10078(), class_2246.field_10164.method_9564());

        // Still lava is set beside the running ooze before one random tick, and the test expects
        // that neighbour to be the packed-mud block afterwards.
        world.method_8320(POS).method_26199(world, POS, BlockTestKit.LUCKY);

        assertTrue(world.method_8320(POS.method_10078()).method_27852(class_2246.field_37556));
    }

    @Test
    void oozeResidueDecaysButStaysWhereItMadePackedMudSticky() {
        class_3218 world = TestGame.world();
        class_2338 onMud = POS.method_10078();
        // The two residues differ only in what lies under them: stone under POS, packed mud under
        // the neighbour.
        world.method_8501(POS.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(onMud.method_10074(), class_2246.field_37556.method_9564());
        world.method_8501(POS, ModBlocks.OOZE_RESIDUE.method_9564());
        world.method_8501(onMud, ModBlocks.OOZE_RESIDUE.method_9564());

        // After 2020 ticks the residue over stone must be gone, while the one over the mud stays
        // and has turned that mud sticky.
        BlockTestKit.tick(world, 2020);

        assertTrue(world.method_8320(POS).method_26215());
        assertTrue(world.method_8320(onMud).method_27852(ModBlocks.OOZE_RESIDUE));
        assertTrue(world.method_8320(onMud.method_10074()).method_27852(ModBlocks.STICKY_PACKED_MUD));
    }

    @Test
    void playersSinkThroughOozeUnlessSlidingOnTop() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.OOZE_BLOCK.method_9564());
        class_3222 player = TestGame.player(world);
        player.method_5814(0.5, 65.0, 0.5);

        // The first check holds for a plain player standing above the ooze, who sinks through;
        // once SLIDING is added the same check must fail, which is the "unless sliding on top"
        // case.
        assertTrue(world.method_8320(POS).method_26194(world, POS, class_3726.method_16195(player)).method_1110());
        player.method_6092(new class_1293(ModEffects.SLIDING, 100, 0));
        assertFalse(world.method_8320(POS).method_26194(world, POS, class_3726.method_16195(player)).method_1110());
    }
}
