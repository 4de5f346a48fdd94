/*
 * Tests the globule and sticky dripstone blocks, which act like dripstone. A globule hanging from
 * ooze grows downward on a random tick. A globule column falls as falling block entities once its
 * ooze is removed. Sticky dripstone changes the pointed dripstone under it and later turns back
 * into pointed dripstone. Random ticks use BlockTestKit.LUCKY, so every chance passes.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_1540;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5689;
import net.minecraft.class_5691;
import org.junit.jupiter.api.Test;

class DripstoneLikeTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void globuleHangingFromOozeGrowsDownward() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10084(), ModBlocks.OOZE_BLOCK.method_9564());
        world.method_8501(POS, ModBlocks.GLOBULE.method_9564());

        // Calling the random tick directly with LUCKY makes the growth happen on the first try
        // rather than by chance.
        world.method_8320(POS).method_26199(world, POS, BlockTestKit.LUCKY);

        assertTrue(world.method_8320(POS.method_10074()).method_27852(ModBlocks.GLOBULE));
    }

    @Test
    void globuleColumnFallsWhenItsOozeGoes() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10084(), ModBlocks.OOZE_BLOCK.method_9564());
        world.method_8501(POS, ModBlocks.GLOBULE.method_9564());
        world.method_8501(POS.method_10074(), ModBlocks.GLOBULE.method_9564());

        // The ooze is replaced with air, taking away the column's support. Three ticks are enough
        // for both globules to leave as falling block entities, leaving air where they hung.
        world.method_8501(POS.method_10084(), class_2246.field_10124.method_9564());
        BlockTestKit.tick(world, 3);

        assertTrue(world.method_8320(POS).method_26215());
        assertTrue(world.method_8320(POS.method_10074()).method_26215());
        assertEquals(2, BlockTestKit.near(world, POS, class_1540.class).size());
    }

    @Test
    void stickyDripstoneRewritesTheDripstoneBelowThenTurnsBackIntoPointedDripstone() {
        class_3218 world = TestGame.world();
        // This solid block two below POS gives the pointed dripstone above it something to rest
        // on.
        world.method_8501(POS.method_10087(2), class_2246.field_10340.method_9564());
        world.method_8501(POS.method_10074(), class_2246.field_28048.method_9564());
        world.method_8501(POS, ModBlocks.STICKY_DRIPSTONE.method_9564());
        // Right after the sticky dripstone is placed, before any tick, the dripstone below already
        // holds this property value.
        assertEquals(class_5691.field_28066, world.method_8320(POS.method_10074()).method_11654(class_5689.field_28051));

        // 3520 ticks are the time allowed for the sticky dripstone to turn back into plain pointed
        // dripstone.
        BlockTestKit.tick(world, 3520);

        assertTrue(world.method_8320(POS).method_27852(class_2246.field_28048));
    }
}
