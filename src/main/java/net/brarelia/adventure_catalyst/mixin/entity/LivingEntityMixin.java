/*
 * Extends living entities with several gameplay hooks that share per-entity state: a synced
 * countdown marking recent explosion knockback, a sneak-slide for players, Gelatinous landing and
 * air-momentum behaviour, drowning in ooze, jump and water-walking changes from effects and
 * blocks, and cleanup of effect-granted enchantments. The slide and Gelatinous logic depend on
 * call order within method_6091: its start snapshots velocity into originalVel, and hooks at its
 * end blend or restore horizontal speed from that snapshot. bootSlide writes
 * fallDamageReductionFactor and the sliding flag, which the hooks in method_5747 read to scale,
 * absorb or deal landing damage. The sliding flag is mirrored through MixinAccessor;
 * removeSlideEffects resets both copies together.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2392;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_5819;
import net.minecraft.class_7260;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.util.ExplosionKnockbackMarkerAccessor;
import net.brarelia.adventure_catalyst.util.MixinAccessor;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

/**
 * Merged into class_1309 and declared as extending class_1297 so the body can call entity members
 * directly; the explosion-marker methods of the implemented accessor interface are defined here on
 * top of the tracked integer below.
 */
@Mixin({class_1309.class})
public abstract class LivingEntityMixin extends class_1297 implements PlayerModPoseAccessor, ExplosionKnockbackMarkerAccessor {
    // Shadowed random source, used by the status-particle hook to roll a one-in-two chance.
    @Shadow
    public abstract class_5819 method_6051();

    // Present so the class compiles against the superclass constructor; in the usual Mixin pattern
    // it is not used when the class is merged.
    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    // Shadowed sound lookup keyed by fall damage; the fall-damage hook plays its result at volume
    // 0.5 and pitch 1 for sliding and Gelatinous landings.
    @Shadow
    protected abstract class_3414 method_6041(int fallDistance);

    // Shadowed call that the fall-damage hook runs only on heavy sliding landings (damage above
    // 6), next to applying the damage itself.
    @Shadow
    protected abstract void method_23328();

