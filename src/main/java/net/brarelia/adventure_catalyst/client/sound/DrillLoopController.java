/*
 * Manages looping drill sounds, one per block position keyed by method_10063 in ACTIVE. A powered
 * drill block with a bit gets an idle loop, or an active loop when DrillBlock.isActivelyDrilling
 * holds. Only onBlockStateChanged creates loops; it refreshes the changed position and any
 * adjacent drill facing it. tick only removes loops that are finished or whose position now wants
 * another mode or none. Before a new loop starts, reserveSlotFor applies per-mode caps of two and
 * a total cap of four, evicting by distance to the player.
 */
package net.brarelia.adventure_catalyst.client.sound;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.DrillBit;
import net.brarelia.adventure_catalyst.block.custom.DrillBlock;
import net.brarelia.adventure_catalyst.sound.ModSounds;

@Environment(EnvType.CLIENT)
public final class DrillLoopController {
    private enum LoopMode {
        NONE,
        IDLE,
        ACTIVE
    }

    /**
     * A same-mode loop at least this far away, 25 when squared, can be evicted for a closer
     * candidate.
     */
    private static final int SOURCE_SWAP_DISTANCE = 5;
    private static final int SOURCE_SWAP_DISTANCE_SQ = SOURCE_SWAP_DISTANCE * SOURCE_SWAP_DISTANCE;
    private static final int MAX_TOTAL_LOOPS = 4;
    private static final int MAX_ACTIVE_LOOPS = 2;
    private static final int MAX_IDLE_LOOPS = 2;
    private static final float IDLE_VOLUME = 0.36F;
    private static final float ACTIVE_VOLUME = 1.08F;
    /**
     * Packed block position to its loop; entries are removed whenever their instance is stopped
     * here.
     */
    private static final Long2ObjectOpenHashMap<DrillLoopSoundInstance> ACTIVE = new Long2ObjectOpenHashMap<>();

    private DrillLoopController() {}

    public static void tick(class_310 client) {
        // With no world or player, every loop is stopped and the map is emptied. While
        // client.method_1493() is true, loops are kept so they carry on when the game resumes.
        if (client.field_1687 == null || client.field_1724 == null) {
            stopAll();
            return;
        }
        if (client.method_1493()) return;

        class_638 world = client.field_1687;
        // An entry is dropped when its drill wants NONE, when it has finished, or when the wanted
        // mode differs from the loop's fixed mode. No loop is started here, so a drill switching
        // from idle to active falls silent until a block change refreshes it.
        ACTIVE.long2ObjectEntrySet().removeIf(entry -> {
            DrillLoopSoundInstance inst = entry.getValue();
            class_2338 pos = inst.getPos();
            LoopMode desired = desiredMode(world, pos);
            boolean valid = desired != LoopMode.NONE
                    && !inst.method_4793()
                    && inst.isActiveLoop() == (desired == LoopMode.ACTIVE);
            if (!valid) inst.stopNow();
            return !valid;
        });
    }

