/*
 * Keeps an XP total in a block, and giveXpToPlayer hands all of it to a player at once. When the
 * depletion flag is set, tickServer drains the total after a grace window, at a daily rate worked
 * out from the level that the remaining total reaches. initCenturyEggDepletion sets the clock that
 * tickDepletion compares against world.method_8532(). applyDepletionTicks removes whole points and
 * keeps the fractional remainder in depletionCarry. All five fields are written by method_11007
 * and read back by method_11014.
 */
package net.brarelia.adventure_catalyst.block.entity;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.brarelia.adventure_catalyst.block.custom.ExperienceAmberBeadBlock;
import net.brarelia.adventure_catalyst.util.PlayerExperienceMath;

public class ExperienceAmberBeadBlockEntity extends class_2586 {

    /**
     * Draining starts only when world time reaches placedTimeOfDay plus this many ticks.
     */
    public static final int GRACE_PERIOD_TICKS = 24000;
    /**
     * The daily loss is spread evenly over this many ticks, and drain steps are cut at every
     * multiple of it counted from the end of the grace window.
     */
    public static final int DEPLETION_DAY_TICKS = 24000;

    private int storedXp;
    private boolean centuryEggDepletion;
    private long placedTimeOfDay;
    private long lastDepletionTimeOfDay;
    /**
     * Fraction of a point owed but not yet removed, carried between calls so that slow per-tick
     * rates still add up to whole points.
     */
    private double depletionCarry;

