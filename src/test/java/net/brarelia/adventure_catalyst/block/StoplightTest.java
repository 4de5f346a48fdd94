/*
 * Places a power source beside the first of two stoplights in a row and checks that, after 20
 * ticks, both have COLOR 1. It also checks that the first reports 8 from its block's output query.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.Stoplight;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class StoplightTest {
    @Test
    void redstoneCyclesTheColorAndPassesItToTheNextStoplight() {
        class_3218 world = TestGame.world();
        class_2338 first = new class_2338(1, 64, 0);
        class_2338 second = new class_2338(2, 64, 0);
        world.method_8501(first, ModBlocks.STOPLIGHT.method_9564());
        world.method_8501(second, ModBlocks.STOPLIGHT.method_9564());

        // The source is at x=0 and touches only the first light at x=1, so the light at x=2 can
        // reach COLOR 1 only if the first passes the colour on.
        world.method_8501(new class_2338(0, 64, 0), class_2246.field_10002.method_9564());
        BlockTestKit.tick(world, 20);

        assertEquals(1, world.method_8320(first).method_11654(Stoplight.COLOR));
        assertEquals(1, world.method_8320(second).method_11654(Stoplight.COLOR));
        // The value is read through the block of the first light's state, with that state, the
        // world and its position.
        assertEquals(8, world.method_8320(first).method_26204().method_9572(world.method_8320(first), world, first));
    }
}
