/*
 * Tests the two-block nymph lotus crop. A random tick at age 2 grows it to 3 and adds an upper
 * half with the same age. Light level follows age. A creative player breaking the upper half
 * clears both halves without any drops. Each world test puts water in the cell below the crop.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.NymphLotusCropBlock;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2846;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import org.junit.jupiter.api.Test;

class LotusCropTest {
    @Test
    void randomTickGrowsTheCropAndItsUpperHalfFromAgeThree() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10382.method_9564());
        // Starting at age 2 means one growth step reaches 3, the age at which the upper half must
        // appear.
        world.method_8501(pos, ModBlocks.NYMPH_LOTUS_CROP.method_9564().method_11657(NymphLotusCropBlock.AGE, 2));

        // LUCKY makes the growth roll succeed, so exactly one step is taken.
        world.method_8320(pos).method_26199(world, pos, BlockTestKit.LUCKY);

        assertEquals(3, world.method_8320(pos).method_11654(NymphLotusCropBlock.AGE));
        class_2680 upper = world.method_8320(pos.method_10084());
        assertTrue(upper.method_27852(ModBlocks.NYMPH_LOTUS_CROP));
        assertEquals(class_2756.field_12609, upper.method_11654(NymphLotusCropBlock.HALF));
        // The upper half carries the same age as the lower half, so growth has to update both.
        assertEquals(3, upper.method_11654(NymphLotusCropBlock.AGE));
    }

    @Test
    void cropGivesLightFourAtAgeFourAndEightAtAgeFive() {
        // No world is needed, since the light level is read straight from the block state: 4 at
        // age 4 and 8 at age 5.
        assertEquals(4, ModBlocks.NYMPH_LOTUS_CROP.method_9564().method_11657(NymphLotusCropBlock.AGE, 4).method_26213());
        assertEquals(8, ModBlocks.NYMPH_LOTUS_CROP.method_9564().method_11657(NymphLotusCropBlock.AGE, 5).method_26213());
    }

    @Test
    void aCreativePlayerBreakingTheUpperHalfClearsTheCropWithoutDrops() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10382.method_9564());
        class_2680 crop = ModBlocks.NYMPH_LOTUS_CROP.method_9564().method_11657(NymphLotusCropBlock.AGE, 3);
        world.method_8501(pos, crop);
        // Both halves are written directly at age 3, the upper one with HALF set to the upper
        // value, matching what growth produces in the first test.
        world.method_8501(pos.method_10084(), crop.method_11657(NymphLotusCropBlock.HALF, class_2756.field_12609));
        class_3222 player = TestGame.player(world);
        player.method_31549().field_7477 = true;

        // The break targets only the upper half. The checks need both halves gone and an empty
        // item list, so the lower half must go with it and nothing may drop.
        new class_3225(player).method_14263(pos.method_10084(), class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);

        assertTrue(world.method_8320(pos).method_26215());
        assertTrue(world.method_8320(pos.method_10084()).method_26215());
        assertEquals(List.of(), BlockTestKit.near(world, pos, class_1542.class));
    }
}
