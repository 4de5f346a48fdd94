/*
 * Defines a flying mob that, while untamed, wanders along random air routes, hunts nearby players
 * with a multi-phase dive attack, and flees blocks matching class_2246.field_22110; once tamed and
 * saddled it becomes a stamina-limited mount. The goals mostly steer by writing flightTarget and
 * speedMultiplier through setFlightTarget and setSpeedMultiplier. tickFlightSteering, called from
 * method_6007, turns that target into velocity, through pathfinder nodes when a path exists.
 * DiveAttackGoal pins hoverTicks to 0 and waypointsLeft to 10000 on every method_6268 call, so the
 * wander arrival logic cannot start a hover mid-fight. In riding mode method_6007 instead does
 * stamina bookkeeping, ground wander and settling, and method_6091 turns the pilot's input into
 * velocity; synced tracked values carry tame, saddle, stamina, lock, colour and the dive phase
 * that drives the client animation.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import com.google.common.collect.Sets;

import java.util.ArrayDeque;
import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.registry.LandPathNodeTypesRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1376;
import net.minecraft.class_1407;
import net.minecraft.class_1408;
import net.minecraft.class_1432;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_4051;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5275;
import net.minecraft.class_5425;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_7;
import net.minecraft.class_7094;
import net.minecraft.class_7923;
import net.minecraft.class_7988;
import net.minecraft.class_9;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.variant.DragonflyVariant;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.mixin.entity.LivingEntityAccessor;
import net.brarelia.adventure_catalyst.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

public class DragonflyEntity extends class_1588 implements class_1432, class_7988<DragonflyVariant> {

    /**
     * Each crystal use rolls method_43048(DYE_ROLL_CHANCE) and changes colour only on 0, so one
     * attempt in ten succeeds, while the item is spent on every attempt whatever the roll.
     */
    private static final int DYE_ROLL_CHANCE = 10;
    /**
     * Checked first in DragonflyData.getRandomVariant: a roll of 0 out of 256 yields ALBINO
     * regardless of the two natural variants the spawn data carries.
     */
    private static final int RARE_WHITE_SPAWN_CHANCE = 256;
    /** Chance per dye interaction to play a small particle shimmer. */
    private static final float CRYSTAL_USE_PARTICLE_CHANCE = 0.50f;

    /**
     * Synced tame flag; every custom goal's start and continue checks read it, and setTamed(true)
     * also wipes the wild route, hover and lantern state.
     */
    private static final class_2940<Boolean> TAMED =
            class_2945.method_12791(DragonflyEntity.class, class_2943.field_13323);

    /**
     * Together with TAMED this selects riding mode in method_6007 and method_6091; the saddle
     * branch of method_5992 sets it and the shears branch clears it and drops the saddle item.
     */
    private static final class_2940<Boolean> SADDLED =
            class_2945.method_12791(DragonflyEntity.class, class_2943.field_13323);

    // 1.0 -> 0.0 drains while flying, refills while just standing
    private static final class_2940<Float> STAMINA =
            class_2945.method_12791(DragonflyEntity.class, class_2943.field_13320);

    // When stamina hits 0, lock flying until it returns to 0.2 (grounded recovery)
    private static final class_2940<Boolean> EXHAUSTED_LOCK =
            class_2945.method_12791(DragonflyEntity.class, class_2943.field_13323);

    /**
     * Stores DragonflyVariant.getId(); method_47827 maps it back with byId. The default written in
     * method_5693 is BLUE until method_5943 or loaded NBT replaces it.
     */
    private static final class_2940<Integer> COLOR_VARIANT =
            class_2945.method_12791(DragonflyEntity.class, class_2943.field_13327);

    /**
     * Holds a DiveAttackGoal.Phase name as text, since the enum is private to the goal;
     * tickAnimations compares it with the literal DASH, so renaming that constant would stop the
     * dash animation from starting.
     */
    private static final class_2940<String> PHASE =
            class_2945.method_12791(DragonflyEntity.class, class_2943.field_13326);

    // ------------------
    // TUNING (edit these to change dragonfly route behavior)
    // ------------------
    private static final class FlightTuning {
        /**
         * Base speed per tick in tickFlightSteering before scaling; for example a dash at
         * multiplier 1.10 with an unmodified attribute caps velocity at 0.45 * 1.10 = 0.495.
         */
        static final double MAX_SPEED = 0.45;
        /**
         * Blend factor handed with desiredVel to method_35590 in tickFlightSteering; higher values
         * let the velocity swing to a new heading faster.
         */
        static final double ACCEL_LERP = 0.7;
        /**
         * Compared against the squared distance to flightTarget, so a leg counts as reached inside
         * 1.5 blocks (1.5 squared is 2.25).
         */
        static final double ARRIVE_DIST_SQ = 2.25; // 1.5 blocks
        /**
         * Per-call cap used through wrapDegreesToward by faceVelocity, faceLivingTarget,
         * faceDashDirection and the hover turn; a 90 degree heading change takes six calls.
         */
        static final float MAX_YAW_CHANGE_DEG = 15f;
        /**
         * Pitch counterpart of MAX_YAW_CHANGE_DEG; with pitch targets clamped to plus or minus 60
         * degrees, a full swing from -60 to 60 needs 15 calls.
         */
        static final float MAX_PITCH_CHANGE_DEG = 8f;

        /**
         * Hover velocity is multiplied by this on each hover call; after ten calls only about 5.6
         * percent (0.75^10) of the entry speed is left, and a result under 1e-5 squared length
         * snaps to zero.
         */
        static final double HOVER_DRAG = 0.75;

        /**
         * Long hovers last 90 ticks; the others get 10 plus method_43048(21), which spans 10 to 30
         * ticks.
         */
        static final int LONG_HOVER_TICKS = 90;
        /**
         * Used as method_43048(LONG_HOVER_CHANCE_1_IN) == 0 on arrival at the last waypoint.
         */
        static final int LONG_HOVER_CHANCE_1_IN = 3; // 1 in 3
        /**
         * Hover turns draw a magnitude between these bounds, but the single wrapDegreesToward call
         * per turn clamps it to MAX_YAW_CHANGE_DEG, so each hover turn moves the yaw exactly 15
         * degrees in the chosen direction.
         */
        static final float HOVER_TURN_MIN_DEG = 30f;
        static final float HOVER_TURN_MAX_DEG = 95f;
    }

    private static final class WanderTuning {
        /**
         * Half-angle of the cone in WanderGoal.pickDirWithinCone; at 90 degrees a new leg can bend
         * fully sideways but never points behind routeDirection.
         */
        static final float ROUTE_MAX_TURN_DEG = 90f;

        /**
         * tickFlightSteering adds one to noProgressTicks for every call in which the distance to
         * flightTarget shrinks by less than 0.05 blocks, and restarts the route after 35 such
         * calls in a row.
         */
        static final int STUCK_TICKS = 35;
        static final double STUCK_MIN_PROGRESS = 0.05;

        /**
         * Block sampling runs on ages divisible by 10; each sample still within Manhattan distance
         * 3 of the anchor adds 10, so two failed samples in a row reach 20 and restart the route.
         */
        static final int BLOCKPOS_STUCK_TICKS = 20;
        static final int BLOCKPOS_SAMPLE_RATE_TICKS = 10;
        static final int BLOCKPOS_MIN_MANHATTAN = 3;

        /**
         * Largest shell radius for clear-air searches around a candidate, so a search can reach
         * cells in a 7 by 7 by 7 cube.
         */
        static final int AIR_SEARCH_RADIUS = 3;

        /**
         * A new wander target is locked to its own block y when water lies 2 to 4 blocks under it
         * within a 24-block downward scan; the lock holds later legs at that height until the
         * hover ends or the route restarts.
         */
        static final int WATER_LOCK_MIN_ABOVE = 2;
        static final int WATER_LOCK_MAX_ABOVE = 4;
        static final int WATER_SCAN_DOWN = 24;
    }

    /** Soul lantern repulsion and flee movement. */
    private static final class SoulLanternRepulse {
        /**
         * Scan radius in blocks; RADIUS_SQ is 196 and serves both the sphere cut and the flee
         * weighting.
         */
        static final int RADIUS_BLOCKS = 14;
        static final double RADIUS_SQ = (double) (RADIUS_BLOCKS * RADIUS_BLOCKS);
        /** How far the flee target is placed along the repulsion direction. */
        static final double FLEE_HORIZ_BLOCKS = 22.0;
        /** Below this squared length the summed repulsion vector is treated as zero. */
        static final double FLEE_REPULSION_EPSILON_SQ = 0.0025;
        /**
         * method_5773 rescans only when its countdown expires, so soulLanternThreatPos can be up
         * to ten ticks old.
         */
        static final int SCAN_INTERVAL_TICKS = 10;
        /**
         * Minimum retarget cooldown passed with each flee target; setFlightTarget keeps the larger
         * of this and any cooldown already running.
         */
        static final int FLIGHT_TARGET_COOLDOWN = 4;
        /**
         * Speed multiplier while fleeing; AvoidSoulLanternGoal.method_6270 resets it to 1.0 unless
         * a frustration flight still has ticks left.
         */
        static final double FLEE_SPEED_MULT = 1.2;

        /**
         * Frustration counter: repel episodes counted at most once per interval,
         * within a sliding window; enough of them trigger frustration.
         */
        static final int REPULSE_COUNT_MIN_INTERVAL_TICKS = 5;
        /**
         * With a 100 tick window and a 5 tick minimum spacing, five counted episodes inside the
         * window trigger frustration, for example episodes at ages 0, 20, 40, 60 and 80.
         */
        static final int REPULSE_COUNT_WINDOW_TICKS = 100;
        static final int REPULSE_COUNT_FOR_FRUSTRATION = 5;

        /** Short, fast flight away from one player, who is then ignored as a target. */
        static final int FRUSTRATION_FLEE_TICKS = 80;
        /**
         * Frustration targets are placed 28 blocks ahead along a fixed horizontal heading on every
         * call of SoulLanternFrustrationFleeGoal.method_6268, for 80 such calls.
         */
        static final double FRUSTRATION_FLEE_HORIZ_BLOCKS = 28.0;
        static final double FRUSTRATION_SPEED_MULT = 1.3;
    }

    private static final class PathTuning {
        /** Steer along Minecraft pathfinder nodes toward the flight target. */
        static final boolean USE_HYBRID_PATH = true;

        /**
         * recomputePathTo sets this cooldown on every attempt, successful or not, so path requests
         * happen at most every ten calls unless clearPath zeroes it.
         */
        static final int RECALC_COOLDOWN_TICKS = 10;
        /**
         * A node counts as passed once the entity is within 1.1 blocks of its center, letting the
         * steering point move to the next node.
         */
        static final double NODE_REACH_SQ = 1.1 * 1.1;
    }

    /**
     * Tuning for riding mode, the unridden settle toward the ground, ground wander, stamina and
     * fluid clearance.
     */
    private static final class RideTuning {
        /**
         * Extra vertical offset applied to all rider passenger seat positions.
         * Positive values => ride higher on the dragonfly, negative => lower.
         */
        static final double RIDER_MOUNT_Y_OFFSET = 0.0;


        // Flight input-to-velocity tuning
        static final double MOVE_SPEED = 0.75;
        /**
         * Sideways speed before attribute scaling, applied along the horizontal perpendicular from
         * getStrafeVec3d.
         */
        static final double STRAFE_SPEED = 0.65;
        /**
         * Subtracted from the pilot's pitch before the look vector is built, so looking level
         * gives a look vector with y about sin 10° ≈ 0.17 and pure forward input climbs slightly.
         */
        static final float LOOK_UPWARD_BIAS_DEGREES = 10.0f;
        /**
         * Each ridden call closes 18 percent of the gap between the current velocity and the input
         * velocity; from rest the first call reaches 0.18 of the target.
         */
        static final double INPUT_ACCEL = 0.18;

        // Downward handling near ground
        static final double LOWER_TO_GROUND_SPEED = 0.15;
        /**
         * At 3 blocks or more above the target the settle uses the full LOWER_TO_GROUND_SPEED;
         * below that computeLowerDropSpeed ramps linearly down toward LOWER_MIN_SPEED_FRAC of it.
         */
        static final double LOWER_DECEL_HEIGHT = 3.0; // blocks above target
        static final double LOWER_MIN_SPEED_FRAC = 0.08; // fraction of LOWER_TO_GROUND_SPEED used at/near target

        // --- Dismount spot search ---
        static final double DISMOUNT_OFFSET_SCALE = 1.5; // distance from dragonfly center toward stand-position
        static final double DISMOUNT_VERTICAL_EXTRA = 5.0;

        // Stamina tuning (ticks)
        static final double STAMINA_FLIGHT_SECONDS = 20.0; // “20 seconds” flight per bar
        /**
         * Works out to 1 / (20 * 20) = 0.0025 per tick, so a full bar lasts 400 ticks of ridden
         * flight.
         */
        static final double STAMINA_DRAIN_PER_TICK = 1.0 / (STAMINA_FLIGHT_SECONDS * 20.0); // * 0.05 per second
        /**
         * Refilling from 0 to 1 takes about 213 ticks, and reaching the 0.2 unlock takes 43 ticks
         * (0.2 / 0.0046875 ≈ 42.7).
         */
        static final double STAMINA_REGEN_PER_TICK_GROUNDED = 0.0046875;

        static final double WEAK_UP_MULTIPLIER_WHEN_EMPTY = 0.15;
        /**
         * At zero stamina method_6091 forces the vertical velocity to at most -0.15 on each call.
         */
        static final double FORCED_DESCENT_SPEED_WHEN_EMPTY = 0.15; // downward speed after stamina empties
        /**
         * Horizontal ridden velocity is multiplied by 0.65 while stamina is zero.
         */
        static final double EXHAUSTED_SPEED_MULTIPLIER = 0.65;

        /** 
         * If player input is basically zero and we're in the air, slow the flight down
         * so it doesn't glide endlessly after letting go of movement keys.
         */
        static final double NO_INPUT_DRAG = 0.91;
        /**
         * Below this length of combined forward and strafe input, method_6091 treats the rider as
         * idle; isRiderInputZero applies the same value per axis and also checks upward input.
         */
        static final float NO_INPUT_THRESHOLD = 0.01f;

        // Grounded detection for stamina regen
        static final double STAMINA_REGEN_GROUND_DISTANCE = 0.5;

        // Fluid surface clearance (both unpiloted and ridden).
        static final double WATER_CLEARANCE = 0.15;
        /**
         * horizontalAwayFromNearestFluid searches an 11 by 11 area of columns, six cells tall, for
         * the nearest water, lava or dangerous block.
         */
        static final int WATER_SIDE_ESCAPE_SAMPLE_RADIUS = 5;
        /**
         * Each clearance correction sets the position 0.24 blocks sideways and at most 0.4 blocks
         * higher, and adds 0.07 times the attribute factor of velocity away from the fluid.
         */
        static final double WATER_SIDE_ESCAPE_HORIZONTAL_STEP = 0.24;
        static final double WATER_SIDE_ESCAPE_MAX_VERTICAL_STEP = 0.4;
        static final double WATER_SIDE_ESCAPE_VELOCITY_PUSH = 0.07;

        // Ridden water-escape assist
        static final double WATER_SIDE_ESCAPE_RIDDEN_STRAFE = 0.1;
        static final double WATER_SIDE_ESCAPE_RIDDEN_MAX_Y_BOOST = 0.24;

        // --- Land migration ---
        static final double DRIFT_TO_LAND_SPEED = 0.06;
        /**
         * findNearestGroundBlock covers up to 257 by 257 columns, each checked at up to seven
         * heights, skipping columns farther than the best hit so far.
         */
        static final int NEAREST_GROUND_SEARCH_RADIUS = 128;
        /**
         * Stamina level at which EXHAUSTED_LOCK is released, both in the grounded branch of
         * method_6007 and right after loading NBT.
         */
        static final double EXHAUSTED_UNLOCK_STAMINA = 0.2;

        // --- no-rider ground wander ---
        static final double GROUND_WANDER_SPEED = 0.025;
        /**
         * Ground wander moves while its counter runs up to 49, then pauses 30 to 80 ticks before
         * choosing a new heading.
         */
        static final int GROUND_WANDER_MOVE_TICKS = 50;
        static final int GROUND_WANDER_PAUSE_TICKS_MIN = 30;
        static final int GROUND_WANDER_PAUSE_TICKS_MAX = 80;
    }

    public DragonflyEntity(class_1299<? extends DragonflyEntity> entityType, class_1937 world) {
        super(entityType, world);

        this.method_5941(class_7.field_9, -1.0F);
        this.method_5941(class_7.field_3, -1.0F);
        this.method_5941(class_7.field_18, -1.0F);
        this.method_5941(class_7.field_4, 16.0F);
        this.method_5941(class_7.field_21516, -1.0F);
        this.method_5941(class_7.field_10, -1.0F);
    }

    @Override
    public class_1310 method_6046() {
        return class_1310.field_6293;
    }

    /**
     * The player argument is ignored; the tame flag alone decides the result.
     */
    public boolean method_5931(class_1657 player) {
        return isTamed();
    }

    @Override
    protected class_243 method_29919() {
        return new class_243(0.0, this.method_5751(), this.method_17681() * 0.5);
    }

    public double method_5678() {
        return this.method_17682() * 0.2;
    }

    public boolean isTamed() {
        return (boolean) this.field_6011.method_12789(TAMED);
    }

    /**
     * A tamed entity returns true whatever the superclass would answer.
     */
    @Override
    public boolean method_17326() {
        return isTamed() || super.method_17326();
    }

    public boolean isSaddled() {
        return (boolean) this.field_6011.method_12789(SADDLED);
    }

    public void setSaddled(boolean saddled) {
        this.field_6011.method_12778(SADDLED, saddled);
    }

    public float getStamina() {
        return this.field_6011.method_12789(STAMINA);
    }

    /**
     * Clamps to 0..1, so callers adding regen past 1 or loading an out-of-range NBT float still
     * store a valid value.
     */
    public void setStamina(float stamina) {
        this.field_6011.method_12778(STAMINA, class_3532.method_15363(stamina, 0f, 1f));
    }

    public boolean getExhaustedLock() {
        return this.field_6011.method_12789(EXHAUSTED_LOCK);
    }

    public void setExhaustedLock(boolean locked) {
        this.field_6011.method_12778(EXHAUSTED_LOCK, locked);
    }

    @Override
    public DragonflyVariant method_47827() {
        return DragonflyVariant.byId(this.field_6011.method_12789(COLOR_VARIANT));
    }

    @Override
    public void method_47826(DragonflyVariant variant) {
        this.field_6011.method_12778(COLOR_VARIANT, variant.getId());
    }

    /**
     * Applies the name through the superclass, then swaps ALBINO and BLUE_EYES_WHITE on a match: a
     * special name turns an albino into BLUE_EYES_WHITE, and clearing or changing the name reverts
     * it to ALBINO; every other colour is untouched.
     */
    @Override
    public void method_5665(@Nullable class_2561 name) {
        super.method_5665(name);
        boolean specialName = isBlueEyesNickname(name);
        if (specialName && method_47827().equals(DragonflyVariant.ALBINO)) {
            method_47826(DragonflyVariant.BLUE_EYES_WHITE);
        } else if (!specialName && method_47827().equals(DragonflyVariant.BLUE_EYES_WHITE)) {
            method_47826(DragonflyVariant.ALBINO);
        }
    }

    /**
     * Null means no name. Matching trims surrounding spaces and ignores case, so "  blue-EYES "
     * matches while "BlueEyes" does not.
     */
    private static boolean isBlueEyesNickname(@Nullable class_2561 customName) {
        if (customName == null) {
            return false;
        }
        String s = customName.getString().trim();
        return s.equalsIgnoreCase("Yugi")
                || s.equalsIgnoreCase("Blue Eyes")
                || s.equalsIgnoreCase("Blue-Eyes");
    }

    public String getPhase() {
        return (String) this.field_6011.method_12789(PHASE);
    }

    public void setPhase(String phase) {
        this.field_6011.method_12778(PHASE, phase);
    }

    /**
     * Returns the first passenger as pilot only when tamed, saddled, that passenger is a
     * class_1309, and EXHAUSTED_LOCK is off; a null pilot makes method_6091 zero the velocity, so
     * an exhausted mount ignores its rider until stamina reaches 0.2.
     */
    @Nullable
    public class_1309 method_5642() {
        class_1297 first = this.method_31483();
        if (!isTamed() || !this.isSaddled()) {
            return null;
        }
        if (!(first instanceof class_1309 living)) {
            return null;
        }
        if (this.getExhaustedLock()) return null;
        return living;
    }

    /**
     * Beyond the superclass behaviour, a saddled body passes the class_1802.field_8175 item that
     * saddled it to method_5706.
     */
    @Override
    protected void method_16078() {
        super.method_16078();
        if (this.isSaddled()) {
            method_5706(class_1802.field_8175);
        }
    }

    /**
     * Adding RIDER_MOUNT_Y_OFFSET also shifts getPredictedRiderPosAt in DiveAttackGoal, so the
     * carry fit checks follow any change to this offset.
     */
    @Override
    public double method_5621() {
        double baseY = super.method_5621();
        return baseY + RideTuning.RIDER_MOUNT_Y_OFFSET;
    }

    /**
     * Setting true clears the target through super.method_5980, wipes route, hover, path and
     * lantern state, and keeps a fifth of the velocity, so no wild behaviour carries over; setting
     * false changes only the flag. method_5749 calls this, so loading a tamed entity runs the same
     * wipe.
     */
    private void setTamed(boolean tamed) {
        this.field_6011.method_12778(TAMED, tamed);
        if (tamed) {
            super.method_5980(null);
            this.flightTarget = null;
            this.clearPath();
            this.retargetCooldownTicks = 0;
            this.waypointsLeft = 0;
            this.hoverTicks = 0;
            this.lockedRouteY = null;
            this.speedMultiplier = 1.0;
            this.method_18799(this.method_18798().method_1021(0.2));
            this.soulLanternThreatPos = null;
            this.soulLanternScanCooldown = 0;
            this.soulLanternRepelCountedAges.clear();
            // Reset to the same far-past value the field starts with, so the next repel episode
            // can be counted immediately.
            this.soulLanternLastRepelCountGameAge = Integer.MIN_VALUE / 2;
            this.soulLanternFrustrationIgnoredPlayerUuid = null;
            this.soulLanternFrustrationFleeTicksRemaining = 0;
            this.soulLanternFrustrationFleeHoriz = null;
        }
    }

    /**
     * Registers defaults for all six tracked values: untamed, unsaddled, full stamina, unlocked,
     * BLUE, and the APPROACH phase name.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(TAMED, false);
        this.field_6011.method_12784(SADDLED, false);
        this.field_6011.method_12784(STAMINA, 1.0f);
        this.field_6011.method_12784(EXHAUSTED_LOCK, false);
        this.field_6011.method_12784(COLOR_VARIANT, DragonflyVariant.BLUE.getId());
        this.field_6011.method_12784(PHASE, DiveAttackGoal.Phase.APPROACH.name());
    }

    /**
     * Without incoming DragonflyData it builds one from two random natural variants; this entity
     * then rolls its colour from that pair, or ALBINO one time in 256. The data object is passed
     * to the superclass, whose result is returned.
     */
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        class_5819 random = world.method_8409();
        if (!(entityData instanceof DragonflyData)) {
            entityData = new DragonflyData(
                    DragonflyVariant.getRandomNatural(random),
                    DragonflyVariant.getRandomNatural(random)
            );
        }

        this.method_47826((((DragonflyData)entityData).getRandomVariant(random)));
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    /**
     * Saves the tracked values plus the frustration UUID and the home position; those last two are
     * written only when set, and method_5749 treats their absence as none.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Tamed", this.isTamed());
        nbt.method_10556("Saddled", this.isSaddled());
        nbt.method_10548("Stamina", this.getStamina());
        nbt.method_10556("ExhaustedLock", this.getExhaustedLock());
        nbt.method_10569("Variant", this.method_47827().getId());
        if (this.soulLanternFrustrationIgnoredPlayerUuid != null) {
            nbt.method_25927("SoulLanternFrustrationIgnore", this.soulLanternFrustrationIgnoredPlayerUuid);
        }
        if (this.getDismountedPos() != null) {
            nbt.method_10566("HomePos", class_2512.method_10692(this.getDismountedPos()));
        }

    }

    /**
     * Each key is read only when present, so missing keys keep defaults. Tamed is applied first so
     * setTamed's wipe happens before the other values load, and the frustration UUID is accepted
     * only for an untamed entity.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Tamed")) {
            this.setTamed(nbt.method_10577("Tamed"));
        }
        if (nbt.method_10545("Saddled")) {
            this.setSaddled(nbt.method_10577("Saddled"));
        }
        if (nbt.method_10545("Stamina")) {
            this.setStamina(nbt.method_10583("Stamina"));
        }

        // After loading, unlock if stamina has already recovered.
        if (nbt.method_10545("ExhaustedLock")) {
            this.setExhaustedLock(nbt.method_10577("ExhaustedLock"));
        }
        // Even when the saved lock is true, stamina already at 0.2 or more unlocks it, the same
        // rule method_6007 applies on the ground.
        if (this.getStamina() >= (float) RideTuning.EXHAUSTED_UNLOCK_STAMINA) {
            this.setExhaustedLock(false);
        }
        if (nbt.method_10545("Variant")) {
            this.method_47826(DragonflyVariant.byId(nbt.method_10550("Variant")));
        }
        if (nbt.method_25928("SoulLanternFrustrationIgnore") && !isTamed()) {
            this.soulLanternFrustrationIgnoredPlayerUuid = nbt.method_25926("SoulLanternFrustrationIgnore");
        }
        // Cleared before reading so a save without HomePos leaves no home from before the load.
        this.dismountedPos = null;
        if (nbt.method_10545("HomePos")) {
            this.dismountedPos = class_2512.method_10691(nbt.method_10562("HomePos"));
        }
    }

    /**
     * Always plays the first sound; half the time adds two or three particles (2 +
     * method_43048(2)); when the colour changed it adds a second sound and two larger particle
     * bursts, all at 0.72 of the body height.
     */
    private void playCrystalDyeEffects(class_3218 world, boolean colorChanged) {
        double x = this.method_23317();
        double y = this.method_23323(0.72);
        double z = this.method_23321();
        world.method_43128(null, x, y, z, class_3417.field_26941, this.method_5634(), 0.45f,
                0.88f + this.field_5974.method_43057() * 0.2f);
        if (this.field_5974.method_43057() < CRYSTAL_USE_PARTICLE_CHANCE) {
            int particleCount = 2 + this.field_5974.method_43048(2);
            world.method_14199(class_2398.field_29643, x, y, z, particleCount, 0.3, 0.2, 0.3, 0.012);
        }
        if (colorChanged) {
            world.method_43128(null, x, y, z, class_3417.field_26942, this.method_5634(), 0.55f,
                    0.92f + this.field_5974.method_43057() * 0.22f);
            world.method_14199(class_2398.field_11215, x, y + 0.12, z, 10, 0.48, 0.22, 0.48, 0.2);
            world.method_14199(class_2398.field_29643, x, y, z, 8, 0.55, 0.32, 0.55, 0.028);
        }
    }

    /**
     * Checks run in sequence and each match sets success; the shears branch returns at once, and
     * after a match one item is consumed unless method_31549().field_7477 is set. With no match, a
     * tamed, saddled entity without passengers takes the player as rider, and otherwise the
     * superclass answers.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        boolean success = false;
        DragonflyVariant color = this.method_47827();

        // Taming needs an untamed entity that is not carrying a player; status byte 7 makes
        // method_5711 spawn the positive particles where the status is received.
        if (!isTamed() && !this.carrying && stack.method_31574(ModBlocks.NYMPH_LOTUS.method_8389())) {
            if (!this.method_37908().method_8608()) {
                this.method_37908().method_8421(this, (byte) 7);
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_15106,
                        this.method_5634(), 0.9f, 1.1f + this.field_5974.method_43057() * 0.2f);
                setTamed(true);
                AdventureCatalystMod.grantAdvancement(player, "husbandry/friends_in_high_places", "tame");
            }
            success = true;
        }

        // Feed
        if (isTamed() && stack.method_31574(class_1802.field_8680) && this.method_6032() < this.method_6063()) {
            // Feeding needs the tame flag and method_6032 below method_6063; method_6025 receives
            // 3.0, and success lets the shared tail consume the item.
            if (!this.method_37908().method_8608()) {
                this.method_37908().method_8396(null, this.method_24515(), ModSounds.DRAGONFLY_EAT,
                        this.method_5634(), 0.9f, 1.1f + this.field_5974.method_43057() * 0.2f);
                this.method_6025(3.0f);
            }
            success = true;
        }

        // Dyeing with crystals
        if (color != DragonflyVariant.ALBINO && color != DragonflyVariant.BLUE_EYES_WHITE) {
            // Colour paths: AMBER_SHARD turns BLUE into GREEN and GREEN into GOLD;
            // class_1802.field_27063 turns BLUE into PURPLE and PURPLE into RED. ALBINO and
            // BLUE_EYES_WHITE skip both, and any other colour leaves success false so the item is
            // kept.
            if (stack.method_31574(ModItems.AMBER_SHARD)) {
                if (color == DragonflyVariant.BLUE || color == DragonflyVariant.GREEN) {
                    if (!this.method_37908().method_8608()) {
                        // One roll decides both the effect set and the change, and success is set
                        // even on a failed roll, so the shard is spent either way.
                        boolean successfulDyeJob = this.field_5974.method_43048(DYE_ROLL_CHANCE) == 0;
                        playCrystalDyeEffects((class_3218) this.method_37908(), successfulDyeJob);
                        if (successfulDyeJob) {
                            this.method_47826(color == DragonflyVariant.BLUE ? DragonflyVariant.GREEN : DragonflyVariant.GOLD);
                        }
                    }
                    success = true;
                }
            } else if (stack.method_31574(class_1802.field_27063)) {
                if (color == DragonflyVariant.BLUE || color == DragonflyVariant.PURPLE) {
                    if (!this.method_37908().method_8608()) {
                        boolean successfulDyeJob = this.field_5974.method_43048(DYE_ROLL_CHANCE) == 0;
                        playCrystalDyeEffects((class_3218) this.method_37908(), successfulDyeJob);
                        if (successfulDyeJob) {
                            this.method_47826(color == DragonflyVariant.BLUE ? DragonflyVariant.PURPLE : DragonflyVariant.RED);
                        }
                    }
                    success = true;
                }
            }
        }

        // Saddle support
        if (isTamed() && !this.isSaddled() && stack.method_31574(class_1802.field_8175)) {
            if (!this.method_37908().method_8608()) {
                this.setSaddled(true);
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14704,
                        this.method_5634(), 0.5f, 1.0f);
            }
            success = true;
        }

        // Shearing needs tamed, saddled and no passengers; it drops the saddle item, emits
        // method_32875, damages the shears by 1 through method_7956 instead of consuming them, and
        // returns before the consume step.
        if (isTamed() && this.isSaddled() && stack.method_31574(class_1802.field_8868) && !this.method_5782()) {
            if (!this.method_37908().method_8608()) {
                this.setSaddled(false);
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14975,
                        this.method_5634(), 0.5f, 1.0f);
                this.method_5706(class_1802.field_8175);
                this.method_32875(class_5712.field_28730, player);
                stack.method_7956(1, player, p -> p.method_20236(hand));
            }
            return class_1269.field_5812;

        }

        if (success) {
            // Consumption happens only where method_8608 is false, and not when
            // method_31549().field_7477 is set.
            if (!this.method_37908().method_8608() && !player.method_31549().field_7477) {
                stack.method_7934(1);
            }
            return class_1269.field_5812;
        }
        // Reached only when no item branch matched; the mount call itself runs only where
        // method_8608 is false.
        if (isTamed() && this.isSaddled() && !this.method_5782()) {
            if (!this.method_37908().method_8608()) {
                player.method_5873(this, true);
            }
            return class_1269.method_29236(this.method_37908().method_8608());
        } else {
            return super.method_5992(player, hand);
        }

    }

    /* Dismounting: try a few offsets around the rider's facing for a safe spot, and remember it as home */

    public class_243 method_24829(class_1309 passenger) {
        // Builds candidate blocks from the five offsets of getPassengerVec3ds, scaled by 1.5, in
        // each layer from two above to two below the entity's block y, clipped to the world
        // limits. The linked set keeps insertion order (first offset, top layer first) and drops
        // duplicates. The first candidate without water or lava whose method_30347 height passes
        // method_27932 and which fits one of the passenger's poses becomes both the answer and
        // dismountedPos; with none, dismountedPos is cleared and the entity's own x and z are
        // returned.
        class_1937 world = this.method_37908();
        int centerY = this.method_31478();
        int half = 2;

        int searchMaxY = Math.min(world.method_31600(), centerY + half);
        int searchMinY = Math.max(world.method_31607(), centerY - half);

        class_243[] offsets = this.getPassengerVec3ds(passenger);
        double scale = RideTuning.DISMOUNT_OFFSET_SCALE;

        Set<class_2338> tried = Sets.newLinkedHashSet();
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (class_243 offset : offsets) {
            for (int y = searchMaxY; y >= searchMinY; --y) {
                mutable.method_10102(this.method_23317() + offset.field_1352 * scale,
                        y, this.method_23321() + offset.field_1350 * scale);
                tried.add(mutable.method_10062());
            }
        }

        // Water and lava blocks are skipped before any height or pose test.
        for (class_2338 pos : tried) {
            if (world.method_8316(pos).method_15767(class_3486.field_15517)) continue;
            if (world.method_8316(pos).method_15767(class_3486.field_15518)) continue;

            double height = world.method_30347(pos);
            if (!class_5275.method_27932(height)) continue;

            class_243 dismountPos = class_243.method_26410(pos, height);
            // Poses are tried in the order method_24831 gives; the first that passes method_33353
            // is set on the passenger before returning.
            for (class_4050 pose : passenger.method_24831()) {
                if (!class_5275.method_33353(world, dismountPos, passenger, pose)) continue;
                passenger.method_18380(pose);
                this.setDismountedPos(class_2338.method_49638(dismountPos));
                return dismountPos;
            }
        }
        this.setDismountedPos(null);
        return new class_243(this.method_23317(),
                this.method_5829().field_1325, this.method_23321());
    }

    /**
     * Order matters because method_24829 tries these first to last: straight along the passenger's
     * yaw, then 22.5 degrees to either side, then 45 degrees to either side.
     */
    private class_243[] getPassengerVec3ds(class_1309 passenger) {
        float yaw = passenger.method_36454();
        return new class_243[]{
                this.method_24826(this.method_17681(), passenger.method_17681(), yaw),
                this.method_24826(this.method_17681(), passenger.method_17681(), yaw - 22.5f),
                this.method_24826(this.method_17681(), passenger.method_17681(), yaw + 22.5f),
                this.method_24826(this.method_17681(), passenger.method_17681(), yaw - 45.0f),
                this.method_24826(this.method_17681(), passenger.method_17681(), yaw + 45.0f)
        };
    }

    /**
     * Seven particles at random points around the body, half a block above its base, each with
     * random speeds scaled by 0.02; true picks the positive effect.
     */
    protected void spawnPlayerReactionParticles(boolean positive) {
        class_2400 particleEffect = positive ? class_2398.field_11201 : class_2398.field_11251;
        for (int i = 0; i < 7; ++i) {
            double speedX = this.field_5974.method_43059() * 0.02;
            double speedY = this.field_5974.method_43059() * 0.02;
            double speedZ = this.field_5974.method_43059() * 0.02;
            this.method_37908().method_8406(particleEffect,
                    this.method_23322(1.0), this.method_23319() + 0.5, this.method_23325(1.0), speedX, speedY, speedZ);
        }
    }

    /**
     * Status 7 comes from the taming branch and shows the positive effect, 6 shows the negative
     * one, and anything else goes to the superclass.
     */
    @Override
    public void method_5711(byte status) {
        if (status == 7) {
            this.spawnPlayerReactionParticles(true);
        } else if (status == 6) {
            this.spawnPlayerReactionParticles(false);
        } else {
            super.method_5711(status);
        }
    }

    /**
     * Used as a modulus in method_5776, which is true on one tick out of every WING_FLAP_TICKS
     * while method_6581 holds.
     */
    public static final int WING_FLAP_TICKS = class_3532.method_15386(1.4959966f);
    /**
     * Animation states advanced by tickAnimations from the entity age on the side where
     * method_8608 is true.
     */
    public final class_7094 idleAnimationState = new class_7094();
    public final class_7094 flyAnimationState = new class_7094();
    public final class_7094 dashAnimationState = new class_7094();

    // Route/hover state
    @Nullable private class_243 flightTarget;
    /**
     * Counts down in tickFlightSteering outside hovers; canRetarget needs it at zero, and
     * setFlightTarget can only raise it.
     */
    private int retargetCooldownTicks = 0;
    /**
     * Positive while hovering after a route ends; tickFlightSteering drops the target on each
     * hover call, and DiveAttackGoal forces it to zero on every method_6268 call.
     */
    private int hoverTicks = 0;

    // Waypoint route state
    private int waypointsLeft = 0;

    // Preferred horizontal direction for the current route
    @Nullable private class_243 routeDirection = null;

    // Distance-based stuck detection
    private int noProgressTicks = 0;
    /**
     * NaN marks "no previous sample", so the first call after a reset only records the distance
     * and never counts as no progress.
     */
    private double lastDistSqToTarget = Double.NaN;

    // BlockPos-based wiggle/stuck detection
    @Nullable private class_2338 lastSampledBlockPos = null;
    /**
     * Ticks without block progress, grown in steps of BLOCKPOS_SAMPLE_RATE_TICKS by
     * tickBlockposStuckSample and cleared on a real move.
     */
    private int noBlockposProgressTicks = 0;

    // A* path
    @Nullable private class_11 currentPath = null;
    /**
     * Index of the next unpassed node in currentPath; reset to 0 whenever a new path is taken or
     * the path is cleared.
     */
    private int pathIndex = 0;
    private int pathRecalcCooldownTicks = 0;

    // Water “level” lock
    @Nullable private Integer lockedRouteY = null;

    // Hover turning variety
    private int hoverTurnsLeft = 0;
    /**
     * Ticks until the next hover turn; while positive, tickHoverTurning only counts down.
     */
    private int hoverNextTurnInTicks = 0;

    /**
     * Home point: set from the block position on the first grounded call in riding mode when
     * empty, or by method_24829 on dismount, and saved as HomePos; isTooFarFromHome keeps ground
     * wander within 16 blocks of it.
     */
    @Nullable
    public class_2338 dismountedPos;

    /**
     * Scales MAX_SPEED in tickFlightSteering; setSpeedMultiplier clamps it to 0.1..4, while
     * restartRoute and setTamed write 1.0 directly.
     */
    private double speedMultiplier = 1.0;

    /**
     * Kept so method_5643 can ask the running dive to retreat; stays null until method_5959 has
     * run, which method_5643 checks.
     */
    private DiveAttackGoal diveGoal;

    /**
     * Radius passed to method_19771 in isTooFarFromHome, measured horizontally at the home's
     * height.
     */
    private static final int MAX_BLOCKS_AWAY_FROM_HOME = 16;

    /**
     * groundWanderTicks is positive while moving, negative while pausing and zero when a new
     * heading is due; groundWanderDx and groundWanderDz hold the per-tick step, both zero meaning
     * no heading yet.
     */
    private int groundWanderTicks = 0;
    private double groundWanderDx = 0.0;
    private double groundWanderDz = 0.0;

    /** Nearest soul lantern within repel range (server side); null = no need to flee now. */
    @Nullable
    private class_2338 soulLanternThreatPos;
    /**
     * Countdown to the next lantern scan in method_5773; starting at 0 makes the first call scan
     * at once.
     */
    private int soulLanternScanCooldown = 0;
    /** Ages at which repel episodes were counted, kept within a sliding window. */
    private final ArrayDeque<Integer> soulLanternRepelCountedAges = new ArrayDeque<>();
    /**
     * Starts far in the past so the first episode passes the 5 tick spacing test; halving
     * Integer.MIN_VALUE keeps age minus this value from overflowing, e.g. age 0 gives 1073741824
     * rather than a wrapped negative number.
     */
    private int soulLanternLastRepelCountGameAge = Integer.MIN_VALUE / 2;
    /**
     * Player this entity refuses to target after frustration; saved in NBT, and setTamed(true) is
     * the only place here that clears it.
     */
    @Nullable
    private UUID soulLanternFrustrationIgnoredPlayerUuid;
    /**
     * Remaining frustration flight ticks, decremented once per
     * SoulLanternFrustrationFleeGoal.method_6268 call.
     */
    private int soulLanternFrustrationFleeTicksRemaining;
    /**
     * Fixed horizontal unit heading away from the player at the moment of frustration, reused each
     * call so the flight keeps one direction.
     */
    @Nullable
    private class_243 soulLanternFrustrationFleeHoriz;
    /** True while a grabbed player is being carried. */
    private boolean carrying = false;

    // ------------------
    // CARRY GRABBING (player)
    // ------------------

    public boolean isCarrying() {
        // Set by DiveAttackGoal.beginCarry and cleared on every release path; while true it blocks
        // taming and makes method_5793 grant release immunity.
        return this.carrying;
    }

    public void setCarrying(boolean carrying) {
        this.carrying = carrying;
    }

    @Nullable
    public class_2338 getDismountedPos() {
        return dismountedPos;
    }

    public void setDismountedPos(@Nullable class_2338 pos) {
        this.dismountedPos = pos;
    }

    // After releasing a grabbed player, that player cannot be attacked for a short window.
    private static final int POST_GRAB_DAMAGE_IMMUNITY_TICKS = 20;
    /**
     * Only one player is remembered; a later release replaces the earlier one.
     */
    @Nullable
    private UUID postGrabDamageImmunePlayerUuid;
    /**
     * Age at which immunity ends; -1 together with a null UUID means no immunity.
     */
    private int postGrabDamageImmuneUntilAge = -1;

    /**
     * Starts the immunity window where method_8608 is false. Example: a release at age 500
     * protects that player while the age is below 520, so the check fails from age 520 on.
     */
    void onReleasedGrabbedPlayer(class_1657 player) {
        if (this.method_37908().method_8608()) return;
        this.postGrabDamageImmunePlayerUuid = player.method_5667();
        this.postGrabDamageImmuneUntilAge = this.field_6012 + POST_GRAB_DAMAGE_IMMUNITY_TICKS;
    }

    /**
     * True only for the remembered UUID while field_6012 is below the end age; method_6121 and
     * shouldGrabPlayer both consult it, so a player just dropped is neither hit nor grabbed again.
     */
    public boolean isPostGrabImmune(class_1657 player) {
        if (this.method_37908().method_8608()) return false;
        if (this.postGrabDamageImmunePlayerUuid == null) return false;
        if (this.field_6012 >= this.postGrabDamageImmuneUntilAge) return false;
        return player.method_5667().equals(this.postGrabDamageImmunePlayerUuid);
    }

    /**
     * getMovementAttributeSpeedFactor divides the current class_5134.field_23719 value by the 0.3
     * base set here, so this base is the reference for all speed scaling in the class.
     */
    public static class_5132.class_5133 createDragonflyAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 26.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23720, 0.45)
                .method_26868(class_5134.field_23717, 14.0)
                .method_26868(class_5134.field_23721, 4.0);
    }

    /**
     * Half the height, so the eye point used by faceLivingTarget sits at the middle of the body.
     */
    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        // Eye height around center
        return dimensions.field_18068 * 0.5f;
    }

    /**
     * AvoidSoulLanternGoal, SoulLanternFrustrationFleeGoal and WanderGoal each declare the single
     * flag that DiveAttackGoal also declares, while AcquireTargetGoal declares none; the numbers
     * passed to method_6277 rank the competing goals.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));

        // Flee from soul lanterns (priority 1)
        this.field_6201.method_6277(1, new AvoidSoulLanternGoal(this));

        // Acquire/clear targets (priority 2)
        this.field_6201.method_6277(2, new AcquireTargetGoal(this));

        // Frustrated flight away from a player (priority 3)
        this.field_6201.method_6277(3, new SoulLanternFrustrationFleeGoal(this));

        // Dive attacker behavior (priority 4)
        this.diveGoal = new DiveAttackGoal(this);
        this.field_6201.method_6277(4, this.diveGoal);

        // Idle wander if nothing else runs (priority 5)
        this.field_6201.method_6277(5, new WanderGoal(this));

        // Keep looking around if nothing else matches
        this.field_6201.method_6277(8, new class_1376(this));
    }

    /**
     * A hit the superclass rejects returns false unchanged; an accepted hit, where method_8608 is
     * false, gives a coin flip that asks diveGoal to retreat, which the goal ignores during DASH
     * and CARRY.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        boolean ok = super.method_5643(source, amount);
        if (!ok) return false;
        if (this.method_37908().method_8608()) return true;
        if (this.diveGoal != null && this.field_5974.method_43056()) {
            this.diveGoal.requestRetreatIfAllowed();
        }
        return true;
    }

    /**
     * A player still inside the post-release window cannot be hit, which also covers the dive hit
     * in tickDash.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        if (!this.method_37908().method_8608() && target instanceof class_1657 player) {
            if (this.isPostGrabImmune(player)) {
                return false;
            }
        }
        return super.method_6121(target);
    }

    /**
     * Runs before the superclass call; any player leaving while carrying is true gets immunity,
     * whether dropped by the goal or leaving by any other means.
     */
    @Override
    protected void method_5793(class_1297 passenger) {
        if (!this.method_37908().method_8608() && passenger instanceof class_1657 player) {
            if (this.isCarrying()) {
                this.onReleasedGrabbedPlayer(player);
            }
        }
        super.method_5793(passenger);
    }

    /**
     * Calls super.method_5875(true) before the superclass step each time. Where method_8608 is
     * false it expires post-grab immunity, rescans lanterns every SCAN_INTERVAL_TICKS for untamed
     * entities (tamed ones just clear the threat), and drops a target that fails method_5805,
     * passes method_31481 or is refused by cannotTargetAsHostile; otherwise it only advances
     * animations.
     */
    @Override
    public void method_5773() {
        super.method_5875(true);
        super.method_5773();

        if (!this.method_37908().method_8608()) {
            if (this.postGrabDamageImmunePlayerUuid != null && this.field_6012 >= this.postGrabDamageImmuneUntilAge) {
                this.postGrabDamageImmunePlayerUuid = null;
                this.postGrabDamageImmuneUntilAge = -1;
            }
            if (this.isTamed()) {
                this.soulLanternThreatPos = null;
            } else if (--this.soulLanternScanCooldown <= 0) {
                this.soulLanternScanCooldown = SoulLanternRepulse.SCAN_INTERVAL_TICKS;
                this.soulLanternThreatPos = findNearestSoulLanternInRepulseRange(this);
            }
            class_1309 t = this.method_5968();
            if (t != null && (!t.method_5805() || t.method_31481() || cannotTargetAsHostile(t))) {
                this.method_5980(null);
            }
        } else {
            this.tickAnimations();
        }
    }

    /**
     * Runs after the superclass step and only where method_8608 is false. Tamed, saddled and
     * method_5987 false selects riding mode: stamina, home, ground wander and fluid clearance.
     * Every other case steers toward flightTarget and stays 0.6 blocks above any water or lava.
     */
    @Override
    public void method_6007() {
        super.method_6007();

        if (this.method_37908().method_8608()) {
            return;
        }

        if (this.isTamed() && this.isSaddled() && !this.method_5987()) {
            if (this.isAtGround()) {
                // The first grounded call in riding mode records home if none is stored, bounding
                // later ground wander.
                if (this.getDismountedPos() == null) {
                    this.setDismountedPos(this.method_24515());
                }
                // An unridden mount, or one whose rider gives no input, may regenerate on the
                // ground.
                boolean mayRegenIdle = !this.method_5782() || this.isRiderInputZero();
                // While locked, stamina refills on every grounded call whatever the rider does.
                if (this.getExhaustedLock()) {
                    this.setStamina((float) Math.min(1.0, (double) this.getStamina() + RideTuning.STAMINA_REGEN_PER_TICK_GROUNDED));
                } else {
                    // Unlocked and grounded, rider input drains at the flight rate, so pushing
                    // against the ground still costs stamina.
                    if (this.method_5782() && !this.isRiderInputZero()) {
                        this.setStamina((float) Math.max(0.0, (double) this.getStamina() - RideTuning.STAMINA_DRAIN_PER_TICK));
                    } else if (mayRegenIdle) {
                        this.setStamina((float) Math.min(1.0, (double) this.getStamina() + RideTuning.STAMINA_REGEN_PER_TICK_GROUNDED));
                    }
                }

                // The lock is only set here, on the ground: in the air stamina can sit at 0 with
                // the lock off while method_6091 forces a descent.
                if (this.getStamina() <= 0.0F) {
                    this.setExhaustedLock(true);
                }

                // Checked right after the lock so a refill to 0.2 unlocks on that same call; from
                // 0 this takes 43 grounded calls.
                if (this.getStamina() >= (float) RideTuning.EXHAUSTED_UNLOCK_STAMINA) {
                    this.setExhaustedLock(false);
                }
                if (!this.method_5782()) {
                    this.tickGroundWander();
                }
            } else {
                // Airborne and ridden, stamina drains on every call whether or not there is input,
                // so a full bar lasts 400 calls.
                if (this.method_5782()) {
                    this.setStamina((float) Math.max(0.0, (double) this.getStamina() - RideTuning.STAMINA_DRAIN_PER_TICK));
                } else if (this.method_18798().field_1351 >= -0.01) {
                    this.setStamina((float) Math.min(1.0, (double) this.getStamina() + RideTuning.STAMINA_REGEN_PER_TICK_GROUNDED));
                }
            }

            // With a rider there is no extra clearance, and lava only sets the floor while stamina
            // remains; once empty only water does.
            if (this.method_5782()) {
                this.enforceWaterSurfaceClearanceUnlessOnFire(0.0, this.getStamina() > 0.0F);
            } else {
                // Unridden: settle down toward the ground.
                this.tickLowerToGround();
                // Unridden mounts settle first, then are held 0.85 blocks above water or lava.
                this.enforceWaterSurfaceClearanceUnlessOnFire(0.85);
            }
        } else {

            this.tickFlightSteering();
            this.enforceWaterSurfaceClearanceUnlessOnFire(0.6);
        }
    }

    /**
     * Walks down from the entity's block y to the world bottom and stops at the first block that
     * fails method_26215 and whose fluid state passes method_15769; grounded means the entity y is
     * at most 0.5 above that block's top. Example: a hit at y 63 gives surface 64, so y up to 64.5
     * counts. A column with no hit returns false.
     */
    private boolean isAtGround() {
        class_1937 world = this.method_37908();
        int startY = this.method_31478();
        int bottom = world.method_31607();
        class_2338.class_2339 m = class_2338.method_49637(this.method_23317(), startY, this.method_23321()).method_25503();
        for (int y = startY; y >= bottom; y--) {
            m.method_33098(y);
            if (!world.method_8320((class_2338)m).method_26215() && world.method_8316((class_2338)m).method_15769()) {
                double surfaceY = (double) (y + 1);
                return this.method_23318() - surfaceY <= 0.5;
            }
        }
        return false;
    }

    private double getMinYAboveWater(double x, double z, double additionalClearance) {
        return this.getMinYAboveWater(x, z, additionalClearance, true);
    }

    /**
     * Scans from two blocks above the entity (capped at the world top) down to the bottom at x and
     * z, keeping the top of the highest water block and, if included, lava block. The result is
     * that surface plus WATER_CLEARANCE plus the extra, e.g. a top water block at y 62 with extra
     * 0.6 gives 63 + 0.15 + 0.6 = 63.75. With no fluid it returns the world bottom, which any
     * height satisfies.
     */
    private double getMinYAboveWater(double x, double z, double additionalClearance, boolean includeLava) {
        class_1937 world = this.method_37908();
        int startY = Math.min(this.method_31478() + 2, world.method_31600());
        int bottom = world.method_31607();
        class_2338.class_2339 m = class_2338.method_49637(x, startY, z).method_25503();
        double waterTop = Double.NEGATIVE_INFINITY;
        double lavaTop = Double.NEGATIVE_INFINITY;
        for (int y = startY; y >= bottom; y--) {
            m.method_33098(y);
            if (world.method_8316(m).method_15767(class_3486.field_15517) && waterTop == Double.NEGATIVE_INFINITY) {
                waterTop = (double)(y + 1);
            }
            if (includeLava && world.method_8316(m).method_15767(class_3486.field_15518) && lavaTop == Double.NEGATIVE_INFINITY) {
                lavaTop = (double)(y + 1);
            }
        }
        // With includeLava false, lava is ignored entirely, even when it lies above the water.
        double surface = includeLava ? Math.max(waterTop, lavaTop) : waterTop;
        return surface == Double.NEGATIVE_INFINITY ? (double) bottom : surface + RideTuning.WATER_CLEARANCE + additionalClearance;
    }

    @Nullable
    private class_243 horizontalAwayFromNearestFluid(double cx, double cy, double cz, int radius) {
        return this.horizontalAwayFromNearestFluid(cx, cy, cz, radius, true);
    }

    /**
     * Searches (2r+1) by (2r+1) columns, from three below to two above, for water, plus lava and
     * isBlockDangerous blocks when includeLava is set, and takes the one whose center is
     * horizontally nearest. The result is the unit horizontal vector from that center toward the
     * entity; null when nothing is found or when the entity is directly over that center.
     */
    @Nullable
    private class_243 horizontalAwayFromNearestFluid(double cx, double cy, double cz, int radius, boolean includeLava) {
        class_1937 world = this.method_37908();
        int bx = class_3532.method_15357(cx);
        int by = class_3532.method_15357(cy);
        int bz = class_3532.method_15357(cz);
        double bestD2 = Double.MAX_VALUE;
        double bestWx = 0.0;
        double bestWz = 0.0;
        class_2338.class_2339 m = new class_2338.class_2339();
        for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
                for (int dy = -3; dy <= 2; ++dy) {
                    m.method_10103(bx + dx, by + dy, bz + dz);
                    class_3610 fs = world.method_8316((class_2338)m);
                    boolean fluidOrHazard = fs.method_15767(class_3486.field_15517) ||
                            (includeLava && fs.method_15767(class_3486.field_15518)) ||
                            (includeLava && isBlockDangerous(world, m));
                    if (!fluidOrHazard) continue;
                    double wx = (double)m.method_10263() + 0.5;
                    double wz = (double)m.method_10260() + 0.5;
                    double ddx = cx - wx;
                    double ddz = cz - wz;
                    double d2 = ddx * ddx + ddz * ddz;
                    // Strict comparison keeps the first of equally near cells in scan order: x,
                    // then z, then y, each lowest first.
                    if (!(d2 < bestD2)) continue;
                    bestD2 = d2;
                    bestWx = wx;
                    bestWz = wz;
                }
            }
        }
        if (bestD2 == Double.MAX_VALUE) {
            return null;
        }
        double hx = cx - bestWx;
        double hz = cz - bestWz;
        double len2 = hx * hx + hz * hz;
        if (len2 < 1.0E-8) {
            return null;
        }
        double inv = 1.0 / Math.sqrt(len2);
        return new class_243(hx * inv, 0.0, hz * inv);
    }

    /**
     * Asks Fabric's LandPathNodeTypesRegistry for the block's class_7 value; a null answer counts
     * as harmless, and four listed class_7 values count as dangerous.
     */
    private boolean isBlockDangerous(class_1937 world, class_2338 blockPos) {
        class_2680 blockState = world.method_8320(blockPos);
        class_7 node = LandPathNodeTypesRegistry.getPathNodeType(blockState, world, blockPos, false);

        if (node == null) return false;

        return node.equals(class_7.field_17) ||
                node.equals(class_7.field_3) ||
                node.equals(class_7.field_14) ||
                node.equals(class_7.field_18);
    }

    private void enforceWaterSurfaceClearanceUnlessOnFire(double additionalClearance) {
        this.enforceWaterSurfaceClearanceUnlessOnFire(additionalClearance, true);
    }

    /**
     * Does nothing when method_5809 is true or the entity is already at or above the minimum
     * height. Otherwise, if a fluid-free side exists, it sets the position 0.24 blocks that way
     * and up by at most 0.4, pushes velocity sideways and clamps vertical velocity to 0..0.12;
     * with no side it sets y straight to the minimum and removes any downward velocity. Example: y
     * 63.2 and a new minimum of 63.75 rise by min(0.4, 0.55) to 63.6.
     */
    private void enforceWaterSurfaceClearanceUnlessOnFire(double additionalClearance, boolean includeLava) {
        if (this.method_5809()) return;

        double x = this.method_23317();
        double y = this.method_23318();
        double z = this.method_23321();

        double minY = this.getMinYAboveWater(x, z, additionalClearance, includeLava);
        if (y >= minY) {
            return;
        }

        class_243 away = this.horizontalAwayFromNearestFluid(x, y, z, RideTuning.WATER_SIDE_ESCAPE_SAMPLE_RADIUS, includeLava);
        if (away != null) {
            double slow = this.getMovementAttributeSpeedFactor();
            double nx = x + away.field_1352 * RideTuning.WATER_SIDE_ESCAPE_HORIZONTAL_STEP;
            double nz = z + away.field_1350 * RideTuning.WATER_SIDE_ESCAPE_HORIZONTAL_STEP;
            double newMinY = this.getMinYAboveWater(nx, nz, additionalClearance, includeLava);
            double rise = Math.min(RideTuning.WATER_SIDE_ESCAPE_MAX_VERTICAL_STEP, Math.max(0.0, newMinY - y));
            double ny = y + rise;
            this.method_5814(nx, ny, nz);
            class_243 v = this.method_18798();
            double push = RideTuning.WATER_SIDE_ESCAPE_VELOCITY_PUSH * slow;
            this.method_18800(
                    v.field_1352 + away.field_1352 * push,
                    v.field_1351 < 0.0 ? 0.0 : Math.min(v.field_1351, 0.12),
                    v.field_1350 + away.field_1350 * push
            );
            this.faceVelocity(this.method_18798());
            return;
        }

        this.method_5814(x, minY, z);
        class_243 v = this.method_18798();
        if (v.field_1351 < 0.0) {
            this.method_18800(v.field_1352, 0.0, v.field_1350);
            this.faceVelocity(this.method_18798());
        }
    }

    /**
     * A zero heading calls checkGround and restarts the counter at 1; counts 1 to 49 move one step
     * along the heading when the next spot is safe, otherwise stop and clear the heading so the
     * next call picks another; reaching 50 starts a pause stored as a negative count; when the
     * pause reaches 0 a new heading is chosen and movement resumes.
     */
    private void tickGroundWander() {
        if (this.groundWanderDx == 0.0 && this.groundWanderDz == 0.0) {
            this.checkGround();
            this.groundWanderTicks = 0;
        }
        ++this.groundWanderTicks;
        if (this.groundWanderTicks > 0) {
            if (this.groundWanderTicks < RideTuning.GROUND_WANDER_MOVE_TICKS) {
                if (!this.isOverWaterAt(this.method_23317() + this.groundWanderDx, this.method_23321() + this.groundWanderDz) &&
                        !this.isTooFarFromHome(this.method_23317() + this.groundWanderDx, this.method_23321() + this.groundWanderDz) &&
                        !this.isBlockDangerous(this.method_37908(), class_2338.method_49637(this.method_23317() + this.groundWanderDx, this.method_31478(), this.method_23321() + this.groundWanderDz))) {
                    double slow = this.getMovementAttributeSpeedFactor();
                    this.method_18800(this.groundWanderDx * slow, 0.0, this.groundWanderDz * slow);
                    // Yaw from atan2(-dx, dz) turns toward the heading by at most 8 degrees per
                    // call, with body and head yaw set to match.
                    float targetYaw = (float)(Math.atan2(-this.groundWanderDx, this.groundWanderDz) * 57.29577951308232);
                    this.method_36456(DragonflyEntity.wrapDegreesToward(this.method_36454(), targetYaw, 8.0f));
                    this.field_6283 = this.field_6241 = this.method_36454();
                } else {
                    this.method_18800(0.0, 0.0, 0.0);
                    this.groundWanderDx = 0.0;
                    this.groundWanderDz = 0.0;
                    this.groundWanderTicks = RideTuning.GROUND_WANDER_MOVE_TICKS;
                }
                return;
            }
            // Pause length is 30 + method_43048(51), i.e. 30 to 80 ticks.
            int pauseTicks = RideTuning.GROUND_WANDER_PAUSE_TICKS_MIN + this.field_5974.method_43048(RideTuning.GROUND_WANDER_PAUSE_TICKS_MAX - RideTuning.GROUND_WANDER_PAUSE_TICKS_MIN + 1);
            this.groundWanderTicks = -pauseTicks;
            this.method_18800(0.0, 0.0, 0.0);
        }
        if (this.groundWanderTicks <= 0) {
            this.method_18800(0.0, 0.0, 0.0);
            if (this.groundWanderTicks == 0) {
                this.checkGround();
                this.groundWanderTicks = 1;
            }
        }
    }

    /**
     * Tries up to 12 random headings, probing four steps (0.1 blocks) ahead for water or lava
     * below, distance from home and danger; the first heading that passes all three is stored. If
     * all fail, the previous heading stays.
     */
    private void checkGround() {
        for (int attempt = 0; attempt < 12; ++attempt) {
            double angle = this.field_5974.method_43058() * 2.0 * Math.PI;
            double dx = Math.cos(angle) * RideTuning.GROUND_WANDER_SPEED;
            double dz = Math.sin(angle) * RideTuning.GROUND_WANDER_SPEED;
            if (this.isOverWaterAt(this.method_23317() + dx * 4.0, this.method_23321() + dz * 4.0) ||
                    this.isTooFarFromHome(this.method_23317() + dx * 4.0, this.method_23321() + dz * 4.0) ||
                    this.isBlockDangerous(this.method_37908(), class_2338.method_49637(this.method_23317() + dx * 4.0, this.method_31478(), this.method_23321() + dz * 4.0))) continue;
            this.groundWanderDx = dx;
            this.groundWanderDz = dz;
            break;
        }
    }

    /**
     * Walks down from the entity's block y at the given x and z; water or lava met before the
     * first block that passes both ground checks means true, while reaching such a block or the
     * bottom means false.
     */
    private boolean isOverWaterAt(double x, double z) {
        class_1937 world = this.method_37908();
        int startY = this.method_31478();
        int bottom = world.method_31607();
        class_2338.class_2339 m = class_2338.method_49637(x, startY, z).method_25503();
        for (int y = startY; y >= bottom; y--) {
            m.method_33098(y);
            if (world.method_8316(m).method_15767(class_3486.field_15517) ||
                    world.method_8316(m).method_15767(class_3486.field_15518)) {
                return true;
            }
            if (!world.method_8320(m).method_26215() && world.method_8316(m).method_15769()) {
                return false;
            }
        }
        return false;
    }

    /**
     * No home means no limit. The candidate is placed at the home's y so only horizontal distance
     * matters, and method_19771 is asked with a radius of 16.
     */
    private boolean isTooFarFromHome(double x, double z) {
        if (this.getDismountedPos() == null) return false;
        class_2338 pos = class_2338.method_49637(x, this.getDismountedPos().method_10264(), z);
        return !pos.method_19771(this.getDismountedPos(), (double)DragonflyEntity.MAX_BLOCKS_AWAY_FROM_HOME);
    }

    /**
     * Linear ramp: at 3 blocks or more the drop speed is 0.15; at 1.5 blocks it is 0.15 * (0.08 +
     * 0.92 * 0.5) = 0.081; at 0 it is 0.15 * 0.08 = 0.012.
     */
    private double computeLowerDropSpeed(double distToGround) {
        double h = RideTuning.LOWER_DECEL_HEIGHT;
        double t = h <= 0.0 ? 1.0 : Math.min(1.0, distToGround / h);
        double frac = RideTuning.LOWER_MIN_SPEED_FRAC + (1.0 - RideTuning.LOWER_MIN_SPEED_FRAC) * t;
        return RideTuning.LOWER_TO_GROUND_SPEED * frac;
    }

    /**
     * Lowers an unridden mount toward the higher of two heights: the top of the first block below
     * whose method_26220 shape fails method_1110 and that holds no fluid, and the fluid clearance
     * height. Over water or lava it drifts toward the nearest ground block at 0.06 blocks per tick
     * while descending; otherwise it keeps horizontal motion and descends by
     * computeLowerDropSpeed, never below the target.
     */
    private void tickLowerToGround() {
        double slow = this.getMovementAttributeSpeedFactor();
        double x = this.method_23317();
        double z = this.method_23321();
        double minYAboveWater = this.getMinYAboveWater(x, z, 0.85);

        class_1937 world = this.method_37908();
        int startY = this.method_31478();
        int bottom = world.method_31607();

        double groundY = (double)bottom;
        class_2338.class_2339 m = class_2338.method_49637(x, startY, z).method_25503();
        for (int y = startY; y >= bottom; y--) {
            m.method_33098(y);
            class_2338 bp = m;
            if (!world.method_8320(bp).method_26220(world, bp).method_1110() && world.method_8316(bp).method_15769()) {
                groundY = (double)(y + 1);
                break;
            }
        }

        double targetY = Math.max(groundY, minYAboveWater);
        // getMinYAboveWater returns the bottom only when the column holds no fluid, so anything
        // higher means water or lava lies below.
        boolean overWater = minYAboveWater > (double)bottom;

        if (overWater) {
            class_2338 land = this.findNearestGroundBlock();
            if (land != null) {
                double dx = (double)land.method_10263() + 0.5 - x;
                double dz = (double)land.method_10260() + 0.5 - z;
                double len = Math.sqrt(dx * dx + dz * dz);
                // Within half a block the raw offset is used as velocity, closing the last gap in
                // a single move.
                if (len > 0.5) {
                    double s = RideTuning.DRIFT_TO_LAND_SPEED / len * slow;
                    dx *= s;
                    dz *= s;
                }

                double distToGround = this.method_23318() - targetY;
                double drop = distToGround <= 0.0 ? 0.0 : this.computeLowerDropSpeed(distToGround) * slow;
                // The descent is capped by the remaining distance, so one call cannot carry the
                // body below targetY.
                double vy = this.method_23318() > targetY ? -Math.min(drop, distToGround) : 0.0;
                this.method_18800(dx, vy, dz);
                this.method_5784(class_1313.field_6308, this.method_18798());
                this.method_18799(this.method_18798().method_1021(0.95));
                this.faceVelocity(this.method_18798());
                return;
            }
        }

        class_243 vel = this.method_18798();
        double currentY = this.method_23318();
        // At or below the target the vertical velocity is zero and horizontal motion is only
        // scaled by the attribute factor.
        if (currentY <= targetY) {
            this.method_18800(vel.field_1352 * slow, 0.0, vel.field_1350 * slow);
            this.method_5784(class_1313.field_6308, this.method_18798());
            return;
        }

        double distToGround = currentY - targetY;
        double drop = Math.min(this.computeLowerDropSpeed(distToGround) * slow, distToGround);
        this.method_18800(vel.field_1352 * 0.9 * slow, -drop, vel.field_1350 * 0.9 * slow);
        this.method_5784(class_1313.field_6308, this.method_18798());
        this.method_18799(this.method_18798().method_1021(0.95));
        this.faceVelocity(this.method_18798());
    }

    /**
     * Searches columns within 128 blocks horizontally, checking from two above to four below the
     * entity for a block whose shape fails method_1110 and that holds no fluid. Columns farther
     * than the best hit are skipped, equal distances can replace it, and null means nothing
     * qualified.
     */
    @Nullable
    private class_2338 findNearestGroundBlock() {
        class_1937 world = this.method_37908();
        int cx = this.method_31477();
        int cz = this.method_31479();
        int cy = this.method_31478();
        int r = RideTuning.NEAREST_GROUND_SEARCH_RADIUS;
        int bestDistSq = Integer.MAX_VALUE;
        class_2338 best = null;
        class_2338.class_2339 m = new class_2338.class_2339();
        for (int dx = -r; dx <= r; ++dx) {
            for (int dz = -r; dz <= r; ++dz) {
                int distSq = dx * dx + dz * dz;
                if (distSq > bestDistSq) continue;
                for (int dy = 2; dy >= -4; --dy) {
                    m.method_10103(cx + dx, cy + dy, cz + dz);
                    if (world.method_8320((class_2338)m).method_26220(world, (class_2338)m).method_1110() || !world.method_8316((class_2338)m).method_15769()) continue;
                    bestDistSq = distSq;
                    best = m.method_10062();
                    break;
                }
            }
        }
        return best;
    }

    /**
     * Whatever the caller passes, the superclass receives false.
     */
    @Override
    public void method_29242(boolean flutter) {
        super.method_29242(false);
    }

    /**
     * Riding mode only; every other case uses the superclass. With no pilot, the exhausted lock
     * included, the body holds still. Otherwise it copies the pilot's yaw and half its pitch,
     * builds a target velocity from input, blends toward it, applies the empty-stamina limits,
     * keeps the next position above the fluid floor, moves, and keeps 95 percent of the resulting
     * velocity.
     */
    @Override
    public void method_6091(class_243 movementInput) {
        if (!this.isTamed() || !this.isSaddled() || !this.method_5782()) {
            super.method_6091(movementInput);
            return;
        }

        class_1309 pilot = this.method_5642();
        if (pilot == null) {
            this.method_18800(0.0, 0.0, 0.0);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_29242(false);
            return;
        }

        this.method_5710(pilot.method_36454(), pilot.method_36455() * 0.5f);
        this.field_6283 = this.field_6241 = this.method_36454();
        this.field_5982 = this.field_6241;

        float rawForward = ((LivingEntityAccessor) pilot).getForwardSpeed();
        float rawStrafe = ((LivingEntityAccessor) pilot).getSidewaysSpeed();
        float thresh = RideTuning.NO_INPUT_THRESHOLD;
        double inputLen = Math.sqrt((double) rawForward * (double) rawForward + (double) rawStrafe * (double) rawStrafe);
        boolean hasInput = inputLen > (double)thresh;

        float pilotForward = rawForward;
        float pilotStrafe = rawStrafe;
        // Normalising makes diagonal input as fast as straight input: forward 1 and strafe 1
        // become about 0.707 each.
        if (hasInput && inputLen > 1.0e-5) {
            pilotForward = (float)((double) rawForward / inputLen);
            pilotStrafe = (float)((double) rawStrafe / inputLen);
        }

        class_243 vel;
        if (!hasInput) {
            // No input: let the flight slow down.
            vel = this.method_18798().method_1021(RideTuning.NO_INPUT_DRAG);
            // Once all three axes are below 0.001 the velocity is set to zero, ending the slow
            // geometric glide from NO_INPUT_DRAG.
            if (Math.abs(vel.method_10216()) < 0.001 && Math.abs(vel.method_10214()) < 0.001 && Math.abs(vel.method_10215()) < 0.001) {
                vel = new class_243(0.0, 0.0, 0.0);
            }
        } else {
            float yawDeg = pilot.method_36454();
            // Example: a pilot at pitch 0 gives pitchDeg -10 and a look vector with y ≈ 0.17, so
            // full forward input targets a climb of about 0.13 blocks per tick (0.17 * 0.75).
            float pitchDeg = pilot.method_36455() - RideTuning.LOOK_UPWARD_BIAS_DEGREES;

            class_243 lookVec = DragonflyEntity.rotationVecFromYawPitch(yawDeg, pitchDeg);
            class_243 forwardPart = lookVec.method_1021(pilotForward);
            class_243 strafeDir = DragonflyEntity.getStrafeVec3d(lookVec, pilot);
            class_243 forwardScaled = forwardPart.method_1021(RideTuning.MOVE_SPEED);
            class_243 strafeScaled = strafeDir.method_1021((double) pilotStrafe * RideTuning.STRAFE_SPEED);
            // Apply movement speed attribute scaling.
            class_243 targetVel = forwardScaled.method_1019(strafeScaled).method_1021(this.getMovementAttributeSpeedFactor());

            class_243 current = this.method_18798();
            double accel = RideTuning.INPUT_ACCEL;
            // Each axis moves 18 percent of the way to the target per call; from rest toward a
            // forward target of about 0.74 the first call reaches about 0.13.
            vel = new class_243(
                    current.field_1352 + (targetVel.field_1352 - current.field_1352) * accel,
                    current.field_1351 + (targetVel.field_1351 - current.field_1351) * accel,
                    current.field_1350 + (targetVel.field_1350 - current.field_1350) * accel
            );
        }

        // With an empty bar the vertical part is forced to at most -0.15 and horizontal speed
        // drops to 65 percent; the grounded lock in method_6007 follows once it lands.
        if (this.getStamina() <= 0.0F) {
            vel = new class_243(vel.field_1352, Math.min(vel.field_1351, -RideTuning.FORCED_DESCENT_SPEED_WHEN_EMPTY), vel.field_1350);
            if (vel.field_1351 > 0.0) {
                vel = new class_243(vel.field_1352, vel.field_1351 * RideTuning.WEAK_UP_MULTIPLIER_WHEN_EMPTY, vel.field_1350);
            }
            double exhausted = RideTuning.EXHAUSTED_SPEED_MULTIPLIER;
            vel = new class_243(vel.field_1352 * exhausted, vel.field_1351, vel.field_1350 * exhausted);
        }

        // When ridden and method_5809 is true the floor is skipped; otherwise vertical velocity is
        // raised so the next y is not below the minimum, e.g. y 64.0, minimum 64.15 and vy -0.2
        // become vy 0.15.
        boolean allowBelowWaterClearance =
                this.method_5782() && this.method_5809();
        if (!allowBelowWaterClearance) {
            double minY = this.getMinYAboveWater(this.method_23317(), this.method_23321(), 0.0, this.getStamina() > 0.0F);
            if (this.method_23318() + vel.field_1351 < minY) {
                vel = new class_243(vel.field_1352, minY - this.method_23318(), vel.field_1350);
            }
        }

        this.method_18799(vel);
        this.method_5784(class_1313.field_6308, this.method_18798());

        // Drag feel
        this.method_18799(this.method_18798().method_1021(0.95));
        this.method_29242(false);
    }

    /**
     * Returns (z, 0, -x) of the normalised horizontal look, a horizontal right angle to it; a look
     * along +z gives (1, 0, 0). A straight vertical look falls back to the pilot's yaw for the
     * horizontal direction.
     */
    private static class_243 getStrafeVec3d(class_243 lookVec, class_1309 pilot) {
        // Horizontal look direction
        class_243 horizontalLook = new class_243(lookVec.field_1352, 0.0, lookVec.field_1350);
        double hLen = horizontalLook.method_1033();
        if (hLen < 1e-6) {
            // If looking straight up/down, use yaw to get a horizontal direction.
            float yawRad = pilot.method_36454() * 0.017453292f;
            horizontalLook = new class_243(-Math.sin(yawRad), 0.0, Math.cos(yawRad));
            hLen = 1.0;
        } else {
            horizontalLook = horizontalLook.method_1021(1.0 / hLen);
        }

        // Strafe direction = perpendicular to horizontal look on XZ.
        return new class_243(horizontalLook.field_1350, 0.0, -horizontalLook.field_1352);
    }

    /**
     * Yields (-sin yaw * cos pitch, -sin pitch, cos yaw * cos pitch): yaw 0 and pitch 0 give (0,
     * 0, 1), yaw 90 gives (-1, 0, 0), and a negative pitch gives a positive y.
     */
    private static class_243 rotationVecFromYawPitch(float yawDeg, float pitchDeg) {
        float yawRad = -yawDeg * 0.017453292f - (float)Math.PI;
        float pitchRad = -pitchDeg * 0.017453292f;
        float cosYaw = class_3532.method_15362(yawRad);
        float sinYaw = class_3532.method_15374(yawRad);
        float negCosPitch = -class_3532.method_15362(pitchRad);
        float sinPitch = class_3532.method_15374(pitchRad);
        return new class_243(sinYaw * negCosPitch, sinPitch, cosYaw * negCosPitch);
    }

    /**
     * Idle means forward, strafe and upward input are each below 0.01; no living first passenger
     * counts as idle.
     */
    private boolean isRiderInputZero() {
        class_1297 first = this.method_31483();
        if (!(first instanceof class_1309 rider)) return true;
        LivingEntityAccessor acc = (LivingEntityAccessor) rider;
        float fwd = acc.getForwardSpeed();
        float strafe = acc.getSidewaysSpeed();
        float up = acc.getUpwardSpeed();
        return Math.abs(fwd) < RideTuning.NO_INPUT_THRESHOLD &&
                Math.abs(strafe) < RideTuning.NO_INPUT_THRESHOLD &&
                Math.abs(up) < RideTuning.NO_INPUT_THRESHOLD;
    }

    /**
     * Idle and fly states receive the age on every call; while PHASE is DASH the dash state is
     * started only if method_41327 reports false, so it is not restarted each call, and any other
     * phase calls method_41325.
     */
    private void tickAnimations() {
        this.idleAnimationState.method_41324(this.field_6012);
        this.flyAnimationState.method_41324(this.field_6012);

        if (this.getPhase().equals("DASH")) {
            if (this.dashAnimationState.method_41327()) {
                return;
            }
            this.dashAnimationState.method_41322(this.field_6012);
        } else {
            this.dashAnimationState.method_41325();
        }
    }

    /**
     * Speed as a fraction of 0.73125; it can exceed 1 when the velocity is higher than that.
     */
    public float getInterpolatedVelocity() {
        float maxSpeed = 0.73125f;
        return (float) (this.method_18798().method_1033() / maxSpeed);
    }

    /**
     * Counts as near ground when method_6581 is false, and otherwise when a 0.35 block downward
     * ray result is not class_239.class_240.field_1333.
     */
    public boolean isNearGround() {
        if (!this.method_6581()) {
            return true;
        }
        return this.raycastToGroundBelow(0.35).method_17783() != class_239.class_240.field_1333;
    }

    /**
     * Casts from the current position straight down by maxDistance, passing this entity to
     * class_3959.
     */
    public class_239 raycastToGroundBelow(double maxDistance) {
        class_243 start = this.method_19538();
        class_243 down = new class_243(0.0, -1.0, 0.0);
        class_243 end = start.method_1031(down.field_1352 * maxDistance, down.field_1351 * maxDistance, down.field_1350 * maxDistance);
        return this.method_37908().method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, (class_1297)this));
    }

    // ==========================================================
    // TARGETING: do not target players riding a Happy Ghast
    // ==========================================================

    private static boolean isInvalidHostileTargetPlayer(class_1309 entity) {
        // Players for whom method_7325 or method_7337 is true are never valid targets.
        return entity instanceof class_1657 p && (p.method_7325() || p.method_7337());
    }

    /**
     * Three things refuse a target: the player checks above, a vehicle of the happy ghast type, or
     * being the player this entity gave up on after frustration; with no such player stored the
     * last test is false.
     */
    private boolean cannotTargetAsHostile(class_1309 entity) {
        if (isInvalidHostileTargetPlayer(entity)) return true;
        if (isRidingHappyGhast(entity)) return true;
        return entity instanceof class_1657 p && p.method_5667().equals(this.soulLanternFrustrationIgnoredPlayerUuid);
    }

    /**
     * Only when a mod with id vanillabackport is loaded: looks up the entity type registered as
     * minecraft:happy_ghast and compares it with the type of the entity's vehicle.
     */
    private boolean isRidingHappyGhast(class_1309 entity) {
        if (FabricLoader.getInstance().isModLoaded("vanillabackport")) {
            class_1299<?> happyGhast = (class_1299<?>) class_7923.field_41177.method_10223(new class_2960("minecraft", "happy_ghast"));
            return entity != null
                    && entity.method_5854() != null
                    && entity.method_5854().method_5864() == happyGhast;
        }
        return false;
    }

    /**
     * Every target request passes here: tamed entities end up with none, refused targets become
     * none, anything else reaches the superclass.
     */
    @Override
    public void method_5980(@Nullable class_1309 target) {
        if (this.isTamed()) {
            super.method_5980(null);
            return;
        }

        if (target != null && this.cannotTargetAsHostile(target)) {
            super.method_5980(null);
            return;
        }

        super.method_5980(target);
    }

    // ------------------
    // ROUTE FLIGHT STEERING
    // ------------------

    private void tickFlightSteering() {
        // Route steering, in this order: hover countdown, cooldowns, exit with no target,
        // block-based stuck check, path node choice, distance-based stuck check, arrival, then
        // velocity and facing. Every early exit resets the trackers so old samples are never
        // compared against a new target.
        if (this.hoverTicks > 0) {
            this.hoverTicks--;

            // While hovering, drop the target and slow down.
            this.flightTarget = null;
            this.clearPath();

            class_243 v = this.method_18798().method_1021(FlightTuning.HOVER_DRAG);
            if (v.method_1027() < 1.0e-5) {
                v = class_243.field_1353;
            }
            this.method_18799(v);

            this.tickHoverTurning();

            // On the last hover tick the water level lock and turn plan are cleared so the next
            // leg judges its height afresh.
            if (this.hoverTicks == 0) {
                this.lockedRouteY = null; // re-evaluate water level next cycle
                this.hoverTurnsLeft = 0;
                this.hoverNextTurnInTicks = 0;
            }

            this.resetDistanceProgress();
            this.resetBlockposProgress();
            return;
        }

        // Both cooldowns only count down outside hovers.
        if (this.pathRecalcCooldownTicks > 0) this.pathRecalcCooldownTicks--;
        if (this.retargetCooldownTicks > 0) this.retargetCooldownTicks--;

        // Target is required; if missing, let wander goal pick it.
        if (this.flightTarget == null) {
            this.resetDistanceProgress();
            this.resetBlockposProgress();
            this.clearPath();
            return;
        }

        // Sample block position first to detect being stuck.
        this.tickBlockposStuckSample();

        // Twenty ticks without leaving a 3-block Manhattan area restart the route before any
        // steering happens.
        if (this.noBlockposProgressTicks >= WanderTuning.BLOCKPOS_STUCK_TICKS) {
            this.restartRoute();
            return;
        }

        class_243 steeringTarget = this.flightTarget;
        if (PathTuning.USE_HYBRID_PATH) {
            // A path node replaces the target only when one exists; otherwise the entity flies
            // straight at flightTarget.
            class_243 node = this.getOrUpdateSteeringTargetFromPath(this.flightTarget);
            if (node != null) {
                steeringTarget = node;
            }
        }

        class_243 pos = this.method_19538();

        // Progress and arrival are measured against flightTarget even while steering toward an
        // intermediate node.
        class_243 toFinal = this.flightTarget.method_1020(pos);
        double distSqToFinal = toFinal.method_1027();

        // stuck detection toward final target
        if (!Double.isNaN(this.lastDistSqToTarget)) {
            double prevDist = Math.sqrt(this.lastDistSqToTarget);
            double nowDist = Math.sqrt(distSqToFinal);
            double progress = prevDist - nowDist;

            // Example: distance 10.00 on the previous call and 9.97 now gives progress 0.03, below
            // 0.05, so the counter rises; 35 such calls in a row restart the route.
            if (progress < WanderTuning.STUCK_MIN_PROGRESS) this.noProgressTicks++;
            else this.noProgressTicks = 0;

            if (this.noProgressTicks >= WanderTuning.STUCK_TICKS) {
                this.restartRoute();
                return;
            }
        }
        this.lastDistSqToTarget = distSqToFinal;

        // If we reached the final waypoint ...
        if (distSqToFinal < FlightTuning.ARRIVE_DIST_SQ) {
            this.flightTarget = null;
            this.clearPath();

            // Outside combat waypointsLeft counts legs; DiveAttackGoal holds it at 10000, so
            // combat never reaches the hover branch.
            if (this.waypointsLeft > 0) {
                this.waypointsLeft--;
            }

            // At the end -> hover, then start a new route
            if (this.waypointsLeft <= 0) {
                // One arrival in three gets a 90 tick hover, the rest 10 to 30 ticks. One or two
                // turns are planned, the first after 5 plus method_43048(min(hover, 25)) ticks.
                boolean longHover = this.field_5974.method_43048(FlightTuning.LONG_HOVER_CHANCE_1_IN) == 0;
                this.hoverTicks = longHover
                        ? FlightTuning.LONG_HOVER_TICKS
                        : 10 + this.field_5974.method_43048(21);

                this.hoverTurnsLeft = 1 + this.field_5974.method_43048(2);
                this.hoverNextTurnInTicks = 5 + this.field_5974.method_43048(Math.max(1, Math.min(this.hoverTicks, 25)));

                // when hover ends, start fresh route direction
                this.routeDirection = null;
            }

            this.resetDistanceProgress();
            this.resetBlockposProgress();
            return;
        }

        class_243 to = steeringTarget.method_1020(pos);
        // Already on the steering point: velocity is left as it is for this call.
        if (to.method_1027() < 1.0e-8) return;

        // Example: dash multiplier 1.10 with factor 1.0 gives 0.495; after blending, any longer
        // velocity is scaled back to that length.
        double maxSpeed = FlightTuning.MAX_SPEED * this.speedMultiplier * this.getMovementAttributeSpeedFactor();

        class_243 desiredVel = to.method_1029().method_1021(maxSpeed);
        class_243 newVel = this.method_18798().method_35590(desiredVel, FlightTuning.ACCEL_LERP);

        double len = newVel.method_1033();
        if (len > maxSpeed) newVel = newVel.method_1021(maxSpeed / len);

        this.method_18799(newVel);

        // With an attack target the body keeps facing it while flying elsewhere, such as between
        // strafe points or on a retreat.
        if (newVel.method_1027() > 1.0e-8) {
            class_1309 t = this.method_5968();
            if (t != null) {
                this.faceLivingTarget(t);
            } else {
                this.faceVelocity(newVel);
            }
        }
    }

    /**
     * Does nothing with no turns left; otherwise counts down, then makes one turn of random size
     * and sign, capped at 15 degrees, and schedules the next within the remaining hover time or 25
     * ticks.
     */
    private void tickHoverTurning() {
        if (this.hoverTurnsLeft <= 0) return;

        if (this.hoverNextTurnInTicks > 0) {
            this.hoverNextTurnInTicks--;
            return;
        }

        // Big turn step toward a new random yaw (kept simple + visually varied)
        float mag = FlightTuning.HOVER_TURN_MIN_DEG
                + this.field_5974.method_43057() * (FlightTuning.HOVER_TURN_MAX_DEG - FlightTuning.HOVER_TURN_MIN_DEG);
        float sign = this.field_5974.method_43056() ? 1f : -1f;
        float targetYaw = this.method_36454() + sign * mag;

        float newYaw = DragonflyEntity.wrapDegreesToward(this.method_36454(), targetYaw, FlightTuning.MAX_YAW_CHANGE_DEG);
        this.method_36456(newYaw);
        this.field_6283 = newYaw;

        this.hoverTurnsLeft--;
        if (this.hoverTurnsLeft > 0) {
            int remaining = Math.max(1, this.hoverTicks);
            this.hoverNextTurnInTicks = 5 + this.field_5974.method_43048(Math.min(remaining, 25));
        }
    }

    /**
     * Turns yaw and pitch toward the direction of vel by at most 15 and 8 degrees per call, with
     * the pitch target held within plus or minus 60; yaw comes from method_15349(z, x) converted
     * to degrees minus 90.
     */
    private void faceVelocity(class_243 vel) {
        // Yaw
        float targetYaw = (float)(class_3532.method_15349(vel.field_1350, vel.field_1352) * 57.2957763671875) - 90.0f;
        float newYaw = DragonflyEntity.wrapDegreesToward(this.method_36454(), targetYaw, FlightTuning.MAX_YAW_CHANGE_DEG);
        this.method_36456(newYaw);
        this.field_6283 = newYaw;

        // Pitch
        float targetPitch = (float)(-(class_3532.method_15349(vel.field_1351, vel.method_37267()) * 57.2957763671875));
        targetPitch = class_3532.method_15363(targetPitch, -60.0f, 60.0f);

        float newPitch = DragonflyEntity.wrapDegreesToward(this.method_36455(), targetPitch, FlightTuning.MAX_PITCH_CHANGE_DEG);
        this.method_36457(newPitch);
    }

    /**
     * Same turning rules as faceVelocity, but the direction runs from this entity's eye point to
     * the target's; a target at the same eye point leaves rotation unchanged.
     */
    private void faceLivingTarget(class_1309 target) {
        class_243 eye = this.method_19538().method_1031(0.0, (double) this.method_5751(), 0.0);
        class_243 t = target.method_19538().method_1031(0.0, (double) target.method_5751(), 0.0);
        class_243 d = t.method_1020(eye);
        if (d.method_1027() < 1.0e-8) return;

        float targetYaw = (float)(class_3532.method_15349(d.field_1350, d.field_1352) * 57.2957763671875) - 90.0f;
        float newYaw = DragonflyEntity.wrapDegreesToward(this.method_36454(), targetYaw, FlightTuning.MAX_YAW_CHANGE_DEG);
        this.method_36456(newYaw);
        this.field_6283 = newYaw;

        float targetPitch = (float)(-(class_3532.method_15349(d.field_1351, d.method_37267()) * 57.2957763671875));
        targetPitch = class_3532.method_15363(targetPitch, -60.0f, 60.0f);

        float newPitch = DragonflyEntity.wrapDegreesToward(this.method_36455(), targetPitch, FlightTuning.MAX_PITCH_CHANGE_DEG);
        this.method_36457(newPitch);
    }

    /**
     * Samples only on ages divisible by 10. The anchor moves only after a move of 3 or more
     * Manhattan blocks; each shorter sample adds 10 ticks. Example: wiggling inside a 2-block
     * area, samples at ages 100, 110 and 120 give 0, 10 and 20, and 20 triggers a restart.
     */
    private void tickBlockposStuckSample() {
        if (this.field_6012 % WanderTuning.BLOCKPOS_SAMPLE_RATE_TICKS != 0) return;

        class_2338 now = this.method_24515();
        if (this.lastSampledBlockPos == null) {
            this.lastSampledBlockPos = now;
            this.noBlockposProgressTicks = 0;
            return;
        }

        int manhattan = now.method_19455(this.lastSampledBlockPos);
        if (manhattan < WanderTuning.BLOCKPOS_MIN_MANHATTAN) {
            this.noBlockposProgressTicks += WanderTuning.BLOCKPOS_SAMPLE_RATE_TICKS;
        } else {
            this.noBlockposProgressTicks = 0;
            this.lastSampledBlockPos = now;
        }
    }

    /**
     * Clearing the anchor makes the next sample start a new one instead of comparing with an old
     * position.
     */
    private void resetBlockposProgress() {
        this.lastSampledBlockPos = null;
        this.noBlockposProgressTicks = 0;
    }

    private void resetDistanceProgress() {
        this.noProgressTicks = 0;
        this.lastDistSqToTarget = Double.NaN;
    }

    // ------------------
    // PATH HELPERS
    // ------------------

    @Nullable
    private class_243 getOrUpdateSteeringTargetFromPath(class_243 finalTarget) {
        // Asks for a new path when the cooldown has run out, no path exists, or method_46 reports
        // true. Nodes within 1.1 blocks are skipped; the first remaining node center is returned,
        // or the final target once every node is passed. Null only when no path could be obtained.
        if (this.pathRecalcCooldownTicks <= 0 || this.currentPath == null || this.currentPath.method_46()) {
            this.recomputePathTo(finalTarget);
        }

        if (this.currentPath == null) return null;

        while (this.pathIndex < this.currentPath.method_38()) {
            class_9 node = this.currentPath.method_40(this.pathIndex);
            class_243 nodeCenter = new class_243(
                    (double) node.field_40 + 0.5,
                    (double) node.field_39 + 0.5,
                    (double) node.field_38 + 0.5
            );

            if (this.method_19538().method_1025(nodeCenter) <= PathTuning.NODE_REACH_SQ) {
                this.pathIndex++;
                continue;
            }
            return nodeCenter;
        }

        return finalTarget;
    }

    /**
     * Sets the cooldown before asking, so a failure also waits ten calls; a null or empty result
     * keeps the old path and its index.
     */
    private void recomputePathTo(class_243 finalTarget) {
        this.pathRecalcCooldownTicks = PathTuning.RECALC_COOLDOWN_TICKS;
        class_2338 targetPos = class_2338.method_49638(finalTarget);

        // Path to a block near target (0 distance). This can be expensive; cooldown keeps it sane.
        class_11 p = this.method_5942().method_6348(targetPos, 0);
        if (p == null || p.method_38() <= 0) {
            // keep the current path unchanged
            return;
        }

        this.currentPath = p;
        this.pathIndex = 0;
    }

    /**
     * Zeroing the cooldown makes the next steering call ask for a fresh path; since
     * setFlightTarget calls this, a goal that sets a target on every call causes a path request on
     * every call.
     */
    private void clearPath() {
        this.currentPath = null;
        this.pathIndex = 0;
        this.pathRecalcCooldownTicks = 0;
    }

    // ------------------
    // External control API (for other goals / commands)
    // ------------------

    public void setSpeedMultiplier(double mult) {
        // Clamped to 0.1..4.0, so a zero or negative request still leaves motion at a tenth of
        // normal.
        this.speedMultiplier = class_3532.method_15350(mult, 0.1, 4.0);
    }

    public double getSpeedMultiplier() {
        return this.speedMultiplier;
    }

    /**
     * Ratio of the current movement speed attribute to its base value (1.0 when unmodified).
     */
    private double getMovementAttributeSpeedFactor() {
        // Current value over base, clamped to 0..10; a missing attribute or a base near zero gives
        // 1.0. Example: current 0.15 over base 0.3 gives 0.5, halving route, wander, settle and
        // riding speeds.
        class_1324 attr = this.method_5996(class_5134.field_23719);
        if (attr == null) {
            return 1.0;
        }
        double base = attr.method_6201();
        if (base <= 1.0e-9) {
            return 1.0;
        }
        return class_3532.method_15350(attr.method_6194() / base, 0.0, 10.0);
    }

    /**
     * Resets the path and both stuck trackers on every call, so the new target is measured from
     * scratch; the cooldown only grows, so passing 0 never shortens one already running.
     */
    public void setFlightTarget(class_243 target, int cooldownTicks) {
        this.flightTarget = target;
        this.retargetCooldownTicks = Math.max(this.retargetCooldownTicks, cooldownTicks);
        this.clearPath();
        this.resetDistanceProgress();
        this.resetBlockposProgress();
    }

    public boolean hasFlightTarget() {
        return this.flightTarget != null;
    }

    /**
     * A hover blocks retargeting as well as the cooldown.
     */
    public boolean canRetarget() {
        return this.retargetCooldownTicks <= 0 && this.hoverTicks <= 0;
    }

    /**
     * Ignored while waypoints remain. Picks between min and max inclusive, at least 1; for 2..5
     * the range is 3 and the result is 2 + method_43048(4). The route heading follows the
     * horizontal velocity when there is one, else keeps the old heading, else takes a random one.
     */
    public void beginRoute(int minWaypoints, int maxWaypointsInclusive) {
        if (this.waypointsLeft > 0) return;

        int range = Math.max(0, maxWaypointsInclusive - minWaypoints);
        this.waypointsLeft = minWaypoints + (range == 0 ? 0 : this.field_5974.method_43048(range + 1));
        if (this.waypointsLeft < 1) this.waypointsLeft = 1;

        // Prefer the current horizontal velocity as the route direction;
        // otherwise keep the old one, or take a random horizontal direction.
        if (this.method_18798().method_37268() > 1.0E-6) {
            this.routeDirection = new class_243(
                this.method_18798().field_1352,
                0.0,
                this.method_18798().field_1350
            ).method_1029();
        } else if (this.routeDirection == null) {
            this.routeDirection = DragonflyEntity.randomHorizontalDir(this.field_5974);
        }
    }

    public int getWaypointsLeft() {
        return this.waypointsLeft;
    }

    /** True when an untamed dragonfly is within repulse range of a soul lantern (server side). */
    public boolean isInSoulLanternRepulseZone() {
        // The position comes from the last scan but the distance is measured now, so leaving the
        // radius ends the zone at once, while a newly placed lantern is noticed only at the next
        // scan.
        if (this.isTamed() || this.method_37908().method_8608()) {
            return false;
        }
        if (this.soulLanternThreatPos == null) {
            return false;
        }
        return this.method_5707(class_243.method_24953(this.soulLanternThreatPos)) <= SoulLanternRepulse.RADIUS_SQ;
    }

    /**
     * Tests every offset inside a radius-14 integer sphere (of the 29^3 = 24389 cube cells),
     * skipping positions that fail method_22340 or do not match class_2246.field_22110, and keeps
     * the one whose center is nearest the entity within RADIUS_SQ.
     */
    @Nullable
    private static class_2338 findNearestSoulLanternInRepulseRange(DragonflyEntity mob) {
        class_1937 world = mob.method_37908();
        class_2338 origin = mob.method_24515();
        int r = SoulLanternRepulse.RADIUS_BLOCKS;
        int rsq = r * r;
        double bestD2 = Double.MAX_VALUE;
        class_2338 best = null;
        class_2338.class_2339 m = new class_2338.class_2339();
        final int ox = origin.method_10263();
        final int oy = origin.method_10264();
        final int oz = origin.method_10260();
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dy * dy + dz * dz > rsq) {
                        continue;
                    }
                    m.method_10103(ox + dx, oy + dy, oz + dz);
                    if (!world.method_22340(m)) {
                        continue;
                    }
                    if (!world.method_8320(m).method_27852(class_2246.field_22110)) {
                        continue;
                    }
                    double d2 = mob.method_5707(class_243.method_24953(m));
                    if (d2 <= SoulLanternRepulse.RADIUS_SQ && d2 < bestD2) {
                        bestD2 = d2;
                        best = m.method_10062();
                    }
                }
            }
        }
        return best;
    }

    /** Flee direction: repulsion from every lantern within the radius, weighted by distance. */
    private class_243 computeSoulLanternFleeDirection() {
        // Adds, for every lantern within 14 blocks, the unit vector away from it times (196 - d^2)
        // / 196, so one 7 blocks away weighs 0.75 and one at the edge nearly 0. One lantern gives
        // its own direction; a sum of length 0.05 or more gives its direction; a cancelling sum
        // flees straight up or down from the weighted mean lantern height when that differs by
        // more than 0.25; otherwise a random, mostly vertical direction.
        class_1937 world = this.method_37908();
        class_243 mobPos = this.method_19538();
        class_2338 origin = class_2338.method_49638(mobPos);
        int r = SoulLanternRepulse.RADIUS_BLOCKS;
        int rsq = r * r;
        int ox = origin.method_10263();
        int oy = origin.method_10264();
        int oz = origin.method_10260();

        class_243 accum = class_243.field_1353;
        double weightSum = 0.0;
        double weightedLanternY = 0.0;
        int lanternCount = 0;
        class_2338.class_2339 m = new class_2338.class_2339();
        for (int dx = -r; dx <= r; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (dx * dx + dy * dy + dz * dz > rsq) {
                        continue;
                    }
                    m.method_10103(ox + dx, oy + dy, oz + dz);
                    if (!world.method_22340(m)) {
                        continue;
                    }
                    if (!world.method_8320(m).method_27852(class_2246.field_22110)) {
                        continue;
                    }
                    class_243 lanternCenter = class_243.method_24953(m);
                    class_243 away = mobPos.method_1020(lanternCenter);
                    double d2 = away.method_1027();
                    if (d2 > SoulLanternRepulse.RADIUS_SQ) {
                        continue;
                    }
                    // A lantern at the entity's own position has no away direction, so it adds a
                    // full-weight upward push.
                    if (d2 < 1.0E-8) {
                        // Practically at the lantern: push straight up instead of sideways.
                        accum = accum.method_1031(0.0, 1.0, 0.0);
                        weightSum += 1.0;
                        weightedLanternY += lanternCenter.field_1351;
                        lanternCount++;
                        continue;
                    }
                    double d = Math.sqrt(d2);
                    double weight = (SoulLanternRepulse.RADIUS_SQ - d2) / SoulLanternRepulse.RADIUS_SQ;
                    accum = accum.method_1019(away.method_1021(weight / d));
                    weightSum += weight;
                    weightedLanternY += lanternCenter.field_1351 * weight;
                    lanternCount++;
                }
            }
        }

        double alen2 = accum.method_1027();
        // With a single lantern even a tiny vector is used, since nothing else can cancel it.
        if (lanternCount == 1 && alen2 > 1.0E-14) {
            return accum.method_1029();
        }

        if (alen2 >= SoulLanternRepulse.FLEE_REPULSION_EPSILON_SQ) {
            return accum.method_1029();
        }

        if (weightSum > 1.0E-6) {
            double avgLanternY = weightedLanternY / weightSum;
            double dy = mobPos.field_1351 - avgLanternY;
            if (Math.abs(dy) > 0.25) {
                return new class_243(0.0, Math.signum(dy), 0.0);
            }
        }

        // Last resort: up or down by coin flip with horizontal jitter of up to 0.25 each way,
        // normalised, so the flight still moves somewhere.
        double jx = (this.field_5974.method_43058() - 0.5) * 0.5;
        double jz = (this.field_5974.method_43058() - 0.5) * 0.5;
        double vy = this.field_5974.method_43056() ? 1.0 : -1.0;
        return new class_243(jx, vy * 0.85, jz).method_1029();
    }

    /** Air at the block, its six neighbours, and two blocks above. */
    private static boolean isAloftClearForFlight(class_2338 p, class_1937 world) {
        // The neighbour above is one of the six, so the cell and the two cells above it form a
        // checked column.
        if (!world.method_22347(p)) {
            return false;
        }
        for (class_2350 d : class_2350.values()) {
            if (!world.method_22347(p.method_10093(d))) {
                return false;
            }
        }
        return world.method_22347(p.method_10086(2));
    }

    /** Nearest clear aloft block within a few blocks of the center, or null. */
    @Nullable
    private class_243 refineFlightTargetToClearAloft(class_243 center) {
        // Tries the center, then cubes of radius 1 to 3; each larger cube rechecks the inner
        // cells, and within one radius the scan order (y, then x, then z, lowest first) picks
        // among candidates. Returns a block center or null.
        class_2338 c = class_2338.method_49638(center);
        class_1937 world = this.method_37908();
        if (isAloftClearForFlight(c, world)) {
            return class_243.method_24953(c);
        }
        for (int rad = 1; rad <= WanderTuning.AIR_SEARCH_RADIUS; rad++) {
            for (int dy = -rad; dy <= rad; dy++) {
                for (int dx = -rad; dx <= rad; dx++) {
                    for (int dz = -rad; dz <= rad; dz++) {
                        class_2338 p = c.method_10069(dx, dy, dz);
                        if (isAloftClearForFlight(p, world)) {
                            return class_243.method_24953(p);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts one repel episode; enough episodes within the window trigger frustration against the current target.
     */
    void onSoulLanternRepelEpisodeCounted() {
        // Called from AvoidSoulLanternGoal.method_6269. An episode within 5 ticks of the last
        // counted one is ignored; entries older than 100 ticks are dropped; the fifth entry clears
        // the queue and may start frustration. Example: counts at ages 100, 110, 130, 150 and 180
        // trigger at 180.
        if (this.method_37908().method_8608() || this.isTamed()) {
            return;
        }
        int age = this.field_6012;
        if (age - this.soulLanternLastRepelCountGameAge < SoulLanternRepulse.REPULSE_COUNT_MIN_INTERVAL_TICKS) {
            return;
        }
        this.soulLanternLastRepelCountGameAge = age;
        int window = SoulLanternRepulse.REPULSE_COUNT_WINDOW_TICKS;
        while (!this.soulLanternRepelCountedAges.isEmpty() && this.soulLanternRepelCountedAges.peekFirst() < age - window) {
            this.soulLanternRepelCountedAges.pollFirst();
        }
        this.soulLanternRepelCountedAges.addLast(age);
        if (this.soulLanternRepelCountedAges.size() >= SoulLanternRepulse.REPULSE_COUNT_FOR_FRUSTRATION) {
            this.soulLanternRepelCountedAges.clear();
            this.maybeTriggerSoulLanternFrustrationAgainstTarget();
        }
    }

    /**
     * Only a player target that passes the invalid-player check is affected; for any other target
     * the count was cleared with no effect.
     */
    private void maybeTriggerSoulLanternFrustrationAgainstTarget() {
        class_1309 t = this.method_5968();
        if (!(t instanceof class_1657 p) || isInvalidHostileTargetPlayer(p)) {
            return;
        }
        this.applySoulLanternFrustrationAgainst(p);
    }

    /**
     * Clears the target before storing the UUID, then fixes a horizontal heading away from the
     * player (random when directly above or below), arms 80 flight ticks and sends the first
     * target 28 blocks along it with up to 0.6 blocks of vertical jitter at speed 1.3.
     */
    private void applySoulLanternFrustrationAgainst(class_1657 p) {
        this.method_5980(null);
        this.soulLanternFrustrationIgnoredPlayerUuid = p.method_5667();
        class_243 away = this.method_19538().method_1020(p.method_19538());
        double hx = away.field_1352;
        double hz = away.field_1350;
        double h2 = hx * hx + hz * hz;
        class_243 horiz;
        if (h2 < 1.0e-6) {
            horiz = DragonflyEntity.randomHorizontalDir(this.field_5974);
        } else {
            double inv = 1.0 / Math.sqrt(h2);
            horiz = new class_243(hx * inv, 0.0, hz * inv);
        }
        this.soulLanternFrustrationFleeHoriz = horiz;
        this.soulLanternFrustrationFleeTicksRemaining = SoulLanternRepulse.FRUSTRATION_FLEE_TICKS;
        class_243 desired = this.method_19538()
                .method_1019(horiz.method_1021(SoulLanternRepulse.FRUSTRATION_FLEE_HORIZ_BLOCKS))
                .method_1031(0.0, (this.field_5974.method_43058() - 0.5) * 1.2, 0.0);
        class_243 refined = this.refineFlightTargetToClearAloft(desired);
        this.setFlightTarget(refined != null ? refined : desired, SoulLanternRepulse.FLIGHT_TARGET_COOLDOWN);
        this.setSpeedMultiplier(SoulLanternRepulse.FRUSTRATION_SPEED_MULT);
    }

    @Nullable
    private class_243 getRouteDirection() {
        return this.routeDirection;
    }

    /**
     * Only the horizontal part counts; a near-vertical leg leaves the heading unchanged.
     */
    private void updateRouteDirectionToward(class_243 newLegDir) {
        class_243 h = new class_243(newLegDir.field_1352, 0.0, newLegDir.field_1350);
        if (h.method_1027() < 1.0e-8) return;
        this.routeDirection = h.method_1029();
    }

    /**
     * Clears route, hover, path and speed state and swings the heading to the opposite side with
     * up to 45 degrees of random spread, i.e. 135 to 225 degrees from before; with no heading a
     * random one is chosen.
     */
    private void restartRoute() {
        this.flightTarget = null;
        this.waypointsLeft = 0;
        this.hoverTicks = 0;
        this.retargetCooldownTicks = 0;
        this.clearPath();

        this.lockedRouteY = null;
        this.hoverTurnsLeft = 0;
        this.hoverNextTurnInTicks = 0;
        this.speedMultiplier = 1.0;

        // When we get stuck, bias “new route” away from current forward direction by ~180°
        if (this.routeDirection != null) {
            this.routeDirection = DragonflyEntity.rotateHorizontalDeg(
                    this.routeDirection,
                    180.0 + (this.field_5974.method_43058() * 90.0 - 45.0)
            );
        } else {
            this.routeDirection = DragonflyEntity.randomHorizontalDir(this.field_5974);
        }

        this.resetDistanceProgress();
        this.resetBlockposProgress();
    }

    /**
     * Rotates in the x-z plane by the atan2(z, x) angle; (1, 0, 0) rotated by 180 gives (-1, 0,
     * 0). A zero horizontal input comes back unchanged.
     */
    private static class_243 rotateHorizontalDeg(class_243 dir, double deg) {
        class_243 h = new class_243(dir.field_1352, 0.0, dir.field_1350);
        if (h.method_1027() < 1.0e-8) return h;

        double angle = Math.atan2(h.field_1350, h.field_1352);
        angle += Math.toRadians(deg);
        return new class_243(Math.cos(angle), 0.0, Math.sin(angle)).method_1029();
    }

    /**
     * Passes the difference through method_15393 before clamping and returns current plus the
     * clamped step without wrapping the result; with a wrapped difference of 20, current 170
     * toward -170 at a cap of 15 returns 185.
     */
    private static float wrapDegreesToward(float current, float target, float maxChange) {
        float delta = class_3532.method_15393(target - current);
        float clamped = class_3532.method_15363(delta, -maxChange, maxChange);
        return current + clamped;
    }

    /**
     * Uniform random angle, unit length, zero y.
     */
    private static class_243 randomHorizontalDir(class_5819 random) {
        double angle = random.method_43058() * (Math.PI * 2.0);
        return new class_243(Math.cos(angle), 0.0, Math.sin(angle));
    }

    // ------------------
    // EXISTING SYSTEMS / HELPERS
    // ------------------

    protected class_1408 method_5965(class_1937 world) {
        // The anonymous navigation overrides method_6333 so a position passes only when the block
        // below it fails method_26215, and three flags are set on it before it is returned.
        class_1407 nav = new class_1407(this, world) {
            public boolean method_6333(class_2338 pos) {
                return !this.field_6677.method_8320(pos.method_10074()).method_26215();
            }
        };
        nav.method_6332(false);
        nav.method_6354(false);
        nav.method_6331(true);
        return nav;
    }

    /**
     * True only while method_6581 holds, on one tick out of every WING_FLAP_TICKS.
     */
    public boolean method_5776() {
        return this.method_6581() && this.field_6012 % WING_FLAP_TICKS == 0;
    }

    /**
     * Defined as the negation of method_24828, which isNearGround relies on for its early true.
     */
    public boolean method_6581() {
        return !this.method_24828();
    }

    public boolean method_5957(class_4538 world) {
        return world.method_8606(this);
    }

    /**
     * Refuses at or above method_8615's height, then refuses on a coin flip, then needs the
     * method_22339 light to be at most a draw from method_43048(90) before the class_1588 check.
     * Example: light 15 passes the draw when it lands on 15 to 89, 75 times in 90.
     */
    public static boolean canSpawn(class_1299<? extends DragonflyEntity> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        if (pos.method_10264() >= world.method_8615()) return false;

        int light = world.method_22339(pos);
        int maxLight = 90;

        if (random.method_43056()) return false;

        return light <= random.method_43048(maxLight) &&
                class_1588.method_20636(type, world, spawnReason, pos, random);
    }

    @Nullable
    protected class_3414 method_5994() {
        return null;
    }

    @Nullable
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.DRAGONFLY_HURT;
    }

    @Nullable
    protected class_3414 method_6002() {
        return ModSounds.DRAGONFLY_DEATH;
    }

    /**
     * Empty override; the superclass version is never called.
     */
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    /**
     * method_6264 and method_6266 both require untamed and inside the lantern zone. method_6269
     * counts a repel episode toward frustration; method_6268 aims 22 blocks along
     * computeSoulLanternFleeDirection with small random jitter, moves the target to clear air when
     * possible and flies at 1.2 speed.
     */
    private static class AvoidSoulLanternGoal extends class_1352 {
        private final DragonflyEntity mob;

        AvoidSoulLanternGoal(DragonflyEntity mob) {
            this.mob = mob;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            return !this.mob.isTamed() && this.mob.isInSoulLanternRepulseZone();
        }

        @Override
        public boolean method_6266() {
            return !this.mob.isTamed()
                    && this.mob.isInSoulLanternRepulseZone();
        }

        @Override
        public void method_6269() {
            this.mob.onSoulLanternRepelEpisodeCounted();
        }

        @Override
        public void method_6268() {
            if (this.mob.soulLanternThreatPos == null) {
                return;
            }
            class_243 dir = this.mob.computeSoulLanternFleeDirection();
            double jx = (this.mob.field_5974.method_43058() - 0.5) * 0.45;
            double jy = (this.mob.field_5974.method_43058() - 0.5) * 0.35;
            double jz = (this.mob.field_5974.method_43058() - 0.5) * 0.45;
            class_243 desired = this.mob.method_19538()
                    .method_1019(dir.method_1021(SoulLanternRepulse.FLEE_HORIZ_BLOCKS))
                    .method_1031(jx, jy, jz);
            class_243 refined = this.mob.refineFlightTargetToClearAloft(desired);
            this.mob.setFlightTarget(refined != null ? refined : desired, SoulLanternRepulse.FLIGHT_TARGET_COOLDOWN);
            this.mob.setSpeedMultiplier(SoulLanternRepulse.FLEE_SPEED_MULT);
        }

        @Override
        public void method_6270() {
            // Leaves the 1.3 frustration speed in place while a frustration flight still has ticks
            // left.
            if (this.mob.soulLanternFrustrationFleeTicksRemaining <= 0) {
                this.mob.setSpeedMultiplier(1.0);
            }
        }
    }

    /**
     * Active while untamed and flight ticks remain; each method_6268 call aims 28 blocks ahead
     * along the stored heading with up to 0.3 blocks of vertical jitter and spends one tick, so
     * the flight lasts 80 calls.
     */
    private static class SoulLanternFrustrationFleeGoal extends class_1352 {
        private final DragonflyEntity mob;

        SoulLanternFrustrationFleeGoal(DragonflyEntity mob) {
            this.mob = mob;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            return !this.mob.isTamed() && this.mob.soulLanternFrustrationFleeTicksRemaining > 0;
        }

        @Override
        public boolean method_6266() {
            return !this.mob.isTamed() && this.mob.soulLanternFrustrationFleeTicksRemaining > 0;
        }

        @Override
        public void method_6268() {
            class_243 horiz = this.mob.soulLanternFrustrationFleeHoriz;
            if (horiz == null) {
                horiz = DragonflyEntity.randomHorizontalDir(this.mob.field_5974);
                this.mob.soulLanternFrustrationFleeHoriz = horiz;
            }
            class_243 desired = this.mob.method_19538()
                    .method_1019(horiz.method_1021(SoulLanternRepulse.FRUSTRATION_FLEE_HORIZ_BLOCKS))
                    .method_1031(0.0, (this.mob.field_5974.method_43058() - 0.5) * 0.6, 0.0);
            class_243 refined = this.mob.refineFlightTargetToClearAloft(desired);
            this.mob.setFlightTarget(refined != null ? refined : desired, SoulLanternRepulse.FLIGHT_TARGET_COOLDOWN);
            this.mob.setSpeedMultiplier(SoulLanternRepulse.FRUSTRATION_SPEED_MULT);
            this.mob.soulLanternFrustrationFleeTicksRemaining--;
        }

        @Override
        public void method_6270() {
            this.mob.setSpeedMultiplier(1.0);
            // The heading is kept when the goal stops early, so a later start resumes the same
            // direction.
            if (this.mob.soulLanternFrustrationFleeTicksRemaining <= 0) {
                this.mob.soulLanternFrustrationFleeHoriz = null;
            }
        }
    }

    /**
     * Active only while untamed and the current target is null, fails method_5805 or passes
     * method_31481. method_6268 drops a target riding the type registered as
     * vanillabackport:happy_ghast, drops any target while in the lantern zone, keeps a valid one,
     * and otherwise takes the player from method_18462 if allowed, within 14 blocks and passing
     * method_6057.
     */
    private static class AcquireTargetGoal extends class_1352 {
        private final DragonflyEntity mob;
        private static final double SPOT_RANGE = 14.0;
        private static final double SPOT_RANGE_SQ = SPOT_RANGE * SPOT_RANGE;
        private static final class_4051 PRED = class_4051.method_36625()
                .method_18418(SPOT_RANGE)
                .method_18424();

        AcquireTargetGoal(DragonflyEntity mob) {
            this.mob = mob;
        }

        @Override
        public boolean method_6264() {
            if (this.mob.isTamed()) return false;
            class_1309 t = this.mob.method_5968();
            return t == null || !t.method_5805() || t.method_31481();
        }

        @Override
        public boolean method_6266() {
            if (this.mob.isTamed()) return false;
            class_1309 t = this.mob.method_5968();
            return t == null || !t.method_5805() || t.method_31481();
        }

        @Override
        public void method_6268() {
            class_1309 cur = this.mob.method_5968();

            if (FabricLoader.getInstance().isModLoaded("vanillabackport")) {
                class_1299<?> happyGhast = (class_1299<?>) class_7923.field_41177.method_10223(new class_2960("vanillabackport", "happy_ghast"));
                if (cur != null && cur.method_5854() != null && cur.method_5854().method_5864() == happyGhast) {
                    System.out.println("ghast");
                    this.mob.method_5980(null);
                    return;
                }
            }

            if (this.mob.isInSoulLanternRepulseZone()) {
                if (cur != null) {
                    this.mob.method_5980(null);
                }
                return;
            }

            if (cur != null && cur.method_5805() && !cur.method_31481()) return;

            class_1657 nearest = this.mob.method_37908().method_18462(PRED, (class_1309) this.mob);
            if (nearest == null) return;
            if (this.mob.cannotTargetAsHostile(nearest)) return;

            // The distance is checked again against SPOT_RANGE_SQ before method_6057 is asked.
            if (this.mob.method_5858((class_1297) nearest) > SPOT_RANGE_SQ) return;
            if (!this.mob.method_6057((class_1297) nearest)) return;

            this.mob.method_5980((class_1309) nearest);
        }
    }

    /**
     * Phase machine for attacking a player: APPROACH flies to just above the player, PLAN lays out
     * zig-zag strafe points, STRAFE visits them with short waits, DASH flies through the player's
     * position to hit or grab, CARRY lifts a grabbed player to a drop point, and RETREAT flies off
     * before the cycle repeats. Movement goes mostly through setFlightTarget and
     * setSpeedMultiplier, leaving velocity to tickFlightSteering.
     */
    private static class DiveAttackGoal extends class_1352 {
        private final DragonflyEntity mob;

        /**
         * Names are written into the synced PHASE on each method_6268 call; the client animation
         * keys on DASH.
         */
        private enum Phase {
            APPROACH,
            PLAN,
            STRAFE,
            DASH,
            CARRY,
            RETREAT
        }

        private Phase phase = Phase.APPROACH;
        /**
         * Strafe points from the last PLAN; an empty array in STRAFE sends the entity straight
         * into a dash.
         */
        private class_243[] strafePoints = new class_243[0];
        private int strafeIndex = 0;
        @Nullable private class_243 activeStrafeGoal = null;
        private int waitTicks = 0;
        /**
         * While waiting, velocity is damped by 0.55 per call and the watchdog is held at zero; the
         * last-point flag decides between dashing and moving on.
         */
        private boolean waitingAtPoint = false;
        private boolean waitingWasLastPoint = false;

        /**
         * Where the dash heads; re-aimed during the first DASH_TRACK_TICKS ticks of the dash and
         * fixed afterwards.
         */
        @Nullable private class_243 dashPos = null;
        /**
         * Last attack heading, used for facing during the dash and, negated, as the retreat
         * direction.
         */
        @Nullable private class_243 lastAttackDir = null;
        /**
         * One free forced dash per engagement, given back when a retreat finishes.
         */
        private boolean canForceDash = true;
        private int panicDashCooldownTicks = 0;
        /**
         * Keeps a single dash from hitting or grabbing more than once.
         */
        private boolean didHitThisDash = false;

        @Nullable private class_243 carryTarget = null;
        private int carryTicks = 0;

        /**
         * Ticks in the current phase; drives dash tracking and timeouts, and above 220 forces a
         * reset to APPROACH.
         */
        private int phaseTicks = 0;
        private boolean retreatRequested = false;

        private int hardStuckTicks = 0;
        private class_243 hardStuckLastPos = null;

        /**
         * 0.000225 is 0.015 squared, so 30 consecutive calls moving less than 0.015 blocks each
         * trigger the unstick jump.
         */
        private static final int HARD_STUCK_TRIGGER_TICKS = 30;
        private static final double HARD_STUCK_MIN_MOVE_SQ = 0.000225;
        private static final int HARD_UNSTUCK_SEARCH_RADIUS = 10;

        private static final class CombatTuning {
            static final double GIVEUP_RANGE = 30.0;
            static final double GIVEUP_RANGE_SQ = GIVEUP_RANGE * GIVEUP_RANGE;
            /**
             * Beyond 12 blocks, PLAN and STRAFE fall back to APPROACH.
             */
            static final double ZIGZAG_START_RANGE = 12.0;
            static final double ZIGZAG_START_RANGE_SQ = ZIGZAG_START_RANGE * ZIGZAG_START_RANGE;
            /**
             * Inside 7.5 blocks the first dash of an engagement fires at once; later ones need 4
             * blocks and an expired 50 tick cooldown.
             */
            static final double FORCE_DASH_RANGE = 7.5;
            static final double FORCE_DASH_RANGE_SQ = FORCE_DASH_RANGE * FORCE_DASH_RANGE;
            static final double PANIC_CLOSE_RANGE = 4.0;
            static final double PANIC_CLOSE_RANGE_SQ = PANIC_CLOSE_RANGE * PANIC_CLOSE_RANGE;
            static final int PANIC_DASH_COOLDOWN_TICKS = 50;
            static final double APPROACH_SPEED_MULT = 1.15;
            /**
             * APPROACH hands over to PLAN once within 9 blocks.
             */
            static final double APPROACH_STOP_DIST = 9.0;
            static final double APPROACH_STOP_DIST_SQ = APPROACH_STOP_DIST * APPROACH_STOP_DIST;

            /**
             * These bound scale01 in tickPlan: 7 blocks or less maps to 0 and 16 or more to 1, and
             * each CLOSE/FAR pair below is interpolated with that fraction.
             */
            static final double CLOSE_DIST = 7.0;
            static final double FAR_DIST = 16.0;

            static final int STRAFE_MIN_CLOSE = 2;
            static final int STRAFE_MAX_CLOSE = 3;
            static final int STRAFE_MIN_FAR = 3;
            static final int STRAFE_MAX_FAR = 4;

            static final double ADV_MIN = 1.0;
            static final double ADV_MAX = 9.0;

            static final double DESIRED_FINAL_DIST_CLOSE = 7.5;
            static final double DESIRED_FINAL_DIST_FAR = 9.5;

            static final double SIDE_MIN_CLOSE = 1.0;
            static final double SIDE_MAX_CLOSE = 1.3;
            static final double SIDE_MIN_FAR = 1.3;
            static final double SIDE_MAX_FAR = 2.8;

            static final double STRAFE_MIN_ABOVE_PLAYER = 1.0;
            static final double STRAFE_MAX_ABOVE_PLAYER = 3.5;
            static final double UP_JITTER_MIN = -0.1;
            static final double UP_JITTER_MAX = 0.8;

            static final int WAIT_BETWEEN_CLOSE = 1;
            static final int WAIT_BETWEEN_FAR = 4;

            static final int WAIT_BEFORE_DASH_CLOSE = 9;
            static final int WAIT_BEFORE_DASH_FAR = 12;

            /**
             * 0.36 is 0.6 squared: strafe points, dash, carry and retreat targets count as reached
             * within 0.6 blocks.
             */
            static final double ARRIVE_SQ = 0.36;

            static final int MAX_PHASE_TICKS = 220;
            /**
             * A dash ends after 22 ticks even without reaching dashPos; its aim follows the player
             * only for the first 7.
             */
            static final int DASH_TIMEOUT_TICKS = 22;
            static final double DASH_SPEED_MULT = 1.10;
            static final int DASH_TRACK_TICKS = 7;
            static final double DASH_HIT_RANGE = 2.5;
            static final double DASH_HIT_RANGE_SQ = DASH_HIT_RANGE * DASH_HIT_RANGE;

            static final double RETREAT_DIST_MIN = 9.0;
            static final double RETREAT_DIST_MAX = 14.0;
            static final double RETREAT_MAX_UP = 5.0;

            static final double MAX_STRAFE_DIST_FROM_PLAYER_CLOSE = 10.0;
            static final double MAX_STRAFE_DIST_FROM_PLAYER_FAR = 12.0;
            static final int MIN_STRAFE_MANHATTAN = 3;

            static final int STUCK_TICKS = 30;
            static final double STUCK_MIN_PROGRESS = 0.035;
            static final int BLOCKPOS_STUCK_TICKS = 40;
            static final int BLOCKPOS_SAMPLE_RATE_TICKS = 10;
            static final int BLOCKPOS_MIN_MANHATTAN = 2;

            /**
             * When a dash gets in range, a grab is tried one time in three if shouldGrabPlayer
             * allows; a refused mount falls back to an ordinary hit.
             */
            static final int GRAB_CHANCE_1_IN = 3;
            static final double CARRY_SPEED_MULT = 1.25;
            /**
             * A carry ends at 120 ticks even without reaching the drop point, before the 220 tick
             * phase limit can apply.
             */
            static final int CARRY_MAX_TICKS = 120;
            /**
             * findDeepDropPoint tries 36 random spots 16 to 34 blocks from the player and 8 to 14
             * blocks above, each needing 14 blocks of air below.
             */
            static final int DROP_SEARCH_ATTEMPTS = 36;
            static final int DROP_SEARCH_RADIUS_MIN = 16;
            static final int DROP_SEARCH_RADIUS_MAX = 34;
            static final int DROP_DEPTH_BLOCKS = 14;
            static final int DROP_CLEARANCE_EXTRA = 2;
            static final double DROP_TARGET_MIN_Y_ABOVE_PLAYER = 8.0;
            static final double DROP_TARGET_MAX_Y_ABOVE_PLAYER = 14.0;

            /**
             * A carry point needs a 3 by 3 by 3 air cube plus air 2 to 4 blocks above, searched
             * within 5 blocks.
             */
            static final int CARRY_CLEARANCE_RADIUS = 1;
            static final int CARRY_AIR_SEARCH_RADIUS = 5;
            static final int CARRY_STUCK_TICKS = 35;
            static final double CARRY_STUCK_MIN_PROGRESS = 0.035;
            static final int CARRY_BLOCKPOS_STUCK_TICKS = 40;
            static final int CARRY_BLOCKPOS_SAMPLE_RATE_TICKS = 10;
            static final int CARRY_BLOCKPOS_MIN_MANHATTAN = 2;
        }

        /**
         * Waits interpolated in tickPlan; the starting values are the close-range ones.
         */
        private int scaledWaitBetween = CombatTuning.WAIT_BETWEEN_CLOSE;
        private int scaledWaitBeforeDash = CombatTuning.WAIT_BEFORE_DASH_CLOSE;

        private int combatNoProgressTicks = 0;
        private double combatLastDistSq = Double.NaN;
        @Nullable private class_2338 combatLastSampledPos = null;
        private int combatNoBlockposProgressTicks = 0;

        private int carryNoProgressTicks = 0;
        private double carryLastDistSq = Double.NaN;
        @Nullable private class_2338 carryLastSampledPos = null;
        private int carryNoBlockposProgressTicks = 0;

        DiveAttackGoal(DragonflyEntity mob) {
            this.mob = mob;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        /**
         * Requests are dropped during DASH and CARRY so a hit taken mid-dive cannot cancel a dash
         * or a carry.
         */
        public void requestRetreatIfAllowed() {
            if (this.phase == Phase.DASH || this.phase == Phase.CARRY) return;
            this.retreatRequested = true;
        }

        /**
         * Starts only for a player target that passes method_5805, fails method_31481, is not
         * refused and is outside the lantern zone; continuing accepts any such target, and
         * method_6268 releases a non-player one.
         */
        @Override
        public boolean method_6264() {
            if (this.mob.isTamed()) return false;
            if (this.mob.isInSoulLanternRepulseZone()) {
                return false;
            }

            class_1309 t = this.mob.method_5968();
            return t instanceof class_1657
                && t.method_5805()
                && !t.method_31481()
                && !this.mob.cannotTargetAsHostile(t);
        }

        @Override
        public boolean method_6266() {
            if (this.mob.isTamed()) return false;
            if (this.mob.isInSoulLanternRepulseZone()) {
                return false;
            }
            class_1309 t = this.mob.method_5968();
            return t != null
                && t.method_5805()
                && !t.method_31481()
                && !this.mob.cannotTargetAsHostile(t);
        }

        /**
         * Resets every phase field; waypointsLeft of 10000 and hoverTicks of 0 keep
         * tickFlightSteering from entering a hover during the fight.
         */
        @Override
        public void method_6269() {
            this.phase = Phase.APPROACH;
            this.phaseTicks = 0;
            this.strafePoints = new class_243[0];
            this.strafeIndex = 0;
            this.activeStrafeGoal = null;
            this.waitingAtPoint = false;
            this.waitingWasLastPoint = false;
            this.waitTicks = 0;

            this.dashPos = null;
            this.lastAttackDir = null;
            this.canForceDash = true;
            this.panicDashCooldownTicks = 0;
            this.didHitThisDash = false;

            this.carryTarget = null;
            this.carryTicks = 0;
            this.resetCarryStuck();
            this.mob.setCarrying(false);

            this.mob.hoverTicks = 0;
            this.mob.waypointsLeft = 10_000;
            this.mob.setSpeedMultiplier(1.0);

            this.retreatRequested = false;
            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Releases any grabbed player with immunity and clears both the goal's and the entity's
         * route state, with waypointsLeft at 0 so the next WanderGoal leg begins a fresh route.
         */
        @Override
        public void method_6270() {
            if (this.mob.method_31483() instanceof class_1657 p) {
                this.mob.onReleasedGrabbedPlayer(p);
                p.method_5848();
            }
            this.mob.setCarrying(false);

            this.phase = Phase.APPROACH;
            this.mob.setPhase(this.phase.name());
            this.phaseTicks = 0;

            this.strafePoints = new class_243[0];
            this.strafeIndex = 0;
            this.activeStrafeGoal = null;
            this.waitingAtPoint = false;
            this.waitingWasLastPoint = false;
            this.waitTicks = 0;

            this.dashPos = null;
            this.lastAttackDir = null;
            this.canForceDash = true;
            this.panicDashCooldownTicks = 0;
            this.didHitThisDash = false;

            this.carryTarget = null;
            this.carryTicks = 0;
            this.resetCarryStuck();

            this.mob.flightTarget = null;
            this.mob.clearPath();
            this.mob.retargetCooldownTicks = 0;
            this.mob.waypointsLeft = 0;
            this.mob.hoverTicks = 0;
            this.mob.setSpeedMultiplier(1.0);

            this.retreatRequested = false;
            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Validates the target, runs the stuck watchdog, honours a retreat request, enforces the
         * phase limit and the give-up range, fires forced or panic dashes, checks combat stuck,
         * sets facing, resets distant phases to APPROACH, publishes the phase, then runs the phase
         * handler.
         */
        @Override
        public void method_6268() {
            this.mob.hoverTicks = 0;
            // restartRoute from the steering stuck checks writes 0 to both, so the pins are
            // renewed on every call.
            this.mob.waypointsLeft = 10_000;

            class_1309 t0 = this.mob.method_5968();
            if (t0 != null && this.mob.cannotTargetAsHostile(t0)) {
                this.mob.method_5980(null);
                this.method_6270();
                return;
            }

            if (!(t0 instanceof class_1657 player)) {
                if (this.mob.method_31483() instanceof class_1657 p) {
                    this.mob.onReleasedGrabbedPlayer(p);
                    p.method_5848();
                }
                this.mob.setCarrying(false);
                this.mob.method_5980(null);
                this.method_6270();
                return;
            }
            if (!player.method_5805() || player.method_31481()) {
                if (this.mob.method_31483() instanceof class_1657 p) {
                    this.mob.onReleasedGrabbedPlayer(p);
                    p.method_5848();
                }
                this.mob.setCarrying(false);
                this.mob.method_5980(null);
                this.method_6270();
                return;
            }

            // Waiting at a strafe point is meant to be still, so the watchdog only counts while
            // not waiting.
            if (!this.waitingAtPoint) {
                if (this.tickHardStuckWatchdogAndMaybeUnstuck(player)) {
                    return;
                }
            } else {
                this.resetHardStuckWatchdog();
            }

            if (this.retreatRequested && this.phase != Phase.DASH && this.phase != Phase.CARRY) {
                this.retreatRequested = false;
                this.transitionToRetreat(player);
                return;
            }

            // A phase above 220 ticks resets to APPROACH with carry and stuck state cleared; a
            // carry normally ends earlier through CARRY_MAX_TICKS.
            this.phaseTicks++;
            if (this.phaseTicks > CombatTuning.MAX_PHASE_TICKS) {
                this.phase = Phase.APPROACH;
                this.phaseTicks = 0;
                this.waitingAtPoint = false;
                this.waitTicks = 0;
                this.strafePoints = new class_243[0];
                this.strafeIndex = 0;
                this.activeStrafeGoal = null;
                this.carryTarget = null;
                this.carryTicks = 0;
                this.resetCarryStuck();
                this.mob.setCarrying(false);
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
            }

            double distSq = this.mob.method_5858((class_1297) player);
            // At 30 blocks or more the engagement ends and the target is cleared.
            if (distSq >= CombatTuning.GIVEUP_RANGE_SQ) {
                if (this.mob.method_31483() instanceof class_1657 p) {
                    this.mob.onReleasedGrabbedPlayer(p);
                    p.method_5848();
                }
                this.mob.setCarrying(false);
                this.mob.method_5980(null);
                this.method_6270();
                return;
            }

            if (this.panicDashCooldownTicks > 0) this.panicDashCooldownTicks--;

            if (this.phase != Phase.CARRY && this.phase != Phase.DASH) {
                boolean inForceRange = distSq <= CombatTuning.FORCE_DASH_RANGE_SQ;
                boolean inPanicRange = distSq <= CombatTuning.PANIC_CLOSE_RANGE_SQ;
                boolean canPanicDash = this.panicDashCooldownTicks <= 0;

                // Example: the first time within 7.5 blocks uses the free dash; afterwards a dash
                // needs 4 blocks and a zero cooldown, and that dash starts the 50 tick cooldown.
                if (inForceRange && (this.canForceDash || (inPanicRange && canPanicDash))) {
                    if (!this.canForceDash) this.panicDashCooldownTicks = CombatTuning.PANIC_DASH_COOLDOWN_TICKS;
                    else this.canForceDash = false;

                    this.beginDashNow(player);
                    this.resetHardStuckWatchdog();
                    return;
                }
            }

            if (this.phase != Phase.DASH && this.phase != Phase.CARRY) {
                this.tickCombatBlockposStuck();
                if (this.isCombatStuck(distSq)) {
                    this.transitionToRetreat(player);
                    return;
                }
            }

            // During DASH the facing follows the attack heading, during CARRY the velocity, and
            // otherwise the player.
            if (this.phase == Phase.DASH) {
                this.faceDashDirection();
            } else if (this.phase != Phase.CARRY) {
                this.mob.faceLivingTarget((class_1309) player);
            } else {
                class_243 v = this.mob.method_18798();
                if (v.method_1027() > 1.0e-8) this.mob.faceVelocity(v);
            }

            if (this.phase != Phase.DASH && this.phase != Phase.RETREAT && this.phase != Phase.CARRY) {
                if (distSq > CombatTuning.ZIGZAG_START_RANGE_SQ) {
                    this.phase = Phase.APPROACH;
                }
            }

            // Published before the switch, so a phase change made inside a handler reaches PHASE
            // on the next call.
            this.mob.setPhase(this.phase.name());

            switch (this.phase) {
                case APPROACH -> this.tickApproach(player, distSq);
                case PLAN -> this.tickPlan(player, distSq);
                case STRAFE -> this.tickStrafe(player);
                case DASH -> this.tickDash(player);
                case CARRY -> this.tickCarry(player);
                case RETREAT -> this.tickRetreat();
            }
        }

        private void resetHardStuckWatchdog() {
            this.hardStuckTicks = 0;
            this.hardStuckLastPos = null;
        }

        /**
         * Skipped in CARRY. The first call stores the position; each later call compares with the
         * previous one. After 30 nearly still calls it picks clear air within 10 blocks of itself,
         * then 3 above the player, else one block up, sets that as the target and kicks velocity
         * toward it at 0.35 times the attribute factor. True tells method_6268 to stop for this
         * call.
         */
        private boolean tickHardStuckWatchdogAndMaybeUnstuck(class_1657 player) {
            if (this.phase == Phase.CARRY) {
                this.resetHardStuckWatchdog();
                return false;
            }

            class_243 now = this.mob.method_19538();
            if (this.hardStuckLastPos == null) {
                this.hardStuckLastPos = now;
                this.hardStuckTicks = 0;
                return false;
            }

            double movedSq = now.method_1025(this.hardStuckLastPos);
            this.hardStuckLastPos = now;

            if (movedSq < HARD_STUCK_MIN_MOVE_SQ) {
                this.hardStuckTicks++;
            } else {
                this.hardStuckTicks = 0;
            }

            if (this.hardStuckTicks < HARD_STUCK_TRIGGER_TICKS) {
                return false;
            }
            this.hardStuckTicks = 0;

            class_243 center = this.mob.method_19538();
            class_243 air = this.findNearbyClearAirLarge(center, HARD_UNSTUCK_SEARCH_RADIUS);
            if (air == null) {
                air = this.findNearbyClearAirLarge(player.method_19538().method_1031(0.0, 3.0, 0.0), HARD_UNSTUCK_SEARCH_RADIUS);
            }
            if (air == null) {
                air = center.method_1031(0.0, 1.0, 0.0);
            }

            this.waitingAtPoint = false;
            this.waitingWasLastPoint = false;
            this.waitTicks = 0;

            this.mob.clearPath();
            this.mob.retargetCooldownTicks = 0;
            this.mob.setSpeedMultiplier(1.0);
            this.mob.setFlightTarget(air, 0);

            class_243 dir = air.method_1020(center);
            if (dir.method_1027() > 1.0e-8) {
                class_243 kick = dir.method_1029().method_1021(0.35 * this.mob.getMovementAttributeSpeedFactor());
                this.mob.method_18799(kick);
            }

            this.resetCombatStuck();
            return true;
        }

        /**
         * Same search as findNearbyClearAir but to a caller-given radius; at 10 it can examine
         * cubes up to 21 blocks wide.
         */
        @Nullable
        private class_243 findNearbyClearAirLarge(class_243 center, int radius) {
            class_2338 c = class_2338.method_49638(center);
            class_1937 world = this.mob.method_37908();
            if (this.isClearAirTarget(c, world)) return class_243.method_24953(c);

            for (int r = 1; r <= radius; r++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        for (int dz = -r; dz <= r; dz++) {
                            class_2338 p = c.method_10069(dx, dy, dz);
                            if (this.isClearAirTarget(p, world)) return class_243.method_24953(p);
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Counts as clipping when method_5757 is true or method_8587 rejects the rider's current
         * box.
         */
        private boolean isRiderCurrentlyClipping(class_1657 rider) {
            if (rider.method_5757()) return true;
            return !this.mob.method_37908().method_8587((class_1297) rider, rider.method_5829());
        }

        /**
         * Predicts the rider's position if the mob center were at mobCenter: same x and z, y
         * raised by method_5621 and the rider's method_5678.
         */
        private class_243 getPredictedRiderPosAt(class_243 mobCenter, class_1657 rider) {
            double y = mobCenter.field_1351 + this.mob.method_5621() + rider.method_5678();
            return new class_243(mobCenter.field_1352, y, mobCenter.field_1350);
        }

        /**
         * Shifts the rider's present box by the move to the predicted seat and asks method_8587
         * whether that box fits.
         */
        private boolean wouldRiderFitAtMobCenter(class_243 mobCenter, class_1657 rider) {
            class_243 riderPos = this.getPredictedRiderPosAt(mobCenter, rider);
            class_243 delta = riderPos.method_1020(rider.method_19538());
            class_238 movedBox = rider.method_5829().method_997(delta);
            return this.mob.method_37908().method_8587((class_1297) rider, movedBox);
        }

        /**
         * Tries the center, then cubes of radius 1 to searchRadius; a cell must pass
         * isRoomyAirTarget and the rider fit test, and its block center is returned.
         */
        @Nullable
        private class_243 findNearbyRoomyAirForCarry(class_243 center, class_1657 rider, int clearanceRadius, int searchRadius) {
            class_2338 c = class_2338.method_49638(center);
            class_1937 world = this.mob.method_37908();

            if (this.isRoomyAirTarget(c, world, clearanceRadius) && this.wouldRiderFitAtMobCenter(class_243.method_24953(c), rider)) {
                return class_243.method_24953(c);
            }

            for (int r = 1; r <= searchRadius; r++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        for (int dz = -r; dz <= r; dz++) {
                            class_2338 p = c.method_10069(dx, dy, dz);
                            if (!this.isRoomyAirTarget(p, world, clearanceRadius)) continue;
                            class_243 mobCenter = class_243.method_24953(p);
                            if (this.wouldRiderFitAtMobCenter(mobCenter, rider)) return mobCenter;
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Sets speed 1.15 and aims at clear air 1.2 above the player, then 0.8 above, then
         * straight 1 above; inside 9 blocks switches to PLAN.
         */
        private void tickApproach(class_1657 player, double distSq) {
            this.mob.setSpeedMultiplier(CombatTuning.APPROACH_SPEED_MULT);
            class_243 playerPos = player.method_19538();
            class_243 desired = this.findNearbyClearAir(playerPos.method_1031(0.0, 1.2, 0.0));
            if (desired == null) desired = this.findNearbyClearAir(playerPos.method_1031(0.0, 0.8, 0.0));
            if (desired == null) desired = playerPos.method_1031(0.0, 1.0, 0.0);
            this.mob.setFlightTarget(desired, 0);

            if (distSq <= CombatTuning.APPROACH_STOP_DIST_SQ) {
                this.phase = Phase.PLAN;
                this.phaseTicks = 0;
                this.waitingAtPoint = false;
                this.waitTicks = 0;
                this.activeStrafeGoal = null;
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
            }
        }

        /**
         * Builds 2 to 4 strafe points between the entity and the player. Example at distance 9: s
         * = 2/9 ≈ 0.22, so count is 2 or 3, waits round to 2 and 10 ticks, the desired final
         * distance is ≈ 7.94 and the total advance clamps to ≈ 1.06, sideways offsets run ≈ 1.07
         * to 1.63, and points must stay within ≈ 10.4 blocks of the player.
         */
        private void tickPlan(class_1657 player, double distSq) {
            this.mob.setSpeedMultiplier(1.0);

            class_243 mobPos = this.mob.method_19538();
            class_243 playerPos = player.method_19538();

            double dist = Math.sqrt(distSq);
            double s = DiveAttackGoal.scale01(dist, CombatTuning.CLOSE_DIST, CombatTuning.FAR_DIST);

            class_243 toPlayer = playerPos.method_1020(mobPos);
            class_243 attackDir = DiveAttackGoal.horizontalUnit(toPlayer);
            if (attackDir == null) {
                attackDir = DiveAttackGoal.randomHorizontalDir(this.mob.field_5974);
            }

            // Horizontal right angle to the attack heading; a coin flip chooses which side the
            // first point takes.
            class_243 strafeAxis = new class_243(-attackDir.field_1350, 0.0, attackDir.field_1352).method_1029();
            if (this.mob.field_5974.method_43056()) strafeAxis = strafeAxis.method_1021(-1.0);

            int minPts = DiveAttackGoal.lerpInt(CombatTuning.STRAFE_MIN_CLOSE, CombatTuning.STRAFE_MIN_FAR, s);
            int maxPts = DiveAttackGoal.lerpInt(CombatTuning.STRAFE_MAX_CLOSE, CombatTuning.STRAFE_MAX_FAR, s);
            int count = minPts + this.mob.field_5974.method_43048(Math.max(1, maxPts - minPts + 1));

            this.scaledWaitBetween = DiveAttackGoal.lerpInt(CombatTuning.WAIT_BETWEEN_CLOSE, CombatTuning.WAIT_BETWEEN_FAR, s);
            this.scaledWaitBeforeDash = DiveAttackGoal.lerpInt(CombatTuning.WAIT_BEFORE_DASH_CLOSE, CombatTuning.WAIT_BEFORE_DASH_FAR, s);

            double desiredFinalDist = DiveAttackGoal.lerp(CombatTuning.DESIRED_FINAL_DIST_CLOSE, CombatTuning.DESIRED_FINAL_DIST_FAR, s);
            double totalAdvance = class_3532.method_15350(dist - desiredFinalDist, CombatTuning.ADV_MIN, CombatTuning.ADV_MAX);

            double sideMin = DiveAttackGoal.lerp(CombatTuning.SIDE_MIN_CLOSE, CombatTuning.SIDE_MIN_FAR, s);
            double sideMax = DiveAttackGoal.lerp(CombatTuning.SIDE_MAX_CLOSE, CombatTuning.SIDE_MAX_FAR, s);
            double maxStrafeDist = DiveAttackGoal.lerp(CombatTuning.MAX_STRAFE_DIST_FROM_PLAYER_CLOSE, CombatTuning.MAX_STRAFE_DIST_FROM_PLAYER_FAR, s);
            double maxStrafeDistSq = maxStrafeDist * maxStrafeDist;

            class_243[] pts = new class_243[count];
            double playerY = playerPos.field_1351;

            for (int i = 0; i < count; i++) {
                boolean found = false;
                // Points are spread evenly along the advance and never at its end: with three
                // points, at 1/4, 2/4 and 3/4 of it.
                double prog = (double)(i + 1) / (double)(count + 1);
                double forward = totalAdvance * prog;

                for (int attempt = 0; attempt < 18 && !found; attempt++) {
                    double side = sideMin + this.mob.field_5974.method_43058() * (sideMax - sideMin);
                    double upJ = CombatTuning.UP_JITTER_MIN + this.mob.field_5974.method_43058() * (CombatTuning.UP_JITTER_MAX - CombatTuning.UP_JITTER_MIN);

                    double y = mobPos.field_1351 + upJ;
                    // Height is the entity's own plus jitter, kept 1 to 3.5 above the player, and
                    // clamped again after the air search has moved it.
                    y = class_3532.method_15350(y, playerY + CombatTuning.STRAFE_MIN_ABOVE_PLAYER, playerY + CombatTuning.STRAFE_MAX_ABOVE_PLAYER);

                    // Even-indexed points go to one side and odd-indexed ones to the other, giving
                    // the zig-zag.
                    class_243 sideDir = (i % 2 == 0) ? strafeAxis : strafeAxis.method_1021(-1.0);
                    double sideJitter = (this.mob.field_5974.method_43058() * 2.0 - 1.0) * 0.15;

                    class_243 base = mobPos.method_1019(attackDir.method_1021(forward));
                    class_243 candidate = new class_243(
                            base.field_1352 + sideDir.field_1352 * (side + sideJitter),
                            y,
                            base.field_1350 + sideDir.field_1350 * (side + sideJitter)
                    );

                    class_243 air = this.findNearbyClearAir(candidate);
                    if (air == null) continue;

                    if (air.field_1351 < playerY + CombatTuning.STRAFE_MIN_ABOVE_PLAYER) {
                        air = new class_243(air.field_1352, playerY + CombatTuning.STRAFE_MIN_ABOVE_PLAYER, air.field_1350);
                    } else if (air.field_1351 > playerY + CombatTuning.STRAFE_MAX_ABOVE_PLAYER) {
                        air = new class_243(air.field_1352, playerY + CombatTuning.STRAFE_MAX_ABOVE_PLAYER, air.field_1350);
                    }

                    if (air.method_1025(playerPos) > maxStrafeDistSq) continue;

                    if (i > 0 && pts[i - 1] != null) {
                        class_2338 prev = class_2338.method_49638(pts[i - 1]);
                        class_2338 cur = class_2338.method_49638(air);
                        // Consecutive points must differ by at least 3 Manhattan blocks, so the
                        // entity visibly changes sides.
                        if (prev.method_19455(cur) < CombatTuning.MIN_STRAFE_MANHATTAN) continue;
                    }

                    pts[i] = air;
                    found = true;
                }

                // If 18 attempts cannot place a point, planning gives up and dashes at once.
                if (!found) {
                    this.beginDashNow(player);
                    this.resetHardStuckWatchdog();
                    return;
                }
            }

            this.strafePoints = pts;
            this.strafeIndex = 0;
            this.activeStrafeGoal = this.strafePoints[0];
            this.waitingAtPoint = false;
            this.waitTicks = 0;
            this.dashPos = null;
            this.lastAttackDir = attackDir;
            this.phase = Phase.STRAFE;
            this.phaseTicks = 0;
            this.mob.setFlightTarget(this.activeStrafeGoal, 0);

            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Re-aims the current point each call, moving it to clear air when possible; on arrival
         * within 0.6 blocks it waits scaledWaitBetween ticks, or scaledWaitBeforeDash at the last
         * point, then moves on or dashes.
         */
        private void tickStrafe(class_1657 player) {
            this.mob.setSpeedMultiplier(1.0);
            if (this.strafePoints.length == 0 || this.strafeIndex >= this.strafePoints.length) {
                this.beginDashNow(player);
                this.resetHardStuckWatchdog();
                return;
            }

            if (this.activeStrafeGoal == null) {
                this.activeStrafeGoal = this.strafePoints[this.strafeIndex];
            }

            class_243 goal = this.activeStrafeGoal;
            class_243 corrected = this.findNearbyClearAir(goal);
            if (corrected != null) goal = corrected;
            this.mob.setFlightTarget(goal, 0);

            boolean arrived = this.mob.method_19538().method_1025(goal) <= CombatTuning.ARRIVE_SQ;
            boolean isLast = (this.strafeIndex == this.strafePoints.length - 1);

            if (this.waitingAtPoint) {
                if (this.waitTicks > 0) {
                    this.waitTicks--;
                    this.mob.method_18799(this.mob.method_18798().method_1021(0.55));
                    return;
                }

                this.waitingAtPoint = false;

                if (this.waitingWasLastPoint) {
                    this.beginDashNow(player);
                } else {
                    this.strafeIndex++;
                    if (this.strafeIndex >= this.strafePoints.length) {
                        this.beginDashNow(player);
                        this.resetHardStuckWatchdog();
                        return;
                    }
                    this.activeStrafeGoal = this.strafePoints[this.strafeIndex];
                    this.mob.setFlightTarget(this.activeStrafeGoal, 0);
                    this.resetCombatStuck();
                }
                this.resetHardStuckWatchdog();
                return;
            }

            if (!arrived) return;

            this.waitingAtPoint = true;
            this.waitingWasLastPoint = isLast;
            this.waitTicks = isLast ? this.scaledWaitBeforeDash : this.scaledWaitBetween;

            this.mob.method_18799(this.mob.method_18798().method_1021(0.55));
            this.resetHardStuckWatchdog();
        }

        /**
         * For the first 7 ticks the dash target follows clear air at the player's position, then
         * stays fixed. One hit per dash lands within 2.5 blocks or when the box grown by
         * method_1014(0.35) meets the player's box under method_994; a successful grab replaces
         * the hit. Arrival or 22 ticks switch to RETREAT.
         */
        private void tickDash(class_1657 player) {
            this.mob.setSpeedMultiplier(CombatTuning.DASH_SPEED_MULT);

            if (this.phaseTicks <= CombatTuning.DASH_TRACK_TICKS) {
                class_243 p = player.method_19538();
                class_243 air = this.findNearbyClearAir(p);
                if (air != null) this.dashPos = air;
            }

            if (this.dashPos == null) {
                this.mob.setSpeedMultiplier(1.0);
                this.phase = Phase.APPROACH;
                this.phaseTicks = 0;
                this.waitingAtPoint = false;
                this.waitTicks = 0;
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
                return;
            }

            this.mob.setFlightTarget(this.dashPos, 0);

            if (!this.didHitThisDash) {
                boolean inRange = this.mob.method_5858((class_1297)player) <= CombatTuning.DASH_HIT_RANGE_SQ
                        || this.mob.method_5829().method_1014(0.35).method_994(player.method_5829());
                if (inRange) {
                    if (this.shouldGrabPlayer(player) && this.mob.field_5974.method_43048(CombatTuning.GRAB_CHANCE_1_IN) == 0) {
                        if (this.beginCarry(player)) {
                            this.didHitThisDash = true;
                            this.resetHardStuckWatchdog();
                            return;
                        }
                    }
                    this.mob.method_6121((class_1297)player);
                    this.didHitThisDash = true;
                    this.mob.method_37908().method_8396(null, this.mob.method_24515(), class_3417.field_20606, this.mob.method_5634(), 0.9F, 1.1F + this.mob.field_5974.method_43057() * 0.2F);
                }
            }

            boolean arrived = this.mob.method_19538().method_1025(this.dashPos) <= CombatTuning.ARRIVE_SQ;
            boolean timedOut = this.phaseTicks >= CombatTuning.DASH_TIMEOUT_TICKS;
            if (this.phase != Phase.DASH) return;
            if (!arrived && !timedOut) return;

            this.phase = Phase.RETREAT;
            this.phaseTicks = 0;

            class_243 retreat = this.pickRetreatPoint(player.method_19538());
            this.mob.setFlightTarget(retreat, 0);
            this.mob.setSpeedMultiplier(1.0);

            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Switches to RETREAT if the passenger is gone or is not the target. The drop point comes
         * from pickDropTarget once and is refined each call to roomy air where the rider fits,
         * falling back to 10 above the player. Clipping, no room or being stuck drop the player
         * early; arrival or 120 ticks release normally with a downward push of at least 0.35.
         */
        private void tickCarry(class_1657 targetPlayer) {
            this.mob.setSpeedMultiplier(CombatTuning.CARRY_SPEED_MULT);
            this.carryTicks++;

            if (!(this.mob.method_31483() instanceof class_1657 passenger)) {
                this.carryTarget = null;
                this.carryTicks = 0;
                this.resetCarryStuck();
                this.mob.setCarrying(false);
                this.phase = Phase.RETREAT;
                this.phaseTicks = 0;
                this.mob.setSpeedMultiplier(1.0);
                class_243 retreat = this.pickRetreatPoint(targetPlayer.method_19538());
                this.mob.setFlightTarget(retreat, 0);
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
                return;
            }
            if (passenger != targetPlayer) {
                this.carryTarget = null;
                this.carryTicks = 0;
                this.resetCarryStuck();
                this.mob.setCarrying(false);
                this.phase = Phase.RETREAT;
                this.phaseTicks = 0;
                this.mob.setSpeedMultiplier(1.0);
                class_243 retreat = this.pickRetreatPoint(targetPlayer.method_19538());
                this.mob.setFlightTarget(retreat, 0);
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
                return;
            }

            if (this.isRiderCurrentlyClipping(passenger)) {
                this.abandonCarryKeepTarget(targetPlayer, passenger);
                return;
            }

            // carryTarget is overwritten with the refined point each call, so later searches start
            // from the last good spot.
            class_243 desired = this.carryTarget != null ? this.carryTarget : this.pickDropTarget(targetPlayer);
            class_243 roomy = this.findNearbyRoomyAirForCarry(desired, passenger, CombatTuning.CARRY_CLEARANCE_RADIUS, CombatTuning.CARRY_AIR_SEARCH_RADIUS);
            if (roomy == null) {
                class_243 alt = targetPlayer.method_19538().method_1031(0.0, 10.0, 0.0);
                roomy = this.findNearbyRoomyAirForCarry(alt, passenger, CombatTuning.CARRY_CLEARANCE_RADIUS, CombatTuning.CARRY_AIR_SEARCH_RADIUS);
            }
            if (roomy == null) {
                this.abandonCarryKeepTarget(targetPlayer, passenger);
                return;
            }

            if (!this.wouldRiderFitAtMobCenter(roomy, passenger)) {
                this.abandonCarryKeepTarget(targetPlayer, passenger);
                return;
            }

            this.carryTarget = roomy;
            this.mob.setFlightTarget(roomy, 0);

            this.tickCarryBlockposStuck();
            if (this.isCarryStuckTo(this.carryTarget)) {
                this.abandonCarryKeepTarget(targetPlayer, passenger);
                return;
            }

            boolean arrived = this.mob.method_19538().method_1025(this.carryTarget) <= CombatTuning.ARRIVE_SQ;
            boolean timedOut = this.carryTicks >= CombatTuning.CARRY_MAX_TICKS;
            if (!arrived && !timedOut) return;

            this.mob.onReleasedGrabbedPlayer(passenger);
            passenger.method_5848();
            this.mob.setCarrying(false);

            class_243 pv = passenger.method_18798();
            // Only raises the downward speed; a player already falling faster keeps that speed.
            passenger.method_18800(pv.field_1352, Math.min(pv.field_1351, -0.35), pv.field_1350);

            this.mob.method_37908().method_8396(null, this.mob.method_24515(), class_3417.field_14869, this.mob.method_5634(), 0.8F, 1.2F + this.mob.field_5974.method_43057() * 0.2F);

            this.phase = Phase.RETREAT;
            this.phaseTicks = 0;
            this.carryTarget = null;
            this.carryTicks = 0;
            this.resetCarryStuck();

            class_243 retreat = this.pickRetreatPoint(targetPlayer.method_19538());
            this.mob.setSpeedMultiplier(1.0);
            this.mob.setFlightTarget(retreat, 0);
            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Same release as a normal drop but with a 0.25 downward push and a higher sound pitch;
         * the target is kept, so the attack resumes after the retreat.
         */
        private void abandonCarryKeepTarget(class_1657 targetPlayer, class_1657 passenger) {
            this.mob.onReleasedGrabbedPlayer(passenger);
            passenger.method_5848();
            this.mob.setCarrying(false);

            class_243 pv = passenger.method_18798();
            passenger.method_18800(pv.field_1352, Math.min(pv.field_1351, -0.25), pv.field_1350);

            this.mob.method_37908().method_8396(null, this.mob.method_24515(), class_3417.field_14869, this.mob.method_5634(), 0.7F, 1.35F + this.mob.field_5974.method_43057() * 0.2F);

            this.phase = Phase.RETREAT;
            this.phaseTicks = 0;
            this.carryTarget = null;
            this.carryTicks = 0;
            this.resetCarryStuck();

            class_243 retreat = this.pickRetreatPoint(targetPlayer.method_19538());
            this.mob.setSpeedMultiplier(1.0);
            this.mob.setFlightTarget(retreat, 0);
            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Keeps re-aiming the current retreat target at clear air; arrival or more than 45 ticks
         * return to APPROACH and give back the free forced dash. A missing target goes straight to
         * APPROACH.
         */
        private void tickRetreat() {
            this.mob.setSpeedMultiplier(1.0);
            class_243 rt = this.mob.flightTarget;
            if (rt == null) {
                this.phase = Phase.APPROACH;
                this.phaseTicks = 0;
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
                return;
            }

            class_243 corrected = this.findNearbyClearAir(rt);
            if (corrected != null) rt = corrected;
            this.mob.setFlightTarget(rt, 0);

            if (this.mob.method_19538().method_1025(rt) <= CombatTuning.ARRIVE_SQ || this.phaseTicks > 45) {
                this.canForceDash = true;
                this.panicDashCooldownTicks = 0;

                this.phase = Phase.APPROACH;
                this.phaseTicks = 0;
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
            }
        }

        /**
         * Fixes the aim at clear air at the player's position or one block above; with neither,
         * returns to APPROACH. The unit vector toward that point, vertical part included, becomes
         * lastAttackDir.
         */
        private void beginDashNow(class_1657 player) {
            class_243 frozen = player.method_19538();
            class_243 dashAir = this.findNearbyClearAir(frozen);
            if (dashAir == null) {
                dashAir = this.findNearbyClearAir(frozen.method_1031(0.0, 1.0, 0.0));
            }
            if (dashAir == null) {
                this.phase = Phase.APPROACH;
                this.phaseTicks = 0;
                this.waitingAtPoint = false;
                this.waitTicks = 0;
                this.resetCombatStuck();
                this.resetHardStuckWatchdog();
                return;
            }

            this.dashPos = dashAir;

            class_243 dir = this.dashPos.method_1020(this.mob.method_19538());
            if (dir.method_1027() > 1.0e-8) {
                this.lastAttackDir = dir.method_1029();
            }

            this.didHitThisDash = false;
            this.phase = Phase.DASH;
            this.phaseTicks = 0;
            this.waitingAtPoint = false;
            this.waitTicks = 0;

            this.mob.setFlightTarget(this.dashPos, 0);
            this.mob.setSpeedMultiplier(CombatTuning.DASH_SPEED_MULT);

            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Prefers the stored heading and falls back to the vector to dashPos; uses the same caps
         * as faceVelocity.
         */
        private void faceDashDirection() {
            class_243 dashDir = null;
            if (this.lastAttackDir != null) {
                dashDir = this.lastAttackDir;
            } else if (this.dashPos != null) {
                dashDir = this.dashPos.method_1020(this.mob.method_19538());
            }

            if (dashDir == null || dashDir.method_1027() < 1.0e-8) return;

            class_243 n = dashDir.method_1029();

            float targetYaw = (float)(class_3532.method_15349(n.field_1350, n.field_1352) * 57.2957763671875) - 90.0F;
            float newYaw = DragonflyEntity.wrapDegreesToward(this.mob.method_36454(), targetYaw, FlightTuning.MAX_YAW_CHANGE_DEG);
            this.mob.method_36456(newYaw);
            this.mob.field_6283 = newYaw;

            float targetPitch = (float)(-(class_3532.method_15349(n.field_1351, n.method_37267()) * 57.2957763671875));
            targetPitch = class_3532.method_15363(targetPitch, -60.0F, 60.0F);

            float newPitch = DragonflyEntity.wrapDegreesToward(this.mob.method_36455(), targetPitch, FlightTuning.MAX_PITCH_CHANGE_DEG);
            this.mob.method_36457(newPitch);
        }

        /**
         * Refuses players passing method_7325, those with method_31549().field_7477 set, those
         * still immune from a release, those passing method_5765, and any time the entity already
         * has passengers.
         */
        private boolean shouldGrabPlayer(class_1657 player) {
            if (player.method_7325()) return false;
            if (player.method_31549() != null && player.method_31549().field_7477) return false;
            if (this.mob.isPostGrabImmune(player)) return false;

            if (player.method_5765()) return false;

            return this.mob.method_5685().isEmpty();
        }

        /**
         * The result of method_5873 with true decides; a refusal returns false so tickDash lands
         * an ordinary hit instead.
         */
        private boolean beginCarry(class_1657 player) {
            boolean ok = player.method_5873((class_1297) this.mob, true);
            if (!ok) return false;

            this.mob.setCarrying(true);

            this.carryTarget = null;
            this.carryTicks = 0;
            this.resetCarryStuck();

            this.phase = Phase.CARRY;
            this.phaseTicks = 0;
            this.dashPos = null;
            this.mob.setSpeedMultiplier(CombatTuning.CARRY_SPEED_MULT);

            this.mob.method_37908().method_8396(null, this.mob.method_24515(), class_3417.field_14729, this.mob.method_5634(), 0.9F, 1.1F + this.mob.field_5974.method_43057() * 0.2F);

            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
            return true;
        }

        /**
         * Prefers a deep drop point; then clear air 10 above the player; then an unchecked point
         * 10 blocks sideways and 9 up from the entity.
         */
        private class_243 pickDropTarget(class_1657 player) {
            class_243 playerPos = player.method_19538();
            class_243 mobPos = this.mob.method_19538();
            class_1937 world = this.mob.method_37908();

            class_243 deep = this.findDeepDropPoint(playerPos, mobPos, world);
            if (deep != null) return deep;

            class_243 any = this.findNearbyClearAir(playerPos.method_1031(0.0, 10.0, 0.0));
            if (any != null) return any;

            class_243 dir = DiveAttackGoal.randomHorizontalDir(this.mob.field_5974);
            return mobPos.method_1031(dir.field_1352 * 10.0, 9.0, dir.field_1350 * 10.0);
        }

        /**
         * Random points in a ring 16 to 34 blocks around the player, 8 to 14 above the higher of
         * player and entity, kept 8 blocks inside the world limits. Example: player y 64 and
         * entity y 70 give block heights 78 to 84. A point needs clear air and a free column
         * below.
         */
        @Nullable
        private class_243 findDeepDropPoint(class_243 playerPos, class_243 mobPos, class_1937 world) {
            int topY = world.method_31600();
            int bottomY = world.method_31607();

            double baseY = Math.max(playerPos.field_1351, mobPos.field_1351);

            for (int i = 0; i < CombatTuning.DROP_SEARCH_ATTEMPTS; i++) {
                double r = (double)CombatTuning.DROP_SEARCH_RADIUS_MIN + this.mob.field_5974.method_43058() * (double)(CombatTuning.DROP_SEARCH_RADIUS_MAX - CombatTuning.DROP_SEARCH_RADIUS_MIN);
                double ang = this.mob.field_5974.method_43058() * (Math.PI * 2.0);

                double x = playerPos.field_1352 + Math.cos(ang) * r;
                double z = playerPos.field_1350 + Math.sin(ang) * r;

                double yOff = CombatTuning.DROP_TARGET_MIN_Y_ABOVE_PLAYER + this.mob.field_5974.method_43058() * (CombatTuning.DROP_TARGET_MAX_Y_ABOVE_PLAYER - CombatTuning.DROP_TARGET_MIN_Y_ABOVE_PLAYER);
                int y = class_3532.method_15340((int) Math.floor(baseY + yOff), bottomY + 8, topY - 8);

                class_2338 p = class_2338.method_49637(x, y, z);

                if (!this.isClearAirTarget(p, world)) continue;
                if (!this.hasDeepAirColumnBelow(p, world, CombatTuning.DROP_DEPTH_BLOCKS)) continue;

                return class_243.method_24953(p);
            }
            return null;
        }

        /**
         * Needs air 1 and 2 blocks above and in every block down to depth below; reaching the
         * world bottom first counts as failure.
         */
        private boolean hasDeepAirColumnBelow(class_2338 start, class_1937 world, int depth) {
            int bottom = world.method_31607();
            for (int up = 1; up <= 2; up++) {
                if (!world.method_22347(start.method_10086(up))) return false;
            }

            class_2338.class_2339 m = start.method_25503();
            for (int i = 1; i <= depth; i++) {
                int y = start.method_10264() - i;
                if (y <= bottom) return false;
                m.method_10103(start.method_10263(), y, start.method_10260());
                if (!world.method_22347((class_2338) m)) return false;
            }
            return true;
        }

        private void resetCarryStuck() {
            this.carryNoProgressTicks = 0;
            this.carryLastDistSq = Double.NaN;
            this.carryLastSampledPos = null;
            this.carryNoBlockposProgressTicks = 0;
        }

        /**
         * Same sampling as tickBlockposStuckSample, but with a 2-block Manhattan threshold and
         * separate state used only while carrying.
         */
        private void tickCarryBlockposStuck() {
            if (this.mob.field_6012 % CombatTuning.CARRY_BLOCKPOS_SAMPLE_RATE_TICKS != 0) return;
            class_2338 now = this.mob.method_24515();
            if (this.carryLastSampledPos == null) {
                this.carryLastSampledPos = now;
                this.carryNoBlockposProgressTicks = 0;
                return;
            }

            int manhattan = now.method_19455(this.carryLastSampledPos);
            if (manhattan < CombatTuning.CARRY_BLOCKPOS_MIN_MANHATTAN) {
                this.carryNoBlockposProgressTicks += CombatTuning.CARRY_BLOCKPOS_SAMPLE_RATE_TICKS;
            } else {
                this.carryNoBlockposProgressTicks = 0;
                this.carryLastSampledPos = now;
            }
        }

        /**
         * Progress here is toward the carry target: 35 calls gaining less than 0.035 blocks each,
         * or 40 ticks of block stagnation (four failed samples), abandon the carry.
         */
        private boolean isCarryStuckTo(class_243 target) {
            double distSq = this.mob.method_19538().method_1025(target);

            if (!Double.isNaN(this.carryLastDistSq)) {
                double prevDist = Math.sqrt(this.carryLastDistSq);
                double nowDist = Math.sqrt(distSq);
                double progress = prevDist - nowDist;

                if (progress < CombatTuning.CARRY_STUCK_MIN_PROGRESS) this.carryNoProgressTicks++;
                else this.carryNoProgressTicks = 0;
            }
            this.carryLastDistSq = distSq;

            if (this.carryNoBlockposProgressTicks >= CombatTuning.CARRY_BLOCKPOS_STUCK_TICKS) return true;
            return this.carryNoProgressTicks >= CombatTuning.CARRY_STUCK_TICKS;
        }

        private void resetCombatStuck() {
            this.combatNoProgressTicks = 0;
            this.combatLastDistSq = Double.NaN;
            this.combatLastSampledPos = null;
            this.combatNoBlockposProgressTicks = 0;
        }

        /**
         * Same sampling with a 2-block threshold; four failed samples reach BLOCKPOS_STUCK_TICKS
         * of 40.
         */
        private void tickCombatBlockposStuck() {
            if (this.mob.field_6012 % CombatTuning.BLOCKPOS_SAMPLE_RATE_TICKS != 0) return;
            class_2338 now = this.mob.method_24515();
            if (this.combatLastSampledPos == null) {
                this.combatLastSampledPos = now;
                this.combatNoBlockposProgressTicks = 0;
                return;
            }

            int manhattan = now.method_19455(this.combatLastSampledPos);
            if (manhattan < CombatTuning.BLOCKPOS_MIN_MANHATTAN) {
                this.combatNoBlockposProgressTicks += CombatTuning.BLOCKPOS_SAMPLE_RATE_TICKS;
            } else {
                this.combatNoBlockposProgressTicks = 0;
                this.combatLastSampledPos = now;
            }
        }

        /**
         * Progress means getting at least 0.035 blocks closer to the player per call; 30 calls in
         * a row without it, or the block sampler reaching 40, count as stuck.
         */
        private boolean isCombatStuck(double distSqToPlayer) {
            if (!Double.isNaN(this.combatLastDistSq)) {
                double prevDist = Math.sqrt(this.combatLastDistSq);
                double nowDist = Math.sqrt(distSqToPlayer);
                double progress = prevDist - nowDist;

                if (progress < CombatTuning.STUCK_MIN_PROGRESS) this.combatNoProgressTicks++;
                else this.combatNoProgressTicks = 0;
            }
            this.combatLastDistSq = distSqToPlayer;

            if (this.combatNoBlockposProgressTicks >= CombatTuning.BLOCKPOS_STUCK_TICKS) return true;
            return this.combatNoProgressTicks >= CombatTuning.STUCK_TICKS;
        }

        /**
         * Clears strafe, dash and carry state and heads for a fresh retreat point at normal speed.
         */
        private void transitionToRetreat(class_1657 player) {
            class_243 retreat = this.pickRetreatPoint(player.method_19538());
            this.mob.setSpeedMultiplier(1.0);

            this.strafePoints = new class_243[0];
            this.strafeIndex = 0;
            this.activeStrafeGoal = null;
            this.waitingAtPoint = false;
            this.waitingWasLastPoint = false;
            this.waitTicks = 0;
            this.dashPos = null;
            this.didHitThisDash = false;

            this.carryTarget = null;
            this.carryTicks = 0;
            this.resetCarryStuck();
            this.mob.setCarrying(false);

            this.phase = Phase.RETREAT;
            this.phaseTicks = 0;
            this.mob.setFlightTarget(retreat, 0);
            this.resetCombatStuck();
            this.resetHardStuckWatchdog();
        }

        /**
         * Heads opposite the last attack heading, else away from the player horizontally, else
         * randomly. Twelve tries place a point 9 to 14 blocks out from the player along it, up to
         * 3 blocks sideways and 1 to 6 blocks up; the first with clear air nearby wins, else a
         * spot 14 blocks from the entity and 1.5 up, moved to clear air when possible.
         */
        private class_243 pickRetreatPoint(class_243 playerPos) {
            class_243 away;
            if (this.lastAttackDir != null) {
                away = this.lastAttackDir.method_1021(-1.0);
            } else {
                class_243 d = this.mob.method_19538().method_1020(playerPos);
                class_243 h = DiveAttackGoal.horizontalUnit(d);
                away = h != null ? h : DiveAttackGoal.randomHorizontalDir(this.mob.field_5974);
            }

            for (int i = 0; i < 12; i++) {
                double dist = CombatTuning.RETREAT_DIST_MIN + this.mob.field_5974.method_43058() * (CombatTuning.RETREAT_DIST_MAX - CombatTuning.RETREAT_DIST_MIN);
                double up = this.mob.field_5974.method_43058() * CombatTuning.RETREAT_MAX_UP;
                class_243 perp = new class_243(-away.field_1350, 0.0, away.field_1352);
                double side = (this.mob.field_5974.method_43058() * 2.0 - 1.0) * 3.0;

                class_243 candidate = new class_243(
                        playerPos.field_1352 + away.field_1352 * dist + perp.field_1352 * side,
                        playerPos.field_1351 + 1.0 + up,
                        playerPos.field_1350 + away.field_1350 * dist + perp.field_1350 * side
                );

                class_243 air = this.findNearbyClearAir(candidate);
                if (air != null) return air;
            }

            class_243 fallback = this.mob.method_19538().method_1031(away.field_1352 * 14.0, 1.5, away.field_1350 * 14.0);
            class_243 air = this.findNearbyClearAir(fallback);
            return air != null ? air : fallback;
        }

        /**
         * Center first, then cubes of radius 1 to 3; within one radius lower y, then lower x, then
         * lower z wins. Returns a block center or null.
         */
        @Nullable
        private class_243 findNearbyClearAir(class_243 center) {
            class_2338 c = class_2338.method_49638(center);
            class_1937 world = this.mob.method_37908();
            if (this.isClearAirTarget(c, world)) return class_243.method_24953(c);

            for (int r = 1; r <= WanderTuning.AIR_SEARCH_RADIUS; r++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        for (int dz = -r; dz <= r; dz++) {
                            class_2338 p = c.method_10069(dx, dy, dz);
                            if (this.isClearAirTarget(p, world)) return class_243.method_24953(p);
                        }
                    }
                }
            }
            return null;
        }

        private boolean isClearAirTarget(class_2338 p, class_1937 world) {
            if (!world.method_22347(p)) return false;
            for (class_2350 d : class_2350.values()) {
                if (!world.method_22347(p.method_10093(d))) return false;
            }
            return world.method_22347(p.method_10086(2));
        }

        /**
         * With radius 1 this requires a 3 by 3 by 3 air cube around p plus air 2, 3 and 4 blocks
         * above p.
         */
        private boolean isRoomyAirTarget(class_2338 p, class_1937 world, int clearanceRadius) {
            for (int dx = -clearanceRadius; dx <= clearanceRadius; dx++) {
                for (int dy = -clearanceRadius; dy <= clearanceRadius; dy++) {
                    for (int dz = -clearanceRadius; dz <= clearanceRadius; dz++) {
                        if (!world.method_22347(p.method_10069(dx, dy, dz))) return false;
                    }
                }
            }
            if (!world.method_22347(p.method_10086(2))) return false;
            if (!world.method_22347(p.method_10086(3))) return false;
            return world.method_22347(p.method_10086(4));
        }

        /**
         * Horizontal unit vector, or null when the horizontal part is nearly zero.
         */
        @Nullable
        private static class_243 horizontalUnit(class_243 v) {
            class_243 h = new class_243(v.field_1352, 0.0, v.field_1350);
            double ls = h.method_1027();
            if (ls < 1.0e-8) return null;
            double inv = 1.0 / Math.sqrt(ls);
            return h.method_1021(inv);
        }

        private static class_243 randomHorizontalDir(class_5819 random) {
            double angle = random.method_43058() * (Math.PI * 2.0);
            return new class_243(Math.cos(angle), 0.0, Math.sin(angle));
        }

        /**
         * Fraction of the way from lo to hi, clamped to 0..1; e.g. 11.5 between 7 and 16 gives
         * 0.5. An empty or reversed range gives 0.
         */
        private static double scale01(double value, double lo, double hi) {
            if (hi <= lo) return 0.0;
            double t = (value - lo) / (hi - lo);
            return class_3532.method_15350(t, 0.0, 1.0);
        }

        private static double lerp(double from, double to, double t) {
            return from + (to - from) * t;
        }

        /**
         * Rounds with Math.round, so 1.67 becomes 2 and 9.67 becomes 10.
         */
        private static int lerpInt(int from, int to, double t) {
            return (int)Math.round(DiveAttackGoal.lerp(from, to, t));
        }
    }

    /**
     * Active whenever untamed. method_6268 picks a new leg only with no attack target and no
     * flight target; the first leg of a route calls beginRoute for 2 to 5 waypoints, and a failed
     * pick restarts the route in a new direction.
     */
    private static class WanderGoal extends class_1352 {
        private final DragonflyEntity mob;

        WanderGoal(DragonflyEntity mob) {
            this.mob = mob;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            return !this.mob.isTamed();
        }

        @Override
        public boolean method_6266() {
            return !this.mob.isTamed();
        }

        @Override
        public void method_6268() {
            if (this.mob.method_5968() != null) return;

            // A target that still exists ends the call whether or not the cooldown allows
            // retargeting, so a leg is chosen only after tickFlightSteering clears the previous
            // target on arrival, hover or restart.
            if (this.mob.hasFlightTarget() && !this.mob.canRetarget()) return;

            // Only pick a new leg once the current one is done
            if (this.mob.hasFlightTarget()) return;

            if (this.mob.getWaypointsLeft() <= 0) {
                this.mob.beginRoute(2, 5);
            }

            class_243 target = this.pickAirTargetAlongRoute();
            if (target == null) {
                // No clear air near any candidate: start over in a new direction.
                this.mob.restartRoute();
                return;
            }

            // The 25 tick cooldown keeps canRetarget false while this leg is young.
            this.mob.setFlightTarget(target, 25);
        }

        /**
         * Up to ten tries: a heading within 90 degrees of the route, 3 to 11 blocks away, at the
         * locked height or up to 4 blocks above or below. The first clear air found may lock the
         * height over water and bends routeDirection toward itself, so a route can turn up to 90
         * degrees per leg.
         */
        @Nullable
        private class_243 pickAirTargetAlongRoute() {
            class_243 base = this.mob.method_19538();
            class_243 routeDir = this.mob.getRouteDirection();
            if (routeDir == null) routeDir = DragonflyEntity.randomHorizontalDir(this.mob.field_5974);

            // Pick within a turn cone around the route direction.
            boolean lockY = (this.mob.lockedRouteY != null);
            int lockedY = lockY ? this.mob.lockedRouteY : 0;

            for (int attempt = 0; attempt < 10; attempt++) {
                class_243 dir = this.pickDirWithinCone(routeDir, WanderTuning.ROUTE_MAX_TURN_DEG);
                double dist = 3.0 + this.mob.field_5974.method_43058() * 8.0;

                double y;
                if (lockY) {
                    // The 0.5 puts the candidate mid-block so its block position lands on the
                    // locked layer.
                    y = (double) lockedY + 0.5;
                } else {
                    double dy = (this.mob.field_5974.method_43058() * 2.0 - 1.0) * 4.0;
                    y = base.field_1351 + dy;
                }

                class_243 candidate = new class_243(
                        base.field_1352 + dir.field_1352 * dist,
                        y,
                        base.field_1350 + dir.field_1350 * dist
                );

                class_243 air = this.findNearbyClearAir(candidate, lockY ? this.mob.lockedRouteY : null);
                if (air != null) {
                    if (!lockY) {
                        this.tryLockRouteYFromWater(air);
                    }
                    this.mob.updateRouteDirectionToward(air.method_1020(base));
                    return air;
                }
            }

            return null;
        }

        /**
         * Locks only when no lock exists and water sits 2 to 4 blocks under the target's block;
         * e.g. target y 66 with water at y 63 gives 3 and locks 66.
         */
        private void tryLockRouteYFromWater(class_243 target) {
            if (this.mob.lockedRouteY != null) return;

            class_2338 tp = class_2338.method_49638(target);
            class_2338 water = this.findWaterBelow(tp, WanderTuning.WATER_SCAN_DOWN);
            if (water == null) return;

            int above = tp.method_10264() - water.method_10264();
            if (above >= WanderTuning.WATER_LOCK_MIN_ABOVE && above <= WanderTuning.WATER_LOCK_MAX_ABOVE) {
                this.mob.lockedRouteY = tp.method_10264();
            }
        }

        /**
         * Checks the start block itself and up to maxDown below it, stopping at the world bottom;
         * returns the first water block.
         */
        @Nullable
        private class_2338 findWaterBelow(class_2338 start, int maxDown) {
            class_1937 world = this.mob.method_37908();
            int bottom = world.method_31607();
            class_2338.class_2339 m = start.method_25503();
            for (int i = 0; i <= maxDown; i++) {
                int y = start.method_10264() - i;
                if (y < bottom) break;
                m.method_10103(start.method_10263(), y, start.method_10260());
                if (world.method_8316((class_2338) m).method_15767(class_3486.field_15517)) {
                    return m.method_10062();
                }
            }
            return null;
        }

        private boolean isClearAirTarget(class_2338 p, class_1937 world) {
            if (!world.method_22347(p)) return false;
            for (class_2350 d : class_2350.values()) {
                if (!world.method_22347(p.method_10093(d))) return false;
            }
            return world.method_22347(p.method_10086(2));
        }

        /**
         * With a lock, the center and every searched cell are forced onto that layer, so only the
         * horizontal slice at lockY is considered.
         */
        @Nullable
        private class_243 findNearbyClearAir(class_243 center, @Nullable Integer lockY) {
            class_2338 c = class_2338.method_49638(center);
            class_1937 world = this.mob.method_37908();

            if (lockY != null && c.method_10264() != lockY) {
                c = new class_2338(c.method_10263(), lockY, c.method_10260());
            }

            if (this.isClearAirTarget(c, world)) return class_243.method_24953(c);

            for (int r = 1; r <= WanderTuning.AIR_SEARCH_RADIUS; r++) {
                for (int dy = -r; dy <= r; dy++) {
                    for (int dx = -r; dx <= r; dx++) {
                        for (int dz = -r; dz <= r; dz++) {
                            class_2338 p = c.method_10069(dx, dy, dz);
                            if (lockY != null && p.method_10264() != lockY) continue;
                            if (this.isClearAirTarget(p, world)) return class_243.method_24953(p);
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Adds a uniform random angle within plus or minus max to the forward vector's atan2(z, x)
         * angle.
         */
        private class_243 pickDirWithinCone(class_243 forward, float maxAngleDeg) {
            double baseAngle = Math.atan2(forward.field_1350, forward.field_1352);
            double max = Math.toRadians(maxAngleDeg);
            double angle = baseAngle + (this.mob.field_5974.method_43058() * 2.0 - 1.0) * max;
            return new class_243(Math.cos(angle), 0.0, Math.sin(angle));
        }

        private static class_243 randomHorizontalDir(class_5819 random) {
            double angle = random.method_43058() * (Math.PI * 2.0);
            return new class_243(Math.cos(angle), 0.0, Math.sin(angle));
        }
    }

    /**
     * Spawn data holding the variants a spawn chooses from; the constructor stores the array as
     * given.
     */
    public static class DragonflyData extends class_1296.class_4697 {
        public final DragonflyVariant[] variants;

        public DragonflyData(DragonflyVariant... variants) {
            super(false);
            this.variants = variants;
        }

        /**
         * One roll in 256 gives ALBINO; otherwise a uniform pick from variants, which from
         * method_5943 holds two natural picks that may be the same variant.
         */
        public DragonflyVariant getRandomVariant(class_5819 random) {
            if (random.method_43048(DragonflyEntity.RARE_WHITE_SPAWN_CHANCE) == 0) {
                return DragonflyVariant.ALBINO;
            }
            return this.variants[random.method_43048(this.variants.length)];
        }
    }
}