    public ExperienceAmberBeadBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.EXPERIENCE_AMBER_BEAD, pos, state);
    }

    public int getStoredXp() {
        return storedXp;
    }

    public void setStoredXp(int xp) {
        // Negative input is clamped, so setStoredXp(-5) stores 0.
        this.storedXp = Math.max(0, xp);
        method_5431();
    }

    /**
     * Restarts both the grace window and the depletion clock at timeOfDay and drops any pending
     * fraction.
     */
    public void initCenturyEggDepletion(boolean centuryEggDepletion, long timeOfDay) {
        this.centuryEggDepletion = centuryEggDepletion;
        this.placedTimeOfDay = timeOfDay;
        this.lastDepletionTimeOfDay = timeOfDay;
        this.depletionCarry = 0.0;
        method_5431();
    }

    /**
     * Transfers all stored XP to the player. Returns amount given.
     */
    public int giveXpToPlayer(class_1657 player) {
        int amount = this.storedXp;
        // An empty bead returns 0 without calling method_7255 or method_5431.
        if (amount <= 0) {
            return 0;
        }
        player.method_7255(amount);
        this.storedXp = 0;
        method_5431();
        return amount;
    }

    public static void tickServer(class_1937 world, class_2338 pos, class_2680 state, ExperienceAmberBeadBlockEntity be) {
        // Worlds that are not class_3218 are skipped, so depletion runs only there.
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }
        be.tickDepletion(serverWorld);
    }

    private void tickDepletion(class_3218 world) {
        if (!centuryEggDepletion || storedXp <= 0) {
            return;
        }

        long now = world.method_8532();
        // A zero last time is treated as unset and taken from the placement time.
        if (lastDepletionTimeOfDay == 0L) {
            lastDepletionTimeOfDay = placedTimeOfDay;
        }

        long graceEnd = placedTimeOfDay + GRACE_PERIOD_TICKS;
        // Runs on every tick before the grace check, but updateDecayingBlockState writes only when
        // the DECAYING value changes.
        updateDecayingBlockState(world, now >= graceEnd);

        if (now < graceEnd) {
            // Keep clock in sync but do not consume during grace window.
            if (lastDepletionTimeOfDay != now) {
                lastDepletionTimeOfDay = now;
                method_5431();
            }
            return;
        }

        // Starting from the later of the two times keeps grace ticks out of the drain. For
        // example, with graceEnd 25000, last 24990 and now 25010, only 10 ticks are drained.
        long from = Math.max(lastDepletionTimeOfDay, graceEnd);
        if (now > from) {
            applyDepletionTicks(from, now, graceEnd);
        }

        // Now counts as processed even when applyDepletionTicks stopped early. If time moved
        // backwards, nothing is drained and the clock just follows it.
        if (lastDepletionTimeOfDay != now) {
            lastDepletionTimeOfDay = now;
            method_5431();
        }
    }

    /**
     * Walks the span in steps that never cross a day boundary and recomputes the rate from the
     * current total at each boundary. With graceEnd 25000, from 40000 and to 60000, the first step
     * is 9000 ticks, ending at the boundary 49000, and the second is 11000.
     */
    private void applyDepletionTicks(long fromTimeOfDay, long toTimeOfDay, long graceEndTimeOfDay) {
        if (toTimeOfDay <= fromTimeOfDay) {
            return;
        }

        double carry = depletionCarry;
        int guard = 0;
        long current = fromTimeOfDay;

        // The guard caps the loop at 10000 steps; the loop also ends once the stored XP reaches
        // zero.
        while (current < toTimeOfDay && storedXp > 0 && guard++ < 10000) {
            long sinceGrace = current - graceEndTimeOfDay;
            long dayProgress = Math.floorMod(sinceGrace, DEPLETION_DAY_TICKS);
            long ticksToDayBoundary = DEPLETION_DAY_TICKS - dayProgress;
            long step = Math.min(toTimeOfDay - current, ticksToDayBoundary);

            int level = PlayerExperienceMath.getLevelFromTotalXp(storedXp);
            // The loss for one day comes from the level of the current total and never exceeds
            // what is stored.
            int daily = Math.min(storedXp, PlayerExperienceMath.getTwoLevelXpLossForFloorLevel(level));
            double perTick = daily / (double) DEPLETION_DAY_TICKS;
            // A zero per-tick rate would never remove anything, so the loop stops.
            if (perTick <= 0.0) {
                break;
            }

            // For example, daily 48 gives a perTick of 0.002; a 300-tick step with carry 0.5 gives
            // 1.1, so 1 point is removed and about 0.1 is carried.
            double available = perTick * step + carry;
            int remove = Math.min(storedXp, (int) Math.floor(available));
            carry = available - remove;
            if (remove > 0) {
                storedXp -= remove;
            }

            current += step;
        }

        this.depletionCarry = carry;
    }

    private void updateDecayingBlockState(class_3218 world, boolean decaying) {
        // Does nothing when the block state at field_11867 has no DECAYING property.
        class_2680 state = world.method_8320(field_11867);
        if (!state.method_28498(ExperienceAmberBeadBlock.DECAYING)) {
            return;
        }
        // Writes only on a change, with flag 2, so there is no block update on every tick.
        if (state.method_11654(ExperienceAmberBeadBlock.DECAYING) == decaying) {
            return;
        }
        world.method_8652(field_11867, state.method_11657(ExperienceAmberBeadBlock.DECAYING, decaying), 2);
    }

    /**
     * Writes the five fields under the keys shown.
     */
    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10569("StoredXp", this.storedXp);
        nbt.method_10556("CenturyEggDepletion", this.centuryEggDepletion);
        nbt.method_10544("PlacedTimeOfDay", this.placedTimeOfDay);
        nbt.method_10544("LastDepletionTimeOfDay", this.lastDepletionTimeOfDay);
        nbt.method_10549("DepletionCarry", this.depletionCarry);
    }

    /**
     * Times fall back to the PlacedWorldTime and LastDepletionWorldTime keys when the newer keys
     * are absent, and a missing DepletionCarry becomes 0.0.
     */
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        this.storedXp = nbt.method_10550("StoredXp");
        this.centuryEggDepletion = nbt.method_10577("CenturyEggDepletion");
        this.placedTimeOfDay = nbt.method_10545("PlacedTimeOfDay")
                ? nbt.method_10537("PlacedTimeOfDay")
                : nbt.method_10537("PlacedWorldTime");
        this.lastDepletionTimeOfDay = nbt.method_10545("LastDepletionTimeOfDay")
                ? nbt.method_10537("LastDepletionTimeOfDay")
                : nbt.method_10537("LastDepletionWorldTime");
        this.depletionCarry = nbt.method_10545("DepletionCarry") ? nbt.method_10574("DepletionCarry") : 0.0;
    }

}
