/*
 * Tests the lily-pad family on a small pond built by pond. The cases are the four-quarter giant
 * lilypad placed from its item, shears and a shovel taking its flower and gel, and gel growing on
 * a random tick. They also cover frogbit stacking, the lesser lotus combining with a plain lily
 * pad and coming off again under shears, and the lesser lotus spawning a frog only in the sunken
 * swamp biome. naturalPad writes a whole pad quarter by quarter, bypassing placement, so
 * interaction tests start from a known natural state. Drops are read as item entities within three
 * blocks, and random ticks use BlockTestKit.LUCKY.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.FourBlockQuarter;
import net.brarelia.adventure_catalyst.block.custom.FrogbitBlock;
import net.brarelia.adventure_catalyst.block.custom.GiantLilypadBlock;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.world.WorldTestKit;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7102;
import org.junit.jupiter.api.Test;

class LilypadTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /** Water under the 3 by 3 cells around POS. */
    private static class_3218 pond(class_3218 world) {
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) world.method_8652(new class_2338(x, 63, z), class_2246.field_10382.method_9564(), 18);
        return world;
    }

    /** A natural pad (flowered, not player-placed) facing south, its bottom right quarter at POS. */
    private static void naturalPad(class_3218 world) {
        // PLAYER_PLACED false and HAS_FLOWER true make this the natural, flowered pad that later
        // tests shear, scoop and random-tick. All four quarters share these values.
        class_2680 state = ModBlocks.GIANT_LILYPAD.method_9564().method_11657(GiantLilypadBlock.FACING, class_2350.field_11035)
                .method_11657(GiantLilypadBlock.PLAYER_PLACED, false).method_11657(GiantLilypadBlock.HAS_FLOWER, true);
        // Each quarter gets its own QUARTER value at its own neighbouring cell, with BOTTOM_RIGHT
        // at POS, where the interaction tests aim.
        world.method_8652(POS, state.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.BOTTOM_RIGHT), 18);
        world.method_8652(POS.method_10095(), state.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.TOP_RIGHT), 18);
        world.method_8652(POS.method_10095().method_10067(), state.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.TOP_LEFT), 18);
        world.method_8652(POS.method_10067(), state.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.BOTTOM_LEFT), 18);
    }

    @Test
    void placingAGiantLilypadPlacesAllFourQuarters() {
        class_3218 world = pond(TestGame.world());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(ModBlocks.GIANT_LILYPAD));

        // The player stands over POS with pitch 90, looking straight down at the water the item
        // use targets. The bottom right quarter is expected to land at POS.
        player.method_5808(0.5, 65.0, 0.5, 0.0F, 90.0F);

        // The item is used in the air rather than on a block face, and the item itself finds the
        // water the player looks at.
        ModBlocks.GIANT_LILYPAD.method_8389().method_7836(world, player, class_1268.field_5808);

        assertEquals(FourBlockQuarter.BOTTOM_RIGHT, world.method_8320(POS).method_11654(GiantLilypadBlock.QUARTER));
        int quarters = 0;
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) if (world.method_8320(new class_2338(x, 64, z)).method_27852(ModBlocks.GIANT_LILYPAD)) quarters++;
        assertEquals(4, quarters);
    }

    @Test
    void shearingAFloweredQuarterDropsANymphLotus() {
        class_3218 world = pond(TestGame.world());
        naturalPad(world);
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(class_1802.field_8868));

        world.method_8320(POS).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036));

        // Only the quarter at POS is checked: its HAS_FLOWER turns false, and the one dropped item
        // is a nymph lotus.
        assertFalse(world.method_8320(POS).method_11654(GiantLilypadBlock.HAS_FLOWER));
        assertTrue(BlockTestKit.near(world, POS, class_1542.class).get(0).method_6983().method_31574(ModBlocks.NYMPH_LOTUS.method_8389()));
    }

    @Test
    void aShovelScoopsGelLootOffAGelledQuarter() {
        class_3218 world = pond(TestGame.world());
        naturalPad(world);
        // Gel is added only to the quarter at POS, on top of the natural pad's state.
        world.method_8652(POS, world.method_8320(POS).method_11657(GiantLilypadBlock.HAS_GEL, true), 18);
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(class_1802.field_22023));

        world.method_8320(POS).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036));

        assertFalse(world.method_8320(POS).method_11654(GiantLilypadBlock.HAS_GEL));
        assertTrue(BlockTestKit.near(world, POS, class_1542.class).get(0).method_6983().method_31574(ModItems.GEL_BALL));
    }

    @Test
    void aNaturalPadGrowsGelOnARandomTick() {
        class_3218 world = pond(TestGame.world());
        naturalPad(world);

        // With LUCKY every chance passes, so a natural pad that was not player-placed must gain
        // gel on one random tick.
        world.method_8320(POS).method_26199(world, POS, BlockTestKit.LUCKY);

        assertTrue(world.method_8320(POS).method_11654(GiantLilypadBlock.HAS_GEL));
    }

    @Test
    void frogbitStacksWhenItsItemIsUsedOnIt() {
        class_3218 world = pond(TestGame.world());
        world.method_8501(POS, ModBlocks.FROGBIT.method_9564());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(ModBlocks.FROGBIT));

        // The item is used on the top face of the existing frogbit. AMOUNT reading 2 afterwards
        // shows it stacked into the same block.
        ModBlocks.FROGBIT.method_8389().method_7884(new class_1838(player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036)));

        assertEquals(2, world.method_8320(POS).method_11654(FrogbitBlock.AMOUNT));
    }

    @Test
    void lesserLotusSetOnALilyPadMakesALotusLilyPad() {
        class_3218 world = pond(TestGame.world());
        // A plain lily pad sits at POS over the water; using the lesser lotus item on it must turn
        // it into the combined lotus lily pad.
        world.method_8501(POS, class_2246.field_10588.method_9564());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(ModBlocks.LESSER_LOTUS));

        ModBlocks.LESSER_LOTUS.method_8389().method_7884(new class_1838(player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036)));

        assertTrue(world.method_8320(POS).method_27852(ModBlocks.LOTUS_LILY_PAD));
    }

    @Test
    void shearingALotusLilyPadLeavesALilyPadAndDropsTheLotus() {
        class_3218 world = pond(TestGame.world());
        world.method_8501(POS, ModBlocks.LOTUS_LILY_PAD.method_9564());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(class_1802.field_8868));

        world.method_8320(POS).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036));

        // Shearing undoes the combination: the plain lily pad stays in place, and the lesser lotus
        // drops as an item.
        assertTrue(world.method_8320(POS).method_27852(class_2246.field_10588));
        assertTrue(BlockTestKit.near(world, POS, class_1542.class).get(0).method_6983().method_31574(ModBlocks.LESSER_LOTUS.method_8389()));
    }

    @Test
    void lesserLotusSpawnsAFrogOnlyInTheSunkenSwamp() {
        // WorldTestKit.world takes a function from position to biome, and here every position is
        // the sunken swamp; the other world is a plain TestGame world.
        class_3218 swamp = WorldTestKit.world(pos -> ModBiomes.SUNKEN_SWAMP);
        swamp.method_8501(POS, ModBlocks.LESSER_LOTUS.method_9564());
        class_3218 plains = TestGame.world();
        plains.method_8501(POS, ModBlocks.LESSER_LOTUS.method_9564());

        // The same LUCKY random tick runs on identical lotus blocks in both worlds. One frog near
        // the swamp lotus and none near the other shows the biome alone decides the spawn.
        swamp.method_8320(POS).method_26199(swamp, POS, BlockTestKit.LUCKY);
        plains.method_8320(POS).method_26199(plains, POS, BlockTestKit.LUCKY);

        assertEquals(1, BlockTestKit.near(swamp, POS, class_7102.class).size());
        assertEquals(0, BlockTestKit.near(plains, POS, class_7102.class).size());
    }
}
