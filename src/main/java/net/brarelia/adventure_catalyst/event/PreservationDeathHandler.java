/*
 * Runs after a living entity dies and turns XP stored in a server player's persistent data under
 * PRESERVATION_PENDING_XP_KEY into a placed amber bead block holding that XP. Both pending keys
 * are removed before any placement, so stored XP is used at most once; when the
 * class_1928.field_19389 check passes they are removed and nothing else happens. Placement first
 * tries the top of a lava column for deaths in lava, then the nearest cell passing
 * canPlaceExperienceAmberBead in a box around the death block, and failing both hands the XP to
 * class_1303.method_31493 under further conditions.
 */
package net.brarelia.adventure_catalyst.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3612;
import net.minecraft.class_8111;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.ExperienceAmberBeadBlock;
import net.brarelia.adventure_catalyst.block.entity.ExperienceAmberBeadBlockEntity;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;

public class PreservationDeathHandler implements ServerLivingEntityEvents.AfterDeath {
    public static final String PRESERVATION_PENDING_XP_KEY = "preservation_pending_xp";
    /** Whether the placed bead should start with century egg depletion. */
    public static final String PRESERVATION_PENDING_DEPLETION_KEY = "preservation_pending_depletion";
    /**
     * 32 each way horizontally gives 65 by 65 columns, and 56 each way vertically up to 113
     * layers, so at most 477,425 cells are tested.
     */
    private static final int STANDARD_HALF_HORIZONTAL = 32;
    private static final int STANDARD_HALF_VERTICAL = 56;
    /**
     * Void deaths widen to 193 by 193 columns and use the full world height instead of a band
     * around the death block.
     */
    private static final int VOID_HALF_HORIZONTAL = 96;

