/*
 * Tests for amber and gem blocks: amber exposure state and light, budding growth driven by
 * BlockTestKit.LUCKY, and two method_9522 face checks on budding amber and amber walls. The growth
 * tests call method_26199 on the state directly, so each call is one random tick with a fixed
 * outcome.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;
import net.brarelia.adventure_catalyst.block.custom.AmberBlock;
import net.brarelia.adventure_catalyst.block.custom.Exposed;
import net.minecraft.class_2248;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4778;
import net.minecraft.class_5542;
import net.minecraft.class_5691;
import org.junit.jupiter.api.Test;

class AmberTest {
    @Test
    void amberEnclosedByAmberTurnsMiddleAndBrighter() {
        class_3218 world = TestGame.world();
        class_2338 core = new class_2338(0, 64, 0);
        world.method_8501(core, ModBlocks.AMBER_BLOCK.method_9564());
        // All six neighbours of core are amber, so core reads MIDDLE with a method_26213 of 8. The
        // block above, whose own neighbours are not all amber, stays EDGE.
        for (class_2350 side : class_2350.values()) world.method_8501(core.method_10093(side), ModBlocks.AMBER_BLOCK.method_9564());

        class_2680 state = world.method_8320(core);
        assertEquals(Exposed.MIDDLE, state.method_11654(AmberBlock.EXPOSED));
        assertEquals(8, state.method_26213());
        assertEquals(Exposed.EDGE, world.method_8320(core.method_10084()).method_11654(AmberBlock.EXPOSED));
    }

    @Test
    void buddingAmberGrowsABeadAboveInFourSteps() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.BUDDING_AMBER_BLOCK.method_9564());

        // The first LUCKY tick must place SMALL_AMBER_BEAD above; three more take it to AMBER_BEAD
        // at THICKNESS field_28064, four steps in all.
        world.method_8320(pos).method_26199(world, pos, BlockTestKit.LUCKY);
        assertTrue(world.method_8320(pos.method_10084()).method_27852(ModBlocks.SMALL_AMBER_BEAD));
        for (int i = 0; i < 3; i++) world.method_8320(pos).method_26199(world, pos, BlockTestKit.LUCKY);

        class_2680 bead = world.method_8320(pos.method_10084());
        assertTrue(bead.method_27852(ModBlocks.AMBER_BEAD));
        assertEquals(class_5691.field_28064, bead.method_11654(AmberBead.THICKNESS));
    }

    @Test
    void buddingRubyAndSapphireGrowToAClusterFacingTheRolledSide() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        for (class_2248[] gem : new class_2248[][]{{ModBlocks.BUDDING_RUBY, ModBlocks.RUBY_CLUSTER}, {ModBlocks.BUDDING_SAPPHIRE, ModBlocks.SAPPHIRE_CLUSTER}}) {
            world.method_8501(pos, gem[0].method_9564());
            // The block below is cleared on each round because the cluster grows there. With LUCKY
            // the rolled side is field_11033, and four ticks must yield the full cluster.
            world.method_8501(pos.method_10074(), class_2246.field_10124.method_9564());
            for (int i = 0; i < 4; i++) world.method_8320(pos).method_26199(world, pos, BlockTestKit.LUCKY);

            class_2680 cluster = world.method_8320(pos.method_10074());
            assertTrue(cluster.method_27852(gem[1]));
            assertEquals(class_2350.field_11033, cluster.method_11654(class_5542.field_27087));
        }
    }

    @Test
    void buddingAmberHidesItsFaceTowardEdgeAmber() {
        class_2680 edgeAmber = ModBlocks.AMBER_BLOCK.method_9564().method_11657(AmberBlock.EXPOSED, Exposed.EDGE);

        // Budding amber must report true toward an EDGE amber neighbour on its field_11034 side,
        // hiding that face.
        assertTrue(ModBlocks.BUDDING_AMBER_BLOCK.method_9522(ModBlocks.BUDDING_AMBER_BLOCK.method_9564(), edgeAmber, class_2350.field_11034));
    }

    @Test
    void aPostWallOnAPostlessWallKeepsItsBottomFace() {
        class_2680 lower = ModBlocks.AMBER_WALL.method_9564().method_11657(class_2544.field_11717, false)
                .method_11657(class_2544.field_22157, class_4778.field_22179).method_11657(class_2544.field_22158, class_4778.field_22179);
        // upper differs from lower only by setting field_11717 to true. method_9522 must return
        // false downward, so the bottom face is still drawn.
        class_2680 upper = lower.method_11657(class_2544.field_11717, true);

        assertFalse(ModBlocks.AMBER_WALL.method_9522(upper, lower, class_2350.field_11033));
    }
}
