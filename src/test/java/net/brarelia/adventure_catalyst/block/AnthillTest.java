/*
 * Exercises the ant hill block and its block entity in a TestGame world. hillWithAnt seeds a hill
 * holding one ant. breakHill drives a break through the player's server-side interaction manager.
 * Each test then checks the world, the hill's block entity, or the entities BlockTestKit.near
 * finds within three blocks. The tests cover several cases: silk-touch and creative breaks keeping
 * the stored ants, a custom name carried over from the item stack, breeding under pheromones
 * counted per hill, offspring health, using pheromones and shears on the hill, and fire driving
 * the ants out.
 */
package net.brarelia.adventure_catalyst.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.custom.AnthillBlock;
import net.brarelia.adventure_catalyst.block.entity.AnthillBlockEntity;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2846;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import org.junit.jupiter.api.Test;

class AnthillTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /** A hill at pos holding one ant that stays in for 1000 ticks. */
    private static AnthillBlockEntity hillWithAnt(class_3218 world, class_2338 pos, boolean pheromones) {
        // HAS_PHEROMONES is set on the placed state, so the caller decides whether this hill
        // breeds. The block entity is read back from the world rather than built here, which
        // relies on placing the block creating it.
        world.method_8501(pos, ModBlocks.ANT_HILL.method_9564().method_11657(AnthillBlock.HAS_PHEROMONES, pheromones));
        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(pos);
        class_2487 ant = new class_2487();
        // The stored ant is only a compound tag holding its entity id; that tag is all addAnt
        // receives.
        ant.method_10582("id", "adventure_catalyst:amber_ant");
        hill.addAnt(ant, 0, false, true);
        return hill;
    }

    /** The player breaks the block at POS, as the server does on the player's action. */
    private static void breakHill(class_3222 player) {
        // The break goes through the same interaction manager the server uses for a player's break
        // action, so the player's game mode and held tool take part, unlike setting the block
        // directly.
        new class_3225(player).method_14263(POS, class_2846.class_2847.field_12968, class_2350.field_11036, 320, 0);
    }

    @Test
    void aSilkTouchedHillPlacedBackHoldsItsAnts() {
        class_3218 world = TestGame.world();
        // This solid block under POS gives the dropped hill item a top face to be placed back
        // against at the end of the test.
        world.method_8501(POS.method_10074(), class_2246.field_10340.method_9564());
        hillWithAnt(world, POS, false);
        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        // This level 1 enchantment is the silk touch of the test name, which makes the broken hill
        // drop itself.
        pickaxe.method_7978(class_1893.field_9099, 1);
        class_3222 player = (class_3222) BlockTestKit.holding(TestGame.player(world), pickaxe);

        breakHill(player);
        // The one dropped item entity's stack goes into the player's hand. It is then used against
        // the top of the block under POS, so the hill is placed back where it was, and its ants
        // must survive the trip through the item.
        BlockTestKit.holding(player, BlockTestKit.near(world, POS, class_1542.class).get(0).method_6983());
        player.method_6047().method_7909().method_7884(new class_1838(player, class_1268.field_5808, BlockTestKit.hit(POS.method_10074(), class_2350.field_11036)));

        // One ant shows the stored ant list travelled into the dropped stack and back into the new
        // block entity.
        assertEquals(1, ((AnthillBlockEntity) world.method_8321(POS)).getAntCount());
    }

    @Test
    void aHillBrokenInCreativeDropsItselfWithItsAnts() {
        class_3218 world = TestGame.world();
        hillWithAnt(world, POS, false);
        class_3222 player = TestGame.player(world);
        // This turns on the creative flag in the player's abilities; the test expects the hill to
        // drop itself anyway.
        player.method_31549().field_7477 = true;

        breakHill(player);

        class_1799 dropped = BlockTestKit.near(world, POS, class_1542.class).get(0).method_6983();
        // The ants ride in the stack under BlockEntityTag, as an Ants list of compound tags (NBT
        // type 10), holding exactly the one ant seeded by hillWithAnt.
        assertEquals(1, dropped.method_7969().method_10562("BlockEntityTag").method_10554("Ants", 10).size());
    }

    @Test
    void aPlacedNamedHillTakesTheStacksCustomName() {
        class_3218 world = TestGame.world();
        // The stone is only support. The named hill is placed against its top face, so the block
        // entity is read from the neighbouring cell, not from POS.
        world.method_8501(POS, class_2246.field_10340.method_9564());
        class_1799 stack = new class_1799(ModBlocks.ANT_HILL.method_8389());
        class_2487 display = new class_2487();
        // Name holds a JSON text component, so the plain name expected back is just Colony.
        display.method_10582("Name", "{\"text\":\"Colony\"}");
        stack.method_7959("display", display);
        BlockTestKit.place(BlockTestKit.holding(TestGame.player(world), stack), POS, class_2350.field_11036);

        assertEquals("Colony", ((AnthillBlockEntity) world.method_8321(POS.method_10084())).method_5797().getString());
    }

    @Test
    void eachHillCountsItsOwnPheromoneTicks() {
        class_3218 world = TestGame.world();
        AnthillBlockEntity first = hillWithAnt(world, POS, true);
        // The second hill sits at an offset of (8, 0, 0), and both start with one ant and
        // pheromones on.
        AnthillBlockEntity second = hillWithAnt(world, POS.method_10069(8, 0, 0), true);

        // After 601 ticks each hill must hold exactly 2 ants. Checking both hills shows the
        // breeding timer is kept per hill rather than shared between them.
        BlockTestKit.tick(world, 601);

        assertEquals(2, first.getAntCount());
        assertEquals(2, second.getAntCount());
    }

    @Test
    void anOffspringLeavesTheHillAtFullHealth() {
        class_3218 world = TestGame.world();
        hillWithAnt(world, POS, true);

        // 820 ticks give the pheromone hill time to release an ant. The first ant near POS must
        // have 10.0 health, which the test name treats as full health.
        BlockTestKit.tick(world, 820);

        assertEquals(10.0F, BlockTestKit.near(world, POS, AmberAntEntity.class).get(0).method_6032());
    }

    @Test
    void pheromonesUsedOnTheHillMarkItAndLeaveABottle() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.ANT_HILL.method_9564());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(ModItems.ANT_PHEROMONES));

        // This calls the block state's use handler directly, with the pheromones in the main hand
        // and the hit on the hill's top face.
        world.method_8320(POS).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036));

        assertTrue(world.method_8320(POS).method_11654(AnthillBlock.HAS_PHEROMONES));
        // The main hand now holds the bottle item, so the pheromones were used up rather than left
        // in hand.
        assertTrue(player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8469));
    }

    @Test
    void shearsPopTheFirstStoredItemOut() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.ANT_HILL.method_9564());
        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(POS);
        // Slot 0 holds a stack of three. After shearing, the hill's check and the dropped item
        // matching this stack show this first stored stack is what comes out.
        hill.getItems().set(0, new class_1799(class_1802.field_8790, 3));
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(class_1802.field_8868));

        world.method_8320(POS).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036));

        assertTrue(hill.method_5442());
        assertTrue(BlockTestKit.near(world, POS, class_1542.class).get(0).method_6983().method_31574(class_1802.field_8790));
    }

    @Test
    void fireBesideTheHillScaresItsAntsOut() {
        class_3218 world = TestGame.world();
        for (int x = -1; x <= 1; x++)
            for (int z = -1; z <= 1; z++) world.method_8501(POS.method_10069(x, -1, z), class_2246.field_10340.method_9564());
        world.method_8501(POS, ModBlocks.ANT_HILL.method_9564());
        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(POS);
        class_2487 ant = new class_2487();
        ant.method_10582("id", "adventure_catalyst:amber_ant");
        hill.addAnt(ant, 0, false, false);

        // No ticks run after the fire is set, so the hill must react to the neighbouring change at
        // once: it is left with no ants, and one ant entity stands near it.
        world.method_8501(POS.method_10078(), class_2246.field_10036.method_9564());

        assertTrue(hill.hasNoAnts());
        assertEquals(1, BlockTestKit.near(world, POS, AmberAntEntity.class).size());
    }
}