    @Override
    public void afterDeath(class_1309 entity, class_1282 damageSource) {
        // Only class_3222 deaths are handled; any other living entity returns here.
        if (!(entity instanceof class_3222 player)) {
            return;
        }

        IEntityDataSaver saver = (IEntityDataSaver) player;
        if (!saver.ac$getPersistentData().method_10545(PRESERVATION_PENDING_XP_KEY)) {
            return;
        }

        // Both keys are removed even though no bead is made, so the pending XP is dropped rather
        // than kept for a later death.
        if (player.method_37908().method_8450().method_8355(class_1928.field_19389)) {
            saver.ac$getPersistentData().method_10551(PRESERVATION_PENDING_XP_KEY);
            saver.ac$getPersistentData().method_10551(PRESERVATION_PENDING_DEPLETION_KEY);
            return;
        }

        // Both values are read first and the keys removed before any placement attempt, so a
        // failed placement below still leaves them cleared.
        int storedXp = saver.ac$getPersistentData().method_10550(PRESERVATION_PENDING_XP_KEY);
        boolean centuryEggDepletion = saver.ac$getPersistentData().method_10577(PRESERVATION_PENDING_DEPLETION_KEY);
        saver.ac$getPersistentData().method_10551(PRESERVATION_PENDING_XP_KEY);
        saver.ac$getPersistentData().method_10551(PRESERVATION_PENDING_DEPLETION_KEY);

        // Zero or negative stored XP ends here with the keys already cleared.
        if (storedXp <= 0) {
            return;
        }

        class_3218 world = (class_3218) player.method_37908();
        class_2338 deathBlockPos = player.method_24515();
        class_243 deathPos = player.method_19538();
        // A death counts as void when the exact or block Y is under method_31607 or the damage
        // source matches field_42347.
        boolean voidDeath = player.method_23318() < world.method_31607()
                || deathBlockPos.method_10264() < world.method_31607()
                || damageSource.method_49708(class_8111.field_42347);
        boolean diedToLava = damageSource.method_49708(class_8111.field_42338);

        class_2338 placeAt = null;
        boolean forceLavaLogged = false;

        // Void deaths skip this path; otherwise it runs when the source matches field_42338 or the
        // player stands in lava, whatever the damage source.
        if (!voidDeath && (diedToLava || isPlayerInLava(world, player))) {
            placeAt = findTopmostLavaInColumn(world, deathBlockPos);
            // forceLavaLogged is set only when a lava cell was actually found; otherwise the
            // normal search below still runs.
            if (placeAt != null) {
                forceLavaLogged = true;
            }
        }

        if (placeAt == null) {
            placeAt = findNearestValidPlacement(world, deathPos, deathBlockPos, voidDeath, centuryEggDepletion);
        }

        if (placeAt == null) {
            AdventureCatalystMod.LOGGER.debug("NO EXPERIENCE BEAD VALID PLACEMENT LOCATION FOUND");
            // The fallback needs entity to fail method_41330, pass method_6054 and the
            // class_1928.field_19391 check to pass; otherwise nothing is dropped and the XP is
            // gone, since the keys were already removed.
            if (world instanceof class_3218 && !entity.method_41330() && entity.method_6054() && world.method_8450().method_8355(class_1928.field_19391)) {
                class_1303.method_31493(world, deathPos, storedXp);
            }
            return;
        }

        AdventureCatalystMod.LOGGER.debug("EXPERIENCE BEAD LOCATION:  {} {} {}", placeAt.method_10263(), placeAt.method_10264(), placeAt.method_10260());

        class_2680 beadState;
        // The lava-column result gets a state built directly with MEDIUM LAVA and DECAYING false,
        // skipping stateForPreservationPlacement; other cells take their state from that method
        // with depletion false.
        if (forceLavaLogged) {
            beadState = ModBlocks.EXPERIENCE_AMBER_BEAD.method_9564()
                    .method_11657(ExperienceAmberBeadBlock.MEDIUM, ExperienceAmberBeadBlock.BeadMedium.LAVA)
                    .method_11657(ExperienceAmberBeadBlock.DECAYING, false);
        } else {
            beadState = ExperienceAmberBeadBlock.stateForPreservationPlacement(world, placeAt, world.method_8320(placeAt), false);
        }

        world.method_8501(placeAt, beadState);
        // The block entity is read right after the state is set, and the XP is only stored when it
        // is an ExperienceAmberBeadBlockEntity.
        class_2586 be = world.method_8321(placeAt);
        if (be instanceof ExperienceAmberBeadBlockEntity bead) {
            if (centuryEggDepletion) {
                // Align the depletion deadline with the current world time
                bead.initCenturyEggDepletion(true, world.method_8532());
            }
            bead.setStoredXp(storedXp);
        }
    }

    private static boolean isLavaAt(class_3218 world, class_2338 pos) {
        class_2680 s = world.method_8320(pos);
        // A cell counts as lava when it is the field_10164 block or when its method_26227 result
        // matches field_15908, so a block other than field_10164 can qualify.
        return s.method_27852(class_2246.field_10164) || s.method_26227().method_39360(class_3612.field_15908);
    }

    private static boolean isPlayerInLava(class_3218 world, class_3222 player) {
        // Checks both the player's block and the block holding the method_33571 point, so either
        // one being lava is enough.
        return isLavaAt(world, player.method_24515())
                || isLavaAt(world, class_2338.method_49638(player.method_33571()));
    }

    /**
     * Finds the uppermost lava cell in the same x/z column at or above the given base block.
     */
    private static class_2338 findTopmostLavaInColumn(class_3218 world, class_2338 columnBase) {
        int x = columnBase.method_10263();
        int z = columnBase.method_10260();
        int startY = columnBase.method_10264();
        int topY = world.method_31600() - 1;

        class_2338.class_2339 m = new class_2338.class_2339();
        int y = startY;
        // Positions failing method_22340 are skipped rather than ending the scan; the first lava
        // at or above startY stops the loop.
        while (y <= topY) {
            m.method_10103(x, y, z);
            if (!world.method_22340(m)) {
                y++;
                continue;
            }
            if (isLavaAt(world, m)) {
                break;
            }
            y++;
        }
        // Reaching topY without lava returns null, which sends the caller to the wider search.
        if (y > topY) {
            return null;
        }

        int top = y;
        // Climbs while the next cell up passes method_22340 and is lava, so lava at y 10 to 13
        // scanned from y 8 gives y 13; a gap ends the climb at the lower run.
        while (top < topY) {
            m.method_10103(x, top + 1, z);
            if (!world.method_22340(m) || !isLavaAt(world, m)) {
                break;
            }
            top++;
        }
        return new class_2338(x, top, z);
    }

