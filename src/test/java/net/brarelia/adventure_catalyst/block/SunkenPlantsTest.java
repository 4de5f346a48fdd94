/*
 * Tests the growth and support rules of the sunken plants. BlockTestKit applies bone meal to
 * seagrass, vines and moss, and other tests break part of a tall seagrass column or remove the
 * wall that vines hang from. The moss test first swaps the SUNKEN_MOSS_PATCH configured feature
 * for one that only sets a carpet at its origin, so its result can be asserted exactly.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.SunkenVines;
import net.brarelia.adventure_catalyst.block.custom.TallSunkenSeagrassBlock;
import net.brarelia.adventure_catalyst.block.custom.TallSunkenSeagrassBlock.TallSunkenSeagrassPart;
import net.brarelia.adventure_catalyst.world.gen.feature.ModConfiguredFeatures;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_5821;
import org.junit.jupiter.api.Test;

class SunkenPlantsTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void boneMealOnSunkenSeagrassUnderWaterGrowsTheTallForm() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10074(), class_2246.field_10340.method_9564());
        // The water above POS gives the tall form room to grow: afterwards POS must hold the BASE
        // part and the block above it the TOP part.
        world.method_8652(POS, ModBlocks.SUNKEN_SEAGRASS.method_9564(), 18);
        world.method_8652(POS.method_10084(), class_2246.field_10382.method_9564(), 18);

        BlockTestKit.boneMeal(TestGame.player(world), POS);

        assertEquals(TallSunkenSeagrassPart.BASE, world.method_8320(POS).method_11654(TallSunkenSeagrassBlock.PART));
        assertEquals(TallSunkenSeagrassPart.TOP, world.method_8320(POS.method_10084()).method_11654(TallSunkenSeagrassBlock.PART));
    }

    @Test
    void breakingATallSeagrassSegmentClearsTheColumnAboveToWater() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10074(), class_2246.field_10340.method_9564());
        // A three-block column of BASE, MIDDLE and TOP is built by hand so that the test can break
        // the MIDDLE segment on its own.
        world.method_8652(POS, ModBlocks.TALL_SUNKEN_SEAGRASS.method_9564().method_11657(TallSunkenSeagrassBlock.PART, TallSunkenSeagrassPart.BASE), 18);
        world.method_8652(POS.method_10084(), ModBlocks.TALL_SUNKEN_SEAGRASS.method_9564().method_11657(TallSunkenSeagrassBlock.PART, TallSunkenSeagrassPart.MIDDLE), 18);
        world.method_8652(POS.method_10086(2), ModBlocks.TALL_SUNKEN_SEAGRASS.method_9564().method_11657(TallSunkenSeagrassBlock.PART, TallSunkenSeagrassPart.TOP), 18);

        // Breaking the middle must leave water at the top and turn the base into plain
        // SUNKEN_SEAGRASS, so one removal changes the segments both above and below it.
        world.method_22352(POS.method_10084(), false);

        assertTrue(world.method_8320(POS.method_10086(2)).method_27852(class_2246.field_10382));
        assertTrue(world.method_8320(POS).method_27852(ModBlocks.SUNKEN_SEAGRASS));
    }

    @Test
    void boneMealGrowsSunkenVinesDownward() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10095(), class_2246.field_10340.method_9564());
        // The vine's FACING is paired with the stone set beside it so that it counts as attached;
        // bone meal must then add a vine in the block under it.
        world.method_8501(POS, ModBlocks.SUNKEN_VINES.method_9564().method_11657(SunkenVines.FACING, class_2350.field_11035));

        BlockTestKit.boneMeal(TestGame.player(world), POS);

        assertTrue(world.method_8320(POS.method_10074()).method_27852(ModBlocks.SUNKEN_VINES));
    }

    @Test
    void vinesHangingFromARemovedWallFallAway() {
        class_3218 world = TestGame.world();
        world.method_8501(POS.method_10095(), class_2246.field_10340.method_9564());
        world.method_8501(POS, ModBlocks.SUNKEN_VINES.method_9564().method_11657(SunkenVines.FACING, class_2350.field_11035));
        world.method_8501(POS.method_10074(), ModBlocks.SUNKEN_VINES.method_9564().method_11657(SunkenVines.FACING, class_2350.field_11035));

        // The supporting stone is replaced and no ticks run, yet both vines must be gone: the
        // attached one and the one that hangs only from it, so loss of support carries down the
        // chain at once.
        world.method_8501(POS.method_10095(), class_2246.field_10124.method_9564());

        assertTrue(world.method_8320(POS).method_26215());
        assertTrue(world.method_8320(POS.method_10074()).method_26215());
    }

    @Test
    void boneMealOnSunkenMossRunsTheSunkenMossPatchAboveIt() {
        // The data's sunken_moss_patch is vanilla's vegetation_patch, which the stand-in lacks: a feature
        // that marks its origin takes its place.
        BlockTestKit.configuredFeature(ModConfiguredFeatures.SUNKEN_MOSS_PATCH, new class_2975<>(new class_3031<class_3111>(class_3111.field_24893) {
            @Override
            public boolean method_13151(class_5821<class_3111> context) {
                // The replacement feature writes SUNKEN_MOSS_CARPET at the context's origin and
                // returns whether the write succeeded, so a carpet above the moss shows that bone
                // meal ran the patch with that origin.
                return context.method_33652().method_8652(context.method_33655(), ModBlocks.SUNKEN_MOSS_CARPET.method_9564(), 2);
            }
        }, class_3111.field_24894));
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.SUNKEN_MOSS_BLOCK.method_9564());

        BlockTestKit.boneMeal(TestGame.player(world), POS);

        assertTrue(world.method_8320(POS.method_10084()).method_27852(ModBlocks.SUNKEN_MOSS_CARPET));
    }
}
