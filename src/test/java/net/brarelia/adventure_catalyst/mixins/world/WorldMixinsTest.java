/*
 * Checks world rules the mod changes, most of them switched by the SubterraneanWorldState flag of
 * the world: sky angle, daylight time, spawn and respawn, and sun damage. It also covers cave
 * biomes in the overworld parameters, a crafting check for Slickstep Soles, a smithing
 * advancement, piston stickiness, dripstone, iron trapdoor gluing and Baby Boomer spawners. Tests
 * that need the flag set it through SubterraneanWorldState.get(world) before acting, and per-world
 * data such as OozedTrapdoorsState is read back the same way. JUnit rebuilds the world and player
 * fields for each test.
 */
package net.brarelia.adventure_catalyst.mixins.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.OozedTrapdoorsState;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.OozeEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorldState;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1714;
import net.minecraft.class_1715;
import net.minecraft.class_1731;
import net.minecraft.class_1917;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2533;
import net.minecraft.class_2653;
import net.minecraft.class_2674;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4862;
import net.minecraft.class_5321;
import net.minecraft.class_5322;
import net.minecraft.class_6554;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

/** Game rules and blocks changed by the world mixins: Subterranean sky, time, spawn and sun, cave biomes, crafting gate, smithing, piston, dripstone, trapdoor, spawner. */
class WorldMixinsTest {
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    @Test
    void subterraneanSkyStaysAtNoon() {
        world.method_29199(18000L);
        // At time 18000 the ordinary world gives method_30274 a value of 0.5; with the flag set,
        // the same time gives 0.0, the noon of the test's name.
        assertEquals(0.5F, world.method_30274(0.0F), 1e-6);

        SubterraneanWorldState.get(world).setSubterranean(true);
        assertEquals(0.0F, world.method_30274(0.0F), 1e-6);
    }

    @Test
    void subterraneanTimeRunsOnWithTheDaylightRuleTurnedOff() {
        SubterraneanWorldState.get(world).setSubterranean(true);
        // The daylight rule is turned off before the call so the test can show that time still
        // advances.
        world.method_8450().method_20746(class_1928.field_19396).method_20758(false, world.method_8503());
        world.method_29199(1000L);

        world.method_18765(() -> true);

        // After one method_18765 call the rule reads true again and the time goes from 1000 to
        // 1001.
        assertTrue(world.method_8450().method_8355(class_1928.field_19396));
        assertEquals(1001L, world.method_8532());
    }

    @Test
    void subterraneanSpawnFollowsTheWorldSpawnSetOnTheServer() {
        SubterraneanWorldState.get(world).setSubterranean(true);
        class_2338 spawn = new class_2338(7, -30, 9);

        // The spawn is set deep below the surface at y -30 while the flag is on.
        world.method_8554(spawn, 0.0F);

        // method_29194 must return that very spawn for chunk 0, 0.
        assertEquals(spawn, class_5322.method_29194(world, 0, 0));
    }

    @Test
    void respawnInTheWorldSpawnColumnLandsOnTheSubterraneanSpawn() {
        SubterraneanWorldState.get(world).setSubterranean(true);
        world.method_8554(new class_2338(3, -20, 4), 0.0F);

        // The column (3, 70, 4) shares x and z with the spawn (3, -20, 4); the result (3.5, -20.0,
        // 4.5) takes y from the spawn, not from 70, and centres x and z.
        assertEquals(Optional.of(new class_243(3.5, -20.0, 4.5)), class_1657.method_26091(world, new class_2338(3, 70, 4), 0.0F, false, true));
    }

    @Test
    void directSunWithersASubterraneanPlayerUntilARoofShadesThem() {
        SubterraneanWorldState.get(world).setSubterranean(true);

        player.method_5773();
        // With the flag on and nothing overhead, one call adds field_5920.
        assertTrue(player.method_6059(class_1294.field_5920));

        // A field_10340 block at (0, 4, 0) must count as a roof; the effect is gone after the next
        // call.
        world.method_8501(new class_2338(0, 4, 0), class_2246.field_10340.method_9564());
        player.method_5773();
        assertFalse(player.method_6059(class_1294.field_5920));
    }

