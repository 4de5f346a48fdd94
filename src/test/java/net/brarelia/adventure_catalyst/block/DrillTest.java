/*
 * Drives the drill block end to end in test worlds. A bit is fitted by using an item on the drill,
 * a powered neighbour sets its DRILLING state, and ticking lets it mine the block in front. A
 * second test ticks two worlds in turn to check that drills at the same position keep separate
 * progress. A third takes the bit back by sneaking with an empty hand. Results are read from block
 * states and from item entities near the drill.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.DrillBit;
import net.brarelia.adventure_catalyst.block.custom.DrillBlock;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class DrillTest {
    @Test
    void poweredDrillWithABitMinesTheBlockInFront() {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.DRILL_BLOCK.method_9564());
        world.method_8501(pos.method_10095(), class_2246.field_10340.method_9564());

        // Two items go in hand, so the single one left afterwards proves that fitting the bit used
        // up exactly one.
        BlockTestKit.holding(player, new class_1799(class_1802.field_8620, 2));
        world.method_8320(pos).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(pos, class_2350.field_11036));
        assertEquals(1, player.method_6047().method_7947());

        // Per the test name the drill must be powered. The DRILLING check right after this
        // placement, before any tick, shows the block set here does that.
        world.method_8501(pos.method_10072(), class_2246.field_10002.method_9564());
        assertTrue(world.method_8320(pos).method_11654(DrillBlock.DRILLING));
        // 400 ticks are the time allowed for the drill to finish mining the stone in front of it.
        BlockTestKit.tick(world, 400);

        assertTrue(world.method_8320(pos.method_10095()).method_26215());
        // An iron bit mines without drops.
        assertTrue(BlockTestKit.near(world, pos.method_10095(), class_1542.class).isEmpty());
    }

    @Test
    void drillsAtTheSamePlaceInTwoWorldsEachMineTheirOwnBlock() {
        class_3218[] worlds = {TestGame.world(), TestGame.world()};
        class_2338 pos = new class_2338(0, 64, 0);
        for (class_3218 world : worlds) {
            // Each world gets the same layout with the iron bit already in the block state, so no
            // item use is needed.
            world.method_8501(pos, ModBlocks.DRILL_BLOCK.method_9564().method_11657(DrillBlock.BIT, DrillBit.IRON));
            world.method_8501(pos.method_10095(), class_2246.field_10340.method_9564());
            world.method_8501(pos.method_10072(), class_2246.field_10002.method_9564());
        }

        // Ticking the worlds one step at a time, in turn, interleaves two drills at the same
        // position. This is what checks that each world's drill keeps its own mining progress.
        for (int i = 0; i < 400; i++) for (class_3218 world : worlds) BlockTestKit.tick(world, 1);

        for (class_3218 world : worlds) assertTrue(world.method_8320(pos.method_10095()).method_26215());
    }

    @Test
    void sneakingWithAnEmptyHandTakesTheBitBack() {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.DRILL_BLOCK.method_9564().method_11657(DrillBlock.BIT, DrillBit.IRON));

        // The player sneaks with nothing in hand; the use then sets BIT to NONE and drops the
        // bit's item near the drill.
        player.method_5660(true);
        world.method_8320(pos).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(pos, class_2350.field_11036));

        assertEquals(DrillBit.NONE, world.method_8320(pos).method_11654(DrillBlock.BIT));
        assertTrue(BlockTestKit.near(world, pos, class_1542.class).get(0).method_6983().method_31574(class_1802.field_8620));
    }
}
