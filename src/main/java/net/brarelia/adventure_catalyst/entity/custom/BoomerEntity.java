/*
 * Turns a mob into a timed bomb: once the EXPLODING value is true, explodeTimeout counts down by
 * one per call of method_5773, and fixed values of that counter fire scripted steps. At 32 it
 * plays sounds and removes its goals, from 15 to 11 it sprays ooze projectiles, at 9 it places
 * residue blocks, at -9 it spawns up to three BabyBoomerEntity instances, and at -10 or below it
 * removes itself. The three values registered on field_6011 are shared by the countdown,
 * setupAnimationStates and the save and load overrides. The goal fields must be filled by
 * method_5959 before the counter reaches 32, since that step removes goals by those references.
 */
package net.brarelia.adventure_catalyst.entity.custom;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1338;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1451;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3701;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5712;
import net.minecraft.class_7;
import net.minecraft.class_7094;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.ai.BoomerExplodeGoal;
import net.brarelia.adventure_catalyst.sound.ModSounds;

/**
 * All explosion state lives in the three values on field_6011 rather than plain fields, so the
 * save, load, countdown and animation code read and write the same storage.
 */
public class BoomerEntity extends class_1588 {
    /**
     * Gate for the whole countdown. It is only read in this class; setExploding writes it, but
     * nothing here calls setExploding. While it is true, each call of method_5773 lowers
     * explodeTimeout by one.
     */
    private static final class_2940<Boolean> EXPLODING = class_2945.method_12791(BoomerEntity.class, class_2943.field_13323);
    /**
     * Set once by changeExplodedStarted and never cleared here. The scripted steps in method_5773
     * run only while it is false, so once it turns true, the remaining steps stop firing in that
     * instance.
     */
    private static final class_2940<Boolean> explodedStarted = class_2945.method_12791(BoomerEntity.class, class_2943.field_13323);
    /**
     * Starts at 40 from method_5693. With the decrement done before the checks, the first
     * exploding call sees 39, the eighth sees 32, and the fiftieth reaches -10.
     */
    private static final class_2940<Integer> explodeTimeout = class_2945.method_12791(BoomerEntity.class, class_2943.field_13327);
    /**
     * Receives field_6012 on every call of setupAnimationStates.
     */
    public final class_7094 idleAnimationState = new class_7094();
    /**
     * Started with field_6012 once, in setupAnimationStates, under the same condition that opens
     * the explosion sequence.
     */
    public final class_7094 explodeAnimationState = new class_7094();
    /**
     * Goals are kept in fields so the step at 32 can pass the exact instances registered in
     * method_5959 back to method_6280.
     */
    public class_1347 swimGoal;
    public BoomerExplodeGoal boomerExplodeGoal;
    public class_1338<class_3701> fleeOcelotGoal;

    public class_1338<class_1451> fleeCatGoal;
    public class_1366 meleeAttackGoal;
    public class_1394 wanderAroundFarGoal;
    public class_1361 lookAtEntityGoal;
    public class_1376 lookAroundGoal;
    /**
     * Registered on field_6185 rather than field_6201, so the step at 32 also removes it from
     * field_6185.
     */
    public class_1400<class_1657> activeTargetGoal;

    public BoomerEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.method_49477(0.9f);