    @Test
    void theCaveBiomesJoinTheOverworldBiomeParameters() {
        List<class_5321<class_1959>> biomes = new ArrayList<>();

        // Each entry method_38199 passes on is a pair, and its second value is the biome key.
        new class_6554().method_38199(entry -> biomes.add(entry.getSecond()));

        assertTrue(biomes.containsAll(List.of(ModBiomes.SUNKEN_SWAMP, ModBiomes.PRESERVATION_BASINS)));
    }

    @Test
    void slickstepSolesNeedTheirEnchantmentsOrTheResultIsCleared() {
        // The handler and the 3x3 grid are tied to the player's inventory, so method_17399 can
        // send the result to this player.
        class_1714 handler = new class_1714(1, player.method_31548());
        class_1715 grid = new class_1715(handler, 3, 3);
        class_1799 boots = new class_1799(class_1802.field_8660);
        class_1799 book = new class_1799(class_1802.field_8598);
        class_1799 slick = new class_1799(ModBlocks.SLICK_BLOCK.method_8389());
        // The grid is laid out in rows: ooze ball, boots, ooze ball; field_8067, book, field_8067;
        // then three Slick blocks.
        class_1799[] layout = {new class_1799(ModItems.OOZE_BALL), boots, new class_1799(ModItems.OOZE_BALL),
                new class_1799(class_1802.field_8067), book, new class_1799(class_1802.field_8067), slick, slick.method_7972(), slick.method_7972()};
        for (int i = 0; i < 9; i++) grid.method_5447(i, layout[i]);
        class_1731 result = new class_1731();

        // The stand-in handler has no recipe lookup: the result is put where vanilla's would be.
        result.method_5447(0, new class_1799(ModItems.SLICKSTEP_SOLES));
        // With the boots and book not enchanted, the result must be cleared and a class_2653
        // packet sent to the player.
        class_1714.method_17399(handler, world, player, grid, result);
        assertTrue(result.method_5438(0).method_7960());
        assertTrue(player.field_13987.sentPackets().stream().anyMatch(packet -> packet instanceof class_2653));

        // The boots get field_23071 at level 1 and the book gets field_9129 at level 2; with
        // these, the same check keeps the Soles.
        class_1890.method_8214(Map.of(class_1893.field_23071, 1), boots);
        class_1890.method_8214(Map.of(class_1893.field_9129, 2), book);
        result.method_5447(0, new class_1799(ModItems.SLICKSTEP_SOLES));
        class_1714.method_17399(handler, world, player, grid, result);
        assertTrue(result.method_5438(0).method_31574(ModItems.SLICKSTEP_SOLES));
    }

    @Test
    void takingSlickstepBootsFromTheSmithingTableGrantsSlipperySlope() {
        new class_4862(1, player.method_31548()).method_24923(player, new class_1799(ModItems.SLICKSTEP_BOOTS));

        // The advancement is looked up by its id adventure_catalyst:adventure/slippery_slope, and
        // method_740 must report it as done.
        assertTrue(player.method_14236().method_12882(player.method_5682().method_3851()
                .method_12896(new class_2960("adventure_catalyst", "adventure/slippery_slope"))).method_740());
    }

    @Test
    void pistonsTreatOozeAsStickyButNotStuckToOtherStickyBlocks() {
        class_2680 ooze = ModBlocks.OOZE_BLOCK.method_9564();

        // Ooze passes method_23367 and a field_10340 block does not.
        assertTrue(class_2674.method_23367(ooze));
        assertFalse(class_2674.method_23367(class_2246.field_10340.method_9564()));
        // Ooze sticks to a field_10340 block but not to a field_10030 block.
        assertTrue(class_2674.method_23675(ooze, class_2246.field_10340.method_9564()));
        assertFalse(class_2674.method_23675(ooze, class_2246.field_10030.method_9564()));
    }

