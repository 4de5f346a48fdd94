/*
 * Exercises the subterranean world mode end to end. A choice stashed under a level name is applied
 * when the overworld fires Fabric's world-load event: the save is marked subterranean, a game rule
 * is turned on, and the spawn moves onto a mineshaft deck. A mineshaft registered once for the
 * class starts only in chunk 0,0, so the forced spawn feet are (2, 41, 2). Other tests fake
 * structure search and access to check that an existing deck is preferred, or a farther deck when
 * the nearest has none. Persistence is checked through saved state, respawn and a hand-written
 * save file.
 */
package net.brarelia.adventure_catalyst.world.subterranean;

import static net.brarelia.adventure_catalyst.world.WorldTestKit.fill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

import net.brarelia.adventure_catalyst.TestGame;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3485;
import net.minecraft.class_4970;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5322;
import net.minecraft.class_5455;
import net.minecraft.class_5539;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7058;
import net.minecraft.class_7138;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SubterraneanWorldTest {
    private static final class_2680 STONE = class_2246.field_10340.method_9564();
    /**
     * These are the feet one block above the corner plank (2, 40, 2) laid by the chunk 0,0
     * mineshaft deck.
     */
    private static final class_2338 FORCED_DECK_FEET = new class_2338(2, 41, 2);
    private static class_2248 planks;

    /** The game's oak planks (the stand-in has no planks) and a mineshaft that starts only in chunk 0,0. */
    @BeforeAll
    static void registerMineshaft() {
        TestGame.start();
        class_2960 planksId = new class_2960("oak_planks");
        // The block is registered only when its id is absent, so running the class again in the
        // same JVM does not register it twice; the bare id falls in the minecraft namespace.
        if (!class_7923.field_41175.method_10250(planksId)) class_2378.method_10230(class_7923.field_41175, planksId, new class_2248(class_4970.class_2251.method_9637()));
        planks = class_7923.field_41175.method_10223(planksId);
        class_2378<class_3195> structures = class_5455.STAND_IN.method_30530(class_7924.field_41246);
        if (structures.method_10250(class_7058.field_37169.method_29177())) return;
        class_2378.method_39197(structures, class_7058.field_37169, new class_3195() {
            @Override
            public class_3449 method_41614(class_5455 registryManager, class_2794 chunkGenerator, class_1966 biomeSource, class_7138 noiseConfig, class_3485 templates,
                    long seed, class_1923 chunkPos, int references, class_5539 world, Predicate<class_6880<class_1959>> validBiomes) {
                // Only chunk 0,0 yields a start, with a deck spanning x and z from 2 to 6; every
                // other chunk gets the empty start field_16713.
                return chunkPos.field_9181 == 0 && chunkPos.field_9180 == 0 ? deck(2, 40, 2) : class_3449.field_16713;
            }
        });
    }

    /** A mineshaft start whose 5 x 5 deck (planks, one stone corner) lies at the given height. */
    private static class_3449 deck(int x0, int y, int z0) {
        return new class_3449() {
            @Override
            public boolean method_16657() {
                return true;
            }

            @Override
            public class_3341 method_14969() {
                // The box adds one block below and one above the deck level, so deck(2, 40, 2)
                // spans (2, 39, 2) to (6, 41, 6).
                return new class_3341(x0, y - 1, z0, x0 + 4, y + 1, z0 + 4);
            }

            @Override
            public void method_14974(class_5281 world, class_5138 accessor, class_2794 generator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos) {
                for (int x = x0; x <= x0 + 4; x++)
                    for (int z = z0; z <= z0 + 4; z++) {
                        class_2338 pos = new class_2338(x, y, z);
                        // deck(2, 40, 2) puts stone at (6, 40, 6) and planks on the other 24
                        // cells.
                        class_2680 floor = x == x0 + 4 && z == z0 + 4 ? STONE : planks.method_9564();
                        // Only cells inside chunkBox are written, so a deck that crosses chunks is
                        // placed one piece at a time; tests that lay a deck by hand pass the
                        // deck's own box so that all 25 cells are written.
                        if (chunkBox.method_14662(pos)) world.method_8652(pos, floor, 2);
                    }
            }
        };
    }

    /** A roof at y 60 and one stone floor block at y 30 under the spawn column. */
    private static class_3218 cave(class_3218 world) {
        // The roof spans x and z from -4 to 30, which covers the chunk 0,0 deck and the deck at 20
        // used below; the world passed in is returned for chaining.
        fill(world, -4, 60, -4, 30, 60, 30, STONE);
        world.method_8652(new class_2338(0, 30, 0), STONE, 18);
        return world;
    }

    private static void load(class_3218 world) {
        // Runs the listeners on Fabric's server world-load event with the world's own server; this
        // is how a stashed choice reaches the world in these tests.
        ServerWorldEvents.LOAD.invoker().onWorldLoad(world.method_8503(), world);
    }

    @Test
    void stashedChoiceMakesTheSaveSubterraneanWithSpawnOnAForcedMineshaftDeck() {
        class_3218 world = cave(TestGame.world());
        // The padding around the name still matches the save named world, as the load and the null
        // take below show.
        SubterraneanCreationStash.putPendingForLevelName(" world ", true);

        load(world);
        assertTrue(SubterraneanWorld.isSubterranean(world));
        assertTrue(world.method_8450().method_8355(class_1928.field_19401));
        assertEquals(FORCED_DECK_FEET, world.method_43126());
        // A second take finds nothing, so applying the choice consumed it.
        assertNull(SubterraneanCreationStash.takePendingForLevelName("world"), "the choice is taken once");
    }

    @Test
    void savedFlagAndSpawnSurviveASaveAndFollowTheServer() {
        class_3218 world = cave(TestGame.world());
        SubterraneanCreationStash.putPendingForLevelName("world", true);
        load(world);

        // Saves through the persistent state manager; the flag and the stored feet must read the
        // same afterwards.
        world.method_17983().method_125();
        assertTrue(SubterraneanWorld.isSubterranean(world));
        assertEquals(FORCED_DECK_FEET, SubterraneanSpawnState.get(world).getSpawnFeet());

        class_2338 moved = new class_2338(3, 41, 3);
        world.method_8554(moved, 0f);
        assertEquals(moved, SubterraneanSpawnState.get(world).getSpawnFeet(), "a spawn the server sets is stored");
    }

    @Test
    void spawnLookupAndRespawnUseTheStoredDeck() {
        class_3218 world = cave(TestGame.world());
        // The flag is set directly, with no stash or load, so the lookups below must reach the
        // deck from the flag alone.
        SubterraneanWorldState.get(world).setSubterranean(true);

        assertEquals(FORCED_DECK_FEET, class_5322.method_29194(world, 0, 0));
        // Respawn centres the player in the feet block: x and z become 2 + 0.5 = 2.5, and y stays
        // at 41.
        class_243 respawn = class_1657.method_26091(world, FORCED_DECK_FEET, 0f, false, true).orElseThrow();
        assertEquals(2.5, respawn.field_1352);
        assertEquals(41.0, respawn.field_1351);
        assertEquals(2.5, respawn.field_1350);
    }

    @Test
    void choiceForAnotherSaveOrADimensionLoadIsNotApplied() {
        class_3218 world = cave(TestGame.world());
        class_3218 nether = new class_3218(world.method_8503(), class_1937.field_25180);
        SubterraneanCreationStash.putPendingForLevelName("other", true);
        load(world);
        assertFalse(SubterraneanWorld.isSubterranean(world));

        SubterraneanCreationStash.putPendingForLevelName("world", true);
        // Loading the nether with a matching choice must neither mark the overworld nor use up the
        // choice.
        load(nether);
        assertFalse(SubterraneanWorld.isSubterranean(world));
        assertTrue(SubterraneanCreationStash.takePendingForLevelName("world"));
        assertTrue(SubterraneanCreationStash.takePendingForLevelName("other"));
    }

    @Test
    void anExistingMineshaftDeckIsChosenBeforeForcingOne() {
        TestGame.start();
        class_3449 existing = deck(20, 44, 20);
        class_3218 world = cave(new class_3218(new MinecraftServer(), class_1937.field_25179) {
            @Override
            public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
                return new class_2338(22, 44, 22);
            }

            @Override
            public class_5138 method_27056() {
                return new class_5138() {
                    @Override
                    public class_3449 method_41413(class_2338 pos, class_6862<class_3195> tag) {
                        return existing;
                    }
                };
            }
        });
        // Lays the deck's 25 blocks before the load, passing the deck's own box as the chunk box;
        // deck() reads none of the null arguments.
        existing.method_14974(world, null, null, null, existing.method_14969(), null);
        SubterraneanCreationStash.putPendingForLevelName("world", true);

        load(world);
        // The spawn goes one block above the deck's first plank (20, 44, 20) instead of to the
        // forced (2, 41, 2).
        assertEquals(new class_2338(20, 45, 20), world.method_43126());
    }

    @Test
    void aFartherMineshaftIsTriedWhenTheNearestHasNoDeck() {
        TestGame.start();
        // The bare start never gets blocks, so the nearest hit finds no deck; only the farther
        // start is laid below.
        class_3449 bare = deck(20, 44, 20);
        class_3449 farther = deck(-100, 44, -100);
        class_2338 bareHit = new class_2338(22, 44, 22);
        class_2338 fartherHit = new class_2338(-98, 44, -98);
        class_3218 world = cave(new class_3218(new MinecraftServer(), class_1937.field_25179) {
            @Override
            public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
                // Returns whichever hit is nearer to the query by squared distance, so a query
                // near the origin gets bareHit and a query near (-98, 44, -98) gets fartherHit.
                return pos.method_10262(bareHit) <= pos.method_10262(fartherHit) ? bareHit : fartherHit;
            }

            @Override
            public class_5138 method_27056() {
                return new class_5138() {
                    @Override
                    public class_3449 method_41413(class_2338 pos, class_6862<class_3195> tag) {
                        return pos.equals(bareHit) ? bare : farther;
                    }
                };
            }
        });
        fill(world, -110, 60, -110, -86, 60, -86, STONE);
        farther.method_14974(world, null, null, null, farther.method_14969(), null);
        SubterraneanCreationStash.putPendingForLevelName("world", true);

        load(world);
        // The spawn ends one block above the farther deck's first plank (-100, 44, -100).
        assertEquals(new class_2338(-100, 45, -100), world.method_43126());
    }

    @Test
    void worldListReadsTheFlagFromTheSaveFile(@TempDir Path save) throws IOException {
        assertFalse(SubterraneanWorldStateIo.isSubterraneanWorldSave(save));
        SubterraneanWorldState state = new SubterraneanWorldState();
        state.setSubterranean(true);
        class_2487 root = new class_2487();
        // Nests the state's NBT under a data key in the root compound.
        root.method_10566("data", state.method_75(new class_2487()));
        Files.createDirectories(save.resolve("data"));
        // Writes gzip-compressed NBT to data/<PERSISTENCE_ID>.dat inside the save folder.
        class_2507.method_30614(root, save.resolve("data").resolve(SubterraneanWorldState.PERSISTENCE_ID + ".dat").toFile());

        assertTrue(SubterraneanWorldStateIo.isSubterraneanWorldSave(save));
    }
}
