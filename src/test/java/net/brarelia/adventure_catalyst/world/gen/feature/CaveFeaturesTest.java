/*
 * Places the mod's cave features into test worlds through WorldTestKit.place and checks the blocks
 * each one leaves behind. Each test builds its own world and fills only the terrain the feature
 * needs with WorldTestKit.fill. Many tests run a placement twice: once where the feature must
 * refuse, asserting a false return and untouched blocks, and once where it must succeed. Seeds are
 * fixed, so the assertions rely on the rolls those seeds give. SwampFeaturesTest also uses the
 * simple helper.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import static net.brarelia.adventure_catalyst.world.WorldTestKit.at;
import static net.brarelia.adventure_catalyst.world.WorldTestKit.fill;
import static net.brarelia.adventure_catalyst.world.WorldTestKit.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;
import net.brarelia.adventure_catalyst.block.entity.AnthillBlockEntity;
import net.brarelia.adventure_catalyst.world.WorldTestKit;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.LavaPoolConversionFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.PillarFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.PoolFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.StructureFeatureConfig;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3218;
import net.minecraft.class_4638;
import net.minecraft.class_4651;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_5863;
import net.minecraft.class_5927;
import net.minecraft.class_5932;
import net.minecraft.class_6019;
import net.minecraft.class_6796;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class CaveFeaturesTest {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();

    /**
     * Block-state provider that ignores the random and the position and always returns the block's
     * default state, so the result depends only on the feature's own rolls.
     */
    static class_4651 simple(class_2248 block) {
        return new class_4651() {
            @Override
            public class_2680 method_23455(class_5819 random, class_2338 pos) {
                return block.method_9564();
            }
        };
    }

    /**
     * Float provider that returns the same value on every sample, which pins the pillar config's
     * sampled sizes to known numbers.
     */
    static class_5863 constant(float value) {
        return new class_5863() {
            @Override
            public float method_33920(class_5819 random) {
                return value;
            }
        };
    }

    @Test
    void amberBeadsHangOnlyUnderAmber() {
        class_3218 world = TestGame.world();
        // A single stone block three below the origin gives the feature a floor to find beneath
        // the beads.
        fill(world, 0, -3, 0, 0, -3, 0, STONE);
        class_2338 origin = new class_2338(0, 0, 0);
        // Nothing sits above the origin yet, so the placement must fail and leave the origin air.
        assertFalse(place(ModFeatures.AMBER_BEAD_FEATURE_ID, class_3111.field_24894, world, origin, 1));
        assertTrue(at(world, 0, 0, 0).method_26215());

        // Putting AMBER_BLOCK at origin.method_10084() is the only change before the second run,
        // so it alone turns the result to true.
        world.method_8652(origin.method_10084(), ModBlocks.AMBER_BLOCK.method_9564(), 18);
        assertTrue(place(ModFeatures.AMBER_BEAD_FEATURE_ID, class_3111.field_24894, world, origin, 1));
        class_2680 top = at(world, 0, 0, 0);
        assertTrue(top.method_27852(ModBlocks.AMBER_BEAD));
        assertEquals(class_2350.field_11033, top.method_11654(AmberBead.VERTICAL_DIRECTION));
        assertTrue(at(world, 0, -3, 0).method_27852(class_2246.field_10340), "the floor is left alone");
    }

    @Test
    void amberBeadsOverADropToTheWorldBottomStillFinish() {
        class_3218 world = TestGame.world();
        class_2338 origin = new class_2338(0, 0, 0);
        // No floor is filled anywhere, so below the beads there is open space down to the world's
        // bottom. The preemptive ten-second timeout turns a floor search that never ends into a
        // failure instead of a hang.
        world.method_8652(origin.method_10084(), ModBlocks.AMBER_BLOCK.method_9564(), 18);
        // Seed 3 hangs five beads and then looks for a floor to grow a matching column from.
        assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(10), () -> place(ModFeatures.AMBER_BEAD_FEATURE_ID, class_3111.field_24894, world, origin, 3)));
        // y -4 is the fifth bead when the beads run down from y 0 through y -4.
        assertTrue(at(world, 0, -4, 0).method_27852(ModBlocks.AMBER_BEAD));
        assertTrue(at(world, 0, world.method_31607() + 1, 0).method_26215(), "nothing grows without a floor");
    }

    @Test
    void pillarGrowsConfiguredBlockFromCeilingAndFloor() {
        class_3218 world = TestGame.world();
        // Stone slabs at y 0 and y 8, 13 by 13 blocks wide, give a floor and a ceiling with air
        // from y 1 to y 7 between them.
        fill(world, -6, 0, -6, 6, 0, 6, STONE);
        fill(world, -6, 8, -6, 6, 8, 6, STONE);
        // Every sampled size comes from constant, so the shapes do not vary with the seed; the
        // last argument names the pillar's block by registry id.
        PillarFeatureConfig config = new PillarFeatureConfig(30, class_6019.method_35017(2, 2), constant(3f), 0.5f,
                constant(1f), constant(1f), constant(0f), 100, 5f, new class_2960("adventure_catalyst", "amber_block"));

        assertTrue(place(ModFeatures.AMBER_PILLAR_FEATURE_ID, config, world, new class_2338(0, 1, 0), 3));
        // y 7 is the first block under the ceiling and y 1 the first above the floor; the ceiling
        // at y 8 must stay stone.
        assertTrue(at(world, 0, 7, 0).method_27852(ModBlocks.AMBER_BLOCK), "stalactite under the ceiling");
        assertTrue(at(world, 0, 1, 0).method_27852(ModBlocks.AMBER_BLOCK), "stalagmite on the floor");
        assertTrue(at(world, 0, 8, 0).method_27852(class_2246.field_10340));
    }

    @Test
    void pillarKeepsItsBlockWhileAnotherPlacementRunsOnAnotherThread() {
        // Separate worlds keep the ooze placement's blocks from being mistaken for the amber
        // placement's.
        class_3218 amberWorld = TestGame.world();
        class_3218 oozeWorld = TestGame.world();
        for (class_3218 world : List.of(amberWorld, oozeWorld)) {
            fill(world, -6, 0, -6, 6, 0, 6, STONE);
            fill(world, -6, 8, -6, 6, 8, 6, STONE);
        }
        PillarFeatureConfig ooze = new PillarFeatureConfig(30, class_6019.method_35017(2, 2), constant(3f), 0.5f,
                constant(1f), constant(1f), constant(0f), 100, 5f, new class_2960("adventure_catalyst", "ooze_block"));
        // The amber placement samples its stalactite bluntness after picking its block and before
        // building; the ooze placement runs on another thread in that gap.
        class_5863 oozeMeanwhile = new class_5863() {
            @Override
            public float method_33920(class_5819 random) {
                // join blocks the amber placement until the whole ooze placement has finished on a
                // pool thread, so the ooze run falls entirely inside the amber run.
                CompletableFuture.runAsync(() -> place(ModFeatures.OOZE_PILLAR_FEATURE_ID, ooze, oozeWorld, new class_2338(0, 1, 0), 3)).join();
                return 1f;
            }
        };
        // Same as the ooze config apart from the block id and the fifth argument, the sampler that
        // runs the ooze placement.
        PillarFeatureConfig amber = new PillarFeatureConfig(30, class_6019.method_35017(2, 2), constant(3f), 0.5f,
                oozeMeanwhile, constant(1f), constant(0f), 100, 5f, new class_2960("adventure_catalyst", "amber_block"));

        assertTrue(place(ModFeatures.AMBER_PILLAR_FEATURE_ID, amber, amberWorld, new class_2338(0, 1, 0), 3));
        // The ooze pillar got its own block, and the amber pillar that finished after it still has
        // amber at both ends, so the block picked before the gap is held per placement.
        assertTrue(at(oozeWorld, 0, 7, 0).method_27852(ModBlocks.OOZE_BLOCK));
        assertTrue(at(amberWorld, 0, 7, 0).method_27852(ModBlocks.AMBER_BLOCK), "stalactite");
        assertTrue(at(amberWorld, 0, 1, 0).method_27852(ModBlocks.AMBER_BLOCK), "stalagmite");
    }

    @Test
    void anthillHoldsAntsAndKeepsItsDistance() {
        class_3218 world = TestGame.world();
        // The stone floor runs from x -1 to x 6 under y 0 and covers both placement spots, so the
        // second refusal cannot come from missing ground.
        fill(world, -1, -1, -1, 6, -1, 1, STONE);
        class_2338 origin = new class_2338(0, 0, 0);

        assertTrue(place(ModFeatures.ANTHILL_FEATURE_ID, class_3111.field_24894, world, origin, 5));
        assertTrue(at(world, 0, 0, 0).method_27852(ModBlocks.ANT_HILL));
        // The ant count is read from the AnthillBlockEntity at the origin, so the feature must
        // leave that block entity along with the block.
        int ants = ((AnthillBlockEntity) world.method_8321(origin)).getAntCount();
        assertTrue(ants == 2 || ants == 3, "ants: " + ants);

        // x 5 is five blocks from the first hill; the same feature with the same seed now returns
        // false.
        assertFalse(place(ModFeatures.ANTHILL_FEATURE_ID, class_3111.field_24894, world, new class_2338(5, 0, 0), 5));
        assertTrue(at(world, 5, 0, 0).method_26215(), "no second hill within 20 blocks");
    }

    @Test
    void poolFillsBelowItsLevelAndRimsWithBarrier() {
        // The loop below counts the first provider's block as the rim and the second as the fluid.
        PoolFeatureConfig config = new PoolFeatureConfig(simple(class_2246.field_37556), simple(ModBlocks.RUNNING_OOZE_BLOCK));
        // An empty world has nothing around the origin, so the pool must refuse.
        assertFalse(place(ModFeatures.POOL_FEATURE_ID, config, TestGame.world(), new class_2338(0, 0, 0), 7), "open sides would leak");

        class_3218 world = TestGame.world();
        // A solid stone block from x and z -9 to 8 and y -5 to 4 encloses the origin on every
        // side.
        fill(world, -9, -5, -9, 8, 4, 8, STONE);

        assertTrue(place(ModFeatures.POOL_FEATURE_ID, config, world, new class_2338(0, 0, 0), 7));
        int fluid = 0;
        int barrier = 0;
        // Scans the whole filled box: every fluid block must lie below y 0, the origin's level,
        // and both block kinds must appear at least once.
        for (int x = -9; x <= 8; x++)
            for (int y = -5; y <= 4; y++)
                for (int z = -9; z <= 8; z++) {
                    class_2680 state = at(world, x, y, z);
                    if (state.method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) {
                        fluid++;
                        assertTrue(y < 0, "fluid above the pool's level at y " + y);
                    }
                    if (state.method_27852(class_2246.field_37556)) barrier++;
                }
        assertTrue(fluid > 0 && barrier > 0, fluid + " fluid, " + barrier + " barrier");
    }

    /**
     * Builds the patch config from the moss_replaceable block tag and the given ground block; the
     * vegetation chance is the only other value the tests vary.
     */
    private static class_5927 patchConfig(class_2248 ground, float vegetationChance) {
        return new class_5927(class_6862.method_40092(class_7924.field_41254, new class_2960("moss_replaceable")), simple(ground), null,
                class_5932.field_29314, class_6019.method_35017(1, 1), 0f, 2, vegetationChance, class_6019.method_35017(1, 1), 0f);
    }

    /** A stone floor whose cell (1, 0, 2) is open, so the patch cell (1, 0, 1) is not enclosed. */
    private static class_3218 patchGround() {
        class_3218 world = TestGame.world();
        fill(world, -3, -2, -3, 3, 0, 3, STONE);
        // Sets (1, 0, 2) to class_2246.field_10124, the open cell that the doc comment describes.
        world.method_8652(new class_2338(1, 0, 2), class_2246.field_10124.method_9564(), 18);
        return world;
    }

    @Test
    void amberMudPatchTurnsEnclosedGroundToAmber() {
        class_3218 world = patchGround();
        assertTrue(place(ModFeatures.AMBER_MUD_PATCH_FEATURE_ID, patchConfig(class_2246.field_37576, 0f), world, new class_2338(0, 1, 0), 2));
        // (0, 0, 0) has stone on every side and becomes amber, while (1, 0, 1) borders the open
        // (1, 0, 2).
        assertTrue(at(world, 0, 0, 0).method_27852(ModBlocks.AMBER_BLOCK));
        assertTrue(at(world, 1, 0, 1).method_27852(class_2246.field_37576), "open-sided cell stays ground");
    }

    @Test
    void oozeMudPatchOozesEnclosedCellsAndDropsResidueOnTheRest() {
        class_3218 world = patchGround();
        // Only the blocks are checked, not the return value. With vegetation chance 1, the open
        // cell (1, 0, 1) must become STICKY_PACKED_MUD with OOZE_RESIDUE above it, while the
        // enclosed (0, 0, 0) becomes OOZE_BLOCK.
        place(ModFeatures.OOZE_MUD_PATCH_FEATURE_ID, patchConfig(class_2246.field_37556, 1f), world, new class_2338(0, 1, 0), 2);
        assertTrue(at(world, 0, 0, 0).method_27852(ModBlocks.OOZE_BLOCK));
        assertTrue(at(world, 1, 0, 1).method_27852(ModBlocks.STICKY_PACKED_MUD));
        assertTrue(at(world, 1, 1, 1).method_27852(ModBlocks.OOZE_RESIDUE));
    }

    @Test
    void lavaPoolBecomesOozeNearOriginAndWallAcrossTheBiomeEdge() {
        // Positions from x 9 eastward get class_1972.field_9451 and all others
        // PRESERVATION_BASINS, so the biome edge lies between x 8 and x 9.
        class_3218 world = WorldTestKit.world(pos -> pos.method_10263() >= 9 ? class_1972.field_9451 : ModBiomes.PRESERVATION_BASINS);
        // A one-block row from x 6 to x 10 at y -60 holds the block that the feature may convert.
        fill(world, 6, -60, 0, 10, -60, 0, class_2246.field_10164.method_9564());
        LavaPoolConversionFeatureConfig config = new LavaPoolConversionFeatureConfig(new class_2960("adventure_catalyst", "running_ooze_block"),
                new class_2960("deepslate"), ModBiomes.PRESERVATION_BASINS.method_29177(), 1, true, -55,
                new class_2960("adventure_catalyst", "lava_pool_replaceable"));

        // Only the origin's y changes between the two runs, -40 against -60, and the config's -55
        // lies between them.
        assertFalse(place(ModFeatures.LAVA_POOL_OOZIFICATION_FEATURE_ID, config, world, new class_2338(8, -40, 0), 1), "too far above the bottom");
        assertTrue(place(ModFeatures.LAVA_POOL_OOZIFICATION_FEATURE_ID, config, world, new class_2338(8, -60, 0), 1));
        // From origin x 8, x 7 and x 8 turn to running ooze and x 6, two blocks away, keeps its
        // block. x 9 and x 10 lie across the biome edge and become the wall block, even though x
        // 10 is also two blocks away.
        assertTrue(at(world, 6, -60, 0).method_27852(class_2246.field_10164), "beyond the fill distance");
        assertTrue(at(world, 7, -60, 0).method_27852(ModBlocks.RUNNING_OOZE_BLOCK));
        assertTrue(at(world, 8, -60, 0).method_27852(ModBlocks.RUNNING_OOZE_BLOCK));
        assertTrue(at(world, 9, -60, 0).method_27852(class_2246.field_28888), "wall in the other biome");
        assertTrue(at(world, 10, -60, 0).method_27852(class_2246.field_28888));
    }

    @Test
    void lavaPoolWallLeavesTheNextChunkAlone() {
        class_3218 world = WorldTestKit.world(pos -> pos.method_10263() >= 9 ? class_1972.field_9451 : ModBiomes.PRESERVATION_BASINS);
        fill(world, 6, -60, 0, 10, -60, 0, class_2246.field_10164.method_9564());
        // z -1 falls in chunk z -1 (-1 >> 4 = -1) while the origin's z 0 is in chunk 0, and x 9
        // lies across the biome edge, so this block would get the wall if the wall crossed into
        // the next chunk.
        world.method_8652(new class_2338(9, -60, -1), class_2246.field_10164.method_9564(), 18);
        LavaPoolConversionFeatureConfig config = new LavaPoolConversionFeatureConfig(new class_2960("adventure_catalyst", "running_ooze_block"),
                new class_2960("deepslate"), ModBiomes.PRESERVATION_BASINS.method_29177(), 1, true, -55,
                new class_2960("adventure_catalyst", "lava_pool_replaceable"));

        assertTrue(place(ModFeatures.LAVA_POOL_OOZIFICATION_FEATURE_ID, config, world, new class_2338(8, -60, 0), 1));
        assertTrue(at(world, 9, -60, 0).method_27852(class_2246.field_28888), "wall in the other biome");
        assertTrue(at(world, 9, -60, -1).method_27852(class_2246.field_10164), "the wall stays in the origin chunk");
    }

    @Test
    void structurePlacesCentredTemplateOnlyWhereAirAllows() {
        class_3218 world = TestGame.world();
        class_2960 id = new class_2960("adventure_catalyst", "test_slab");
        class_3218 scratch = TestGame.world();
        fill(scratch, 0, 0, 0, 2, 0, 2, ModBlocks.AMBER_BLOCK.method_9564());
        // Saves a 3 by 1 by 3 amber slab from a scratch world as the test_slab template, in the
        // same structure manager the feature loads from by id.
        world.method_8503().method_27727().method_15091(id).method_15174(scratch, class_2338.field_10980, new class_2382(3, 1, 3), false, class_2246.field_10124);
        StructureFeatureConfig config = new StructureFeatureConfig(List.of(id), 0, true, Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty());
        class_2338 origin = new class_2338(8, 0, 8);

        // Stone at the origin makes the feature refuse and place nothing at the corner (7, 0, 7).
        world.method_8652(origin, STONE, 18);
        assertFalse(place(ModFeatures.STRUCTURE_FEATURE_ID, config, world, origin, 1));
        assertTrue(at(world, 7, 0, 7).method_26215());

        world.method_8652(origin, class_2246.field_10124.method_9564(), 18);
        assertTrue(place(ModFeatures.STRUCTURE_FEATURE_ID, config, world, origin, 1));
        // Centred on origin x and z 8, the 3-wide slab covers 7 to 9 on both axes, so (7, 0, 7)
        // and (9, 0, 9) are amber and (10, 0, 9) stays air.
        assertTrue(at(world, 7, 0, 7).method_27852(ModBlocks.AMBER_BLOCK));
        assertTrue(at(world, 9, 0, 9).method_27852(ModBlocks.AMBER_BLOCK));
        assertTrue(at(world, 10, 0, 9).method_26215());
    }

    @Test
    void gradientPatchShrinksItsSpreadEachPass() {
        List<class_2338> tried = new ArrayList<>();
        // Feature that records every position it is tried at and always returns true, so each try
        // is counted.
        class_3031<class_3111> recorder = new class_3031<>(class_3111.field_24893) {
            @Override
            public boolean method_13151(class_5821<class_3111> context) {
                tried.add(context.method_33655().method_10062());
                return true;
            }
        };
        // Wraps the recorder as a configured feature inside a placed feature with an empty
        // modifier list, which is what the gradient patch runs.
        class_6880<class_6796> inner = class_6880.method_40223(new class_6796(class_6880.method_40223(new class_2975<>(recorder, class_3111.field_24894)), List.of()));

        assertTrue(place(ModFeatures.RANDOM_GRADIENT_PATCH_FEATURE_ID, new class_4638(10, 8, 0, inner), TestGame.world(), class_2338.field_10980, 4));
        // Four passes of 10 tries each give the 40 recorded positions.
        assertEquals(40, tried.size(), "passes at spreads 9, 6, 4 and 3");
        // Positions 30 to 39 come from the last pass; at spread 3, each stays within 2 blocks of
        // the origin on x and z.
        for (class_2338 pos : tried.subList(30, 40)) assertTrue(Math.abs(pos.method_10263()) <= 2 && Math.abs(pos.method_10260()) <= 2, pos.toString());
    }
}
