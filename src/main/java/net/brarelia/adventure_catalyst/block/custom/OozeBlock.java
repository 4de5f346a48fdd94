/*
 * Defines an ooze block whose glow depends on nearby light and which changes the motion of
 * entities inside it. The light function set up in the constructor reads LUMINESCENT, and neighbor
 * updates reset that flag from the light level at the block. On each entity contact, GELATINOUS_I
 * is cleared and fire is put out. Entities that canWalkOnOoze are then launched upward. All others
 * have their velocity scaled, in this order: calculateFallingVelocity, then the multipliers passed
 * to method_5844, then softenUpwardProgress, then smoothApexToFallTransition. The collision shape
 * is empty for most entities. A class_2246.field_37556 block at pos.method_10074() that is open on
 * a side becomes STICKY_PACKED_MUD.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_10;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3857;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.mixin.entity.EntityAccessor;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.util.ModTags;

public class OozeBlock extends class_2373 {
    /**
     * State flag read by the light function: true gives minimumLightLevel, false gives 0. Neighbor
     * updates set it to the opposite of whether the light at the block is above 2.
     */
    public static final class_2746 LUMINESCENT = class_2746.method_11825("luminescent");
    /**
     * Serves as both the glow level and the threshold the surrounding light must exceed to turn
     * the glow off. For example, light 3 turns it off and light 2 keeps it on.
     */
    public static final int minimumLightLevel = 2;

    /**
     * Floor for rising speed: softenUpwardProgress raises any upward y velocity between 0 and 0.16
     * to 0.16, so 0.05 becomes 0.16.
     */
    protected static final double OOZE_MIN_UPWARD_VELOCITY = 0.16;
    /**
     * Y multiplier given to method_5844 while the entity is not rising. The sticky value below is
     * also 0.3, so both paths currently scale falling the same way.
     */
    protected static final double OOZE_FALLING_Y_MULT = 0.3;
    protected static final double OOZE_FALLING_Y_MULT_STICKY = 0.3;
    /**
     * Horizontal multiplier of 0.37 for most entities; a class_1657 for which method_5624 holds
     * gets the 0.54 below.
     */
    protected static final double OOZE_XZ_MULT = 0.37;
    protected static final double OOZE_XZ_MULT_SPRINT = 0.54;
    /**
     * smoothApexToFallTransition only acts on y velocity strictly between -0.16 and 0. It
     * multiplies that velocity by 0.4 and caps the result at -0.05: -0.1 becomes -0.04, while
     * -0.15 gives -0.06, which is capped to -0.05.
     */
    protected static final double OOZE_EARLY_FALL_WINDOW = -0.16;
    protected static final double OOZE_EARLY_FALL_MULT = 0.4;
    protected static final double OOZE_EARLY_FALL_MAX_SPEED = -0.05;

    /**
     * The light function runs before super. RunningOozeBlock states emit 13, and this test comes
     * before the OozeBlock test. Other OozeBlock states emit 2 or 0 depending on LUMINESCENT; any
     * other state emits 0.
     */
    public OozeBlock(class_4970.class_2251 settings) {

        super(settings.method_9631(state -> {
            if (state.method_26204() instanceof RunningOozeBlock) return 13;
            if (state.method_26204() instanceof OozeBlock) {
                boolean lumination = state.method_11654(LUMINESCENT);

                return lumination ? minimumLightLevel : 0;
            }
            return 0;
        }));
        // Ooze is luminescent by default
        this.method_9590(this.field_10647.method_11664().method_11657(LUMINESCENT, true));
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Always true against another block of this type, whatever the direction; otherwise the
        // parent decides.
        return stateFrom.method_27852(this) || super.method_9522(state, stateFrom, direction);
    }

    /**
     * True for exactly three blocks: class_2246.field_21211, class_2246.field_10030 and
     * OOZE_BLOCK.
     */
    public boolean isStickyBlock(class_2680 state) {
        return state.method_27852(class_2246.field_21211) || state.method_27852(class_2246.field_10030) || state.method_27852(ModBlocks.OOZE_BLOCK);
    }

    /**
     * Two different members of the sticky set never stick to each other; each mixed pair is
     * rejected in both orders. Any other pair sticks when at least one side is sticky, so ooze
     * sticks to ooze and to any non-sticky neighbor.
     */
    public boolean canStickTo(class_2680 state, class_2680 adjacentState) {
        if (state.method_27852(class_2246.field_21211) && (adjacentState.method_27852(class_2246.field_10030) || adjacentState.method_27852(ModBlocks.OOZE_BLOCK))) return false;
        if (state.method_27852(class_2246.field_10030) && (adjacentState.method_27852(class_2246.field_21211) || adjacentState.method_27852(ModBlocks.OOZE_BLOCK))) return false;
        if (state.method_27852(ModBlocks.OOZE_BLOCK) && (adjacentState.method_27852(class_2246.field_10030) || adjacentState.method_27852(class_2246.field_21211))) return false;
        return isStickyBlock(state) || isStickyBlock(adjacentState);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // LUMINESCENT must be registered here, because the constructor's default state and the
        // light function both read it.
        builder.method_11667(LUMINESCENT);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // The flag turns on only when the class_1944.field_9282 light at pos is 2 or less.
        boolean hasOutsideLight = world.method_8314(class_1944.field_9282, pos) > minimumLightLevel;

        return state.method_11657(LUMINESCENT, !hasOutsideLight);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        boolean hasOutsideLight = world.method_8314(class_1944.field_9282, pos) > minimumLightLevel;

        // The refreshed flag is written with update flag 2; the mud conversion below uses the
        // plain method_8501 call.
        world.method_8652(pos, state.method_11657(LUMINESCENT, !hasOutsideLight), 2);

        // The block at pos.method_10074() is converted only if exposedToAir also holds for that
        // position.
        if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_37556) && exposedToAir(world, pos.method_10074())) {
            world.method_8501(pos.method_10074(), ModBlocks.STICKY_PACKED_MUD.method_9564());
        }

        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Same mud conversion as method_9612. It leaves LUMINESCENT unchanged and does not call
        // super.
        if (world.method_8320(pos.method_10074()).method_27852(class_2246.field_37556) && exposedToAir(world, pos.method_10074())) {
            world.method_8501(pos.method_10074(), ModBlocks.STICKY_PACKED_MUD.method_9564());
        }
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Asks the world to run a neighbor update at this block's own position, with this block as
        // the source.
        world.method_8492(pos, this, pos);
    }

    /**
     * Checks two cells: the entity's block position and the cell that holds method_33571. Either
     * one holding any OozeBlock instance counts.
     */
    public static boolean isEntityInOozeBlock(class_1297 entity) {
        class_1937 world = entity.method_37908();
        class_2338 feet = entity.method_24515();
        class_2338 eyes = class_2338.method_49638(entity.method_33571());
        return world.method_8320(feet).method_26204() instanceof OozeBlock
                || world.method_8320(eyes).method_26204() instanceof OozeBlock;
    }

    