        method_5941(class_7.field_43351, -1.0f);
    }

    /**
     * Writes the three tracked values under the same keys that method_5749 reads, so an entity
     * saved mid-countdown resumes at the saved counter value.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        nbt.method_10556("exploding", this.field_6011.method_12789(EXPLODING));
        nbt.method_10556("explodedStarted", this.field_6011.method_12789(explodedStarted));
        nbt.method_10569("explodeTimeout", this.field_6011.method_12789(explodeTimeout));
    }

    /**
     * The two booleans are read without a presence check. explodeTimeout is only overwritten when
     * its key exists, so otherwise it keeps the 40 set in method_5693.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        this.field_6011.method_12778(EXPLODING, nbt.method_10577("exploding"));
        this.field_6011.method_12778(explodedStarted, nbt.method_10577("explodedStarted"));

        if(nbt.method_10545("explodeTimeout")) {
            this.field_6011.method_12778(explodeTimeout, nbt.method_10550("explodeTimeout"));
        }
    }

    /**
     * Runs only where method_8608 is true, after super.method_5773. The exploding check matches
     * the sequence condition in method_5773, so the animation begins when the counter first drops
     * to 32 or below. changeExplodedStarted is called right after, so the start happens once; it
     * also closes the sequence branch for later calls on that side.
     */
    private void setupAnimationStates() {
        this.idleAnimationState.method_41324(this.field_6012);

        if(this.isExploding() && !(getExplodedStarted()) && getExplodeTimeout() <= 32) {
            this.explodeAnimationState.method_41322(this.field_6012);
            changeExplodedStarted();
        }
    }

    @Override
    protected boolean method_5860(class_1297 entity) {
        return false;
    }

    /**
     * Limb speed is nonzero only in pose field_18076. It scales posDelta by 6 and caps it at 1, so
     * a posDelta of 0.1 gives 0.6 and 0.2 gives 1.2, capped to 1. Any other pose passes 0 to
     * field_42108 along with the fixed 0.2.
     */
    @Override
    protected void method_48565(float posDelta) {
        float limbSpeed = this.method_18376() == class_4050.field_18076 ? Math.min(posDelta * 6.0f, 1f) : 0.0f;
        this.field_42108.method_48568(limbSpeed, 0.2f);
    }

    /**
     * Order matters: the counter is lowered first, then the step for its new value fires, then
     * super.method_5773 runs, and only then are animations updated on the method_8608 side. Each
     * scripted step tests an exact value, and the counter moves by exactly one per call, so each
     * step fires at most once per countdown.
     */
    @Override
    public void method_5773() {
        // Each exploding call passes 0 to method_6125 and calls method_6340 on method_5942()
        // before decrementing. These calls repeat every call and do not depend on the counter
        // value.
        if(this.isExploding()) {
            this.method_6125(0);
            this.method_5942().method_6340();

            decreaseExplodeTimeout();
        }

        // Explosion sequence, driven by the countdown in explodeTimeout
        if(this.isExploding() && !(getExplodedStarted()) && getExplodeTimeout() <= 32) {
            // This is the first value that satisfies the <= 32 guard. It plays three sounds, emits
            // game event field_28727, calls method_5684(true) and removes all nine registered
            // goals. If method_5959 had not filled a field, method_6280 would receive null for it.
            if(getExplodeTimeout() == 32) {
                this.method_5783(class_3417.field_14847, 1.5f, 1.2f);
                this.method_5783(class_3417.field_14847, 1.5f, 1.8f);
                this.method_5783(class_3417.field_15030, 1.5f, 1.5f);
                this.method_32876(class_5712.field_28727);
                this.method_5684(true);

                this.field_6201.method_6280(swimGoal);
                this.field_6201.method_6280(boomerExplodeGoal);
                this.field_6201.method_6280(fleeOcelotGoal);
                this.field_6201.method_6280(fleeCatGoal);
                this.field_6201.method_6280(meleeAttackGoal);
                this.field_6201.method_6280(wanderAroundFarGoal);
                this.field_6201.method_6280(lookAtEntityGoal);
                this.field_6201.method_6280(lookAroundGoal);
                this.field_6185.method_6280(activeTargetGoal);
            }

            // The first spray emits 12 projectiles: three each from the +X, -X, +Z and -Z sides of
            // the entity. Each side is rotated by yaw, so the pattern turns with the body.
            if(getExplodeTimeout() == 15) {
                this.method_5783(class_3417.field_19195, 0.6f, 0.8f);
                this.method_5783(class_3417.field_15205, 1.6f, 0.7f);
                this.method_5783(class_3417.field_14576, 2.0f, 0.8f);
                this.method_5783(class_3417.field_15065, 2.0f, 0.7f);

                // The vector from method_5828(1.0f) is read once per step and reused by all 12
                // projectiles. Only its X and Z parts shift the point the horizontal velocity is
                // measured from.
                class_243 vec3d = this.method_5828(1.0f);

                // Each projectile in the first group starts at a side offset of 1.02 along X. Its
                // Z spread is 0.8 minus a random value times 1.6, so it lies in the range from
                // -0.8 to 0.8.
                for(int i = 0; i < 3; i++) {
                    // Assuming method_43058 yields a value in [0, 1), mult lies in [1, about
                    // 1.571), which makes the vertical speed mult * 0.1 fall in [0.1, about
                    // 0.157).
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() + 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    // Degrees are converted with 3.14 instead of Math.PI, so yaw 90 gives 1.57
                    // radians and yaw 180 gives 3.14.
                    double radians = this.method_36454() * 3.14 / 180.0;

                    // Rotate the side offset around the entity by its yaw
                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    // Traced for yaw 90 with offset (1.02, 0): cos is about 0.0008 and sin about
                    // 1.0, so primeX is about entX and primeZ is about entZ + 1.02. The +X side
                    // has turned onto +Z.
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    // Spawn height is fixed at 1.5 above method_23318 for this step.
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.5D, primeZ);
                    // The horizontal velocity is 0.1125 times the vector from a point 0.3 along
                    // the look X and Z past the center out to the spawn point. With a look vector
                    // of zero on X, a 1.02 offset gives an X speed of about 0.115.
                    oozeProjectileEntity.method_18800(
                            (0.1125D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.1125D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                // Mirror of the first group: the side offset is -1.02 on X before rotation, with
                // the same random Z spread.
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() - 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.5D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.1125D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.1125D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                // The sides swap axes here: the fixed offset is +1.02 on Z and the random spread
                // is on X. With the -Z group after it, this completes the four-sided ring.
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() + 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;


                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.5D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.1125D) * (primeX - (entX + vec3d.field_1352 * 0.3D)),
                            (mult * 0.1D),
                            (0.1125D) * (primeZ - (entZ + vec3d.field_1350 * 0.3D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                // Fixed offset -1.02 on Z with random X spread; the other values match the three
                // groups above.
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() - 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.5D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.1125D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.1125D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
            }

            // The second burst uses the same four-sided layout from 1.2 above the feet, with a
            // horizontal factor of 0.2125 and vertical speed mult * 0.2, in [0.2, about 0.314).
            // Roughly twice the speed of the burst at 15.
            if(getExplodeTimeout() == 14) {
                class_243 vec3d = this.method_5828(1.0f);

                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() + 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.2D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2125D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.2D),
                            (0.2125D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() - 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.2D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2125D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.2D),
                            (0.2125D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() + 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.2D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2125D) * (primeX - (entX + vec3d.field_1352 * 0.3D)),
                            (mult * 0.2D),
                            (0.2125D) * (primeZ - (entZ + vec3d.field_1350 * 0.3D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() - 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.2D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2125D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.2D),
                            (0.2125D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
            }

            // The third burst starts 1.0 above the feet, with the widest horizontal factor of
            // 0.2425 and the lower vertical speed mult * 0.1, so these projectiles travel flatter
            // and farther out.
            if(getExplodeTimeout() == 13) {
                class_243 vec3d = this.method_5828(1.0f);

                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() + 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.0D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2425D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.2425D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() - 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.0D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2425D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.2425D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() + 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.0D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2425D) * (primeX - (entX + vec3d.field_1352 * 0.3D)),
                            (mult * 0.1D),
                            (0.2425D) * (primeZ - (entZ + vec3d.field_1350 * 0.3D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() - 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.0D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.2425D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.2425D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
            }

            // The fourth burst is slow, with factor 0.0425. Only the +X group starts 1.0 above the
            // feet; the other three start at 0.5.
            if(getExplodeTimeout() == 12) {
                class_243 vec3d = this.method_5828(1.0f);

                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() + 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + 1.0D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.0425D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.0425D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entX = this.method_23317();
                    double entZ = this.method_23321();


                    double sideX = this.method_23317() - 1.02;
                    double sideZ = 0.8 - (this.field_5974.method_43058() * 1.6) + entZ;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + .5D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.0425D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.0425D) * (primeZ - (entZ + vec3d.field_1350 * 0.30D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() + 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + .5D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.0425D) * (primeX - (entX + vec3d.field_1352 * 0.3D)),
                            (mult * 0.1D),
                            (0.0425D) * (primeZ - (entZ + vec3d.field_1350 * 0.3D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
                for(int i = 0; i < 3; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;
                    double entZ = this.method_23321();
                    double entX = this.method_23317();


                    double sideZ = this.method_23321() - 1.02;
                    double sideX = 0.8 - (this.field_5974.method_43058() * 1.6) + entX;

                    double radians = this.method_36454() * 3.14 / 180.0;

                    double primeX = entX + (sideX-entX) * Math.cos(radians) - (sideZ-entZ) * Math.sin(radians);
                    double primeZ = entZ + (sideX-entX) * Math.sin(radians) + (sideZ-entZ) * Math.cos(radians);

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(primeX, this.method_23318() + .5D, primeZ);
                    oozeProjectileEntity.method_18800(
                            (0.0425D) * (primeX - (entX + vec3d.field_1352 * 0.30D)),
                            (mult * 0.1D),
                            (0.0425D) * (primeZ - (entZ + vec3d.field_1350 * 0.3D)));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
            }

            // Four projectiles start at the center, 0.5 up. Each gets equal X, Y and Z speed from
            // its own mult, so they all move toward positive X and Z regardless of yaw.
            if(getExplodeTimeout() == 11) {
                for(int i = 0; i < 4; i++) {
                    double mult = this.field_5974.method_43058() / 1.75 + 1.0D;

                    OozeProjectileEntity oozeProjectileEntity = new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, this.method_37908());
                    oozeProjectileEntity.method_5814(this.method_23317(), this.method_23318() + 0.5D, this.method_23321());
                    oozeProjectileEntity.method_18800(
                            (mult * 0.1D), (mult * 0.1D), (mult * 0.1D));
                    this.method_37908().method_8649(oozeProjectileEntity);
                }
            }

            // Value 10 has no step, so the burst at 11 is followed by a gap of one call before
            // this one.
            if(getExplodeTimeout() == 9) {
                this.method_5783(ModSounds.BOOMER_EXPLOSION_SMALL, 0.7f, 1.3f);

                // A single default state of OOZE_RESIDUE is used for every placement below, and
                // for the method_26184 check.
                class_2248 boomerResidue = ModBlocks.OOZE_RESIDUE;
                class_2680 blockState = boomerResidue.method_9564();

                // Leave residue under the entity's four corners when mob griefing is allowed
                if(method_37908().method_8450().method_8355(class_1928.field_19388)) {
                    // The four corners are 0.25 from the center: i % 2 picks -0.25 or +0.25 on X,
                    // and i / 2 % 2 does the same on Z, giving (-,-), (+,-), (-,+), (+,+). After
                    // flooring, an X of 10.1 spreads over columns 9 and 10, while 10.5 maps both
                    // to column 10, so corners can share a position.
                    for(int i = 0; i < 2*2; i++) {
                        int x = class_3532.method_15357(this.method_23317() + ((float)(i % 2 * 2 - 1) * .25f));
                        int y = class_3532.method_15357(this.method_23318());
                        int z = class_3532.method_15357(this.method_23321() + ((float)(i / 2 % 2 * 2 - 1) * 0.25f));

                        class_2338 placePos = new class_2338(x, y, z);
                        class_2338 belowPos = new class_2338(x, y - 1, z);
                        // A corner is skipped if method_26215 is false for placePos, if
                        // method_26184 rejects the residue there, or if the block below is the
                        // default state of OOZE_BLOCK or RUNNING_OOZE_BLOCK. The == test compares
                        // whole states, so other states of those two blocks do not cause a skip.
                        if (!(method_37908().method_8320(placePos).method_26215()) || !blockState.method_26184(this.method_37908(), placePos) || this.method_37908().method_8320(belowPos) == ModBlocks.OOZE_BLOCK.method_9564() || this.method_37908().method_8320(belowPos) == ModBlocks.RUNNING_OOZE_BLOCK.method_9564()) continue;
                        method_37908().method_8501(placePos, blockState);
                        // Emits game event field_28164 at each placed position, with this entity
                        // and the placed state as context.
                        method_37908().method_43276(class_5712.field_28164, placePos, class_5712.class_7397.method_43286(this, blockState));
                    }
                }
            }
            // The counter keeps falling on both sides of method_8608, but spawning happens only
            // where it is false, so the babies are created once and only there.
            if(getExplodeTimeout() == -9) {
                if(!method_37908().method_8608()) {

                    spawnBabyBoomers();

                }
            }
            // Uses <= rather than ==, so an entity loaded with a counter already below -10 still
            // gets removed on its next exploding call, as long as explodedStarted is still false.
            if(getExplodeTimeout() <= -10) {
                this.field_6272 = true;
                this.method_31472();
            }
        }

        // Called after the sequence, so a removal at -10 has already happened by the time
        // super.method_5773 runs.
        super.method_5773();

        // Animation states are updated only where method_8608 is true; the other side keeps
        // explodedStarted unchanged here.
        if(this.method_37908().method_8608()) {
            this.setupAnimationStates();
        }
    }

    /**
     * Searches three directions from method_24515(): diagonal (+i, +i), diagonal (-i, +i) and
     * straight (0, -i), for rings i = 2 to 4. Each direction places at most one BabyBoomerEntity,
     * at the first suitable block found, so zero to three are spawned.
     */
    public void spawnBabyBoomers() {
        class_2338 blockPos = this.method_24515();
        boolean babyNW = false;
        boolean babyNE = false;
        boolean babyS = false;

        // Each flag stops its direction after one spawn, so later rings only search the directions
        // that are still empty. A direction with no match at 2, 3 or 4 gets no baby.
        for(int i = 2; i < 5; i++) {
            int offsetY;

            if(!(babyNE)) {
                offsetY = -4;
                // Vertical scan from 4 below to 3 above the base position, taking the lowest match
                // first.
                while(offsetY < 4){
                    // Worked case: for base (0, 64, 0) and i = 2, this checks (2, 60..67, 2).
                    class_2338 tempBlockPos = blockPos.method_10069(i, offsetY, i);
                    // The test parses as not-residue AND ((not ooze AND not running) OR block
                    // above fails method_26215). So a cell qualifies if it is OOZE_RESIDUE,
                    // whatever is above it, or if it is OOZE_BLOCK or RUNNING_OOZE_BLOCK with a
                    // block above that passes method_26215.
                    if (!(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.OOZE_RESIDUE)) && (!(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.OOZE_BLOCK)) && !(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) ||
                            !(this.method_37908().method_8320(tempBlockPos.method_10084()).method_26215()))) {
                        offsetY += 1;
                        continue;
                    }
                    BabyBoomerEntity entity = new BabyBoomerEntity(ModEntities.BABY_BOOMER, this.method_37908());
                    // The baby is centered on the qualifying block's column, 0.1 above its base
                    // coordinate.
                    entity.method_5814(tempBlockPos.method_10263() + 0.5, tempBlockPos.method_10264() + 0.1, tempBlockPos.method_10260() + 0.5);
                    this.method_37908().method_8649(entity);
                    babyNE = true;
                    break;
                }
            }

            if(!(babyNW)) {
                offsetY = -4;
                while(offsetY < 4){
                    // Same scan as the first direction, mirrored on X.
                    class_2338 tempBlockPos = blockPos.method_10069(i*-1, offsetY, i);
                    if (!(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.OOZE_RESIDUE)) && (!(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.OOZE_BLOCK)) && !(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) ||
                    !(this.method_37908().method_8320(tempBlockPos.method_10084()).method_26215()))) {
                        offsetY += 1;
                        continue;
                    }
                    BabyBoomerEntity entity = new BabyBoomerEntity(ModEntities.BABY_BOOMER, this.method_37908());
                    entity.method_5814(tempBlockPos.method_10263() + 0.5, tempBlockPos.method_10264() + 0.1, tempBlockPos.method_10260() + 0.5);
                    this.method_37908().method_8649(entity);
                    babyNW = true;
                    break;
                }
            }

            if(!(babyS)) {
                offsetY = -4;
                while(offsetY < 4){
                    // Only this direction is straight along one axis, on negative Z; the other two
                    // are diagonals.
                    class_2338 tempBlockPos = blockPos.method_10069(0, offsetY, i*-1);
                    if (!(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.OOZE_RESIDUE)) && (!(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.OOZE_BLOCK)) && !(this.method_37908().method_8320(tempBlockPos).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) ||
                            !(this.method_37908().method_8320(tempBlockPos.method_10084()).method_26215()))) {
                        offsetY += 1;
                        continue;
                    }
                    BabyBoomerEntity entity = new BabyBoomerEntity(ModEntities.BABY_BOOMER, this.method_37908());
                    entity.method_5814(tempBlockPos.method_10263() + 0.5, tempBlockPos.method_10264() + 0.1, tempBlockPos.method_10260() + 0.5);
                    this.method_37908().method_8649(entity);
                    babyS = true;
                    break;
                }
            }
        }
    }

    public boolean isExploding() {
        return this.field_6011.method_12789(EXPLODING);
    }

    public void setExploding(boolean exploding) {
        this.field_6011.method_12778(EXPLODING, exploding);
    }

    public void changeExplodedStarted() {
        this.field_6011.method_12778(explodedStarted, true);
    }

    public boolean getExplodedStarted() {
        return this.field_6011.method_12789(explodedStarted);
    }

    public int getExplodeTimeout() {
        return this.field_6011.method_12789(explodeTimeout);
    }

    /**
     * No lower bound: the counter goes negative, and the steps at -9 and -10 depend on that.
     */
    public void decreaseExplodeTimeout() {
        this.field_6011.method_12778(explodeTimeout, this.getExplodeTimeout() - 1);
    }

    /**
     * Defaults for the three tracked values. Changing 40 changes the delay before the step at 32;
     * changing it below 33 would skip that step, because the counter would never equal 32.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(EXPLODING, false);
        this.field_6011.method_12784(explodedStarted, false);
        this.field_6011.method_12784(explodeTimeout, 40);
    }

    /**
     * Builds every goal first and stores each one in its field, then registers them. Two pairs
     * share a number (3 and 6), and activeTargetGoal goes into field_6185, the same place the step
     * at 32 removes it from.
     */
    @Override
    protected void method_5959() {
        this.swimGoal = new class_1347(this);
        this.boomerExplodeGoal = new BoomerExplodeGoal(this);
        this.fleeOcelotGoal = new class_1338<>(this, class_3701.class, 6f, 1.0, 1.2);
        this.fleeCatGoal = new class_1338<>(this, class_1451.class, 6f, 1.0, 1.2);
        this.meleeAttackGoal = new class_1366(this, 1.0, false);
        this.wanderAroundFarGoal = new class_1394(this, 0.8);
        this.lookAtEntityGoal = new class_1361(this, class_1657.class, 12F);
        this.lookAroundGoal = new class_1376(this);
        this.activeTargetGoal = new class_1400<>(this, class_1657.class, true);

        this.field_6201.method_6277(1, swimGoal);
        this.field_6201.method_6277(2, boomerExplodeGoal);
        this.field_6201.method_6277(3, fleeOcelotGoal);
        this.field_6201.method_6277(3, fleeCatGoal);
        this.field_6201.method_6277(4, meleeAttackGoal);
        this.field_6201.method_6277(5, wanderAroundFarGoal);
        this.field_6201.method_6277(6, lookAtEntityGoal);
        this.field_6201.method_6277(6, lookAroundGoal);
        this.field_6185.method_6277(1, activeTargetGoal);
    }

    /**
     * Starts from class_1308.method_26828() and sets three attributes to 25.0, 0.00 and 0.29.
     */
    public static class_5132.class_5133 createBoomerAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 25.0)
                .method_26868(class_5134.field_23721, 0.00D)
                .method_26868(class_5134.field_23719, 0.29f);
    }

    @Override
    protected class_3414 method_5994() {
        return ModSounds.BOOMER_AMBIENT;
    }

    /**
     * Subtracts a fixed 0.9 from dimensions.field_18068 for every pose, so a field_18068 of 1.7
     * yields 0.8.
     */
    @Override
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 - 0.9f;
    }

    @Override
    protected float method_23313() {
        return 1f;
    }

    @Override
    protected float method_23326() {
        return 1f;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.BOOMER_HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.BOOMER_DEATH;
    }

    /**
     * Ignores pos and state and plays BOOMER_STEP with the fixed arguments 1.5 and 0.4.
     */
    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(ModSounds.BOOMER_STEP, 1.5F, 0.4F);
    }

    /**
     * Returns true for any target without acting on it or calling the superclass.
     */
    @Override
    public boolean method_6121(class_1297 target) {
        return true;
    }
}
