/*
 * Tests the amber ant's harvest round and its hill in a server world, stepping the world until a
 * condition holds or a step budget runs out. harvestable adds an ant_harvestable entry that pairs
 * a block state and a block test with a loot table and a replant choice. antOfHill lays a floor,
 * places an ant hill at HILL, sets the item the hill asks for, and spawns an ant tied to that
 * hill. The cases follow the ant out to a crop and back into its hill, then cover a full hill, a
 * broken hill, brain memory and the talking cooldown.
 */
package net.brarelia.adventure_catalyst.entity;

import static net.brarelia.adventure_catalyst.entity.EntityTestKit.floor;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.player;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.spawn;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.entity.AnthillBlockEntity;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.util.AntHarvestable;
import net.brarelia.adventure_catalyst.util.ModRegistries;
import net.minecraft.class_1295;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2421;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4140;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_2487;
import org.junit.jupiter.api.Test;

class AmberAntTest {
    /**
     * HILL lies 5.5 blocks along x from the ant's spawn at (0.5, 64, 0.5), so the crop spot (1,
     * 64, 0) sits between the ant and its hill.
     */
    private static final class_2338 HILL = new class_2338(6, 64, 0);

    /** The ant_harvestable entry for the item, registered as its shipped file would be (a matching_blocks predicate). */
    @SuppressWarnings("unchecked")
    private static void harvestable(String item, class_2680 state, String lootTable, boolean replant, class_2680 replanted) {
        class_2378<AntHarvestable> registry = (class_2378<AntHarvestable>) class_5455.DYNAMIC.get(ModRegistries.ANT_HARVESTABLE);
        class_5321<AntHarvestable> key = AntHarvestable.registerKey(item);
        // Registering only when the key is missing lets two tests here both ask for amber_bead
        // without the second registration clashing with the first.
        if (registry.method_40264(key).isEmpty()) {
            // The block test compares blocks only, so a nether wart of any age passes it. The
            // given state is stored separately in the entry.
            class_2378.method_39197(registry, key, new AntHarvestable(state, (world, pos) -> world.method_8320(pos).method_27852(state.method_26204()),
                    new class_2960(lootTable), replant, replanted));
        }
    }

    /** An ant living from a hill at HILL that asks for the item; the ant stands beside (1, 64, 0). */
    private static AmberAntEntity antOfHill(class_3218 world, class_1799 asked) {
        floor(world);
        world.method_8501(HILL, ModBlocks.ANT_HILL.method_9564());
        ((AnthillBlockEntity) world.method_8321(HILL)).setHarvestingItem(asked);
        AmberAntEntity ant = spawn(world, new AmberAntEntity(ModEntities.AMBER_ANT, world), 0.5, 64, 0.5);
        // hillPos is set directly, so the ant is tied to the hill from its first step.
        ant.hillPos = HILL;
        return ant;
    }

