/*
 * Checks that breaking modded blocks with drops enabled yields the expected item entities. A plain
 * block drops one of itself through its loot table, and a slab drops one item when single and two
 * when double. Counts come from item entities within three blocks of each broken position.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2482;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class BlockDropsTest {
    @Test
    void destroyingAPlainBlockDropsItsItemThroughItsLootTable() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.RED_LIMESTONE.method_9564());

        // The true argument is what lets this break spawn drops; the test then reads the single
        // item entity near pos.
        world.method_22352(pos, true);

        class_1799 drop = BlockTestKit.near(world, pos, class_1542.class).get(0).method_6983();
        assertTrue(drop.method_31574(ModBlocks.RED_LIMESTONE.method_8389()));
        assertEquals(1, drop.method_7947());
    }

    @Test
    void aDoubleSlabDropsTwoSlabsAndASingleOneOne() {
        class_3218 world = TestGame.world();
        class_2338 single = new class_2338(0, 64, 0);
        // The double slab sits ten blocks away, so the three-block search around one position
        // never picks up the other's drops.
        class_2338 both = new class_2338(10, 64, 0);
        world.method_8501(single, ModBlocks.AMBER_BRICK_SLAB.method_9564());
        // Setting the slab type property to this value makes the single block stand for two slabs.
        world.method_8501(both, ModBlocks.AMBER_BRICK_SLAB.method_9564().method_11657(class_2482.field_11501, class_2771.field_12682));

        world.method_22352(single, true);
        world.method_22352(both, true);

        assertEquals(1, dropped(world, single));
        assertEquals(2, dropped(world, both));
    }

    private static int dropped(class_3218 world, class_2338 pos) {
        List<class_1542> items = BlockTestKit.near(world, pos, class_1542.class);
        // Stack sizes are summed rather than entities counted, so a double slab reads 2 whether it
        // drops one stack of two or two stacks of one.
        return items.stream().mapToInt(item -> item.method_6983().method_7947()).sum();
    }
}