    @Test
    void oozeLandingOnADripstoneTipMakesItSticky() {
        class_2338 pos = new class_2338(0, 5, 0);
        world.method_8501(pos, class_2246.field_28048.method_9564());

        // An OozeEntity landing on the field_28048 block with 4.0F must replace it with
        // STICKY_DRIPSTONE.
        class_2246.field_28048.method_9554(world, world.method_8320(pos), pos, new OozeEntity(ModEntities.OOZE, world), 4.0F);

        assertTrue(world.method_8320(pos).method_27852(ModBlocks.STICKY_DRIPSTONE));
    }

    @Test
    void oozeBallGluesAnIronTrapdoorAndAnAxeScrapesItOff() {
        class_2338 pos = new class_2338(0, 5, 0);
        world.method_8501(pos, class_2246.field_10453.method_9564());
        class_3965 hit = new class_3965(new class_243(0.5, 5.5, 0.5), class_2350.field_11036, pos, false);
        class_1799 balls = new class_1799(ModItems.OOZE_BALL, 2);
        player.method_6122(class_1268.field_5808, balls);

        // Using two ooze balls on the trapdoor returns field_5812, marks the cell in
        // OozedTrapdoorsState and uses one ball.
        assertEquals(class_1269.field_5812, world.method_8320(pos).method_26174(world, player, class_1268.field_5808, hit));
        assertTrue(OozedTrapdoorsState.get(world).isOozed(pos));
        assertEquals(1, balls.method_7947());

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8475));
        // Using a field_8475 item on the same hit also returns field_5812 and clears the mark.
        assertEquals(class_1269.field_5812, world.method_8320(pos).method_26174(world, player, class_1268.field_5808, hit));
        assertFalse(OozedTrapdoorsState.get(world).isOozed(pos));
    }

    @Test
    void redstoneOpensAnIronTrapdoorUnlessOozeGluesItShut() {
        class_2338 glued = new class_2338(0, 5, 0);
        class_2338 free = new class_2338(4, 5, 0);
        world.method_8501(glued, class_2246.field_10453.method_9564());
        world.method_8501(free, class_2246.field_10453.method_9564());
        // The glue flag is written straight into OozedTrapdoorsState, so this test rests only on
        // the stored flag, not on the ooze ball.
        OozedTrapdoorsState.get(world).setOozed(glued, true);

        // A field_10002 block beside each trapdoor powers both the same way.
        world.method_8501(glued.method_10078(), class_2246.field_10002.method_9564());
        world.method_8501(free.method_10078(), class_2246.field_10002.method_9564());

        // The free trapdoor reads true for field_10945, while the glued one stays false.
        assertTrue(world.method_8320(free).method_11654(class_2533.field_10945));
        assertFalse(world.method_8320(glued).method_11654(class_2533.field_10945));
    }

    @Test
    void babyBoomerSpawnersWakeForPlayers28BlocksOffAndRefillWithin360Ticks() {
        class_2338 pos = new class_2338(20, 0, 0);
        // An anonymous subclass with an empty body gives an instance of class_1917.
        class_1917 spawner = new class_1917() { };
        spawner.method_46408(ModEntities.BABY_BOOMER, world, world.method_8409(), pos);
        List<Integer> batches = new ArrayList<>();

        // The loop stops after 1200 calls or once four batches are seen; tick and seen are both
        // loop variables.
        for (int tick = 0, seen = 0; tick < 1200 && batches.size() < 4; tick++) {
            spawner.method_31588(world, pos);
            // The box spans x 10 to 30 and y, z -10 to 10, centred on the spawner at x 20.
            int babies = world.method_18467(BabyBoomerEntity.class, new class_238(10, -10, -10, 30, 10, 10)).size();
            // A rise in the count marks a new batch; seen is updated on every call, so a fall
            // followed by a rise also counts as a batch.
            if (babies > seen) batches.add(tick);
            seen = babies;
        }

        assertEquals(4, batches.size(), "spawn ticks " + batches);
        // Each gap between batch ticks must be at most 360, and the message lists the recorded
        // ticks when it fails.
        for (int i = 1; i < 4; i++) assertTrue(batches.get(i) - batches.get(i - 1) <= 360, "spawn ticks " + batches);
    }
}
