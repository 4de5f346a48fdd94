package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;
import net.brarelia.adventure_catalyst.block.custom.AmberBlock;
import net.brarelia.adventure_catalyst.block.custom.Exposed;
import net.brarelia.adventure_catalyst.block.entity.ExperienceAmberBeadBlockEntity;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5691;
import org.junit.jupiter.api.Test;

class AmberTest {
    @Test
    void amberEnclosedByAmberTurnsMiddleAndBrighter() {
        class_3218 world = TestGame.world();
        class_2338 core = new class_2338(0, 64, 0);
        world.method_8501(core, ModBlocks.AMBER_BLOCK.method_9564());
        for (class_2350 side : class_2350.values()) world.method_8501(core.method_10093(side), ModBlocks.AMBER_BLOCK.method_9564());

        class_2680 state = world.method_8320(core);
        assertEquals(Exposed.MIDDLE, state.method_11654(AmberBlock.EXPOSED));
        assertEquals(8, state.method_26213());
        assertEquals(Exposed.EDGE, world.method_8320(core.method_10084()).method_11654(AmberBlock.EXPOSED));
    }

    @Test
    void buddingAmberGrowsABeadAboveInFourSteps() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, ModBlocks.BUDDING_AMBER_BLOCK.method_9564());

        world.method_8320(pos).method_26199(world, pos, BlockTestKit.LUCKY);
        assertTrue(world.method_8320(pos.method_10084()).method_27852(ModBlocks.SMALL_AMBER_BEAD));
        for (int i = 0; i < 3; i++) world.method_8320(pos).method_26199(world, pos, BlockTestKit.LUCKY);

        class_2680 bead = world.method_8320(pos.method_10084());
        assertTrue(bead.method_27852(ModBlocks.AMBER_BEAD));
        assertEquals(class_5691.field_28064, bead.method_11654(AmberBead.THICKNESS));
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
        assertEquals(2, world.method_8335(null, new class_238(top).method_1014(4)).size());
    }

    @Test
    void experienceBeadSpillsItsXpWhenItsSupportGoes() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos.method_10074(), class_2246.field_10340.method_9564());
        world.method_8501(pos, ModBlocks.EXPERIENCE_AMBER_BEAD.method_9564());
        ((ExperienceAmberBeadBlockEntity) world.method_8321(pos)).setStoredXp(100);

        world.method_8501(pos.method_10074(), class_2246.field_10124.method_9564());

        assertTrue(world.method_8320(pos).method_26215());
        int spilled = 0;
        for (class_1297 entity : world.method_8335(null, new class_238(pos).method_1014(2))) spilled += ((class_1303) entity).method_5919();
        assertEquals(100, spilled);
    }
}