    public static void onBlockStateChanged(class_638 world, class_2338 changedPos) {
        refreshDrillAt(world, changedPos);
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighborPos = changedPos.method_10093(dir);
            class_2680 neighbor = world.method_8320(neighborPos);
            if (neighbor.method_27852(ModBlocks.DRILL_BLOCK)
                    && neighborPos.method_10093(neighbor.method_11654(DrillBlock.FACING)).equals(changedPos)) {
                refreshDrillAt(world, neighborPos);
            }
        }
    }

    /**
     * Stops the loop when the wanted mode is NONE, keeps a running loop of the right mode, and
     * otherwise replaces it with a new loop if reserveSlotFor grants a slot.
     */
    private static void refreshDrillAt(class_638 world, class_2338 pos) {
        LoopMode desired = desiredMode(world, pos);
        long key = pos.method_10063();
        DrillLoopSoundInstance existing = ACTIVE.get(key);

        if (desired == LoopMode.NONE) {
            if (existing != null) {
                existing.stopNow();
                ACTIVE.remove(key);
            }
            return;
        }

        boolean wantsActiveLoop = desired == LoopMode.ACTIVE;
        // Returning here keeps a matching loop playing instead of restarting it on every block
        // change.
        if (existing != null && !existing.method_4793() && existing.isActiveLoop() == wantsActiveLoop) {
            return;
        }

        // The old loop leaves the map before reserveSlotFor counts slots, so it never competes
        // with its own replacement.
        if (existing != null) {
            existing.stopNow();
            ACTIVE.remove(key);
        }

        // When no slot is granted, the position stays silent even if an older loop was just
        // stopped.
        if (!reserveSlotFor(pos, wantsActiveLoop)) return;

        DrillLoopSoundInstance sound = new DrillLoopSoundInstance(
                world,
                pos,
                wantsActiveLoop ? ModSounds.DRILLING_LOOP : ModSounds.DRILL_LOOP,
                wantsActiveLoop ? ACTIVE_VOLUME : IDLE_VOLUME,
                wantsActiveLoop
        );
        ACTIVE.put(key, sound);
        class_310.method_1551().method_1483().method_4873(sound);
    }

    /**
     * Returns NONE when there is no player, or when the block is not a powered drill block with a
     * bit other than NONE.
     */
    private static LoopMode desiredMode(class_638 world, class_2338 pos) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return LoopMode.NONE;

        class_2680 state = world.method_8320(pos);
        boolean poweredDrill = state.method_27852(ModBlocks.DRILL_BLOCK)
                && state.method_11654(DrillBlock.POWERED)
                && state.method_11654(DrillBlock.BIT) != DrillBit.NONE;
        if (!poweredDrill) return LoopMode.NONE;

        return DrillBlock.isActivelyDrilling(world, pos, state)
                ? LoopMode.ACTIVE
                : LoopMode.IDLE;
    }

    /**
     * Makes room for a new loop at {@code candidatePos}, evicting the farthest loop of the same mode
     * (only if it is far enough away and the candidate is closer) or, when the total cap is reached,
     * the farthest loop of the other mode.
     */
    private static boolean reserveSlotFor(class_2338 candidatePos, boolean activeLoop) {
        int totalCount = 0;
        int modeCount = 0;
        // Long.MIN_VALUE marks that no loop of that group has been seen.
        long farthestSameModeKey = Long.MIN_VALUE;
        double farthestSameModeDistSq = -1.0D;
        long farthestOtherModeKey = Long.MIN_VALUE;
        double farthestOtherModeDistSq = -1.0D;

        for (var it = ACTIVE.long2ObjectEntrySet().iterator(); it.hasNext(); ) {
            var entry = it.next();
            DrillLoopSoundInstance inst = entry.getValue();
            // Finished instances still in the map are ignored and do not use up any cap.
            if (inst.method_4793()) continue;
            totalCount++;

            if (inst.isActiveLoop() == activeLoop) {
                modeCount++;
                double distSq = distanceSqToPlayer(inst.getPos());
                if (distSq > farthestSameModeDistSq) {
                    farthestSameModeDistSq = distSq;
                    farthestSameModeKey = entry.getLongKey();
                }
            } else {
                double distSq = distanceSqToPlayer(inst.getPos());
                if (distSq > farthestOtherModeDistSq) {
                    farthestOtherModeDistSq = distSq;
                    farthestOtherModeKey = entry.getLongKey();
                }
            }
        }

        int modeCap = activeLoop ? MAX_ACTIVE_LOOPS : MAX_IDLE_LOOPS;
        // When this mode is full the total cap is not consulted, since evicting a same-mode loop
        // leaves the total unchanged.
        if (modeCount >= modeCap) {
            if (farthestSameModeKey == Long.MIN_VALUE) return false;
            if (farthestSameModeDistSq < SOURCE_SWAP_DISTANCE_SQ) return false;

            double candidateDistSq = distanceSqToPlayer(candidatePos);
            if (candidateDistSq >= farthestSameModeDistSq) return false;

            DrillLoopSoundInstance victim = ACTIVE.remove(farthestSameModeKey);
            if (victim != null) victim.stopNow();
            return true;
        }

        if (totalCount < MAX_TOTAL_LOOPS) return true;

        // Unlike same-mode eviction, the farthest other-mode loop is evicted regardless of
        // distance.
        if (farthestOtherModeKey == Long.MIN_VALUE) return false;
        DrillLoopSoundInstance victim = ACTIVE.remove(farthestOtherModeKey);
        if (victim != null) victim.stopNow();
        return true;
    }

    private static double distanceSqToPlayer(class_2338 pos) {
        class_310 client = class_310.method_1551();
        // With no player, every position ranks as the farthest possible.
        if (client.field_1724 == null) return Double.MAX_VALUE;

        return pos.method_10262(client.field_1724.method_24515());
    }

    /**
     * Stops every instance, finished or not, then empties the map.
     */
    private static void stopAll() {
        for (DrillLoopSoundInstance inst : ACTIVE.values()) {
            inst.stopNow();
        }
        ACTIVE.clear();
    }
}
