/*
 * Places the mod's swamp features into test worlds through WorldTestKit.place and checks the
 * blocks they leave. Several tests pair a refusing run with a succeeding one that changes one
 * condition: the block under the pad, the biome, or the dripleaf config. The swampWater and pond
 * helpers build stone under water, and swampWater also fixes the biome through WorldTestKit.world.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import static net.brarelia.adventure_catalyst.world.WorldTestKit.at;
import static net.brarelia.adventure_catalyst.world.WorldTestKit.fill;
import static net.brarelia.adventure_catalyst.world.WorldTestKit.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.FourBlockQuarter;
import net.brarelia.adventure_catalyst.block.custom.GiantLilypadBlock;
import net.brarelia.adventure_catalyst.block.custom.MoatstoolBlock;
import net.brarelia.adventure_catalyst.block.custom.SunkenVines;
import net.brarelia.adventure_catalyst.block.custom.TallSunkenSeagrassBlock;
import net.brarelia.adventure_catalyst.world.WorldTestKit;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.GiantMoatstoolFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.SunkenMossDripleafFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.UnderwaterSunkenShroomlightFeatureConfig;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3111;
import net.minecraft.class_3133;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class SwampFeaturesTest {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    private static final class_2680 WATER = class_2246.field_10382.method_9564();

    @Test
    void giantLilypadLaysFourQuartersButNeverOverDripleaf() {
        class_3218 world = TestGame.world();
        fill(world, -2, 0, -2, 2, 0, 2, WATER);
        class_2338 origin = new class_2338(0, 1, 0);
        // The block under the origin is class_2246.field_28683 with class_2741.field_12508 set,
        // the one thing that differs from the second run.
        world.method_8652(origin.method_10074(), class_2246.field_28683.method_9564().method_11657(class_2741.field_12508, true), 18);
        assertFalse(place(ModFeatures.GIANT_LILYPAD_FEATURE_ID, class_3111.field_24894, world, origin, 2));

        world.method_8652(origin.method_10074(), WATER, 18);
        assertTrue(place(ModFeatures.GIANT_LILYPAD_FEATURE_ID, class_3111.field_24894, world, origin, 2));
        int pads = 0;
        // Counts pads over the 3 by 3 square at y 1 around the origin; exactly four must be there.
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) if (at(world, x, 1, z).method_27852(ModBlocks.GIANT_LILYPAD)) pads++;
        assertEquals(4, pads);
        // With seed 2, the origin holds the BOTTOM_RIGHT quarter, and that quarter carries the
        // flower.
        class_2680 corner = at(world, 0, 1, 0);
        assertEquals(FourBlockQuarter.BOTTOM_RIGHT, corner.method_11654(GiantLilypadBlock.QUARTER));
        assertTrue(corner.method_11654(GiantLilypadBlock.HAS_FLOWER));
    }

    @Test
    void giantMoatstoolCapCentresBehindAMoatstool() {
        class_3218 world = TestGame.world();
        // The moatstool at the origin faces class_2350.field_11034; the cap is expected to centre
        // one block from it, at x -1.
        world.method_8652(class_2338.field_10980, ModBlocks.MOATSTOOL.method_9564().method_11657(MoatstoolBlock.FACING, class_2350.field_11034), 18);
        GiantMoatstoolFeatureConfig config = new GiantMoatstoolFeatureConfig(CaveFeaturesTest.simple(ModBlocks.GIANT_MOATSTOOL_CAP), 3, 3);

        assertTrue(place(ModFeatures.GIANT_MOATSTOOL_FEATURE_ID, config, world, class_2338.field_10980, 1));
        // Measured from a centre at x -1, the cap reaches (-3, 0, 0) and (-1, 0, 2), two blocks
        // out on one axis. It does not reach (2, 0, 0), three out, or (1, 0, 2), a corner two out
        // on both axes.
        assertTrue(at(world, -3, 0, 0).method_27852(ModBlocks.GIANT_MOATSTOOL_CAP), "centre moved one block west");
        assertTrue(at(world, -1, 0, 2).method_27852(ModBlocks.GIANT_MOATSTOOL_CAP));
        assertTrue(at(world, 2, 0, 0).method_26215());
        assertTrue(at(world, 1, 0, 2).method_26215(), "corner of the square left out");
    }

    private static class_3218 swampWater(boolean swamp) {
        // Every position gets the same biome: SUNKEN_SWAMP when swamp is true,
        // class_1972.field_9451 otherwise. Stone at y 0 and water from y 1 to 3 cover 33 by 33
        // blocks.
        class_3218 world = WorldTestKit.world(pos -> swamp ? ModBiomes.SUNKEN_SWAMP : class_1972.field_9451);
        fill(world, -16, 0, -16, 16, 0, 16, STONE);
        fill(world, -16, 1, -16, 16, 3, 16, WATER);
        return world;
    }

    @Test
    void sunkenSeagrassGrowsOnlyInTheSunkenSwamp() {
        class_3133 config = new class_3133(0.5f);
        // Terrain, config, origin and seed match the swamp run below, so the refusal comes from
        // the biome alone.
        assertFalse(place(ModFeatures.SUNKEN_SEAGRASS_FEATURE_ID, config, swampWater(false), new class_2338(0, 2, 0), 3));

        class_3218 world = swampWater(true);
        assertTrue(place(ModFeatures.SUNKEN_SEAGRASS_FEATURE_ID, config, world, new class_2338(0, 2, 0), 3));
        int plants = 0;
        // Plants are counted on y 1, the first water layer above the floor. A tall plant found
        // there must be its BASE part, so tall plants start at the floor.
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++) {
                class_2680 state = at(world, x, 1, z);
                if (state.method_27852(ModBlocks.SUNKEN_SEAGRASS)) plants++;
                if (state.method_27852(ModBlocks.TALL_SUNKEN_SEAGRASS)) {
                    plants++;
                    assertEquals(TallSunkenSeagrassBlock.TallSunkenSeagrassPart.BASE, state.method_11654(TallSunkenSeagrassBlock.PART));
                }
            }
        assertTrue(plants > 0);
    }

    @Test
    void sunkenVinesHangAsACurtainFacingAwayFromTheWall() {
        class_3218 world = TestGame.world();
        // Stone walls one block thick at odd x from 3 to 13, each spanning y -15 to 5 and z -12 to
        // 28, leave one-block gaps at even x from 4 to 12.
        for (int x = 3; x <= 13; x += 2) fill(world, x, -15, -12, x, 5, 28, STONE);

        assertTrue(place(ModFeatures.SUNKEN_VINES_CURTAIN_FEATURE_ID, class_3111.field_24894, world, new class_2338(8, 0, 8), 6));
        int vines = 0;
        // Only the gaps are scanned, and each vine found must face class_2350.field_11039.
        for (int x = 4; x <= 12; x += 2)
            for (int y = -15; y <= 5; y++)
                for (int z = -12; z <= 28; z++) {
                    class_2680 state = at(world, x, y, z);
                    if (!state.method_27852(ModBlocks.SUNKEN_VINES)) continue;
                    vines++;
                    assertEquals(class_2350.field_11039, state.method_11654(SunkenVines.FACING));
                }
        assertTrue(vines >= 9, "a run of at least three columns three deep: " + vines);
    }

    @Test
    void mossDripleafRootsOnTheFloorWithItsLeafAtTheSurface() {
        class_3218 world = TestGame.world();
        // A class_2246.field_28681 floor block at the origin with a three-block water column, y 1
        // to 3, above it.
        world.method_8652(class_2338.field_10980, class_2246.field_28681.method_9564(), 18);
        fill(world, 0, 1, 0, 0, 3, 0, WATER);
        // Between the two runs, only the config's first value changes, from 4 to 2; water, origin
        // and seed stay the same.
        assertFalse(place(ModFeatures.SUNKEN_MOSS_DRIPLEAF_FEATURE_ID, new SunkenMossDripleafFeatureConfig(4, 0, 2), world, new class_2338(0, 3, 0), 8), "water too shallow");

        assertTrue(place(ModFeatures.SUNKEN_MOSS_DRIPLEAF_FEATURE_ID, new SunkenMossDripleafFeatureConfig(2, 0, 2), world, new class_2338(0, 3, 0), 8));
        class_2680 stem = at(world, 0, 1, 0);
        // The stem sits at y 1, directly on the floor block, and must have class_2741.field_12508
        // set.
        assertTrue(stem.method_27852(class_2246.field_28683) && stem.method_11654(class_2741.field_12508));
        int leaves = 0;
        // Searches y 3 to 6 for exactly one leaf. y 3 is the top water block, so a leaf there must
        // have class_2741.field_12508 set, and a leaf above the water must not.
        for (int y = 3; y <= 6; y++) {
            class_2680 state = at(world, 0, y, 0);
            if (!state.method_27852(class_2246.field_28682)) continue;
            leaves++;
            assertEquals(y == 3, state.method_11654(class_2741.field_12508), "leaf waterlogged only under the surface");
        }
        assertEquals(1, leaves);
    }

    private static class_3218 pond() {
        class_3218 world = TestGame.world();
        // Stone from y -3 to 0 and water from y 1 to 3, 7 by 7 blocks around the origin.
        fill(world, -3, -3, -3, 3, 0, 3, STONE);
        fill(world, -3, 1, -3, 3, 3, 3, WATER);
        return world;
    }

    @Test
    void underwaterFloorGetsPorousDeepslateOrBuriedShroomlights() {
        UnderwaterSunkenShroomlightFeatureConfig config = new UnderwaterSunkenShroomlightFeatureConfig(16, 1, 1f);
        class_3218 porous = pond();
        assertTrue(place(ModFeatures.UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE_ID, config, porous, new class_2338(0, 2, 0), 1), "seed 1 rolls above 0.65");
        assertTrue(at(porous, 0, 0, 0).method_27852(ModBlocks.POROUS_DEEPSLATE));
        // In the porous result, the diagonal block below at (1, -1, 1) is left as stone.
        assertTrue(at(porous, 1, -1, 1).method_27852(class_2246.field_10340));

        class_3218 lit = pond();
        assertTrue(place(ModFeatures.UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE_ID, config, lit, new class_2338(0, 2, 0), 12345), "seed 12345 rolls below");
        assertTrue(at(lit, 0, 0, 0).method_27852(ModBlocks.SUNKEN_SHROOMLIGHT));
        // In the shroomlight result, the same (1, -1, 1) becomes shroomlight while (2, 0, 0) stays
        // stone, so the change reaches one block out diagonally but not two blocks along x.
        assertTrue(at(lit, 1, -1, 1).method_27852(ModBlocks.SUNKEN_SHROOMLIGHT));
        assertTrue(at(lit, 0, 1, 0).method_27852(class_2246.field_10382), "water is not buried");
        assertTrue(at(lit, 2, 0, 0).method_27852(class_2246.field_10340), "outside the radius");
    }
}