    private static class_2338 findNearestValidPlacement(class_3218 world, class_243 anchor, class_2338 centerBlock, boolean voidDeath, boolean centuryEggDepletion) {
        int minX;
        int maxX;
        int minZ;
        int maxZ;
        int minY;
        int maxY;

        if (voidDeath) {
            int h = VOID_HALF_HORIZONTAL;
            minX = centerBlock.method_10263() - h;
            maxX = centerBlock.method_10263() + h;
            minZ = centerBlock.method_10260() - h;
            maxZ = centerBlock.method_10260() + h;
            minY = world.method_31607();
            maxY = world.method_31600() - 1;
        } else {
            int hh = STANDARD_HALF_HORIZONTAL;
            int hv = STANDARD_HALF_VERTICAL;
            minX = centerBlock.method_10263() - hh;
            maxX = centerBlock.method_10263() + hh;
            minZ = centerBlock.method_10260() - hh;
            maxZ = centerBlock.method_10260() + hh;
            // Non-void bounds are clipped to the world height limits, so near the bottom or top
            // the band is shorter than 113 layers.
            minY = Math.max(world.method_31607(), centerBlock.method_10264() - hv);
            maxY = Math.min(world.method_31600() - 1, centerBlock.method_10264() + hv);
        }

        class_2338 best = null;
        double bestSq = Double.MAX_VALUE;
        class_2338.class_2339 mutable = new class_2338.class_2339();

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // A whole column is skipped when its bottom cell fails method_22340, saving the
                // per-cell checks.
                mutable.method_10103(x, minY, z);
                if (!world.method_22340(mutable)) {
                    continue;
                }
                for (int y = minY; y <= maxY; y++) {
                    mutable.method_10103(x, y, z);
                    if (!canPlaceExperienceAmberBead(world, mutable, centuryEggDepletion)) {
                        continue;
                    }
                    // Distance is measured from anchor, the exact death position, not from
                    // centerBlock; strict < keeps the first cell on ties, which is the lowest x,
                    // then z, then y.
                    double sq = class_243.method_24953(mutable).method_1025(anchor);
                    if (sq < bestSq) {
                        bestSq = sq;
                        // mutable is reused for every cell, so the winner is kept as the separate
                        // position from method_10062.
                        best = mutable.method_10062();
                    }
                }
            }
        }

        return best;
    }

    /**
     * Three checks in order: the current state must be one the bead may occupy, a bead state whose
     * MEDIUM would be LAVA also needs isSurfaceLava, and the bead must have support below.
     */
    private static boolean canPlaceExperienceAmberBead(class_3218 world, class_2338 pos, boolean depletion) {
        class_2680 at = world.method_8320(pos);
        if (!ExperienceAmberBeadBlock.canOccupyCellForPreservation(at)) {
            return false;
        }
        class_2680 beadState = ExperienceAmberBeadBlock.stateForPreservationPlacement(world, pos, at, depletion);
        if (beadState.method_11654(ExperienceAmberBeadBlock.MEDIUM) == ExperienceAmberBeadBlock.BeadMedium.LAVA
                && !ExperienceAmberBeadBlock.isSurfaceLava(world, pos)) {
            return false;
        }
        return ExperienceAmberBeadBlock.hasSupportBelowForPreservation(world, pos, beadState);
    }
}
