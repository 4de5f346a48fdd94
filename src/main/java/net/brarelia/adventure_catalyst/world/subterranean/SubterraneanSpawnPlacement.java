/*
 * Picks and saves a player spawn point below sea level for subterranean worlds, preferring a
 * standing spot on a mineshaft deck. The search first locates existing mineshafts around the given
 * X/Z and rejects any that sit beside a deep open shaft or a sky-lit space. Failing that, it scans
 * outward for a dark, stone-floored spot and generates a mineshaft near it, placing its pieces
 * into the world before searching inside. Every feet candidate passes one shared set of depth,
 * light, headroom, floor and water checks. The result is written to SubterraneanSpawnState, so
 * later calls return early, and the world spawn is set from it.
 */
package net.brarelia.adventure_catalyst.world.subterranean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1923;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2806;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7045;
import net.minecraft.class_7058;
import net.minecraft.class_7138;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public final class SubterraneanSpawnPlacement {
    /**
     * Chebyshev radius, in blocks, of the ring-by-ring column scan in findUndergroundSpawn.
     */
    private static final int MAX_RADIUS_BLOCKS = 96;
    /**
     * Feet must sit strictly below sea level minus this. With sea level 63, the highest allowed
     * feet Y is 57.
     */
    private static final int MIN_DEPTH_BELOW_SEA = 5;
    /** Deepest spawn feet Y allowed, measured below sea level. */
    private static final int MAX_DEPTH_BELOW_SEA = 38;
    /**
     * Keeps feet this far above the world bottom. undergroundSearchMinY combines it with the two
     * other lower bounds.
     */
    private static final int MIN_FEET_ABOVE_WORLD_BOTTOM = 22;
    /** Absolute lower bound for spawn feet Y. */
    private static final int ABSOLUTE_MIN_STONE_FEET_Y = 10;
    /**
     * Chunk radius passed to each structure locate call, while the cursor nudge moves in blocks,
     * so repeated tries shift the search centre gradually.
     */
    private static final int LOCATE_CHUNK_RADIUS = 96;
    /**
     * Caps the locate-and-reject rounds. Each rejection moves the cursor away from the last hit so
     * the next locate can return a different mineshaft.
     */
    private static final int MAX_MINESHAFT_TRIES = 28;
    /** Surface height above the mineshaft at which it counts as adjoining a mega cave. */
    private static final int MEGA_CAVE_VERTICAL_SPAN = 44;
    /**
     * Any sampled sky light at or above this inside the expanded mineshaft box rejects the
     * mineshaft.
     */
    private static final int MEGA_CAVE_SKYLIGHT = 10;
    /**
     * Number of random light samples. The random source is seeded from the world seed and the box,
     * so rechecking the same mineshaft gives the same answer.
     */
    private static final int MEGA_CAVE_SKY_SAMPLE_COUNT = 32;
    /** Chunk radius searched around the anchor when forcing a mineshaft. */
    private static final int FORCED_MINESHAFT_CHUNK_RADIUS = 40;
    /** Margin around the anchor that a forced mineshaft's bounding box must intersect. */
    private static final int FORCED_MINESHAFT_ANCHOR_MARGIN_XZ = 28;
    /**
     * Vertical half-height of the anchor neighbourhood, paired with the X/Z margin above.
     */
    private static final int FORCED_MINESHAFT_ANCHOR_MARGIN_Y = 24;

    private SubterraneanSpawnPlacement() {
    }

    /**
     * Hands the search to the server's executor, using the current world spawn as the search
     * centre. Afterwards it sets the world spawn again from the stored state, because
     * ensureSpawnReady returns without touching the spawn when a saved spot already exists.
     */
    public static void scheduleInitialize(class_3218 overworld) {
        if (!SubterraneanWorld.isSubterranean(overworld)) {
            return;
        }
        class_2338 hint = overworld.method_43126();
        overworld.method_8503().execute(() -> {
            ensureSpawnReady(overworld, hint.method_10263(), hint.method_10260());
            SubterraneanSpawnState s = SubterraneanSpawnState.get(overworld);
            if (s.hasSpawn()) {
                overworld.method_8554(s.getSpawnFeet(), overworld.method_43127());
            }
        });
    }

    /**
     * Once a spot is saved, the state check turns later calls into no-ops. When no spot is found
     * nothing is stored, so the next call searches again. The world's current spawn angle is kept.
     */
    public static void ensureSpawnReady(class_3218 world, int centerX, int centerZ) {
        if (!SubterraneanWorld.isSubterranean(world)) {
            return;
        }
        SubterraneanSpawnState state = SubterraneanSpawnState.get(world);
        if (state.hasSpawn()) {
            return;
        }
        class_2338 feet = findSubterraneanSpawn(world, centerX, centerZ);
        if (feet != null) {
            state.setSpawnFeet(feet);
            world.method_8554(feet, world.method_43127());
        }
    }

    /**
     * Tries, in order: an existing mineshaft with a deck floor (see isRailOrWoodenPlankFloor),
     * then a mineshaft generated near a dark stone anchor, first deck-only and then on any valid
     * floor. The anchor only steers where the mineshaft is generated and is never returned itself,
     * so the result is null when no generated mineshaft yields a spot.
     */
    @Nullable
    private static class_2338 findSubterraneanSpawn(class_3218 world, int centerX, int centerZ) {
        class_2338 feet = findSpawnNearMineshaft(world, centerX, centerZ, true);
        if (feet != null) {
            return feet;
        }
        class_2338 anchor = findUndergroundSpawn(world, centerX, centerZ);
        if (anchor == null) {
            return null;
        }
        class_2338 inMineshaft = forceVanillaMineshaftNearAnchor(world, anchor, true);
        if (inMineshaft != null) {
            return inMineshaft;
        }
        return forceVanillaMineshaftNearAnchor(world, anchor, false);
    }

    /**
     * Makes up to MAX_MINESHAFT_TRIES locate calls from a cursor at sea level minus 8, and the
     * first acceptable feet win. A hit with no valid start, one beside a mega cave, or one with no
     * acceptable feet pushes the cursor away before the next locate. A locate that finds nothing
     * ends the search at once.
     */
    @Nullable
    private static class_2338 findSpawnNearMineshaft(class_3218 world, int centerX, int centerZ, boolean deckOnly) {
        class_2338.class_2339 cursor = new class_2338.class_2339(centerX, world.method_8615() - 8, centerZ);
        for (int attempt = 0; attempt < MAX_MINESHAFT_TRIES; ++attempt) {
            class_2338 located = world.method_8487(class_7045.field_37046, cursor.method_10062(), LOCATE_CHUNK_RADIUS, false);
            if (located == null) {
                return null;
            }
            class_3449 start = resolveMineshaftStart(world, located);
            if (start == null || !start.method_16657()) {
                nudgeCursorPast(cursor, located);
                continue;
            }
            // Growing the box by 12 and loading those chunks first lets the heightmap, light and
            // block reads below see generated terrain around the whole structure.
            loadChunksForBox(world, start.method_14969().method_35410(12));
            if (mineshaftAdjoinsMegaCave(world, start)) {
                nudgeCursorPast(cursor, located);
                continue;
            }
            // No preferred Y is given here, so ranking is by floor tier and then by height only.
            class_2338 feet = pickBestMineshaftFeetInStructure(world, start, world.method_8615(), null, deckOnly);
            if (feet != null) {
                return feet;
            }
            nudgeCursorPast(cursor, located);
        }
        return null;
    }

    /**
     * Re-reads the structure start that covers the located position. A start that is missing or
     * not valid comes back as null.
     */
    @Nullable
    private static class_3449 resolveMineshaftStart(class_3218 world, class_2338 located) {
        class_3449 start = world.method_27056().method_41413(located, class_7045.field_37046);
        if (start != null && start.method_16657()) {
            return start;
        }
        return null;
    }

    /**
     * Steps the cursor 48 blocks per axis further away from the hit, so repeated hits on the same
     * start keep pushing it out. Cursor (0,0) and hit (100,-30) give (-48,48). An exact X/Z match
     * steps along -X.
     */
    private static void nudgeCursorPast(class_2338.class_2339 cursor, class_2338 located) {
        int dx = Integer.compare(located.method_10263() - cursor.method_10263(), 0);
        int dz = Integer.compare(located.method_10260() - cursor.method_10260(), 0);
        if (dx == 0 && dz == 0) {
            dx = 1;
        }
        cursor.method_10103(cursor.method_10263() - dx * 48, cursor.method_10264(), cursor.method_10260() - dz * 48);
    }

    /**
     * Shifting right by 4 turns block coordinates into chunk coordinates. The arithmetic shift
     * rounds negatives down, so block -1 maps to chunk -1. Both ends are inclusive, and each chunk
     * is loaded to the requested status, created if missing.
     */
    private static void loadChunksForBox(class_3218 world, class_3341 box) {
        int x0 = box.method_35415() >> 4;
        int x1 = box.method_35418() >> 4;
        int z0 = box.method_35417() >> 4;
        int z1 = box.method_35420() >> 4;
        for (int cx = x0; cx <= x1; ++cx) {
            for (int cz = z0; cz <= z1; ++cz) {
                world.method_14178().method_12121(cx, cz, class_2806.field_12803, true);
            }
        }
    }

    /**
     * Runs four passes over the same nearest-first chunk list, loosening the rules in order: valid
     * biome near the anchor, valid biome anywhere, any biome near the anchor, then any biome
     * anywhere. The first pass that yields feet wins.
     */
    @Nullable
    private static class_2338 forceVanillaMineshaftNearAnchor(class_3218 world, class_2338 anchor, boolean deckOnly) {
        class_3195 structure = selectMineshaftStructure(world, anchor);
        class_2794 chunkGenerator = world.method_14178().method_12129();
        class_7138 noiseConfig = world.method_14178().method_41248();
        class_1923 origin = new class_1923(anchor);
        // Takes the square of chunks within 40 of the anchor's chunk, 81 by 81 = 6561 chunks. They
        // are copied into a mutable list so the list can be sorted.
        List<class_1923> chunks = new ArrayList<>(class_1923.method_19280(origin, FORCED_MINESHAFT_CHUNK_RADIUS).toList());
        chunks.sort(Comparator.comparingInt(cp -> cp.method_24022(origin)));

        // The biome filter comes from the structure's own biome set. The allow-all predicate lets
        // the later passes ignore it.
        Predicate<class_6880<class_1959>> validBiomes = structure.method_41607()::method_40241;
        Predicate<class_6880<class_1959>> allowAllBiomes = biome -> true;

        class_2338 feetNearAnchor = tryForceMineshaftInChunks(world, anchor, structure, chunkGenerator, noiseConfig, chunks,
                validBiomes, true, deckOnly);
        if (feetNearAnchor != null) {
            return feetNearAnchor;
        }
        feetNearAnchor = tryForceMineshaftInChunks(world, anchor, structure, chunkGenerator, noiseConfig, chunks,
                validBiomes, false, deckOnly);
        if (feetNearAnchor != null) {
            return feetNearAnchor;
        }
        feetNearAnchor = tryForceMineshaftInChunks(world, anchor, structure, chunkGenerator, noiseConfig, chunks,
                allowAllBiomes, true, deckOnly);
        if (feetNearAnchor != null) {
            return feetNearAnchor;
        }
        return tryForceMineshaftInChunks(world, anchor, structure, chunkGenerator, noiseConfig, chunks,
                allowAllBiomes, false, deckOnly);
    }

    /**
     * Builds a start for each chunk in list order using the structure's own generation and the
     * world seed. It skips starts that are invalid or, when required, whose box misses the anchor
     * neighbourhood. Each surviving start is placed into the world before its feet are searched. A
     * placed start stays in the world even if it yields no feet, and later passes may place more
     * over the same chunks.
     */
    @Nullable
    private static class_2338 tryForceMineshaftInChunks(
            class_3218 world,
            class_2338 anchor,
            class_3195 structure,
            class_2794 chunkGenerator,
            class_7138 noiseConfig,
            List<class_1923> chunks,
            Predicate<class_6880<class_1959>> biomePredicate,
            boolean requireIntersectAnchor,
            boolean deckOnly
    ) {
        int sea = world.method_8615();
        // The neighbourhood is the anchor ±28 in X/Z and ±24 in Y. An anchor at (0,40,0) gives x
        // and z in -28..28 and y in 16..64.
        class_3341 anchorNeighborhood = new class_3341(
                anchor.method_10263() - FORCED_MINESHAFT_ANCHOR_MARGIN_XZ,
                anchor.method_10264() - FORCED_MINESHAFT_ANCHOR_MARGIN_Y,
                anchor.method_10260() - FORCED_MINESHAFT_ANCHOR_MARGIN_XZ,
                anchor.method_10263() + FORCED_MINESHAFT_ANCHOR_MARGIN_XZ,
                anchor.method_10264() + FORCED_MINESHAFT_ANCHOR_MARGIN_Y,
                anchor.method_10260() + FORCED_MINESHAFT_ANCHOR_MARGIN_XZ
        );
        for (class_1923 tryPos : chunks) {
            class_3449 start = structure.method_41614(world.method_30349(), chunkGenerator, chunkGenerator.method_12098(), noiseConfig,
                    world.method_14183(), world.method_8412(), tryPos, 0, world, biomePredicate);
            if (!start.method_16657()) {
                continue;
            }
            if (requireIntersectAnchor && !start.method_14969().method_14657(anchorNeighborhood)) {
                continue;
            }
            placeStructureStartInWorld(world, start);
            loadChunksForBox(world, start.method_14969().method_35410(12));
            // Passing the anchor Y makes ties in floor tier go to the spot nearest the anchor's
            // depth.
            class_2338 feet = pickBestMineshaftFeetInStructure(world, start, sea, anchor.method_10264(), deckOnly);
            if (feet != null) {
                return feet;
            }
        }
        return null;
    }

    /**
     * Picks one of two registered mineshaft structures, depending on whether the biome at pos is
     * one of the three listed keys. Any other biome gets the first structure.
     */
    private static class_3195 selectMineshaftStructure(class_3218 world, class_2338 pos) {
        class_2378<class_3195> reg = world.method_30349().method_30530(class_7924.field_41246);
        class_6880<class_1959> biome = world.method_23753(pos);
        if (!biome.method_40225(class_1972.field_9415) && !biome.method_40225(class_1972.field_9443)
                && !biome.method_40225(class_1972.field_35110)) {
            return reg.method_31140(class_7058.field_37169);
        }
        return reg.method_31140(class_7058.field_37170);
    }

    /**
     * Places the start's pieces chunk by chunk over every chunk its box touches. Each call gets a
     * box spanning the full world height over that chunk. It also gets a random source seeded from
     * the world seed XOR the chunk's packed coordinate, so placing the same chunk again repeats
     * its output.
     */
    private static void placeStructureStartInWorld(class_3218 world, class_3449 start) {
        class_2794 gen = world.method_14178().method_12129();
        class_3341 bb = start.method_14969();
        loadChunksForBox(world, bb.method_35410(2));
        int cx0 = bb.method_35415() >> 4;
        int cx1 = bb.method_35418() >> 4;
        int cz0 = bb.method_35417() >> 4;
        int cz1 = bb.method_35420() >> 4;
        int bottom = world.method_31607();
        // The world's top Y is exclusive, so subtracting one gives the last layer for this
        // inclusive box.
        int top = world.method_31600() - 1;
        for (int cx = cx0; cx <= cx1; ++cx) {
            for (int cz = cz0; cz <= cz1; ++cz) {
                class_1923 cp = new class_1923(cx, cz);
                class_3341 chunkBox = new class_3341(cp.method_8326(), bottom, cp.method_8328(), cp.method_8327(), top, cp.method_8329());
                class_5819 chunkRandom = class_5819.method_43049(world.method_8412() ^ cp.method_8324());
                start.method_14974(world, world.method_27056(), gen, chunkRandom, chunkBox, cp);
            }
        }
    }

    /**
     * Scans every column of the structure box from the top layer down and ranks valid feet by
     * floor tier, then by distance to preferNearFeetY when one is given. Y descends while X and Z
     * ascend, so a full tie keeps the first hit: highest Y, then lowest X, then lowest Z. Example
     * with preferNearFeetY 30: tier-4 feet at Y 29 beat tier-4 feet at Y 32, and a tier-3 spot at
     * Y 30 loses to both.
     */
    @Nullable
    private static class_2338 pickBestMineshaftFeetInStructure(class_3218 world, class_3449 start, int seaLevel,
            @Nullable Integer preferNearFeetY, boolean deckOnly) {
        class_3341 box = start.method_14969();
        // The lower bound is the highest of three values: the shared underground minimum, world
        // bottom + 3, and one below the box. The upper bound reaches two above the box.
        int minY = Math.max(undergroundSearchMinY(world), Math.max(world.method_31607() + 3, box.method_35416() - 1));
        int maxY = box.method_35419() + 2;
        class_2338 best = null;
        int bestTier = -1;
        int bestYDist = Integer.MAX_VALUE;
        for (int y = maxY; y >= minY; --y) {
            for (int x = box.method_35415(); x <= box.method_35418(); ++x) {
                for (int z = box.method_35417(); z <= box.method_35420(); ++z) {
                    class_2338 feet = new class_2338(x, y, z);
                    if (!isValidMineshaftSpawnFeet(world, feet, seaLevel)) {
                        continue;
                    }
                    class_2680 floor = world.method_8320(feet.method_10074());
                    if (deckOnly && !isRailOrWoodenPlankFloor(floor)) {
                        continue;
                    }
                    int tier = mineshaftSpawnFloorTier(floor);
                    int yDist = preferNearFeetY != null ? Math.abs(y - preferNearFeetY) : 0;
                    if (tier > bestTier
                            || (tier == bestTier && yDist < bestYDist)
                            || (tier == bestTier && yDist == bestYDist && best != null && y > best.method_10264())) {
                        bestTier = tier;
                        bestYDist = yDist;
                        best = feet.method_10062();
                    }
                }
            }
        }
        return best;
    }

    /**
     * Filter used when deckOnly is set. It accepts only the first two tags: all of tier 4 and the
     * second-tag part of tier 3.
     */
    private static boolean isRailOrWoodenPlankFloor(class_2680 floorBelowFeet) {
        return floorBelowFeet.method_26164(class_3481.field_15463) || floorBelowFeet.method_26164(class_3481.field_15471);
    }

    /**
     * Ranks the floor: 4 for the first tag, 3 for the second or third tag, 2 for the three listed
     * blocks, 1 for stone-like floors and 0 otherwise. Valid feet always score 1 or more, because
     * isValidMineshaftSpawnFeet requires isMineshaftOrStoneFloor, which accepts exactly these
     * sets.
     */
    private static int mineshaftSpawnFloorTier(class_2680 floorBelowFeet) {
        if (floorBelowFeet.method_26164(class_3481.field_15463)) {
            return 4;
        }
        if (floorBelowFeet.method_26164(class_3481.field_15471) || floorBelowFeet.method_26164(class_3481.field_15475)) {
            return 3;
        }
        if (floorBelowFeet.method_27852(class_2246.field_10255)
                || floorBelowFeet.method_27852(class_2246.field_10566)
                || floorBelowFeet.method_27852(class_2246.field_10253)) {
            return 2;
        }
        if (isStoneLikeFloor(floorBelowFeet)) {
            return 1;
        }
        return 0;
    }

    /**
     * Shared lowest feet Y for both searches: the highest of 10, sea - 38 and bottom + 22. With
     * sea level 63 and bottom -64 this is max(10, 25, -42) = 25.
     */
    private static int undergroundSearchMinY(class_3218 world) {
        int sea = world.method_8615();
        int fromSea = sea - MAX_DEPTH_BELOW_SEA;
        int fromBottom = world.method_31607() + MIN_FEET_ABOVE_WORLD_BOTTOM;
        return Math.max(ABSOLUTE_MIN_STONE_FEET_Y, Math.max(fromSea, fromBottom));
    }

    /**
     * Runs two checks on the start's box grown by 6. First, a heightmap probe every 5 blocks in X
     * and Z: the mineshaft is rejected if the top at any probe is 44 or more above minY, so with
     * minY 20 a top of 64 already trips it. Then 32 random points inside the box are tested for
     * sky light of at least 10.
     */
    private static boolean mineshaftAdjoinsMegaCave(class_3218 world, class_3449 start) {
        class_3341 box = start.method_14969().method_35410(6);
        // minY sits 4 below the grown box, but never lower than 2 above the world bottom.
        int minY = Math.max(world.method_31607() + 2, box.method_35416() - 4);
        for (int x = box.method_35415(); x <= box.method_35418(); x += 5) {
            for (int z = box.method_35417(); z <= box.method_35420(); z += 5) {
                int surface = world.method_8624(class_2902.class_2903.field_13203, x, z);
                if (surface - minY >= MEGA_CAVE_VERTICAL_SPAN) {
                    return true;
                }
            }
        }
        class_5819 r = class_5819.method_43049(world.method_8412() ^ box.hashCode());
        for (int i = 0; i < MEGA_CAVE_SKY_SAMPLE_COUNT; ++i) {
            int x = r.method_39332(box.method_35415(), box.method_35418());
            int z = r.method_39332(box.method_35417(), box.method_35420());
            int y = r.method_39332(box.method_35416(), box.method_35419());
            if (world.method_8314(class_1944.field_9284, new class_2338(x, y, z)) >= MEGA_CAVE_SKYLIGHT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same rules as isValidUndergroundFeet with two differences: sky light up to 7 is
     * allowed instead of 0, and mineshaft floors count as well as stone. Both the feet block and
     * the block above must be open.
     */
    private static boolean isValidMineshaftSpawnFeet(class_3218 world, class_2338 feet, int seaLevel) {
        if (feet.method_10264() < undergroundSearchMinY(world)) {
            return false;
        }
        // Feet must be more than 5 below sea level. With sea level 63, Y 58 fails and Y 57 passes.
        if (feet.method_10264() >= seaLevel - MIN_DEPTH_BELOW_SEA) {
            return false;
        }
        if (world.method_8314(class_1944.field_9284, feet) > 7) {
            return false;
        }
        if (!isOpenForPlayer(world, feet) || !isOpenForPlayer(world, feet.method_10084())) {
            return false;
        }
        class_2680 floor = world.method_8320(feet.method_10074());
        if (floor.method_27852(class_2246.field_10164)
                || floor.method_27852(class_2246.field_10092)) {
            return false;
        }
        if (!isMineshaftOrStoneFloor(floor)) {
            return false;
        }
        int surfaceY = world.method_8624(class_2902.class_2903.field_13197, feet.method_10263(), feet.method_10260());
        // Needs at least 5 blocks between the feet and the heightmap top. With a top of 60, feet
        // at 55 pass and feet at 56 fail.
        if (feet.method_10264() >= surfaceY - 4) {
            return false;
        }
        if (hasWaterColumnFromFeetToSea(world, feet, seaLevel)) {
            return false;
        }
        return true;
    }

    /**
     * The union of the tiered mineshaft floors and the exact set isStoneLikeFloor accepts. Keep
     * the stone part in step with that method.
     */
    private static boolean isMineshaftOrStoneFloor(class_2680 state) {
        if (state.method_26164(class_3481.field_15463)) {
            return true;
        }
        if (state.method_26164(class_3481.field_15471) || state.method_26164(class_3481.field_15475)) {
            return true;
        }
        if (state.method_27852(class_2246.field_10255)
                || state.method_27852(class_2246.field_10566)
                || state.method_27852(class_2246.field_10253)) {
            return true;
        }
        if (state.method_26164(class_3481.field_25806)) {
            return true;
        }
        return state.method_27852(class_2246.field_10340)
                || state.method_27852(class_2246.field_28888)
                || state.method_27852(class_2246.field_10474)
                || state.method_27852(class_2246.field_10508)
                || state.method_27852(class_2246.field_10115)
                || state.method_27852(class_2246.field_27165)
                || state.method_27852(class_2246.field_27114)
                || state.method_27852(class_2246.field_29032);
    }

    /**
     * Scans square rings of growing Chebyshev radius, 0 to 96, around the centre, so nearer
     * columns are tried first. Ring r has 8r columns, or one at r = 0. Each column's chunk is
     * loaded, then the column is scanned downward from sea - 5 to the shared minimum. The first
     * valid feet are returned, so within a column the highest spot wins. When nothing qualifies,
     * chunks for up to 193 × 193 columns are loaded.
     */
    @Nullable
    public static class_2338 findUndergroundSpawn(class_3218 world, int centerX, int centerZ) {
        int sea = world.method_8615();
        int minY = undergroundSearchMinY(world);
        int maxY = sea - MIN_DEPTH_BELOW_SEA;
        // Leaves no band to scan when sea - 5 is at or below the minimum. With bottom 0 and sea
        // level 27, both values are 22.
        if (maxY <= minY) {
            return null;
        }
        for (int r = 0; r <= MAX_RADIUS_BLOCKS; ++r) {
            for (int dx = -r; dx <= r; ++dx) {
                for (int dz = -r; dz <= r; ++dz) {
                    // Visits only the ring's border cells, because inner cells were covered at
                    // smaller r.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) {
                        continue;
                    }
                    int x = centerX + dx;
                    int z = centerZ + dz;
                    if (!ensureChunkLoaded(world, x, z)) {
                        continue;
                    }
                    for (int y = maxY; y >= minY; --y) {
                        class_2338 feet = new class_2338(x, y, z);
                        if (isValidUndergroundFeet(world, feet, sea)) {
                            return feet.method_10062();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Requests the chunk at the given status, creating it if needed, then reports whether the
     * world now counts it as loaded. The caller skips columns whose chunk is not loaded.
     */
    private static boolean ensureChunkLoaded(class_3218 world, int x, int z) {
        int cx = x >> 4;
        int cz = z >> 4;
        world.method_14178().method_12121(cx, cz, class_2806.field_12803, true);
        return world.method_8393(cx, cz);
    }

    /**
     * A stricter form of isValidMineshaftSpawnFeet: sky light must be exactly 0, and only
     * stone-like floors count.
     */
    private static boolean isValidUndergroundFeet(class_3218 world, class_2338 feet, int seaLevel) {
        if (feet.method_10264() < undergroundSearchMinY(world)) {
            return false;
        }
        if (feet.method_10264() >= seaLevel - MIN_DEPTH_BELOW_SEA) {
            return false;
        }
        if (world.method_8314(class_1944.field_9284, feet) > 0) {
            return false;
        }
        if (!isOpenForPlayer(world, feet) || !isOpenForPlayer(world, feet.method_10084())) {
            return false;
        }
        class_2680 floorState = world.method_8320(feet.method_10074());
        if (floorState.method_27852(class_2246.field_10164)
                || floorState.method_27852(class_2246.field_10092)) {
            return false;
        }
        if (!isStoneLikeFloor(floorState)) {
            return false;
        }
        int surfaceY = world.method_8624(class_2902.class_2903.field_13197, feet.method_10263(), feet.method_10260());
        if (feet.method_10264() >= surfaceY - 4) {
            return false;
        }
        if (hasWaterColumnFromFeetToSea(world, feet, seaLevel)) {
            return false;
        }
        return true;
    }

    /**
     * True only when every block from two above the feet up to sea level, inclusive, holds water.
     * Feet at 50 with sea level 63 check Y 52 to 63. Feet higher than sea - 2 return false at
     * once.
     */
    private static boolean hasWaterColumnFromFeetToSea(class_3218 world, class_2338 feet, int seaLevel) {
        int x = feet.method_10263();
        int z = feet.method_10260();
        int y0 = feet.method_10264() + 2;
        if (y0 > seaLevel) {
            return false;
        }
        class_2338.class_2339 m = new class_2338.class_2339(x, y0, z);
        for (int y = y0; y <= seaLevel; ++y) {
            m.method_33098(y);
            if (!world.method_8316(m).method_15767(class_3486.field_15517)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Open means no fluid, none of the three excluded blocks, and an empty collision shape, so air
     * and other non-colliding blocks qualify.
     */
    private static boolean isOpenForPlayer(class_3218 world, class_2338 pos) {
        class_3610 fluid = world.method_8316(pos);
        if (!fluid.method_15769()) {
            return false;
        }
        class_2680 s = world.method_8320(pos);
        if (s.method_27852(class_2246.field_10164)
                || s.method_27852(class_2246.field_10036)
                || s.method_27852(class_2246.field_16999)) {
            return false;
        }
        return s.method_26220(world, pos).method_1110();
    }

    /**
     * Accepts one block tag plus eight explicit blocks. isMineshaftOrStoneFloor repeats this same
     * set, so the two must change together.
     */
    private static boolean isStoneLikeFloor(class_2680 state) {
        if (state.method_26164(class_3481.field_25806)) {
            return true;
        }
        return state.method_27852(class_2246.field_10340)
                || state.method_27852(class_2246.field_28888)
                || state.method_27852(class_2246.field_10474)
                || state.method_27852(class_2246.field_10508)
                || state.method_27852(class_2246.field_10115)
                || state.method_27852(class_2246.field_27165)
                || state.method_27852(class_2246.field_27114)
                || state.method_27852(class_2246.field_29032);
    }
}
