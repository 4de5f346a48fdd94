/*
 * Checks bubbles in a short water column: they rise and pop near the surface, they give air to a
 * player they touch, and they pop at once with a block right above them. Every bubble spawns at
 * the base of the column.
 */
package net.brarelia.adventure_catalyst.entity;

import static net.brarelia.adventure_catalyst.entity.EntityTestKit.player;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.spawn;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.entity.custom.BubbleEntity;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class BubbleTest {
    /** A world with water from y 64 to 66 at x 0, z 0. */
    private static class_3218 waterColumn() {
        class_3218 world = TestGame.world();
        // The loop is inclusive, so water fills y 64, 65 and 66, and the surface is the top of
        // block 66 at y 67.
        for (int y = 64; y <= 66; y++) world.method_8501(new class_2338(0, y, 0), class_2246.field_10382.method_9564());
        return world;
    }

    @Test
    void bubbleRisesThroughWaterAndPopsAtTheSurface() {
        class_3218 world = waterColumn();
        BubbleEntity bubble = spawn(world, new BubbleEntity(ModEntities.BUBBLE, world), 0.5, 64, 0.5);

        assertTrue(tickUntil(world, 100, bubble::method_31481), "the bubble never popped");

        // Popping at 66.9 or above means the bubble rose to within 0.1 of that surface.
        assertTrue(bubble.method_23318() >= 66.9, "popped at y " + bubble.method_23318());
    }

    @Test
    void playerTouchingABubbleGetsAir() {
        class_3218 world = waterColumn();
        class_3222 player = player(world, 0.5, 64, 0.5);
        // Air is set to 100 before the bubble spawns in the player's own spot.
        player.method_5855(100);
        BubbleEntity bubble = spawn(world, new BubbleEntity(ModEntities.BUBBLE, world), 0.5, 64, 0.5);

        world.method_18765(() -> true);

        // One step brings air to 250 give or take 1, a gain of about 150.
        assertEquals(250, player.method_5669(), 1);
        assertTrue(bubble.method_31481());
    }

    @Test
    void bubbleUnderABlockPops() {
        class_3218 world = waterColumn();
        // Stone directly above the bubble at y 65 pops it in a single step.
        world.method_8501(new class_2338(0, 65, 0), class_2246.field_10340.method_9564());
        BubbleEntity bubble = spawn(world, new BubbleEntity(ModEntities.BUBBLE, world), 0.5, 64, 0.5);

        world.method_18765(() -> true);

        assertTrue(bubble.method_31481());
    }
}
