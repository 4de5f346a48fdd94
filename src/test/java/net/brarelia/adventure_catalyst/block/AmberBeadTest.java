/*
 * Tests for the amber bead blocks, each on a fresh server world with a support block placed by
 * hand. They cover hanging placement and loss of support, water flowing out of a waterlogged bead,
 * a two-bead chain falling, experience spilling, filling the medium with a bucket, century-egg
 * decay and the memory_leak advancement. Most assertions come straight after method_8501 with no
 * ticks run, so those reactions must happen during the block update itself; only the chain and
 * decay tests advance the world with BlockTestKit.tick.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;
import net.brarelia.adventure_catalyst.block.custom.AmberBeadBabyBlock;
import net.brarelia.adventure_catalyst.block.custom.ExperienceAmberBeadBlock;
import net.brarelia.adventure_catalyst.block.entity.ExperienceAmberBeadBlockEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import org.junit.jupiter.api.Test;

class AmberBeadTest {
    @Test
    void aSmallBeadPlacedUnderTheCeilingHangsDownAndGoesWithItsSupport() {
        class_3218 world = TestGame.world();
        class_2338 ceiling = new class_2338(0, 70, 0);
        world.method_8501(ceiling, class_2246.field_10340.method_9564());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(ModBlocks.SMALL_AMBER_BEAD));

        // Placing against the ceiling's field_11033 face puts the bead at ceiling.method_10074(),
        // and its VERTICAL_DIRECTION must match that face.
        BlockTestKit.place(player, ceiling, class_2350.field_11033);
        assertEquals(class_2350.field_11033, world.method_8320(ceiling.method_10074()).method_11654(AmberBead.VERTICAL_DIRECTION));
        world.method_8501(ceiling, class_2246.field_10124.method_9564());

        assertTrue(world.method_8320(ceiling.method_10074()).method_26215());
    }

    @Test
    void aWaterloggedSmallBeadLetsItsWaterFlowIntoAnOpenedSide() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos.method_10095(), class_2246.field_10340.method_9564());
        world.method_8501(pos, ModBlocks.SMALL_AMBER_BEAD.method_9564().method_11657(AmberBeadBabyBlock.WATERLOGGED, true));

        // Opening the method_10095 neighbour must schedule a water fluid tick at the bead; the
        // test checks the scheduler instead of running ticks.
        world.method_8501(pos.method_10095(), class_2246.field_10124.method_9564());

        assertTrue(world.fluidTickScheduler().method_8674(pos, class_3612.field_15910));
    }

    @Test
    void hangingBeadChainFallsWhenItsSupportGoes() {
        class_3218 world = TestGame.world();
        class_2338 top = new class_2338(0, 70, 0);
        world.method_8501(top, class_2246.field_10340.method_9564());
        class_2680 down = ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033);
        world.method_8501(top.method_10074(), down);
        world.method_8501(top.method_10087(2), down);

        world.method_8501(top, class_2246.field_10124.method_9564());
        BlockTestKit.tick(world, 3);

        assertTrue(world.method_8320(top.method_10074()).method_26215());
        assertTrue(world.method_8320(top.method_10087(2)).method_26215());
        // Exactly two entities must appear within 4 blocks of top, matching the two beads placed
        // below it.
        assertEquals(2, world.method_8335(null, new class_238(top).method_1014(4)).size());
    }

    @Test
    void experienceBeadSpillsItsXpWhenItsSupportGoes() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos, ModBlocks.EXPERIENCE_AMBER_BEAD.method_9564());
        ((ExperienceAmberBeadBlockEntity) world.method_8321(pos)).setStoredXp(100);

        // With 100 XP stored, removing the support must break the bead and release all of it.
        world.method_8501(pos.method_10074(), class_2246.field_10124.method_9564());

        assertTrue(world.method_8320(pos).method_26215());
        int spilled = 0;
        // Every entity in the box is cast to class_1303, so any other entity type there would fail
        // the test. The method_5919 values must add up to exactly the 100 stored, however the XP
        // is split.
        for (class_1297 entity : world.method_8335(null, new class_238(pos).method_1014(2))) spilled += ((class_1303) entity).method_5919();
        assertEquals(100, spilled);
    }

    @Test
    void aWaterBucketUsedOnTheExperienceBeadFillsItsMedium() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos, ModBlocks.EXPERIENCE_AMBER_BEAD.method_9564());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(class_1802.field_8705));

        // The bead is used directly through its state's method_26174 with a hit on its field_11036
        // face, not through the player's interaction path.
        world.method_8320(pos).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(pos, class_2350.field_11036));

        assertEquals(ExperienceAmberBeadBlock.BeadMedium.WATER, world.method_8320(pos).method_11654(ExperienceAmberBeadBlock.MEDIUM));
        // The held stack must be swapped to field_8550 after the use.
        assertTrue(player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8550));
    }

    @Test
    void aCenturyEggBeadDecaysOnceItsGraceDayIsOver() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos, ModBlocks.EXPERIENCE_AMBER_BEAD.method_9564());
        ExperienceAmberBeadBlockEntity bead = (ExperienceAmberBeadBlockEntity) world.method_8321(pos);
        bead.setStoredXp(100);
        bead.initCenturyEggDepletion(true, 1000);

        // The clock moves to 1000 + 2 × GRACE_PERIOD_TICKS, more than a full grace span past the
        // 1000 given to initCenturyEggDepletion. One tick must then set DECAYING and take some of
        // the 100 XP.
        world.method_29199(1000 + 2 * ExperienceAmberBeadBlockEntity.GRACE_PERIOD_TICKS);
        BlockTestKit.tick(world, 1);

        assertTrue(world.method_8320(pos).method_11654(ExperienceAmberBeadBlock.DECAYING));
        assertTrue(bead.getStoredXp() < 100);
    }

    @Test
    void breakingAnEmptyExperienceBeadGrantsMemoryLeak() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos, ModBlocks.EXPERIENCE_AMBER_BEAD.method_9564());
        class_3222 player = TestGame.player(world);

        // setStoredXp is never called here, so the bead is broken empty, by calling method_9576
        // directly with this player.
        ModBlocks.EXPERIENCE_AMBER_BEAD.method_9576(world, pos, world.method_8320(pos), player);

        assertTrue(player.method_14236().method_12882(world.method_8503().method_3851()
                .method_12896(new class_2960("adventure_catalyst", "adventure/memory_leak"))).method_740());
    }
}