    // Tracked integer holding the ticks left on the explosion-knockback marker; keeping it in the
    // data tracker ties it to the entity's synced values rather than to a plain field.
    @Unique
    private static final class_2940<Integer> AC_EXPLOSION_KNOCKBACK_TICKS =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13327);

    // Runs at the end of tracker setup so the key starts at 0 before ac$markExplosionKnockback or
    // the tick hook read or write it.
    @Inject(at = {@At("TAIL")}, method = {"method_5693"})
    public void dataTracker(CallbackInfo ci) {
        this.field_6011.method_12784(AC_EXPLOSION_KNOCKBACK_TICKS, 0);
    }

    // Negative input is clamped to 0, so a mark of -5 clears the marker, while a mark of 3 keeps
    // it active until three server base ticks have counted it down.
    @Override
    public void ac$markExplosionKnockback(int ticks) {
        this.field_6011.method_12778(AC_EXPLOSION_KNOCKBACK_TICKS, Math.max(0, ticks));
    }

    // True while the countdown is above zero; this reads the same key the server tick hook
    // decrements.
    @Override
    public boolean ac$hasExplosionKnockbackMarker() {
        return this.field_6011.method_12789(AC_EXPLOSION_KNOCKBACK_TICKS) > 0;
    }

    // Velocity captured at the start of each method_6091 call, before movement and friction change
    // it; the Gelatinous and slide hooks at that method's end blend or restore horizontal speed
    // from it.
    @Unique
    public class_243 originalVel = class_243.field_1353;
    // Local copy of the slide state; the mirror in MixinAccessor is set alongside it, and the
    // sustained-slide branch runs only while both report sliding.
    @Unique
    public boolean sliding = false;
    // True until the first grounded slide tick; the landing boost adds an extra initial push while
    // it is set, and removeSlideEffects re-arms it.
    @Unique
    public boolean firstTouch = true;
    // Whether the previous slide tick ended on the ground; a grounded tick with this false is
    // handled as a landing and runs the slope maths once.
    @Unique
    public boolean wasLastTickGrounded = true;
    // Latched true on any tick the player is flying and otherwise re-read at each return of
    // bootSlide; while true a slide cannot start.
    @Unique
    public boolean wasLastTickFlying = false;
    // Same pattern for being off ground and out of fluids; a slide can only start while this is
    // set, so the sneak must come during or after a jump or fall.
    @Unique
    public boolean wasLastTickAirborne = false;
    // Scale applied by adjustFallMultiplier while sliding; bootSlide writes it on each slide
    // landing and clamps it to at least 0.5.
    @Unique
    public double fallDamageReductionFactor = 1f;

    // After damage is processed, clears field_6037 whenever a slide is active, whatever the damage
    // result was.
    @Inject(at = {@At("RETURN")}, method = {"method_5643"})
    public void removeImpactSpeed(CallbackInfoReturnable<Boolean> cir) {
        if (this.sliding) this.field_6037 = false;
    }

    // Runs right after method_23329 yields the fall damage inside method_5747, with that amount
    // and the method's boolean local captured. While sliding without Gelatinous, damage up to 6 is
    // fully absorbed and anything above 6 is dealt in full: 5 gives no damage, 10 deals 10. With
    // Gelatinous the damage is skipped and the effect consumed. Setting the return value cancels
    // the rest of method_5747, so its own damage step never runs in these branches.
    @Inject(method = "method_5747", at = @At(value = "INVOKE_ASSIGN", target = "Lnet/minecraft/class_1309;method_23329(FF)I"), locals = LocalCapture.CAPTURE_FAILHARD, cancellable = true)
    private void afterComputeFallDamage(float fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable<Boolean> cir, @Local boolean originalResult, @Local int fallDamage) {
        class_1309 self = (class_1309) (Object) this;

        if (sliding && !self.method_6059(ModEffects.GELATINOUS_I)) {
            // Heavy landing: sound, fall effect, then damage with the same source the fall used;
            // returning true reports the fall as handled.
            if (fallDamage > 6) {
                this.method_5783(this.method_6041(fallDamage), 0.5F, 1F);
                this.method_23328();
                this.method_5643(damageSource, fallDamage);
                cir.setReturnValue(true);
            } else if (fallDamage > 0) {
                // Light landing: sound only, no damage.
                this.method_5783(this.method_6041(fallDamage), 0.5F, 1F);
                cir.setReturnValue(true);
            } else {
                // Zero damage: the captured boolean is passed through while still cancelling.
                cir.setReturnValue(originalResult);
            }

            // Gelatinous effect case
        } else if (self.method_6059(ModEffects.GELATINOUS_I)) {
            // Gelatinous absorbs one landing: it is removed here, so a following fall without it
            // is handled normally.
            this.method_5783(this.method_6041(fallDamage), 0.5F, 1F);
            self.method_6016(ModEffects.GELATINOUS_I);
            cir.setReturnValue(originalResult);
        }
    }

    // With argsOnly, local slot 1 is the first parameter after this, the fall distance, which is
    // scaled just before method_23329 reads it. While sliding a factor of 0.5 turns 10 into 5;
    // otherwise the value passes through untouched.
    @ModifyVariable(
            method = "method_5747",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_23329(FF)I"),
            index = 1,
            argsOnly = true
    )
    private float adjustFallMultiplier(float original) {
        if (sliding) {
            return original * (float) fallDamageReductionFactor;
        }
        return original;
    }

    // Snapshot of velocity at the start of method_6091 so tail hooks can undo the friction and air
    // drag applied during this tick.
    @Inject(at = {@At("HEAD")}, method = {"method_6091"})
    public void preFrictionVel(CallbackInfo ci) {
        this.originalVel = this.method_18798();
    }

    // For players under Gelatinous who are airborne, on the movement-owning side and not in water,
    // lava, fall-flying or riding, horizontal velocity is put back to the start-of-tick value, so
    // input and drag cannot change it mid-air. Vertical velocity keeps the post-move value, so
    // gravity still acts.
    @Inject(method = "method_6091", at = @At("TAIL"))
    private void gelatinousNoAirControl(class_243 movementInput, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1657)) return;
        if (!self.method_6059(ModEffects.GELATINOUS_I)) return;
        if (!this.method_5787()) return;
        if (this.method_24828()) return;
        if (this.method_5869()) return;
        if (this.method_5771()) return;
        if (self.method_6128()) return;
        if (self.method_5765()) return;

        class_243 velAfter = this.method_18798();
        double vy = velAfter.field_1351;

        // When a world collision was recorded this tick, the post-move horizontal velocity,
        // already reduced by that collision, is kept instead of the snapshot.
        if (((MixinAccessor) this).ac$hadWorldCollisionThisTick()) {
            this.method_18800(velAfter.field_1352, vy, velAfter.field_1350);
        } else {
            this.method_18800(this.originalVel.field_1352, vy, this.originalVel.field_1350);
        }
    }

    // Injected just after the landing particles are spawned inside method_5623.
    @Inject(
            method = "method_5623",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3218;method_14199(Lnet/minecraft/class_2394;DDDIDDDD)I",
                    shift = At.Shift.AFTER
            )
    )
    private void removeGelatinousAfterFalling(
            double heightDifference,
            boolean onGround,
            class_2680 state,
            class_2338 landedPosition,
            CallbackInfo ci
    ) {
        class_1309 self = (class_1309) (Object) this;

        if (self instanceof class_1657 player) {
            // Continues only for players for whom method_7337 is true and whose effect collection
            // is non-null.
            if (!player.method_7337() || player.method_6026() == null) return;

            // Removal happens on the server side only, and only when the effect is present.
            if (!player.method_6059(ModEffects.GELATINOUS_I) || this.method_37908().field_9236) return;

            player.method_6016(ModEffects.GELATINOUS_I);
        }
    }


    // Main slide driver, run at the end of method_6091 for players only. Each tick it first drops
    // Gelatinous and flying-time slides, then tries to start a slide, then runs the sustained
    // slide (landing boost, ground glide, air carry, particles, steering), then handles ending and
    // resyncing; every exit refreshes the flying and airborne flags for the next tick.
    @Inject(at = {@At("TAIL")}, method = {"method_6091"})
    public void bootSlide(class_243 movementInput, CallbackInfo ci) {
        // Duration of each SLIDING application; it is re-applied on every slide tick, so it only
        // lapses 20 ticks after refreshing stops.
        final int AC_SLIDE_EFFECT_BUFFER_TICKS = 20;
        class_1309 self = (class_1309)(Object)this;
        if (self instanceof class_1657 player) {
            // Drop Gelatinous once flying, climbing, in fluid or in ooze
            if (((player.method_31549().field_7479
                    || self.method_6101()
                    || this.method_5799()
                    || this.method_5771()
                    || OozeBlock.isEntityInOozeBlock(player))
                    && player.method_6026() != null
                    && player.method_6059(ModEffects.GELATINOUS_I)
                    && !this.method_37908().field_9236)) {
                // The conditions above hold only on the server, so this removal is never attempted
                // on the client.
                self.method_6016(ModEffects.GELATINOUS_I);
            }
            // Flying ends an active slide at once and skips the rest of the tick.
            if ((player.method_31549().field_7479 && player.method_6026() != null) && player.method_6059(ModEffects.SLIDING)) {
                removeSlideEffects(self);
                return;
            }

            // Velocity changes happen only on the side that owns this entity's movement, while
            // effects, sounds and particles are server-only; one tick can do either, both or
            // neither.
            boolean doMovement = this.method_5787();
            boolean doServerFx = !this.method_37908().field_9236;
            // These flags latch true here before the start check, so "last tick" also covers the
            // current tick; each return below overwrites them with the current state.
            if (player.method_31549().field_7479) wasLastTickFlying = true;
            if (isInAir(player)) wasLastTickAirborne = true;
            // A slide starts when sneaking after being airborne, not already sliding, and either
            // moving down or near slick surfaces; spectators, fall-flying and flying players, now
            // or on the previous tick, are excluded.
            boolean startSlideCondition =
                    (((this.method_5715() && wasLastTickAirborne && this.method_18798().method_10214() <= 0.0 && !this.sliding)
                            || (this.method_5715() && wasLastTickAirborne && !this.sliding && (isOnSlimeSmear() || isOnSlickBlock())))
                            && !this.method_7325()
                            && !self.method_6128()
                            && (!player.method_31549().field_7479)
                            && !wasLastTickFlying);

            // Takes the first item of method_5661 as the boots slot; an empty iteration yields the
            // empty stack, so later checks need no null test.
            net.minecraft.class_1799 boots = java.util.stream.StreamSupport.stream(this.method_5661().spliterator(), false)
                    .findFirst().orElse(net.minecraft.class_1799.field_8037);
            // Boots count only while damage is below max damage minus 10: with max 100, damage 89
            // still qualifies and 90 does not. Being near smear or slick blocks is a source on its
            // own.
            boolean hasSlideSource =
                    (!boots.method_7960() && boots.method_31574(net.brarelia.adventure_catalyst.item.ModItems.SLICKSTEP_BOOTS)
                            && boots.method_7919() < boots.method_7936() - 10)
                            || isOnSlimeSmear()
                            || isOnSlickBlock();

            // Starting tick: both slide flags are set and the tick returns before the sustained
            // logic, so landing maths begins on a later tick.
            if (startSlideCondition && hasSlideSource) {
                this.sliding = true;
                ((MixinAccessor) this).ac$setSliding(true);
                if (doMovement) {
                    // Keeps 85% of the start-of-tick horizontal speed and only 15% of the
                    // post-friction value: 1.0 before and 0.6 after gives 0.94.
                    double x = this.method_18798().field_1352 * 0.15D + this.originalVel.field_1352 * 0.85D;
                    double z = this.method_18798().field_1350 * 0.15D + this.originalVel.field_1350 * 0.85D;
                    this.method_18800(x, this.method_18798().field_1351, z);
                }
                if (doServerFx) {
                    self.method_6092(new class_1293(ModEffects.SLIDING, AC_SLIDE_EFFECT_BUFFER_TICKS, 0, true, false, true));
                }
                // Marked not grounded, so the first grounded slide tick is handled as a landing.
                wasLastTickGrounded = false;
                wasLastTickFlying = player.method_31549().field_7479;
                wasLastTickAirborne = isInAir(player);
                return;
            }

            // Sustained slide: needs sneaking, both slide flags, and neither water submersion nor
            // lava.
            if (this.method_5715() && this.sliding && !this.method_5869() && !this.method_5771() && ac$isSliding()) {
                // Sliding Effect
                if (doServerFx) self.method_6092(new class_1293(ModEffects.SLIDING, AC_SLIDE_EFFECT_BUFFER_TICKS, 0, true, false, true));
                // On gel residue or a giant moatstool cap the slide keeps its state but skips
                // every velocity change, sound and particle this tick, and counts as grounded.
                if (this.method_24828() && ac$isStandingOnSlideBounceBlock(player)) {
                    wasLastTickFlying = player.method_31549().field_7479;
                    wasLastTickAirborne = isInAir(player);
                    wasLastTickGrounded = true;
                    return;
                }

                if (this.method_24828()) {
                    // First grounded tick after being off the ground: the landing path.
                    if (!wasLastTickGrounded) {
                        // Slide maths
                        double deltaX = Math.abs(this.field_6014 - this.method_23317());
                        // Drop since the previous position, positive when descending; with deltaX
                        // and deltaZ it gives the landing's slope.
                        double deltaY = this.field_6036 - this.method_23318();
                        double deltaZ = Math.abs(this.field_5969 - this.method_23321());
                        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);

                        // Angle of travel from vertical in degrees: a straight drop gives 0, one
                        // block across for one down gives 45, a level move gives 90.
                        double angleOfAttack = Math.atan((horizontalDistance / deltaY)) * 180 / 3.14159265358;
                        // Peaks at 1 for 45 degrees and falls linearly to 0 at 0 and 90 degrees;
                        // 30 degrees gives 1 - |0.667 - 1| = 0.667.
                        double amountOfVerticalToAdapt = -1 * Math.abs(angleOfAttack / 45 - 1) + 1;
                        double forgivenessPower = 1.5;
                        // Fall-damage scale from the slope: (1 - 0.667)^1.5 ≈ 0.19 at 30 degrees
                        // and 1 for a straight drop; the clamp below lifts it to at least 0.5.
                        fallDamageReductionFactor = Math.pow(1 - amountOfVerticalToAdapt, forgivenessPower);

                        fallDamageReductionFactor = Math.max(fallDamageReductionFactor, 0.5);
                        // Only diagonal landings get a slope boost; a straight drop or level move
                        // falls back to the plain 85/15 blend.
                        if (angleOfAttack > 0 && angleOfAttack < 90) {
                            // Slide direction
                            class_243 rawSlope = new class_243(
                                    this.method_23317() - this.field_6014,
                                    this.method_23318() - this.field_6036,
                                    this.method_23321() - this.field_5969
                            );
                            // Direction of the last move, including its vertical part; if that
                            // move was almost zero, the start-of-tick horizontal direction is used
                            // instead.
                            class_243 slopeDir = (rawSlope.method_1027() > 0.0001)
                                    ? rawSlope.method_1029()
                                    : new class_243(this.originalVel.field_1352, 0, this.originalVel.field_1350).method_1029();

                            // Base horizontal speed
                            double baseSpeed = new class_243(this.originalVel.field_1352, 0, this.originalVel.field_1350).method_1033();

                            // Dynamic parameters
                            double verticalComponent = Math.abs(this.originalVel.field_1351);
                            // Boost tunables: steepness exponent, fall speed giving full effect,
                            // that curve's exponent, overall scale and floor.
                            double anglePower = 1.2;
                            double fallSpeedCutoff = 7.5;
                            double fallSpeedExponent = 0.725;
                            double boostMultiplier = 2.7;
                            double minBoost = 0.1;

                            // Different slide boost on slick blocks

                            if (this.isOnSlimeSmear() || this.isOnSlickBlock()) {
                                // Slick surfaces raise the floor to 0.4 and lower the scale to
                                // 2.0, or raise it to 3.5 with usable boots.
                                minBoost = .4;
                                boostMultiplier = 2.0;

                                if ( (!boots.method_7960() && boots.method_31574(net.brarelia.adventure_catalyst.item.ModItems.SLICKSTEP_BOOTS)
                                        && boots.method_7919() < boots.method_7936() - 10)) {
                                    boostMultiplier = 3.5;
                                }
                            }
                            // Smooth angle-based boost
                            double steepnessFactor = Math.pow(amountOfVerticalToAdapt, anglePower);
                            // Fall-speed share, capped at 1 and bent by 0.725: a vertical speed of
                            // 1.5 gives 0.2^0.725 ≈ 0.31.
                            double fallSpeedFactor = Math.min(verticalComponent / fallSpeedCutoff, 1.0);
                            fallSpeedFactor = Math.pow(fallSpeedFactor, fallSpeedExponent);
                            // At full steepness, 2.7 x 1 x 0.31 ≈ 0.84 is added on top of the
                            // horizontal speed, never less than the floor.
                            double boost = boostMultiplier * steepnessFactor * fallSpeedFactor;
                            boost = Math.max(boost, minBoost);

                            double finalMagnitude = baseSpeed + boost;

// Downward slide velocity blending
                            double yVel = this.originalVel.field_1351; // negative while falling

                            // The first landing of a slide adds 0.3 (0.4 on slick surfaces); this
                            // extra only survives when the fast-fall branch below is skipped,
                            // since that branch rebuilds finalMagnitude.
                            if (this.firstTouch) {
                                double initialSlideBoost = .3;
                                if (this.isOnSlimeSmear() || this.isOnSlickBlock()) {
                                    initialSlideBoost = 0.4;
                                }
                                finalMagnitude += initialSlideBoost;
                            }

                            double minFallSpeed = 0.8; // minimum speed to start considering fall impact
                            double fullSpeedCutoff = 2.0; // speed at which we use full downward velocity
                            double yBoostMultiplier = 0.35;

                            // Falling faster than 0.8 replaces the boost with a blend that weighs
                            // fall speed more and steepness less.
                            if (yVel < -minFallSpeed) {
                                double speedMag = Math.abs(yVel);

                                // More nuanced speed blending with smoother curve
                                double speedBlend = Math.min((speedMag - minFallSpeed) / (fullSpeedCutoff - minFallSpeed), 1.0);

                                // Modified angle power to reduce effect at steeper angles when falling fast
                                // This prevents excessive speed gain from vertical drops
                                double blendedAnglePower = anglePower * (1.0 - speedBlend);
                                // speedBlend ramps from 0 at speed 0.8 to 1 at 2.0; at 1.5 it is
                                // 0.58, so the exponent shrinks from 1.2 to 0.5 and steepness
                                // matters less.
                                double modifiedSteepness = Math.pow(amountOfVerticalToAdapt, blendedAnglePower);

                                // Calculate boost using the modified steepness
                                double blendedBoost = boostMultiplier * modifiedSteepness * fallSpeedFactor;
                                // Uses the same fall-speed factor as the straight-run boost and
                                // the same floor.
                                blendedBoost = Math.max(blendedBoost, minBoost);

                                // Vertical influence on the slide
                                double yBoost = speedMag * yBoostMultiplier * speedBlend;

                                // Minimum boost to prevent standing still when hitting slopes
                                double minFallImpactBoost = 0.3;
                                // Vertical carry-over: 1.5 x 0.35 x 0.58 ≈ 0.31, never below 0.3;
                                // the larger of this and blendedBoost is added to base speed.
                                double fallbackBoost = Math.max(minFallImpactBoost, yBoost);

                                // Not all combined - use the larger effect
                                finalMagnitude = baseSpeed + Math.max(blendedBoost, fallbackBoost);

                                // Cap maximum slide speed to prevent excessive acceleration
                                double maxSlideSpeed = 1.6;

                                // Apply speed cap after calculating all modifiers
                                class_243 testVelocity = slopeDir.method_1021(finalMagnitude);
                                // slopeDir has unit length, so this length equals
                                // |finalMagnitude|; anything above 1.6 is clamped to exactly 1.6.
                                if (testVelocity.method_1033() > maxSlideSpeed) {
                                    testVelocity = testVelocity.method_1029().method_1021(maxSlideSpeed);
                                    finalMagnitude = testVelocity.method_1033();
                                }
                            }
// else: not falling fast enough; finalMagnitude remains baseSpeed + straight-run boost

                            class_243 boostedVelocity = slopeDir.method_1021(finalMagnitude);

                            // Replaces the whole velocity, including the slope's vertical part.
                            if (doMovement) this.method_18799(boostedVelocity);


                        } else {
                            // Non-diagonal landing: the same 85/15 blend as the starting tick.
                            if (doMovement) {
                                double x = this.method_18798().field_1352 * 0.15D + this.originalVel.field_1352 * 0.85D;
                                double z = this.method_18798().field_1350 * 0.15D + this.originalVel.field_1350 * 0.85D;
                                this.method_18800(x, this.method_18798().field_1351, z);
                            }
                        }
                        if (doServerFx) {
                            // Pitch is 1.2 divided by a random value between 0.8 and 1.2, so
                            // between 1.0 and 1.5.
                            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), net.brarelia.adventure_catalyst.sound.ModSounds.SLICKSTEP_SLIDE, net.minecraft.class_3419.field_15248, 0.7F, 1.2F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8F));
                        }
                    } else {
                        // Ground glide after landing keeps 85% of the start-of-tick horizontal
                        // speed, 95% on slick surfaces and 99% there with usable boots, so the
                        // friction applied during the move barely slows the slide.
                        if (doMovement) {
                            double x = this.method_18798().field_1352 * 0.15D + this.originalVel.field_1352 * 0.85D;
                            double z = this.method_18798().field_1350 * 0.15D + this.originalVel.field_1350 * 0.85D;
                            if (this.isOnSlimeSmear() || this.isOnSlickBlock()) {
                                x = this.method_18798().field_1352 * 0.05D + this.originalVel.field_1352 * 0.95D;
                                z = this.method_18798().field_1350 * 0.05D + this.originalVel.field_1350 * 0.95D;
                                if (!boots.method_7960() && boots.method_31574(net.brarelia.adventure_catalyst.item.ModItems.SLICKSTEP_BOOTS)
                                        && boots.method_7919() < boots.method_7936() - 10) {
                                    x = this.method_18798().field_1352 * 0.01D + this.originalVel.field_1352 * 0.99D;
                                    z = this.method_18798().field_1350 * 0.01D + this.originalVel.field_1350 * 0.99D;
                                }
                            }
                            this.method_18800(x, this.method_18798().field_1351, z);
                        }
                        // A random double in [0,1) divided by 1.5: speeds of 0.67 or more always
                        // play the sound, while 0.33 plays it about half the time.
                        if (doServerFx && this.field_5974.method_43058()/1.5 < this.method_18798().method_1033()) {
                            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), net.brarelia.adventure_catalyst.sound.ModSounds.SLICKSTEP_SLIDE, net.minecraft.class_3419.field_15248, 0.7F, 1.2F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8F));
                        }
                    }

                    // Any grounded slide tick ends the first-touch bonus; the next airborne tick
                    // sets grounded back to false.
                    wasLastTickGrounded = true;
                    firstTouch = false;
                } else {
                    // In the air horizontal speed is fully restored to its start-of-tick value,
                    // cancelling air drag while vertical motion follows the move.
                    if (doMovement) {
                        double x = this.originalVel.field_1352;
                        double z = this.originalVel.field_1350;
                        this.method_18800(x, this.method_18798().field_1351, z);
                    }
                    wasLastTickGrounded = false;
                }

                //  Particles
                if (doServerFx && this.method_37908() instanceof class_3218 sw) {
                    // Server-side item particles from SLICK_BALL: 2 per tick, spread 0.5, 0.1, 0.5
                    // with speed 0.08.
                    sw.method_14199(new class_2392(net.minecraft.class_2398.field_11218, net.brarelia.adventure_catalyst.item.ModItems.SLICK_BALL.method_7854()), this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.5D, 0.1D, 0.5D, 0.08);
                }

                // Steering toward the look direction while sliding
                if (doMovement && (Object) this instanceof class_1657 steeringPlayer) {
                    {
                        // Tunables
                        double maxInfluence    = 0.75;   // strongest redirect when you have NO initial speed
                        double speedFalloff    = 0.75;   // how fast the redirect fades as you gain speed
                        double airborneMultiplier = 0.10;// much weaker while in the air
                        double maxSteerAngle   = 80.0;   // don’t steer if you’re aiming too far away

                        class_243 vel = this.method_18798();
                        class_243 horiz = new class_243(vel.field_1352, 0, vel.field_1350);
                        // Horizontal speed only; the vertical part is carried through unchanged
                        // when the velocity is written back.
                        double speed = horiz.method_1033();

                        // Tiny epsilon so we don't steer when basically not moving
                        if (speed > 0.08) {
                            // The look vector may have a vertical part, which lowers its dot
                            // product with the flat motion direction when looking up or down.
                            class_243 camDir = steeringPlayer.method_5828(1.0f).method_1029();                      // looking direction
                            class_243 velDir = new class_243(vel.field_1352, 0, vel.field_1350).method_1029(); // current vel dir (horizontal)

                            // Angle between look direction and current motion
                            double dot = class_3532.method_15350(camDir.method_1026(velDir), -1.0, 1.0);
                            // The dot product is clamped first so rounding cannot push acos
                            // outside its domain.
                            double angle = Math.acos(dot);          // radians
                            double angleDeg = Math.toDegrees(angle);

                            // Only compute/steer if the direction is within a reasonable cone
                            if (angleDeg <= maxSteerAngle) {
                                // “Belt” factor: biggest when speed≈0, fades as you speed up
                                double baseInfluence = maxInfluence * Math.exp(-speed * speedFalloff);

                                // Reduce influence when pointing far off your slide direction
                                double angleFactor = Math.cos(angle); // 1 when aligned, 0 when perpendicular
                                // Example: speed 0.5 gives 0.75 x e^-0.375 ≈ 0.52; at 60 degrees
                                // the cosine halves it to 0.26, and in the air it drops to about
                                // 0.026.
                                double influenceStrength = baseInfluence * angleFactor;

                                // While airborne, cut the effect a lot
                                if (!this.method_24828()) {
                                    influenceStrength *= airborneMultiplier;
                                }

                                // Blend directions: keep some momentum, gently pull toward the look direction
                                class_243 targetDir = new class_243(camDir.field_1352, 0, camDir.field_1350).method_1029();
                                // Lerps between the two unit directions and renormalizes, so only
                                // a direction comes out; the speed is reapplied next.
                                class_243 influenced = velDir
                                        .method_35590(targetDir, influenceStrength)  // lerp toward camera
                                        .method_1029();                              // normalize

                                // Preserve current speed magnitude (no speed change, just redirection)
                                class_243 newVelocity = influenced.method_1021(speed);
                                // Only the horizontal direction changes; the vertical speed from
                                // vel is kept.
                                this.method_18800(newVelocity.field_1352, vel.field_1351, newVelocity.field_1350);
                            }
                        }
                    }

                }
                // Both flags are refreshed from the current state before leaving the sustained
                // branch.
                wasLastTickFlying = player.method_31549().field_7479;
                wasLastTickAirborne = isInAir(player);
                return;
            }

            // Releasing sneak, submerging or entering lava ends the slide and resets all slide
            // state through removeSlideEffects.
            if ((this.sliding && (!this.method_5715() || this.method_5869() || this.method_5771()))) {
                removeSlideEffects(self);
                wasLastTickFlying = player.method_31549().field_7479;
                wasLastTickAirborne = isInAir(player);
                return;
            }

            // Grounded, sneaking, without the local slide flag: if the mirrored flag still reports
            // sliding the local flag is restored, otherwise a leftover SLIDING effect is removed.
            if (this.method_24828() && !this.sliding && this.method_5715()) {
                if (ac$isSliding()) {
                    this.sliding = true;
                } else if (self.method_6088() != null && self.method_6059(ModEffects.SLIDING)) {
                    removeSlideEffects(self);
                }
            }
            wasLastTickFlying = player.method_31549().field_7479;
            wasLastTickAirborne = isInAir(player);
            return;
        }
    }

    // Tests the block at the entity's position, three horizontal neighbours and the two blocks
    // below for SLICK_SMEAR; any one match counts. That is six block-state reads per call, and
    // bootSlide calls it several times in one slide tick.
    @Unique
    public boolean isOnSlimeSmear() {
        class_2338 pos = this.method_24515();
        return (this.method_37908().method_8320(pos).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10067()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10072()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10095()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10087(1)).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10087(2)).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_SMEAR)
        );
    }

    // Same six-position test for SLICK_BLOCK.
    @Unique
    public boolean isOnSlickBlock() {
        class_2338 pos = this.method_24515();
        return (this.method_37908().method_8320(pos).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10067()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10072()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10095()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10087(1)).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10087(2)).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.SLICK_BLOCK)
        );
    }


    // Checks only the feet position and the block directly below for either listed block; a match
    // makes bootSlide skip slide physics for that tick.
    @Unique
    private static boolean ac$isStandingOnSlideBounceBlock(class_1657 player) {
        final class_1937 world = player.method_37908();
        final class_2338 feet = player.method_24515();

        return world.method_8320(feet).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.GEL_RESIDUE)
                || world.method_8320(feet.method_10074()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.GEL_RESIDUE)
                || world.method_8320(feet).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.GIANT_MOATSTOOL_CAP)
                || world.method_8320(feet.method_10074()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.GIANT_MOATSTOOL_CAP);
    }


    // Airborne here means off the ground and none of the three fluid checks true.
    @Unique
    public boolean isInAir(class_1657 player) {
        return !player.method_24828() && !player.method_5799() && !player.method_5869() && !player.method_5771();
    }

    // Clears both slide flags, requests both pose resets, re-arms firstTouch and removes SLIDING
    // on the server; grounded becomes true, and only the start branch sets it false again.
    @Unique
    public void removeSlideEffects(class_1309 livingEntity) {
        this.sliding = false;
        this.ac$setShouldResetPlayerPose(true);
        this.ac$setShouldResetFirstPersonPose(true);
        ((MixinAccessor) this).ac$setSliding(false);
        if (!this.method_37908().field_9236) livingEntity.method_6016(net.brarelia.adventure_catalyst.effect.ModEffects.SLIDING);
        wasLastTickGrounded = true;
        firstTouch = true;
    }

    // Counts the explosion marker down once per base tick on the server and stops at 0, so 3
    // becomes 2, 1, then 0 over three ticks.
    @Inject(method = "method_5670", at = @At("TAIL"))
    private void adventure_catalyst$tickExplosionKnockbackMarker(CallbackInfo ci) {
        if (this.method_37908().field_9236) {
            return;
        }

        int ticks = this.field_6011.method_12789(AC_EXPLOSION_KNOCKBACK_TICKS);
        if (ticks > 0) {
            this.field_6011.method_12778(AC_EXPLOSION_KNOCKBACK_TICKS, ticks - 1);
        }
    }

    // --- Disable blocking when using a bandage (no shield-style guarding) ---
    @Inject(method = "method_6039", at = @At("HEAD"), cancellable = true)
    private void ac$noBlockingWhenUsingBandage(CallbackInfoReturnable<Boolean> cir) {
        // Reports not blocking while a player is actively using a BandageItem; other entities and
        // items keep the original result.
        class_1309 self = (class_1309)(Object)this;
        if (self instanceof class_1657) {
            if (self.method_6115() && !self.method_6030().method_7960()
                    && self.method_6030().method_7909() instanceof net.brarelia.adventure_catalyst.item.custom.BandageItem) {
                cir.setReturnValue(false);
            }
        }
    }

    // --- Keep air from refilling while the eyes are in OOZE ---
    @Inject(method = "method_6064", at = @At("RETURN"), cancellable = true)
    public void isSubmergedInOoze(int air, CallbackInfoReturnable<Integer> cir) {
        // At the return of method_6064, which receives the current air, the unchanged input is
        // returned whenever the eyes are in ooze, so that call adds no air.
        class_1309 self = (class_1309)(Object)this;
        if (OozeBlock.isEyeInOozeForDrowning(self)) {
            cir.setReturnValue(air);
        }
    }

    // --- While the eyes are in OOZE: lose air, take 2 damage when air runs out, emit bubbles ---
    @Inject(method = "method_5670", at = @At("TAIL"))
    private void drownInOoze(CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;

        // Only while alive
        if (!self.method_5805()) return;

        // Survival here means any non-player, or a player whose field_7480 ability flag is false;
        // class_7260 instances are skipped.
        if (OozeBlock.isEyeInOozeForDrowning(self)) {
            boolean isPlayer = self instanceof class_1657;
            boolean isSurvival = !isPlayer || !((class_1657) self).method_31549().field_7480;
            boolean notImmune = !((Object)self instanceof class_7260);

            if (isSurvival && notImmune) {
                // Air is lowered through method_6130, the same helper used for underwater air
                // loss.
                self.method_5855(self.method_6130(self.method_5669())); // decrement air

                // At exactly -20, air resets to 0 and 2 drowning damage is dealt, so the damage
                // repeats each time air counts back down to -20.
                if (self.method_5669() == -20) {
                    self.method_5855(0);
                    self.method_5643(this.method_48923().method_48824(), 2.0F);
                } else if (self.method_5669() % 30 == 0) {
                    // Any air value divisible by 30, including 0, emits a burst of bubbles moving
                    // with the entity's velocity.
                    class_243 vec3d = self.method_18798();
                    // Zero to two extra bubbles, so each burst has 3 to 5.
                    int randomMoreParticles = this.field_5974.method_43048(3);

                    for (int i = 0; i < 3 + randomMoreParticles; ++i) {
                        // The difference of two random doubles divided by 2.5 gives a jitter
                        // between -0.4 and 0.4 on each axis.
                        double offsetX = (this.field_5974.method_43058() - this.field_5974.method_43058()) / 2.5D;
                        double offsetY = (this.field_5974.method_43058() - this.field_5974.method_43058()) / 2.5D;
                        double offsetZ = (this.field_5974.method_43058() - this.field_5974.method_43058()) / 2.5D;

                        double deg = this.method_43078();
                        double radius = this.method_5829().method_17941() / 2.0D;

                        // Places the bubble half a box width from the eye along the angle from
                        // method_43078, then 0.25 higher.
                        double newZ = radius * Math.cos(deg * 0.01745329238474369D);
                        double newX = radius * Math.sin(deg * 0.01745329238474369D);

                        class_243 actualEyePos = self.method_33571().method_1031(-newX, 0, newZ);

                        self.method_37908().method_8406(
                                ModParticles.OOZE_BREATHING_BUBBLE,
                                actualEyePos.field_1352 + offsetX,
                                actualEyePos.field_1351 + 0.25D + offsetY,
                                actualEyePos.field_1350 + offsetZ,
                                vec3d.field_1352,
                                vec3d.field_1351,
                                vec3d.field_1350
                        );
                    }
                }
            }
        }
    }

    // --- Replace the status effect particles of this color with drip particles ---
    @ModifyVariable(method = "method_6050", at = @At(value = "STORE"), ordinal = 0)
    private int customStatusEffectParticles(int color) {
        class_1309 entity = (class_1309)(Object)this;
        // Only this one color value is intercepted: half the time a GLOUBLE_DRIP particle spawns
        // at a random horizontal offset at the entity's top, and the stored color becomes 0.
        if (color == 15909207) {
            if (this.method_6051().method_43048(2) == 0) {
                entity.method_37908().method_8406(ModParticles.GLOUBLE_DRIP, entity.method_23322(0.7), entity.method_23318() + entity.method_17682(), entity.method_23325(0.7), 0.0, 0.0, 0.0);
            }
            return 0;
        }
        return color;
    }

    // --- Modify jump power (STICKY, OOZE blocks) ---
    @Inject(method = "method_6106", at = @At("HEAD"), cancellable = true)
    public void removingJumpWithStickyEffect(CallbackInfoReturnable<Float> cir) {
        // STICKY sets the jump value to 0 for non-players and 0.2 for players. Otherwise a player
        // whose block position holds OOZE_BLOCK or RUNNING_OOZE_BLOCK gets 1.25, or 0.42 times
        // method_23313 when ability flag field_7477 is set; all other cases keep the original
        // value.
        if (((class_1309)(Object)this).method_6059(ModEffects.STICKY) && !method_31747()) {
            cir.setReturnValue(0f);
        } else if (((class_1309)(Object)this).method_6059(ModEffects.STICKY) && method_31747()) {
            cir.setReturnValue(0.2f);
        } else if (method_31747()
                && (
                method_37908().method_8320(method_24515()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.OOZE_BLOCK)
                        || method_37908().method_8320(method_24515()).method_27852(net.brarelia.adventure_catalyst.block.ModBlocks.RUNNING_OOZE_BLOCK)
        )) {
            class_1657 player = (class_1657)(Object)this;
            if (!player.method_31549().field_7477) {
                cir.setReturnValue(1.25f);
            } else {
                cir.setReturnValue(0.42f * method_23313());
            }
        }
    }

    // --- Water-walking with WATER_CROSS effect ---
    @Inject(method = "method_26319", at = @At("HEAD"), cancellable = true)
    private void ac$waterCrossWalkOnWater(class_3610 fluidState, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;

        // With WATER_CROSS, water-tagged fluid counts as walkable unless the entity is already
        // submerged in water; either way the original check is skipped for water.
        if (self.method_6059(ModEffects.WATER_CROSS) && fluidState.method_15767(class_3486.field_15517)) {
            cir.setReturnValue(!self.method_5869());
        }
    }

    // --- Luster/Gleam/BerryPicking enchant cleanup ---
    @Inject(at = @At("TAIL"), method = "method_6050")
    public void checkForLust(CallbackInfo ci) {
        // At the end of status-effect ticking, strips LUSTER from the main-hand item once LUSTROUS
        // is gone; any nonzero level counts.
        class_1309 entity = (class_1309)(Object)this;
        if (entity instanceof class_1657 player) {
            class_1799 stack = player.method_6047();
            if (class_1890.method_8225(ModEnchantments.LUSTER, stack) != 0 && !player.method_6059(net.brarelia.adventure_catalyst.effect.ModEffects.LUSTROUS)) {
                removeEnchantment(stack, ModEnchantments.LUSTER);
            }
        }
    }

    @Inject(at = @At("TAIL"), method = "method_6050")
    public void checkForGleam(CallbackInfo ci) {
        // Same cleanup pairing GLEAM with the GLEAMING effect.
        class_1309 entity = (class_1309)(Object)this;
        if (entity instanceof class_1657 player) {
            class_1799 stack = player.method_6047();
            if (class_1890.method_8225(ModEnchantments.GLEAM, stack) != 0 && !player.method_6059(net.brarelia.adventure_catalyst.effect.ModEffects.GLEAMING)) {
                removeEnchantment(stack, ModEnchantments.GLEAM);
            }
        }
    }

    @Inject(at = @At("TAIL"), method = "method_6050")
    public void checkForBerryPicking(CallbackInfo ci) {
        class_1309 entity = (class_1309)(Object)this;
        if (entity instanceof class_1657 player) {
            class_1799 stack = player.method_6047();
            // Only strips the enchantment when the item also carries a true BerryPicking tag, so
            // copies of that enchantment without the tag stay; the tag is removed along with it.
            if (class_1890.method_8225(class_1893.field_9099, stack) > 0 && stack.method_7948().method_10577("BerryPicking") && !player.method_6059(net.brarelia.adventure_catalyst.effect.ModEffects.BERRY_PICKING)) {
                removeEnchantment(stack, class_1893.field_9099);
                stack.method_7948().method_10551("BerryPicking");
            }
        }
    }

    @Unique
    private static void removeEnchantment(class_1799 stack, class_1887 enchantment) {
        // Reads the enchantment map, drops the entry and writes the map back; when the enchantment
        // is absent, nothing is written to the stack.
        Map<class_1887, Integer> enchants = class_1890.method_8222(stack);
        if (enchants.containsKey(enchantment)) {
            enchants.remove(enchantment);
            class_1890.method_8214(enchants, stack);
        }
    }
}
