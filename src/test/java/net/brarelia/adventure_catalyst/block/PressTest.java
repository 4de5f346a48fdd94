/*
 * Covers the press block and its PressBlockEntity. A power source placed after the press and its
 * stock pushes an item from slot 0 out to the front, using the block opens PressScreenHandler, and
 * breaking the block spills the slots as item entities. Each test places the press at the same
 * position and reads its entity back from the world to fill the inventory.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.entity.PressBlockEntity;
import net.brarelia.adventure_catalyst.screen.PressScreenHandler;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PressTest {
    @Test
    void risingRedstonePressesABlockFromTheInventoryIntoTheFront() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.PRESS_BLOCK.method_9564());
        PressBlockEntity press = (PressBlockEntity) world.method_8321(pos);
        press.method_5447(0, new class_1799(ModBlocks.AMBER_BRICKS, 2));

        // The power source goes in only after the press and its stock exist, so the press sees the
        // rising signal the test name refers to; 10 ticks gives it time to act.
        world.method_8501(pos.method_10072(), class_2246.field_10002.method_9564());
        BlockTestKit.tick(world, 10);

        assertTrue(world.method_8320(pos.method_10095()).method_27852(ModBlocks.AMBER_BRICKS));
        // Two bricks go in and one is left, so exactly one item is used per press.
        assertEquals(1, press.method_5438(0).method_7947());
    }

    @Test
    void aPressWithNothingPlaceableLeavesTheReplaceableBlockInFront() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.PRESS_BLOCK.method_9564());
        // A block that must survive is set in front first, and slot 0 holds the lilypad, which the
        // test name counts as nothing placeable; after power the front block must be unchanged.
        world.method_8501(pos.method_10095(), class_2246.field_22110.method_9564());
        ((PressBlockEntity) world.method_8321(pos)).method_5447(0, new class_1799(ModBlocks.GIANT_LILYPAD, 1));

        world.method_8501(pos.method_10072(), class_2246.field_10002.method_9564());
        BlockTestKit.tick(world, 10);

        assertTrue(world.method_8320(pos.method_10095()).method_27852(class_2246.field_22110));
    }

    @Test
    void useOpensThePressScreen() {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.PRESS_BLOCK.method_9564());

        // The use hook is called directly with a hit result built by BlockTestKit; success shows
        // as the player's open handler being a PressScreenHandler.
        world.method_8320(pos).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(pos, class_2350.field_11036));

        assertInstanceOf(PressScreenHandler.class, player.field_7512);
    }

    @Test
    void breakingThePressDropsItsInventory() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.PRESS_BLOCK.method_9564());
        ((PressBlockEntity) world.method_8321(pos)).method_5447(3, new class_1799(ModBlocks.AMBER_BRICKS, 5));

        // The stack of 5 sits in slot 3, not slot 0, so the first item entity found near the press
        // carrying all 5 shows that breaking empties slots other than the one the press uses.
        world.method_22352(pos, false);

        assertEquals(5, BlockTestKit.near(world, pos, class_1542.class).get(0).method_6983().method_7947());
    }
}
