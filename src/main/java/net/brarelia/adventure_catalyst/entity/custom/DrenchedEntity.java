/*
 * A hostile water mob whose client and server share state through five tracked data keys. The tick
 * method reads the tracked target id back into a live entity, derives the range flags from
 * distance, plays chomp sounds on the server and counts down the leap cooldown. Swimming is
 * steered by DrenchedMoveControl. TargetAboveWaterGoal pulls the mob upward when it is deep.
 * DrenchedJumpGoal launches leaps near the surface, sets JUMPING for their length and sets
 * recentlyJumped when they end. isDecentlyNearSurface is the one surface test used by the jump
 * goal, the move control and the upward swim cap.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1313;
import net.minecraft.class_1332;
import net.minecraft.class_1335;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1371;
import net.minecraft.class_1376;
import net.minecraft.class_1378;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3730;
import net.minecraft.class_4017;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5532;
import net.minecraft.class_5761;
import net.minecraft.class_5819;
import net.minecraft.class_7;
import net.minecraft.class_7094;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

/**
 * The bucket contract of class_5761 is met by the FROM_BUCKET flag, the NBT copy hooks and
 * ModItems.DRENCHED_BUCKET as the bucket item.
 */
public class DrenchedEntity extends class_1588 implements class_5761 {
    /**
     * Tracked leap flag. DrenchedJumpGoal sets it on start and clears it on stop. Tick reads it
     * for the chomp sound, and the swim cap and move control read it so they do not damp a leap.
     */
    private static final class_2940<Boolean> JUMPING =
            class_2945.method_12791(DrenchedEntity.class, class_2943.field_13323);
    /**
     * Mirrors whether method_5980 was last given a target, so it reads true whenever TARGET_ID
     * holds a live assignment.
     */
    private static final class_2940<Boolean> ATTACKING =
            class_2945.method_12791(DrenchedEntity.class, class_2943.field_13323);
    /**
     * Entity id of the current target, or 0 when there is none. Because it is tracked, clients can
     * resolve it and compute hasTarget and the range flags too.
     */
    private static final class_2940<Integer> TARGET_ID =
            class_2945.method_12791(DrenchedEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> DATA_ID_TYPE_VARIANT =
            class_2945.method_12791(DrenchedEntity.class, class_2943.field_13327);
    /**
     * Written from NBT in method_5749 and OR-ed into method_17326, so it both survives saving and
     * changes that check.
     */
    private static final class_2940<Boolean> FROM_BUCKET =
            class_2945.method_12791(DrenchedEntity.class, class_2943.field_13323);
    /**
     * Advanced only on the client, using the age counter field_6012, from setupAnimationStates.
     */
    public final class_7094 animationStates = new class_7094();

    /**
     * These three flags are recomputed at the start of every method_5773 from TARGET_ID and are
     * not saved, so any value written elsewhere lasts at most one tick.
     */
    public boolean hasTarget = false;
    public boolean attackingTarget = false;
    public boolean pursuingTarget = false;
    /**
     * Saved to NBT. While it is true, DrenchedJumpGoal cannot start. method_5773 clears it after a
     * random delay.
     */
    public boolean recentlyJumped = false;
    public int ticksSinceJump = 0;
    @Nullable
    protected class_1379 wanderGoal;
    /**
     * Assigned in method_5959, so it is null until goals are initialised.
     */
    public DrenchedJumpGoal jumpGoal;
    /**
     * True only between start and stop of TargetAboveWaterGoal.
     */
    public boolean targetingUnderwater;

    /**
     * Both ranges are compared against squared distances, so no square root is taken each tick.
     */
    private static final double ATTACK_RANGE_SQ = 9.0; // 3^2 blocks
    private static final double NOTICE_RANGE_SQ = 100.0; // 10^2 blocks
    /**
     * Equals 1.35 squared, so the mob counts as under a target within a 1.35-block horizontal
     * radius.
     */
    private static final double UNDER_TARGET_HORIZONTAL_SQ = 1.8225000000000002; // allow some misalignment
    // Limit how fast enemies can surge upward when very near the surface unless actively jumping
    // Base values (tunable for feel): lower = gentler surfacing, higher = snappier leaps.
    private static final double MAX_SWIM_UP_VELOCITY_NEAR_SURFACE = 0.05; // cap upward surfacing speed
    /**
     * Multiplied into vertical speed on every capped swim tick. For example, a capped 0.05 becomes
     * 0.036.
     */
    private static final double NEAR_SURFACE_VERTICAL_DRAG = 0.72; // dampen spike (0-1)
    // Max water blocks above the feet for a position to count as near the surface
    public static final int MAX_WATER_DEPTH_TO_SURFACE = 1;
    /**
     * Tick compares the counter with this value times a fresh random float each tick. For example,
     * at count 30 any draw below 0.3 ends the cooldown, so it usually ends well before 100.
     */
    private static final int MAX_TICKS_SINCE_JUMP = 100;

    public DrenchedEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 10;
        this.method_5941(class_7.field_18, 0.0f);
        // Replacing the move control routes all swim steering through
        // DrenchedMoveControl.method_6240 rather than the inherited controller.
        this.field_6207 = new DrenchedMoveControl(this);
        this.field_6206 = new class_1332(this, 10);
    }

