/*
 * Moves the ant toward its hill, or toward a candidate hill when it has none, and gives up on
 * hills it cannot reach. The start check needs an ant hill block at the target, the ant not
 * already close, and the enter-hill goal not running. Continuing also needs the running flag,
 * which method_6269 sets and method_6270 clears. Each tick counts time and steers the ant, either
 * far or near. On a timeout, an unreachable hill or a stuck path, the hill is recorded in a short
 * impossibleHills list and the ant's targets are cleared through setLost.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_11;
import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;

import org.jetbrains.annotations.Nullable;

public class AmberAntMoveToHillGoal extends class_1352 {

    public final AmberAntEntity entity;
    public static final int MAX_TICKS = 800;
    int ticks;

    private static final int MAX_IMPOSSIBLE_HILLS = 3;
    public final List<class_2338> impossibleHills;

    // remembers the last path to tell if the ant is lost
    @Nullable
    private class_11 path;
    private static final int MAX_TICKS_UNTIL_LOST = 60;
    private int ticksUntilLost;
    public boolean running;

    public AmberAntMoveToHillGoal(AmberAntEntity entity) {
        this.entity = entity;
        // Starts at a random value from 0 to 9, but method_6269 resets it to 0 before any tick
        // counts it.
        this.ticks = entity.method_37908().field_9229.method_43048(10);
        this.impossibleHills = Lists.newArrayList();
        // Claims the single control flag field_18405 for this goal.
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // With no hill yet, the enter-hill cooldown is reset to 0 and the candidate position is
        // checked instead.
        class_2338 blockPos = this.entity.hillPos;
        if (blockPos == null) {
            this.entity.setCannotEnterHillTicks(0);
            blockPos = this.entity.possibleHillPos;
        }
        if (blockPos != null) {
            return this.entity.canMove()
                    && (this.entity.canEnterHill() || !this.entity.hasHill())
                    && !this.isCloseEnough(blockPos)
                    && this.entity.method_37908().method_8320(blockPos).method_27852(ModBlocks.ANT_HILL)
                    && !this.entity.enterHillGoal.running;
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        // Because running is cleared in method_6270, a stop from inside the tick ends the goal
        // even while the start conditions still hold.
        return this.method_6264() && this.running;
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.ticks = 0;
        this.ticksUntilLost = 0;
        this.entity.method_5942().method_6340();
        this.running = true;
    }

    @Override
    public void method_6270() {
        super.method_6270();
        this.running = false;
        // Adopts the candidate as the ant's hill only when it has no hill and has arrived per
        // isCloseEnough; the impossible list is then emptied because a hill was found.
        if ((!this.entity.hasHill() || this.entity.getHillPos() == null)
                && this.isCloseEnough(this.entity.possibleHillPos)) {
            this.entity.hillPos = this.entity.possibleHillPos;
            this.clearImpossibleHills();
        }
        this.ticks = 0;
        this.ticksUntilLost = 0;
        this.entity.method_5942().method_6340();
        this.entity.method_5942().method_23965();
    }

    @Override
    public void method_6268() {
        // Uses the same target choice as the start check: hillPos first, else possibleHillPos.
        class_2338 hillBlockPos = this.entity.hillPos == null ? this.entity.possibleHillPos : this.entity.hillPos;
        if (hillBlockPos != null) {
            this.ticks++;
            // When ticks passes the limit that method_38847 derives from MAX_TICKS (800), the hill
            // is given up as impossible.
            if (this.ticks > this.method_38847(MAX_TICKS)) {
                this.makeChosenHillImpossibleHill();
            } else if (!this.entity.method_5942().method_23966()) {
                // Beyond 18 blocks the ant either gets lost, when isTooFar holds, or takes an
                // ordinary startMovingTo. Within 18 blocks it paths to the open air beside the
                // hill.
                if (!this.entity.isWithinDistance(hillBlockPos, 18.0D)) {
                    if (this.entity.isTooFar(hillBlockPos)) {
                        if (entity.method_16914() && entity.method_5797().toString().contains("debug")) {
                            AdventureCatalystMod.LOGGER.debug("TOO FAR");
                        }
                        this.setLost();
                    } else {
                        this.entity.startMovingTo(hillBlockPos);
                    }
                } else {
                    // close enough
                    if (this.entity.enterHillGoal.running) {
                        // Stopping here clears running, so the goal ends after this tick, but the
                        // rest of this tick still runs.
                        this.method_6270();
                    }
                    boolean isFound = this.startMovingToFar(hillBlockPos);
                    // No usable path to the open air near the hill means the hill is treated as
                    // unreachable.
                    if (!isFound) {
                        if (entity.method_16914() && entity.method_5797().toString().contains("debug")) {
                            AdventureCatalystMod.LOGGER.debug("LOST HILL");
                        }
                        this.makeChosenHillImpossibleHill();
                    } else if (this.path != null && this.entity.method_5942().method_6345().method_41(this.path)) { // same path as the last tick
                        this.ticksUntilLost++;
                        if (entity.method_16914() && entity.method_5797().toString().contains("debug"))
                            AdventureCatalystMod.LOGGER.debug("LOST");
                        if (this.ticksUntilLost > MAX_TICKS_UNTIL_LOST) {
                            this.setLost();
                            this.ticksUntilLost = 0;
                        }
                    } else {
                        this.path = this.entity.method_5942().method_6345();
                    }
                }
            }
        }
    }

    /**
     * Aims the navigation at the open air closest to pos, with range 20 and speed 1.0. Returns
     * true only when a path exists and method_21655 holds for it.
     */
    private boolean startMovingToFar(class_2338 pos) {
        class_243 vec3d = this.entity.getClosestOpenAir(this.entity.method_37908(), pos);
        this.entity.method_5942().method_23964(20.0F);
        this.entity.method_5942().method_6337(vec3d.method_10216(), vec3d.method_10214(), vec3d.method_10215(), 1.0D);
        return this.entity.method_5942().method_6345() != null
                && this.entity.method_5942().method_6345().method_21655();
    }

    public boolean isImpossibleHill(class_2338 pos) {
        return this.impossibleHills.contains(pos);
    }

    /**
     * Keeps at most 3 entries first in, first out: adding a fourth drops index 0. Duplicates are
     * not filtered.
     */
    private void addImpossibleHill(class_2338 pos) {
        this.impossibleHills.add(pos);
        // only remember a certain number
        while (this.impossibleHills.size() > MAX_IMPOSSIBLE_HILLS) {
            this.impossibleHills.remove(0);
        }
    }

    public void clearImpossibleHills() {
        this.impossibleHills.clear();
    }

    /**
     * Records hillPos when set, else possibleHillPos, and clears the targets in either case.
     */
    private void makeChosenHillImpossibleHill() {
        if (this.entity.hillPos != null)
            this.addImpossibleHill(this.entity.hillPos);
        else if (this.entity.possibleHillPos != null)
            this.addImpossibleHill(this.entity.possibleHillPos);
        this.setLost();
    }

    /**
     * Drops every target and sets ticksLeftToFindHill to 200.
     */
    private void setLost() {
        this.entity.hillPos = null;
        this.entity.possibleHillPos = null;
        this.entity.itemToHarvest = null;
        this.entity.ticksLeftToFindHill = 200;
    }

    /**
     * Close means within 1.5 blocks, or the current path ends exactly at pos with both
     * method_21655 and method_46 true.
     */
    private boolean isCloseEnough(class_2338 pos) {
        if (this.entity.isWithinDistance(pos, 1.5D)) {
            return true;
        } else {
            class_11 path = this.entity.method_5942().method_6345();
            return path != null && path.method_48().equals(pos) && path.method_21655() && path.method_46();
        }
    }
}
