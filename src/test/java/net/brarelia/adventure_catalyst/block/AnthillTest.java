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
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class AnthillTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    @Test
    void pheromonesUsedOnTheHillMarkItAndLeaveABottle() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.ANT_HILL.method_9564());
        class_1657 player = BlockTestKit.holding(TestGame.player(world), new class_1799(ModItems.ANT_PHEROMONES));

        world.method_8320(POS).method_26174(world, player, class_1268.field_5808, BlockTestKit.hit(POS, class_2350.field_11036));

        assertTrue(world.method_8320(POS).method_11654(AnthillBlock.HAS_PHEROMONES));
        assertTrue(player.method_5998(class_1268.field_5808).method_31574(class_1802.field_8469));
    }

    @Test
    void shearsPopTheFirstStoredItemOut() {
        class_3218 world = TestGame.world();
        world.method_8501(POS, ModBlocks.ANT_HILL.method_9564());
        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(POS);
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

        world.method_8501(POS.method_10078(), class_2246.field_10036.method_9564());

        assertTrue(hill.hasNoAnts());
        assertEquals(1, BlockTestKit.near(world, POS, AmberAntEntity.class).size());
    }
}
