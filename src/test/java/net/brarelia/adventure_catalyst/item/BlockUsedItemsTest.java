/*
 * Uses items on the top face of a block placed at CLICKED, then checks the block at or above it
 * and the stack count. useOn places the block, gives the player a stack of two and calls the
 * item's method_7884 with a hit on the top face, so a consumed item shows as a count of 1.
 */
package net.brarelia.adventure_catalyst.item;

import static net.brarelia.adventure_catalyst.item.ItemTestSupport.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

/** Items used on a block: the ooze ball, and frogbit's refusal (its stacking is in block.LilypadTest). */
class BlockUsedItemsTest {
    private static final class_2338 CLICKED = new class_2338(0, 0, 2);
    /**
     * Instance fields, so under JUnit's default per-method lifecycle each test gets a new world
     * and a new player.
     */
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    /** Puts the state at CLICKED and uses a stack of two of the item on its top face. */
    private class_1799 useOn(class_2680 state, class_1792 item) {
        world.method_8501(CLICKED, state);
        class_1799 stack = hold(player, item);
        // Two items, so that using one shows as a drop to 1 rather than an empty stack.
        stack.method_7939(2);
        // The hit point is the block's center raised by 0.5, the middle of its top face, with
        // direction field_11036 and the inside flag false.
        class_3965 hit = new class_3965(class_243.method_24953(CLICKED).method_1031(0, 0.5, 0), class_2350.field_11036, CLICKED, false);
        item.method_7884(new class_1838(player, class_1268.field_5808, hit));
        return stack;
    }

    @Test
    void oozeBallLeavesResidueOnASolidTop() {
        class_1799 stack = useOn(class_2246.field_10340.method_9564(), ModItems.OOZE_BALL);

        assertSame(ModBlocks.OOZE_RESIDUE, world.method_8320(CLICKED.method_10084()).method_26204());
        // Residue goes into the cell above CLICKED, and one item is consumed.
        assertEquals(1, stack.method_7947());
    }

    @Test
    void oozeBallMakesAnUpwardDripstoneTipSticky() {
        useOn(class_2246.field_28048.method_9564(), ModItems.OOZE_BALL);

        assertSame(ModBlocks.STICKY_DRIPSTONE, world.method_8320(CLICKED).method_26204());
    }

    @Test
    void oozeBallLeavesNoResidueOnOoze() {
        class_1799 stack = useOn(ModBlocks.OOZE_BLOCK.method_9564(), ModItems.OOZE_BALL);

        assertSame(class_2246.field_10124, world.method_8320(CLICKED.method_10084()).method_26204());
        // On OOZE_BLOCK the cell above stays field_10124 and the stack keeps both items.
        assertEquals(2, stack.method_7947());
    }

    @Test
    void frogbitUsedOnAnotherBlockPlacesNothing() {
        class_1799 stack = useOn(class_2246.field_10340.method_9564(), ModBlocks.FROGBIT.method_8389());

        assertSame(class_2246.field_10124, world.method_8320(CLICKED.method_10084()).method_26204());
        assertEquals(2, stack.method_7947());
    }
}