    /**
     * Lower priority numbers win when goals share control flags. The surfacing goal (2) therefore
     * outranks the jump goal (4). The jump goal is kept in a field as well, so it can be reached
     * from outside.
     */
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1371(this));
        this.field_6201.method_6277(2, new TargetAboveWaterGoal(this, 1.0, this.method_37908().method_8615()));
        this.field_6201.method_6277(3, new class_1378(this, 1.0, 10));
        this.jumpGoal = new DrenchedJumpGoal(20);
        this.field_6201.method_6277(4, this.jumpGoal);
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 4.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        // Candidates come only through DrenchedTargetPredicate, so this selector can pick only
        // players beyond 3 blocks.
        this.field_6185.method_6277(1, new class_1400(this, class_1309.class, 10, false, false, new DrenchedTargetPredicate(this)));
        this.field_6185.method_6277(1, new class_1399(this));
    }

    private void setupAnimationStates() {
        this.animationStates.method_41324(this.field_6012);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().method_8608()) {
            this.setupAnimationStates();
        }
        // work out the target state from the synced target id
        class_1309 drenchedTarget = (class_1309) this.method_37908().method_8469(this.getTargetID());
        this.hasTarget = drenchedTarget != null && drenchedTarget.method_5805();
        // With no live target the distance is Double.MAX_VALUE, which makes both range flags false
        // below.
        double distanceToTarget = hasTarget ? this.method_5858(drenchedTarget) : Double.MAX_VALUE;
        // Example: a target 2 blocks away gives 4, so both flags are true. At 5 blocks it gives
        // 25, so only pursuingTarget is true. Beyond 10 blocks both are false.
        this.attackingTarget = distanceToTarget <= ATTACK_RANGE_SQ;
        this.pursuingTarget = distanceToTarget <= NOTICE_RANGE_SQ;
        if (!this.method_37908().method_8608()) {
            boolean attackingMouthActive = (this.hasTarget && this.attackingTarget) || isJumpingOutOfWater();
            // The sound fires on ticks whose age is a multiple of 5 while the mob is biting range
            // or mid-leap, so it plays once every five ticks rather than each tick.
            if (attackingMouthActive && this.field_6012 % 5 == 0){
                this.method_5783(ModSounds.DRENCHED_CHOMP, 0.2f, 1.45f);
            }
        }
        // The cooldown advances only while recentlyJumped is set. Resetting the counter to 0
        // readies it for the next leap.
        if (this.recentlyJumped) {
            this.ticksSinceJump = this.ticksSinceJump + 1;
            if (this.ticksSinceJump > (MAX_TICKS_SINCE_JUMP * this.field_5974.method_43057())) {
                this.ticksSinceJump = 0;
                this.recentlyJumped = false;
            }
        }
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (!this.method_5805()) { return; }
        // In water, method_5855 receives 300 on every living tick. Out of water, the flop runs
        // only when method_24828 holds.
        if (this.method_5816()) {
            this.method_5855(300);
        } else if (this.method_24828()) { // flop around on land
            // Each horizontal axis gets a random push in [-0.1, 0.1), from nextFloat*2-1 scaled by
            // 0.1, plus a fixed 0.3 upward, so the mob hops randomly on land.
            this.method_18799(
                    this.method_18798().method_1031(
                            (double) ((this.field_5974.method_43057() * 2.0F - 1.0F) * 0.1F),
                            0.3,
                            (double) ((this.field_5974.method_43057() * 2.0F - 1.0F) * 0.1F)
                    )
            );
            // A random yaw in [0, 360) is set on each flop.
            this.method_36456(this.field_5974.method_43057() * 360.0F);
            this.method_24830(false);
            this.field_6007 = true;
        }
    }

    public boolean method_5733() {
        return false;
    }

    public static class_5132.class_5133 createDrenchedAttributes() {
        // The middle value sets the base for the swim speed scale in DrenchedMoveControl, where
        // baseSpeed is field_6372 times this attribute.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 12.0)
                .method_26868(class_5134.field_23719, 0.1) // keep *horizontal* movement speed at .10
                .method_26868(class_5134.field_23721, 1.0);
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1412(this, world);
    }

    public boolean method_6094() {
        return true;
    }

    @Override
    public class_1310 method_6046() {
        return class_1310.field_6292;
    }

    @Override
    public float method_6144(class_2338 pos, class_4538 world) {
        // Any water block scores 10 plus the world's method_42309 value there, so water positions
        // rank above what super would give elsewhere.
        return world.method_8316(pos).method_15767(class_3486.field_15517) ? 10.0F + world.method_42309(pos) : super.method_6144(pos, world);
    }

    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // The eye height is half of the dimensions' field_18068.
        return dimensions.field_18068 * 0.5f;
    }

    public boolean method_5957(class_4538 world) {
        return world.method_8606(this);
    }

    public static boolean canSpawn(class_1299<? extends DrenchedEntity> entityType, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // All conditions must hold: difficulty is not field_5801, method_22335 at the spot is at
        // most 5, the y is at least 15 below method_8615 (for example ≤ 48 when that is 63), water
        // is below or the reason is field_16469, and the block above is field_10382.
        return world.method_8407() != class_1267.field_5801 && world.method_22335(pos, 0) <= 5 && pos.method_10264() <= world.method_8615() - 15 && (spawnReason == class_3730.field_16469 || world.method_8316(pos.method_10074()).method_15767(class_3486.field_15517)) && world.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    public int method_5978() {
        // A larger value here spaces out sound events further.
        return 180; // reduce sound frequency; increase value for less frequent sounds
    }

    public boolean method_5675() {
        return false;
    }

    protected boolean method_5860(class_1297 entity) {
        return false;
    }

    @Override
    protected void method_5693() {
        // Every tracked key used by the getters and setters must be registered here with a
        // default, before any read or write.
        super.method_5693();
        this.field_6011.method_12784(ATTACKING, false);
        this.field_6011.method_12784(JUMPING, false);
        this.field_6011.method_12784(DATA_ID_TYPE_VARIANT, 0);
        this.field_6011.method_12784(TARGET_ID, 0);
        this.field_6011.method_12784(FROM_BUCKET, false);
    }

    public void setJumpingOutOfWater(boolean jumping) {
        this.field_6011.method_12778(JUMPING, jumping);
    }

    public boolean isJumpingOutOfWater() {
        return this.field_6011.method_12789(JUMPING);
    }

    public void method_19540(boolean attacking) {
        this.field_6011.method_12778(ATTACKING, attacking);
    }

    public boolean method_6510() {
        return this.field_6011.method_12789(ATTACKING);
    }

    public void setTargetID(int targetId) {
        this.field_6011.method_12778(TARGET_ID, targetId);
    }


    public int getTargetID() {
        return this.field_6011.method_12789(TARGET_ID);
    }

    @Override
    public void method_5980(@Nullable class_1309 target) {
        // Clearing the target writes id 0 and a false ATTACKING flag. Setting one writes its
        // method_5628 id and true, which keeps the tracked copies matched to the real target.
        super.method_5980(target);
        if (target == null) {
            this.setTargetID(0);
            this.method_19540(false);
        } else {
            this.setTargetID(target.method_5628());
            this.method_19540(true);
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Keys missing from older saves read as false and 0, which gives a mob with no cooldown
        // that did not come from a bucket.
        this.recentlyJumped = nbt.method_10577("RecentlyJumped");
        this.ticksSinceJump = nbt.method_10550("TicksSinceJump");
        this.method_6454(nbt.method_10577("FromBucket"));
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("RecentlyJumped", this.recentlyJumped);
        nbt.method_10569("TicksSinceJump", this.ticksSinceJump);
        nbt.method_10556("FromBucket", this.method_6453());
    }

    public boolean method_6453() {
        return this.field_6011.method_12789(FROM_BUCKET);
    }

    public void method_6454(boolean fromBucket) {
        this.field_6011.method_12778(FROM_BUCKET, fromBucket);
    }

    @Override
    public boolean method_17326() {
        // A mob that came from a bucket always passes this check, whatever super decides.
        return super.method_17326() || this.method_6453();
    }

    public void method_6455(class_1799 stack) {
        class_5761.method_35167(this, stack);
    }

    public void method_35170(class_2487 nbt) {
        class_5761.method_35168(this, nbt);
    }

    public class_1799 method_6452() {
        return new class_1799(ModItems.DRENCHED_BUCKET);
    }

    public class_3414 method_35171() {
        return class_3417.field_14568;
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The bucket pickup is tried first. Its empty Optional falls through to super's result.
        return class_5761.method_35169(player, hand, this).orElse(super.method_5992(player, hand));
    }
    @Nullable
    protected class_3414 method_5994() {
        return null; // no ambient sound
    }
    @Nullable
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.DRENCHED_HURT;
    }
    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.DRENCHED_DEATH;
    }
    /**
     * A record, so the owner is held for the distance check in test.
     */
    record DrenchedTargetPredicate(DrenchedEntity owner) implements Predicate<class_1309> {

        @Override
        public boolean test(@Nullable class_1309 livingEntity) {
            // Only target players that are farther away than the attack range
            return livingEntity instanceof class_1657 && livingEntity.method_5858(owner) > ATTACK_RANGE_SQ;
        }
    }


    /**
     * Swimming movement while in water; otherwise falls back to the default travel logic.
     */
    @Override
    public void method_6091(class_243 movementInput) {
        // The swim branch needs both method_5787 and method_5799. Otherwise the inherited travel
        // runs unchanged.
        if (this.method_5787() && this.method_5799()) {
            this.method_5724(0.1f, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Velocity is damped by 10% each tick, which bounds swim speed.
            this.method_18799(this.method_18798().method_1021(0.9));
            if (this.method_5968() == null) { // sink slowly when idle
                // With no target the mob drifts down 0.005 per tick. After the 0.9 damping this
                // settles near a steady sink.
                this.method_18799(this.method_18798().method_1031(0.0, -0.005, 0.0));
            }
            // The cap runs last, so it sees the velocity after damping and sinking.
            applySwimUpwardCapWhenNotJumping();
        } else {
            super.method_6091(movementInput);
        }
    }

    public @Nullable class_1309 getTrackedTargetEntity() {
        // Resolves the tracked id afresh each call and returns null unless the entity found is a
        // class_1309.
        var ent = this.method_37908().method_8469(this.getTargetID());
        return (ent instanceof class_1309 le) ? le : null;
    }

    public boolean isDirectlyUnderTarget() {
        class_1309 target = getTrackedTargetEntity();
        if (target == null || !target.method_5805()) return false;
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        // Example: dx = 1 and dz = 0.8 give 1.64, which is ≤ 1.8225, so the check passes on to the
        // height test.
        if (dx * dx + dz * dz > UNDER_TARGET_HORIZONTAL_SQ) return false;
        // The target must also be more than 0.3 blocks higher than the mob.
        return target.method_23318() > this.method_23318() + 0.3;
    }

    /**
     * Helper that mirrors the surfacing gate logic used by the jump goal. Returns true if, after
     * traveling upward from the given foot position (up to MAX_WATER_DEPTH_TO_SURFACE water blocks),
     * the entity would breach into air. Keeps decisions consistent across goals/controllers.
     */
    public boolean isDecentlyNearSurface(class_2338 feet) {
        var world = this.method_37908();
        int waterSteps = 0;
        // Walks up from the block above the feet. Air after 0 or 1 water blocks returns true. A
        // second water block, or any non-air non-water block, returns false. With the loop bound
        // of 3, constant values above 2 behave the same as 2.
        for (int dy = 1; dy <= 3; dy++) {
            class_2338 p = feet.method_10086(dy);
            class_2680 state = world.method_8320(p);
            if (state.method_26215()) {
                return waterSteps <= MAX_WATER_DEPTH_TO_SURFACE;
            }
            if (!world.method_8316(p).method_15767(class_3486.field_15517)) return false;
            if (++waterSteps > MAX_WATER_DEPTH_TO_SURFACE) return false; // too deep for any surfacing behavior
        }
        // Reached only when all three blocks checked are water within the allowed count.
        return false;
    }

    /**
     * Caps upward surfacing velocity when an entity is near the surface to prevent vanilla swim
     * controllers from applying large positive Y bursts that push them completely out of water.
     * We only apply this when not actively jumping.
     */
    private void applySwimUpwardCapWhenNotJumping() {
        if (isJumpingOutOfWater()) return;           // Allow jump goal to impart a leap.
        // Deeper than the surface test allows, velocity is left for travel to handle.
        if (!isDecentlyNearSurface(this.method_24515())) return; // Not close to surface; leave velocity untouched.
        class_243 vel = this.method_18798();
        // Example: a vertical speed of 0.2 is clamped to 0.05. The drag below then leaves 0.036.
        if (vel.field_1351 > MAX_SWIM_UP_VELOCITY_NEAR_SURFACE) {
            vel = new class_243(vel.field_1352, MAX_SWIM_UP_VELOCITY_NEAR_SURFACE, vel.field_1350);
            this.method_18799(vel);
        }
        // Light damping so an overzealous push doesn't pop out.
        this.method_18799(new class_243(vel.field_1352, vel.field_1351 * NEAR_SURFACE_VERTICAL_DRAG, vel.field_1350));
    }
    /**
     * Adds a steering nudge to the current velocity instead of replacing it. Travel's 0.9 damping
     * then limits how far the nudges build up.
     */
    static class DrenchedMoveControl extends class_1335 {
        private final DrenchedEntity drenched;

        public DrenchedMoveControl(DrenchedEntity drenched) {
            super(drenched);
            this.drenched = drenched;
        }

        public void method_6240() {
            // Steers only when the state equals class_1336.field_6378 and the navigation's
            // method_6357 is false. Otherwise speed is zeroed.
            if ((this.field_6374 == class_1335.class_1336.field_6378) && !this.drenched.method_5942().method_6357()) {
                double dx = this.field_6370 - this.drenched.method_23317();
                double dy = this.field_6369 - this.drenched.method_23318();
                double dz = this.field_6367 - this.drenched.method_23321();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Guards the division below when the goal point is effectively reached.
                if (dist < 1.0E-6) {
                    this.drenched.method_6125(0.0f);
                    return;
                }
                // Normalized direction
                double nx = dx / dist;
                double ny = dy / dist;
                double nz = dz / dist;
                // 57.2957… is 180/π. Example: a goal straight along +z gives atan2(1,0) = π/2,
                // which is 90°, minus 90 = 0° yaw.
                float targetYaw = (float) (class_3532.method_15349(dz, dx) * 57.29577951308232) - 90.0f; // rad->deg and swim fix
                // Smoothly rotate towards target yaw
                this.drenched.method_36456(this.method_6238(this.drenched.method_36454(), targetYaw, 90.0f));
                // Align body (for rendering) with yaw so animation direction is correct
                this.drenched.field_6283 = this.drenched.method_36454();
                // Example: a speed factor of 1.0 with the 0.1 attribute gives baseSpeed 0.1.
                float baseSpeed = (float)(this.field_6372 * this.drenched.method_26825(class_5134.field_23719));
                this.drenched.method_6125(baseSpeed); // keep internal speed accurate
                boolean nearSurface = this.drenched.method_5799() && !this.drenched.isJumpingOutOfWater() && this.drenched.isDecentlyNearSurface(this.drenched.method_24515());
                // Clamp excessive upward component (prevents exiting water via swim control alone)
                if (nearSurface) {
                    // Only the upward share of the unit direction is limited. Downward and
                    // horizontal parts pass unchanged.
                    ny = Math.min(ny, 0.14);
                }
                // Add the direction scaled by speed and 0.1 to the current velocity.
                class_243 currentVel = this.drenched.method_18798();
                // With baseSpeed 0.1, each unit of direction adds 0.01 per tick. A capped vertical
                // share of 0.14 adds only 0.0014 upward.
                double desiredX = currentVel.field_1352 + nx * baseSpeed * 0.1;
                double desiredY = currentVel.field_1351 + ny * baseSpeed * 0.1;
                double desiredZ = currentVel.field_1350 + nz * baseSpeed * 0.1;
                class_243 newVel = new class_243(desiredX, desiredY, desiredZ);
                this.drenched.method_18799(newVel);
            } else {
                this.drenched.method_6125(0.0f);
            }
        }
    }
    /**
     * Pulls a deep mob toward the level just below minY, which is built from method_8615. It ends
     * once no random position can be found.
     */
    private static class TargetAboveWaterGoal extends class_1352 {
        private final DrenchedEntity drenched;
        private final double speed;
        private final int minY;
        private int sinceJumpTicks;
        private boolean foundTarget;
        private boolean jumpedRecently;

        public TargetAboveWaterGoal(DrenchedEntity drenched, double speed, int minY) {
            this.drenched = drenched;
            this.speed = speed;
            this.minY = minY;
        }

        public boolean method_6264() {
            // Starts only in water and more than 2 blocks below minY.
            return this.drenched.method_5799() && this.drenched.method_23318() < (double) (this.minY - 2);
        }

        public boolean method_6266() {
            // foundTarget is set only when a position search fails, so it ends the goal rather
            // than marking success.
            return this.method_6264() && !this.foundTarget;
        }

        public void method_6268() {
            // Acts only more than 1 block below minY and while navigation is idle, so it never
            // interrupts a path in progress.
            if (this.drenched.method_23318() < (double) (this.minY - 1)) {
                if (this.drenched.method_5942().method_6357()) {
                    // Searches 4 horizontally and 8 vertically toward (x, minY-1, z), within a π/2
                    // angle of that direction.
                    class_243 vec3d = class_5532.method_31512(this.drenched, 4, 8, new class_243(this.drenched.method_23317(), (double) (this.minY - 1), this.drenched.method_23321()), 1.5707963705062866);
                    if (vec3d == null) {
                        this.foundTarget = true;
                        return;
                    }
                    // This cooldown is separate from the entity's. It advances only on ticks that
                    // reach this point, so it lasts at least 100 such ticks.
                    if (this.jumpedRecently) {
                        this.sinceJumpTicks = this.sinceJumpTicks + 1;
                        if (this.sinceJumpTicks > MAX_TICKS_SINCE_JUMP) {
                            this.sinceJumpTicks = 0;
                            this.jumpedRecently = false;
                        }
                    }
                    // Farther than √2 from the block centre, it paths there. Closer in, it hops
                    // instead.
                    if (this.drenched.method_24515().method_46558().method_1025(vec3d) > 2.0D) {
                        this.drenched.method_5942().method_6337(vec3d.field_1352, vec3d.field_1351, vec3d.field_1350, this.speed);
                    }
                    else if (!this.jumpedRecently) {
                        // hop upward and look up
                        this.drenched.method_18799(new class_243(0, this.drenched.method_18798().method_10214()+0.3, 0));
                        this.drenched.method_5988().method_20248(
                                this.drenched.method_23317(),
                                this.drenched.method_23318() + 5,
                                this.drenched.method_23321());
                        this.jumpedRecently = true;
                    }
                }
            }
        }

        public void method_6269() {
            this.drenched.targetingUnderwater = true;
            // Resetting here stops a failed search from a previous run ending the new run at once.
            this.foundTarget = false;
        }

        public void method_6270() {
            this.drenched.targetingUnderwater = false;
        }
    }
    /**
     * An inner class, so it reads and writes the entity's recentlyJumped and range flags directly.
     */
    public class DrenchedJumpGoal extends class_4017 {
        private static final int[] OFFSET_MULTIPLIERS = new int[]{0, 1}; // current block and the one ahead
        private final int chance;
        private boolean inWater;

        // Tunable (ish) constants for faster Y while keeping horizontal pacing calmer
        private static final double PURSUIT_LATERAL_BOOST = 0.11;   // higher = faster horizontal while chasing
        /**
         * Both vertical boosts are 0.26. Only the horizontal push differs between chasing and idle
         * leaps.
         */
        private static final double PURSUIT_VERTICAL_BOOST = 0.26;   // higher = snappier arc
        private static final double NORMAL_LATERAL_BOOST = 0.05;    // idle leap feel
        private static final double NORMAL_VERTICAL_BOOST = 0.26;

        public DrenchedJumpGoal(int chance) {
            // Claims class_4134.field_18407, so goals needing the same flag cannot run alongside
            // it.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18407));
            this.chance = method_38848(chance);
        }

        public boolean method_6264() {
            if (recentlyJumped) return false; // per-jump cooldown via recentlyJumped with ticksSinceJump
            if (isDirectlyUnderTarget()) return false; // do not spam leaps while columned precisely
            class_2338 blockPos = DrenchedEntity.this.method_24515();
            // Chasing without being in bite range skips the random roll. For example, a target 6
            // blocks away always reaches the water probes.
            boolean chaseNotBite = pursuingTarget && !attackingTarget;
            // Otherwise a start needs a 0 from nextInt(chance), a one-in-chance roll.
            if (!chaseNotBite && DrenchedEntity.this.method_6051().method_43048(this.chance) != 0) return false;
            class_2350 direction = DrenchedEntity.this.method_5755();
            int dirX = direction.method_10148();
            int dirZ = direction.method_10165();
            // Probes the current block and the next block in the facing direction. Both must pass
            // the water test and the surface test.
            for (int i : OFFSET_MULTIPLIERS) {
                if (!this.isWater(blockPos, dirX, dirZ, i)) return false;
                // Require each probed column to be near the surface (only few water blocks above)
                class_2338 columnFeet = blockPos.method_10069(dirX * i, 0, dirZ * i);
                if (!isDecentlyNearSurface(columnFeet)) return false;
            }
            return true;
        }

        private boolean isWater(class_2338 pos, int offsetX, int offsetZ, int multiplier) {
            class_2338 blockPos = pos.method_10069(offsetX * multiplier, 0, offsetZ * multiplier);
            // The water check below the mob's own feet repeats for every offset. Only the first
            // and last checks depend on the probed column.
            return method_37908().method_8316(blockPos).method_15767(class_3486.field_15517) && method_37908().method_8316(method_24515().method_10074()).method_15767(class_3486.field_15517) && !method_37908().method_8320(blockPos).method_51366();
        }

        public boolean method_6266() {
            double velocityY = DrenchedEntity.this.method_18798().field_1351;
            // Continues while off the ground and either out of water or moving vertically at |vy|
            // ≥ about 0.173, the square root of 0.03. Landing, or sinking slowly back in water,
            // ends the leap.
            return (!(velocityY * velocityY < 0.029999999329447746) || !DrenchedEntity.this.method_5799()) && !DrenchedEntity.this.method_24828();
        }

        public boolean method_6267() {
            return false;
        }

        public void method_6269() {
            class_243 currentVelocity = DrenchedEntity.this.method_18798();
            class_1309 prey = DrenchedEntity.this.getTrackedTargetEntity();
            boolean nearSurface = isDecentlyNearSurface(DrenchedEntity.this.method_24515());
            boolean pursuitBoost = pursuingTarget && nearSurface;
            // Determine lateral adjust
            class_243 lateral = class_243.field_1353;
            if (prey != null && prey.method_5805()) {
                // The 0.35-height lift alters only y, which the next line drops. Aiming therefore
                // uses just the horizontal offset to the prey.
                class_243 toPrey = prey.method_19538().method_1031(0, prey.method_17682()*0.35, 0).method_1020(DrenchedEntity.this.method_19538());
                lateral = new class_243(toPrey.field_1352, 0, toPrey.field_1350);
            }
            // When the prey is directly above or below, or missing, the leap falls back to the
            // facing direction.
            if (lateral.method_1027() < 1.0E-6) {
                // fallback: facing direction
                class_2350 dir = DrenchedEntity.this.method_5755();
                lateral = new class_243(dir.method_10148(), 0, dir.method_10165());
            }
            if (lateral.method_1027() > 1.0E-6) lateral = lateral.method_1029();
            double vy = pursuitBoost ? PURSUIT_VERTICAL_BOOST : NORMAL_VERTICAL_BOOST;
            double hMag = pursuitBoost ? PURSUIT_LATERAL_BOOST : NORMAL_LATERAL_BOOST;
            // If no target alive, halve the lateral component.
            if (prey == null || !prey.method_5805()) hMag *= 0.5;
            DrenchedEntity.this.method_18800(currentVelocity.field_1352 + lateral.field_1352 * hMag, currentVelocity.field_1351 + vy, currentVelocity.field_1350 + lateral.field_1350 * hMag);
            // Face toward target immediately if we have one for smoother transitions
            if (prey != null && prey.method_5805()) {
                double dx = prey.method_23317() - DrenchedEntity.this.method_23317();
                double dz = prey.method_23321() - DrenchedEntity.this.method_23321();
                // The same atan2 yaw formula as the move control, applied at once without
                // smoothing.
                float yaw = (float)(class_3532.method_15349(dz, dx) * 57.29577951308232) - 90f;
                DrenchedEntity.this.method_36456(yaw);
                DrenchedEntity.this.field_6283 = yaw;
            }
            DrenchedEntity.this.method_5942().method_6340();
            // Cleared so that method_6268 can detect re-entry into water during this leap.
            inWater = false;
            setJumpingOutOfWater(true); // drive jaw animation while airborne
        }

        public void method_6270() {
            DrenchedEntity.this.setJumpingOutOfWater(false); // rest jaw when the jump ends
            // Starts the cooldown that method_5773 counts down, which blocks the next start.
            DrenchedEntity.this.recentlyJumped = true;
        }

        public void method_6268() {
            boolean wasInWater = inWater;
            if (!DrenchedEntity.this.method_5799()) {
            }
            // Once water is seen, inWater stays true for the rest of the leap. The splash sound
            // therefore plays on only one tick per leap.
            if (!inWater) {
                class_3610 fluidState = method_37908().method_8316(method_24515()); // check is in water
                inWater = fluidState.method_15767(class_3486.field_15517);
            }
            // if not in water previous tick, but is this tick, play sound:
            if (inWater && !wasInWater) {
                DrenchedEntity.this.method_5783(ModSounds.DRENCHED_JUMP, 1.0f, 1.0f);
            }
            class_1309 prey = getTrackedTargetEntity();
            // Each tick the mob looks at the live prey's method_23320 height, or 50 blocks
            // straight up when there is no prey.
            if (prey != null && prey.method_5805()) {
                // face prey
                method_5988().method_20248(prey.method_23317(), prey.method_23320(), prey.method_23321());
            } else {
                method_5988().method_20248(method_23317(), method_23318() + 50, DrenchedEntity.this.method_23321()); // look up
            }
        }
    }
}
