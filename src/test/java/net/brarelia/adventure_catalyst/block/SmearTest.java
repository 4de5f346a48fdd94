/*
 * Tests the slick smear, gel residue and gel block, each on a world from worldOnStone with stone
 * under the test position. The decay tests run BlockTestKit ticks and check for air. The landing
 * tests set a player's velocity, call a hook on the block itself, and read back velocity, effects
 * and advancement progress.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.GelResidue;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class SmearTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static class_3218 worldOnStone() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10074(), class_2246.field_10340.method_9564());
        return world;
    }

    @Test
    void slickSmearWearsOffAfterSeventyFiveTicks() {
        class_3218 world = worldOnStone();
        world.method_8501(POS, ModBlocks.SLICK_SMEAR.method_9564());

        // 69 ticks and then 6 more bracket the seventy-five-tick lifetime named by the test: the
        // smear is still present at 69 and gone by 75.
        BlockTestKit.tick(world, 69);
        assertTrue(world.method_8320(POS).method_27852(ModBlocks.SLICK_SMEAR));
        BlockTestKit.tick(world, 6);
        assertTrue(world.method_8320(POS).method_26215());
    }

    @Test
    void gelResidueDecaysUnlessPermanent() {
        class_3218 world = worldOnStone();
        world.method_8501(POS, ModBlocks.GEL_RESIDUE.method_9564());
        world.method_8501(POS.method_10078(), ModBlocks.GEL_RESIDUE.method_9564().method_11657(GelResidue.PERMANENT, true));
        // The permanent residue gets its own stone below it, so the only difference between the
        // two residues after 135 ticks is the PERMANENT property.
        world.method_8501(POS.method_10078().method_10074(), class_2246.field_10340.method_9564());

        BlockTestKit.tick(world, 135);

        assertTrue(world.method_8320(POS).method_26215());
        assertTrue(world.method_8320(POS.method_10078()).method_27852(ModBlocks.GEL_RESIDUE));
    }

    @Test
    void sneakingLandingOnGelResidueLaunchesAndGrantsGelatinous() {
        class_3218 world = worldOnStone();
        class_3222 player = TestGame.player(world);
        player.method_5660(true);
        // A downward velocity is set before the hook, so the launch can be seen as the vertical
        // component turning positive.
        player.method_18800(0.0, -1.0, 0.0);

        ModBlocks.GEL_RESIDUE.method_9502(world, player);

        assertTrue(player.method_18798().field_1351 > 0.0);
        assertTrue(player.method_6059(ModEffects.GELATINOUS_I));
        // The advancement is looked up by id through the server's loader and must be complete for
        // this player after a single landing.
        assertTrue(player.method_14236().method_12882(world.method_8503().method_3851()
                .method_12896(new class_2960("adventure_catalyst", "adventure/landing_on_your_feet"))).method_740());
    }

    @Test
    void gelBlockBouncesAFallingPlayer() {
        class_3218 world = worldOnStone();
        class_3222 player = TestGame.player(world);
        player.method_18800(0.0, -0.6, 0.0);

        ModBlocks.GEL_BLOCK.method_9502(world, player);

        // The player arrives at 0.6 downward and must leave with at least 0.6 upward, so the
        // bounce keeps at least the full speed.
        assertTrue(player.method_18798().field_1351 >= 0.6);
    }
}
