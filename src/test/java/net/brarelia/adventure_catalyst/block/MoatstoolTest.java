/*
 * Tests the moatstool. Placing it against a wall sets FACING from the clicked face, and a second
 * placement on it makes a double with light 8. The giant cap throws a falling player upward. Bone
 * meal can grow the giant moatstool feature. The last test registers that configured feature
 * itself through BlockTestKit.configuredFeature before using bone meal.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.MoatstoolBlock;
import net.brarelia.adventure_catalyst.world.gen.feature.ModConfiguredFeatures;
import net.brarelia.adventure_catalyst.world.gen.feature.ModFeatures;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.GiantMoatstoolFeatureConfig;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2975;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4651;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;

class MoatstoolTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void moatstoolPlacedOnAWallThenAgainBecomesDouble() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, class_2246.field_10340.method_9564());
        // Two moatstools go in hand, one for each placement.
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(ModBlocks.MOATSTOOL, 2));

        // Placing against this face of the stone puts the moatstool in the neighbouring cell, with
        // FACING equal to the clicked face.
        BlockTestKit.place(player, POS, class_2350.field_11034);
        assertEquals(class_2350.field_11034, world.method_8320(POS.method_10078()).method_11654(MoatstoolBlock.FACING));
        // The second placement targets the existing moatstool. Instead of a new block, the same
        // cell gets DOUBLE set and its light rises to 8.
        BlockTestKit.place(player, POS.method_10078(), class_2350.field_11036);

        class_2680 state = world.method_8320(POS.method_10078());
        assertTrue(state.method_11654(MoatstoolBlock.DOUBLE));
        assertEquals(8, state.method_26213());
    }

    @Test
    void moatstoolCapBouncesAFallingPlayer() {
        class_3218 world = TestGame.world();
        class_3222 player = TestGame.player(world);
        // The velocity starts at (0, -1, 0). After the cap's landing hook, the vertical part must
        // exceed 1.0, so the fall is reversed and ends faster than it began.
        player.method_18800(0.0, -1.0, 0.0);

        ModBlocks.GIANT_MOATSTOOL_CAP.method_9502(world, player);

        assertTrue(player.method_18798().field_1351 > 1.0);
    }

    @Test
    void boneMealGrowsTheGiantMoatstoolFeature() {
        // This state provider returns the giant moatstool cap for every call, so any cap the
        // feature places is found by the scan below.
        class_4651 cap = new class_4651() {
            @Override
            public class_2680 method_23455(class_5819 random, class_2338 pos) {
                return ModBlocks.GIANT_MOATSTOOL_CAP.method_9564();
            }
        };
        // The feature is registered under ModConfiguredFeatures.GIANT_MOATSTOOL before bone meal
        // is used. configuredFeature skips this if the key is already present, so an earlier
        // registration is kept.
        BlockTestKit.configuredFeature(ModConfiguredFeatures.GIANT_MOATSTOOL, new class_2975<>(ModFeatures.GIANT_MOATSTOOL_FEATURE, new GiantMoatstoolFeatureConfig(cap, 4, 5)));
        class_3218 world = TestGame.world();
        world.method_8501(POS, class_2246.field_10340.method_9564());
        world.method_8501(POS.method_10078(), ModBlocks.MOATSTOOL.method_9564().method_11657(MoatstoolBlock.FACING, class_2350.field_11034));
        class_3222 player = TestGame.player(world);

        int caps = 0;
        // Growth may take several uses, so bone meal is tried up to 100 times. The loop stops once
        // any cap turns up in the box from -7 to 7 horizontally and -1 to 1 vertically around POS.
        for (int i = 0; i < 100 && caps == 0; i++) {
            BlockTestKit.boneMeal(player, POS.method_10078());
            for (class_2338 pos : class_2338.method_10097(POS.method_10069(-7, -1, -7), POS.method_10069(7, 1, 7)))
                if (world.method_8320(pos).method_27852(ModBlocks.GIANT_MOATSTOOL_CAP)) caps++;
        }

        assertTrue(caps > 0);
    }
}