    @Test
    void harvestsAmberBeadIntoItsInventory() {
        class_3218 world = TestGame.world();
        // The bead is registered with the mod's own loot table, no replanting, and field_10124's
        // default state left in its place.
        harvestable("amber_bead", ModBlocks.AMBER_BEAD.method_9564(), "adventure_catalyst:blocks/amber_bead", false, class_2246.field_10124.method_9564());
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));
        class_2338 bead = new class_2338(1, 64, 0);
        world.method_8501(bead, ModBlocks.AMBER_BEAD.method_9564());

        // Allows up to 400 steps for the ant to reach the bead, harvest it and report hasItem.
        assertTrue(tickUntil(world, 400, ant::hasItem), "the harvest never finished");

        // Afterwards the bead's block is empty, the ant's first inventory slot holds the bead
        // item, and a class_1295 entity, the pheromone cloud the message names, stands within 3
        // blocks of the ant.
        assertTrue(world.method_8320(bead).method_26215());
        assertTrue(ant.method_35199().method_5438(0).method_31574(ModBlocks.AMBER_BEAD.method_8389()));
        assertTrue(world.method_8335(null, ant.method_5829().method_1014(3)).stream().anyMatch(e -> e instanceof class_1295), "no pheromone cloud");
    }

    @Test
    void netherWartHarvestReplantsAndCorrupts() {
        class_3218 world = TestGame.world();
        class_2421 wart = (class_2421) class_2246.field_9974;
        // Registered with replanting on, and the replanted state is wart's default state.
        harvestable("nether_wart", wart.method_9564().method_11657(class_2421.field_11306, 3), "minecraft:blocks/nether_wart", true, wart.method_9564());
        AmberAntEntity ant = antOfHill(world, new class_1799(class_1802.field_8790));
        class_2338 crop = new class_2338(1, 64, 0);
        // The block under the crop is placed before the crop itself.
        world.method_8501(crop.method_10074(), class_2246.field_10114.method_9564());
        world.method_8501(crop, wart.method_9564().method_11657(class_2421.field_11306, 3));

        assertTrue(tickUntil(world, 400, ant::hasItem), "the harvest never finished");

        assertTrue(ant.isCorrupted());
        // The crop spot now holds the replanted default wart.
        assertEquals(wart.method_9564(), world.method_8320(crop));
        // The ant keeps 1 to 3 warts: the message counts 2 to 4 harvested, minus the one used to
        // replant, so 3 harvested leaves 2.
        int kept = ant.method_35199().method_5438(0).method_7947();
        assertTrue(kept >= 1 && kept <= 3, "2 to 4 warts, one replanted");
    }

    @Test
    void antWithItsHarvestWalksBackIntoItsHill() {
        class_3218 world = TestGame.world();
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));
        // At x −2.5 the ant stands 8.5 blocks from HILL's x of 6. It already carries a bead, so it
        // only has to walk home, with 100 steps allowed.
        ant.method_5814(-2.5, 64, 0.5);
        ant.setHasItem(true);
        ant.method_35199().method_5491(new class_1799(ModBlocks.AMBER_BEAD));

        assertTrue(tickUntil(world, 100, ant::method_31481), "the ant never went in");

        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(HILL);
        // Entering adds one ant to the hill and puts the bead in the hill's first item slot.
        assertEquals(1, hill.getAntCount());
        assertTrue(hill.getItems().get(0).method_31574(ModBlocks.AMBER_BEAD.method_8389()));
    }

    @Test
    void anAntLeavesItsDeliveredStackInTheHill() {
        class_3218 world = TestGame.world();
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));
        // One block from the hill and carrying 2 beads, so 5 steps are enough for it to enter.
        ant.method_5814(5.5, 64, 0.5);
        ant.setHasItem(true);
        ant.method_35199().method_5491(new class_1799(ModBlocks.AMBER_BEAD, 2));

        assertTrue(tickUntil(world, 5, ant::method_31481), "the ant never went in");

        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(HILL);
        // The stored ant's saved Inventory list, read as NBT compound tags (type 10), is empty, so
        // the stack stayed in the hill instead of being saved with the ant.
        assertTrue(hill.getAnts().method_10602(0).method_10562("EntityData").method_10554("Inventory", 10).isEmpty());
    }

    @Test
    void antHarvestsWhatItsHillNowAsksFor() {
        class_3218 world = TestGame.world();
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));
        // One step runs while the hill still asks for amber beads. The hill then switches to
        // field_8790, and one more step runs.
        world.method_18765(() -> true);
        ((AnthillBlockEntity) world.method_8321(HILL)).setHarvestingItem(new class_1799(class_1802.field_8790));

        world.method_18765(() -> true);

        // The ant's own harvesting item now has the id minecraft:nether_wart, so it took up the
        // hill's new request within that one step.
        assertEquals("minecraft:nether_wart", ant.getHarvestingItem().method_10558("id"));
    }

    @Test
    void breakingTheHillScaresNearbyAnts() {
        class_3218 world = TestGame.world();
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));
        // The player stands 2 blocks from the hill.
        class_3222 player = player(world, 4, 64, 0);
        // The state and block entity are captured before the block is removed, since the position
        // no longer holds them afterwards. The block's break hook is then called by hand with the
        // player and an empty stack.
        class_2680 state = world.method_8320(HILL);
        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(HILL);

        world.method_8650(HILL, false);
        state.method_26204().method_9556(world, player, HILL, state, hill, class_1799.field_8037);
        world.method_18765(() -> true);

        assertTrue(ant.isPanicking());
        // The ant's getScaredOf matches the player's method_5667(), so it is scared of the player
        // who broke the hill.
        assertEquals(player.method_5667(), ant.getScaredOf());
    }

    @Test
    void antBrainRemembersItsHill() {
        class_3218 world = TestGame.world();
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));

        world.method_18765(() -> true);

        // After one step, the brain's ANTHILL memory holds a value whose method_19446() is HILL.
        assertEquals(HILL, ant.method_18868().method_46873(ModMemoryModuleTypes.ANTHILL).orElseThrow().method_19446());
    }

    @Test
    void corruptedAntHarvestsNothingButNetherWart() {
        class_3218 world = TestGame.world();
        harvestable("amber_bead", ModBlocks.AMBER_BEAD.method_9564(), "adventure_catalyst:blocks/amber_bead", false, class_2246.field_10124.method_9564());
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));
        // The ant is corrupted, with a registered amber bead right beside it. Over 200 steps it
        // never reports hasItem, and the bead stays in place.
        ant.setCorrupted(true);
        class_2338 bead = new class_2338(1, 64, 0);
        world.method_8501(bead, ModBlocks.AMBER_BEAD.method_9564());

        assertFalse(tickUntil(world, 200, ant::hasItem));
        assertTrue(world.method_8320(bead).method_27852(ModBlocks.AMBER_BEAD));
    }

    @Test
    void antGivesUpAFullHill() {
        class_3218 world = TestGame.world();
        AmberAntEntity ant = antOfHill(world, new class_1799(ModBlocks.AMBER_BEAD));
        AnthillBlockEntity hill = (AnthillBlockEntity) world.method_8321(HILL);
        // Adds four ants with empty data, the count this test treats as a full hill.
        for (int i = 0; i < 4; i++) hill.addAnt(new class_2487(), 0, false, false);
        ant.method_5814(5.5, 64, 0.5);
        ant.setHasItem(true);

        // The condition is never true, so exactly 5 steps run.
        tickUntil(world, 5, () -> false);

        // The ant is still in the world and no longer has a hill, so it gave the hill up instead
        // of entering.
        assertFalse(ant.method_31481());
        assertFalse(ant.hasHill());
    }

    @Test
    void bothAntsOfATalkGetTheTalkingCooldown() {
        class_3218 world = TestGame.world();
        floor(world);
        // Two ants stand 2 blocks apart with no hill.
        AmberAntEntity a = spawn(world, new AmberAntEntity(ModEntities.AMBER_ANT, world), 0.5, 64, 0.5);
        AmberAntEntity b = spawn(world, new AmberAntEntity(ModEntities.AMBER_ANT, world), 2.5, 64, 0.5);
        class_4140<Integer> cooldown = ModMemoryModuleTypes.TALKING_COOLDOWN_TICKS;

        // Stops at the first step where either ant has the cooldown memory; the next two checks
        // then require both ants to have it at that same moment.
        assertTrue(tickUntil(world, 400, () -> a.method_18868().method_18896(cooldown) || b.method_18868().method_18896(cooldown)), "no talk ended");

        assertTrue(a.method_18868().method_18896(cooldown));
        assertTrue(b.method_18868().method_18896(cooldown));
    }
}
