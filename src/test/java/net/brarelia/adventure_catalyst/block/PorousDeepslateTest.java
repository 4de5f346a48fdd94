/*
 * Checks that porous deepslate with water above it spawns a BubbleEntity nearby, ticking the world
 * one tick at a time and stopping at the first bubble found.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.entity.custom.BubbleEntity;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class PorousDeepslateTest {
    @Test
    void porousDeepslateUnderWaterReleasesABubble() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.POROUS_DEEPSLATE.method_9564());
        world.method_8652(pos.method_10084(), class_2246.field_10382.method_9564(), 18);

        boolean released = false;
        // The cap of 220 single ticks makes a block that never releases a bubble fail the
        // assertion instead of looping forever, and ticking one at a time lets the search end as
        // soon as a bubble appears.
        for (int i = 0; i < 220 && !released; i++) {
            BlockTestKit.tick(world, 1);
            released = !BlockTestKit.near(world, pos, BubbleEntity.class).isEmpty();
        }

        assertTrue(released);
    }
}