/**
 * Checks the eye cell and the cell 0.11 below the eye. Ooze at the eye is enough on its own. Ooze
 * in the lower cell counts only when the eye cell holds a class_2404 block. Example: an eye at y
 * 64.05 is in cell 64 and 63.94 is in cell 63, so ooze at 63 under a class_2404 block at 64
 * returns true.
 */
public static boolean isEyeInOozeForDrowning(class_1309 entity) {
    class_1937 world = entity.method_37908();
    class_243 eyePos = entity.method_33571();
    class_243 slightlyBelowEye = eyePos.method_1031(0, -0.11, 0); // just below eye level

    class_2338 atEye = class_2338.method_49638(eyePos);
    class_2338 slightlyBelow = class_2338.method_49638(slightlyBelowEye);

    class_2680 atEyeState = world.method_8320(atEye);
    class_2248 belowBlock = world.method_8320(slightlyBelow).method_26204();

    boolean oozeAtEye = atEyeState.method_26204() instanceof OozeBlock;

    // Eyes are directly inside ooze
    if (oozeAtEye) return true;

    // Ooze just below the eyes while the eyes are inside a fluid block
    return belowBlock instanceof OozeBlock && atEyeState.method_26204() instanceof class_2404;
}


    protected static void clearGelatinousIfInOoze(class_1937 world, class_1297 entity) {
        // Runs only where field_9236 is false. Living entities without GELATINOUS_I return early.
        if (!world.field_9236 && entity instanceof class_1309 living) {
            if (!living.method_6059(ModEffects.GELATINOUS_I)) return;

            if (isEntityInOozeBlock(entity)) {
                living.method_6016(ModEffects.GELATINOUS_I);
            }
        }
    }


    protected static void extinguishIfOnFireInOoze(class_1937 world, class_1297 entity) {
        if (!world.field_9236) {
            if (entity.method_5809()) {
                entity.method_5646(); // Put out the fire
                // The pitch is 1.0 plus 0.4 times the difference of two random floats in [0,1), so
                // it lies between 0.6 and 1.4.
                world.method_43128(
                        null, // Player who caused it (null = all players hear)
                        entity.method_23317(), entity.method_23318(), entity.method_23321(), // Location
                        class_3417.field_15222, // Sound
                        class_3419.field_15245,
                        0.7F, // volume
                        1.0F + (world.method_8409().method_43057() - world.method_8409().method_43057()) * 0.4F // pitch
                );
            }
        }
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // This runs before the early return, so GELATINOUS_I is cleared even for living entities
        // that are only touching the block.
        clearGelatinousIfInOoze(world, entity);
        if (entity instanceof class_1309) {
            // A living entity continues only if method_36601 or the state above its block position
            // is this block. Other entities always continue.
            if (!entity.method_36601().method_27852(this) && !entity.method_37908().method_8320(entity.method_24515().method_10084()).method_27852(this)) {
                return;
            }
        }
        extinguishIfOnFireInOoze(world, entity);
        // Walkers, except class_1676 instances, keep their x and z velocity, get y set to 0.2, and
        // skip the slowing and particle steps.
        if (canWalkOnOoze(entity) && !(entity instanceof class_1676)) {
            entity.method_18800(entity.method_18798().method_10216(), 0.2, entity.method_18798().method_10215());
            return;
        }
        if (entity instanceof class_1309 livingEntity) {
            // STICKY holders use the sticky Y multiplier and are marked off ground through
            // EntityAccessor.
            if (livingEntity.method_6059(ModEffects.STICKY)) {
                // Sticky path
                if (entity.method_31747()) {
                    class_1657 user = (class_1657)entity;
                    // Players skip the slowing only when both field_7477 and field_7479 are set;
                    // if either is missing, the slowing applies.
                    if (!user.method_31549().field_7477 || !user.method_31549().field_7479) {
                        // The order matters: calculateFallingVelocity rewrites velocity first, and
                        // the two smoothing helpers then adjust the result.
                        calculateFallingVelocity(entity, livingEntity);
                        double xzMult = getOozeHorizontalMultiplier(entity);
                        entity.method_5844(state, new class_243(xzMult, getOozeYMultiplier(entity, true), xzMult));
                        softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
                        smoothApexToFallTransition(entity);
                        ((EntityAccessor) entity).setOnGround(false);
                    }
                } else {
                    // Slow fall vertical + slow horizontal
                    calculateFallingVelocity(entity, livingEntity);
                        // Non-player STICKY holders get the same steps as the player branch, with
                        // no abilities check.
                        double xzMult = getOozeHorizontalMultiplier(entity);
                        entity.method_5844(state, new class_243(xzMult, getOozeYMultiplier(entity, true), xzMult));
                        softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
                        smoothApexToFallTransition(entity);
                        ((EntityAccessor) entity).setOnGround(false);
                }
            } else {
                // Normal path
                if (entity.method_31747()) {
                    class_1657 user = (class_1657)entity;
                    if (!user.method_31549().field_7477 || !user.method_31549().field_7479) {
                        // Without STICKY, players use the non-sticky Y multiplier and are marked
                        // on ground instead.
                        calculateFallingVelocity(entity, livingEntity);
                        double xzMult = getOozeHorizontalMultiplier(entity);
                        entity.method_5844(state, new class_243(xzMult, getOozeYMultiplier(entity, false), xzMult));
                        softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
                        smoothApexToFallTransition(entity);
                        ((EntityAccessor) entity).setOnGround(true);
                    }
                } else {
                    // Slow fall vertical + slow horizontal
                    calculateFallingVelocity(entity, livingEntity);
                    double xzMult = getOozeHorizontalMultiplier(entity);
                    // Non-players use the capped multiplier, which gives min(0.3, 0.25) = 0.25
                    // while not rising.
                    entity.method_5844(state, new class_243(xzMult, oozeVerticalSlowMult(entity, false, true), xzMult));
                    softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
                    smoothApexToFallTransition(entity);
                    if (entity.method_31747()) {
                        ((EntityAccessor) entity).setOnGround(true);
                    }
                }
            }
        } else if (entity instanceof class_1665) {
            // Slow arrows down in ooze
            entity.method_18800(entity.method_18798().method_10216() * 0.8, entity.method_18798().method_10214() * 0.8, entity.method_18798().method_10215() * 0.8);
        } else {
            // Entities that are neither class_1309 nor class_1665 get the same drag and capped
            // vertical multiplier, but no calculateFallingVelocity.
            double xzMult = getOozeHorizontalMultiplier(entity);
            entity.method_5844(state, new class_243(xzMult, oozeVerticalSlowMult(entity, false, true), xzMult));
            softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
            smoothApexToFallTransition(entity);
        }
        if (world.field_9236) {
            class_5819 random = world.method_8409();
            // If x or z differs from field_6038/field_5989, a particle spawns with a 50% chance.
            // It appears one block above pos, drifts up at 0.05 and sideways within ±1/12.
            if ((entity.field_6038 != entity.method_23317() || entity.field_5989 != entity.method_23321()) && random.method_43056()) {
                world.method_8406(ModParticles.OOZE_JUMP_PARTICLE,
                        entity.method_23317(),
                        pos.method_10264() + 1,
                        entity.method_23321(),
                        class_3532.method_32750(random, -1.0F, 1.0F) * (1.0F / 12.0F),
                        0.05F,
                        class_3532.method_32750(random, -1.0F, 1.0F) * (1.0F / 12.0F));
            }
        }
    }

    
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // class_1540 entities always get super's shape. Walkers get it only when method_16192 with
        // the full cube is true and method_16193 is false. Every other entity gets the
        // class_259.method_1073 shape. Contexts without an entity fall back to super.
        if (context instanceof class_3727 entityShapeContext) {
            class_1297 entity = entityShapeContext.method_32480();
            if (entity != null) {
                boolean isExempt = entity instanceof class_1540;
                if (isExempt || (canWalkOnOoze(entity) && context.method_16192(class_259.method_1077(), pos, false) && !context.method_16193())) {
                    return super.method_9549(state, world, pos, context);
                } else {
                    return class_259.method_1073();
                }
            }
        }
        return super.method_9549(state, world, pos, context);
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        if (canWalkOnOoze(entity)) {
            // Only the second argument of method_5747 differs: 0.0 for walkers and 1.0 otherwise.
            // The fall distance is passed on unchanged.
            entity.method_5747(fallDistance, 0.0F, entity.method_48923().method_48827());
        } else {
            entity.method_5747(fallDistance, 1.0F, entity.method_48923().method_48827());
        }

    }

    public static boolean canWalkOnOoze(class_1297 entity) {
        // True if any one holds: the type is tagged IMMUNE_TO_OOZE, the entity is a class_1657
        // with SLIDING, the type is class_1299.field_6044, or the entity is a class_3857.
        return entity.method_5864().method_20210(ModTags.EntityTypes.IMMUNE_TO_OOZE)
                || (entity instanceof class_1657 && ((class_1657) entity).method_6059(ModEffects.SLIDING))
                || ((entity.method_5864().equals(class_1299.field_6044)) || (entity instanceof class_3857));
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // Refused for every path type.
        return false;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        // method_43048(199) is 0 on about 1 in 199 calls. When it is, a bubble appears at a random
        // point in the cell. The nested 1-in-200 sound makes about 1 in 39,800 calls audible, at
        // volume 0.2–0.4 and pitch 0.9–1.05.
        if (random.method_43048(199) == 0) {
            double x = pos.method_10263();
            double y = pos.method_10264();
            double z = pos.method_10260();

            world.method_8494(ModParticles.OOZE_AIR_BUBBLE,
                    x + random.method_43057(),
                    y + random.method_43057(),
                    z + random.method_43057(),
                    0.0, 0.005, 0.0);

            if (random.method_43048(200) == 0) {
                world.method_8486(
                        x, y, z,
                        class_3417.field_15161,
                        class_3419.field_15245,
                        0.2F + random.method_43057() * 0.2F,
                        0.9F + random.method_43057() * 0.15F,
                        false
                );
            }
        }
    }

    /**
     * isFalling is also true at zero y velocity. The method_26317 result is stored first, then
     * replaced by the saved pre-call velocity with y scaled by 1.25; x and z are scaled by 1.0, so
     * they stay the same. For example, -0.4 becomes -0.5. Below -7 a further 0.75 applies: -6
     * becomes -7.5, then -5.625.
     */
    public void calculateFallingVelocity(class_1297 entity, class_1309 livingEntity) {
        boolean isFalling = entity.method_18798().field_1351 <= (double)0.0F;
        double gravity = entity.method_5829().method_995();
        float horizontal = 1.0F;
        float vertical = 1.25F;

        class_243 velocity = entity.method_18798();
        class_243 adjusted = livingEntity.method_26317(gravity, isFalling, velocity);
        entity.method_18799(adjusted);
        entity.method_18799(velocity.method_18805((double)horizontal, (double)vertical, (double)horizontal));
        if (entity.method_18798().field_1351 < (double)-7.0F) {
            entity.method_18799(entity.method_18798().method_18805(1.0D, (double)0.75F, 1.0D));
        }
    }
    
    /// Slows entity.
    /// Keeps slow factors independent from entity class-specific tuning.
    protected static double getOozeYMultiplier(class_1297 entity, boolean sticky) {
        // Rising entities keep full vertical speed.
        if (entity.method_18798().field_1351 > 0.0) return 1.0;
        return sticky ? OOZE_FALLING_Y_MULT_STICKY : OOZE_FALLING_Y_MULT;
    }
    
    /// Slows entity only when falling (no jump boost).
    /// Optionally, cap for some entities.
    protected static double oozeVerticalSlowMult(class_1297 entity, boolean sticky, boolean capFallForNonPlayer) {
        if (entity.method_18798().field_1351 > 0.0) return 1.0;
    
        double fall = sticky ? OOZE_FALLING_Y_MULT_STICKY : OOZE_FALLING_Y_MULT;
        // With the cap flag, the non-rising result is at most 0.25.
        return capFallForNonPlayer ? Math.min(fall, 0.25) : fall;
    }
    
    /// Default horizontal drag.
    /// Allow tweaks per player vs other entity types.
    protected double getOozeHorizontalMultiplier(class_1297 entity) {
        if (entity instanceof class_1657 player && player.method_5624()) {
            return OOZE_XZ_MULT_SPRINT;
        }
        return OOZE_XZ_MULT;
    }
    
    /// Prevents jump velocity from being cut by the slow factor.
    /// Ensures jump -> float driven by momentum, not friction.
    protected static void softenUpwardProgress(class_1297 entity, double minUpwardVelocity) {
        class_243 velocity = entity.method_18798();
        // Zero and downward velocities are left for smoothApexToFallTransition.
        if (velocity.field_1351 > 0.0 && velocity.field_1351 < minUpwardVelocity) {
            entity.method_18800(velocity.field_1352, minUpwardVelocity, velocity.field_1350);
        }
    }
    
    /// Avoids hard last-tick snap at peak jump.
    /// Eases the first moments of falling.
    protected static void smoothApexToFallTransition(class_1297 entity) {
        class_243 velocity = entity.method_18798();
        if (velocity.field_1351 < 0.0 && velocity.field_1351 > OOZE_EARLY_FALL_WINDOW) {
            // Both values are negative, so Math.max picks the slower of the eased speed and the
            // cap.
            double easedFallY = Math.max(velocity.field_1351 * OOZE_EARLY_FALL_MULT, OOZE_EARLY_FALL_MAX_SPEED);
            entity.method_18800(velocity.field_1352, easedFallY, velocity.field_1350);
        }
    }

    private static boolean exposedToAir(class_4538 world, class_2338 pos) {
            // Directions whose axis passes method_10178 are skipped. The first neighbor that fails
            // method_26206 against its opposite face, and whose default state fails method_26225,
            // decides the result. A RUNNING_OOZE_BLOCK neighbor returns its TOP value; any other
            // such neighbor returns true. The loop stops at that first match, so no later side is
            // checked.
            for (class_2350 direction : class_2350.values()) {
                if (direction.method_10166().method_10178()) continue;
                class_2680 surface = world.method_8320(pos.method_10093(direction));
                if (!surface.method_26206(world, pos.method_10093(direction), direction.method_10153())
                        && !surface.method_26204().method_9564().method_26225()) {
                    if (surface.method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) {
                        return surface.method_11654(RunningOozeBlock.TOP);
                    }
                    return true;
                }
            }
            return false;
        }
}
