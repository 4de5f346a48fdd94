package net.brarelia.adventure_catalyst.mixin;

import java.util.Map;
import java.util.stream.StreamSupport;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2389;
import net.minecraft.class_239;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4262;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7260;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.client.OozeScreenEffect;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveEffectHelper;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.item.custom.BandageItem;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.util.ExplosionKnockbackMarkerAccessor;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;
import net.brarelia.adventure_catalyst.world.SubterraneanWorld;
import net.brarelia.adventure_catalyst.world.subterranean.SunExposureTuning;
import net.brarelia.adventure_catalyst.world.subterranean.SurfaceSunExposure;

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
 * Every class_1309 instance gets the unique fields below; the plain fields are kept separately on
 * each logical side, and only values written through field_6011 with the class_2940 keys reach the
 * other side.
 */
@Mixin(class_1309.class)

public abstract class LivingEntityMixin extends class_1297 implements PlayerModPoseAccessor, ExplosionKnockbackMarkerAccessor {
    /**
     * Shadowed so injectedTickStatusEffects can roll the drip particle with the target's own
     * class_5819.
     */
    @Shadow
    public abstract class_5819 method_6051();

    /**
     * Needed only so this abstract class compiles as a subclass of class_1297, whose constructor
     * takes the type and the world.
     */
    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Shadowed so afterComputeFallDamage can pass the target's own class_3414, chosen from the
     * fall damage amount, to method_5783 with 0.5F and 1.0F.
     */
    @Shadow
    protected abstract class_3414 method_6041(int fallDamage);

    /**
     * Shadowed so the heavy slide landing in afterComputeFallDamage can call it right before
     * method_5643 applies the damage.
     */
    @Shadow
    protected abstract void method_23328();

    /**
     * Starts as NaN until ac$SetAgePrev writes a value; callers can test Float.isNaN for the unset
     * state, since NaN compares unequal even to itself.
     */
    @Unique private float ac$agePrev = Float.NaN;
    /**
     * Charge state lives only in plain fields, so each side keeps its own copy; only the charge
     * lerp is synced, through AC_CHARGING_LERP.
     */
    @Unique private float ac$chargeNow = 0.0f;
    @Unique private boolean ac$chargeFull = false;
    @Unique private int ac$chargeCdRem = 0;

    /**
     * Pairs with the synced AC_BOOSTING_LERP: this value stays on the side that set it, while
     * ac$SetPunchLerp writes the shared one.
     */
    @Unique private float ac$punchNow = 0.0f;
    /** Cached sun exposure, recomputed every SAMPLE_INTERVAL_TICKS. */
    @Unique private SurfaceSunExposure.SunExposureResult ac$photoExposureCache = null;
    /**
     * Eased each tick toward the photo target and clamped to 0..1 only when read into severity;
     * resetPhotosensitiveState sets it back to 0, so a new exposure starts from none.
     */
    @Unique private float ac$photoSmoothedSeverity = 0f;

    /**
     * Each key is created against LivingEntityMixin.class and must receive a default in
     * dataTracker before it is read or written; a change to this one also triggers
     * ac$onSlidingTrackedDataSet.
     */
    @Unique private static final class_2940<Boolean> AC_SLIDING =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13323);

    /**
     * Float lerp for the slide, written and read only through ac$SetSlideLerp and ac$GetSlideLerp;
     * no code in this class advances it.
     */
    @Unique private static final class_2940<Float> AC_SLIDING_LERP =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13320);

    /**
     * Synced charge flag, read and written only through its accessor pair and separate from the
     * plain ac$chargeFull field.
     */
    @Unique private static final class_2940<Boolean> AC_GEL_CHARGING =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13323);

    @Unique private static final class_2940<Float> AC_CHARGING_LERP =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13320);

    @Unique private static final class_2940<Boolean> AC_GEL_BOOSTING =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13323);

    @Unique private static final class_2940<Float> AC_BOOSTING_LERP =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13320);
    /**
     * Set to true by removeSlideEffects together with AC_RESET_PLAYER_POSE; nothing in this class
     * sets either back to false.
     */
    @Unique private static final class_2940<Boolean> AC_RESET_FP_POSE =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13323);
    @Unique private static final class_2940<Boolean> AC_RESET_PLAYER_POSE =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13323);
    /**
     * Holds the remaining ticks of the explosion knockback marker;
     * adventure_catalyst$tickExplosionKnockbackMarker takes one off per server baseTick, and any
     * value above 0 reads as marked.
     */
    @Unique private static final class_2940<Integer> AC_EXPLOSION_KNOCKBACK_TICKS =
            class_2945.method_12791(LivingEntityMixin.class, class_2943.field_13327);

    /**
     * Reads the synced flag, not the plain sliding field; the two are written separately and can
     * differ, which is why bootSlide checks both before sustaining a slide.
     */
    @Override
    public boolean ac$isSliding() {
        return getSliding();
    }

    /**
     * Only writes the synced flag; callers also set the plain sliding field, as bootSlide and
     * removeSlideEffects do, to keep the two in step.
     */
    @Unique
    public void setSliding(boolean slide){
        this.field_6011.method_12778(AC_SLIDING, slide);
    }
    @Unique
    private boolean getSliding() {
        return this.field_6011.method_12789(AC_SLIDING);
    }

    @Override
    public boolean ac$isGelCharging() {
        return getGelCharging();
    }
    /**
     * Writes the synced charge flag; the matching getter is its only reader in this class.
     */
    @Override
    public void ac$setGelCharging(boolean charging) {
        this.field_6011.method_12778(AC_GEL_CHARGING, charging);
    }

    @Unique
    private boolean getGelCharging() {
        return this.field_6011.method_12789(AC_GEL_CHARGING);
    }

    @Override
    public boolean ac$isGelBoosting() {
        return getGelBoosting();
    }

    @Override
    public void ac$setGelBoosting(boolean boosting) {
        this.field_6011.method_12778(AC_GEL_BOOSTING, boosting);
    }

    @Unique
    private boolean getGelBoosting() {
        return this.field_6011.method_12789(AC_GEL_BOOSTING);
    }
    /**
     * Returns the synced request that removeSlideEffects raises once a slide ends.
     */
    @Override
    public boolean ac$shouldResetFirstPersonPose() {
        return getShouldResetArmPose();
    }

    @Override
    public void ac$setShouldResetFirstPersonPose(boolean reset) {
        this.field_6011.method_12778(AC_RESET_FP_POSE, reset);
    }

    @Unique
    private boolean getShouldResetArmPose() {
        return this.field_6011.method_12789(AC_RESET_FP_POSE);
    }

    @Override
    public boolean ac$shouldResetPlayerPose() {
        return getShouldResetPlayerPose();
    }

    @Override
    public void ac$setShouldResetPlayerPose(boolean reset) {
        this.field_6011.method_12778(AC_RESET_PLAYER_POSE, reset);
    }

    @Unique
    private boolean getShouldResetPlayerPose() {
        return this.field_6011.method_12789(AC_RESET_PLAYER_POSE);
    }

    /**
     * Runs at the end of initDataTracker, so every key declared above is registered with a default
     * before the first get or set; a key added above but left out here has no entry for
     * method_12789 to read.
     */
    @Inject(at = @At("TAIL"), method = "initDataTracker()V")
    public void dataTracker(CallbackInfo ci) {
        this.field_6011.method_12784(AC_SLIDING, false);
        this.field_6011.method_12784(AC_SLIDING_LERP, 0.0f);

        this.field_6011.method_12784(AC_GEL_CHARGING, false);
        this.field_6011.method_12784(AC_CHARGING_LERP, 0.0f);

        this.field_6011.method_12784(AC_GEL_BOOSTING, false);
        this.field_6011.method_12784(AC_BOOSTING_LERP, 0.0f);
        this.field_6011.method_12784(AC_RESET_FP_POSE, false);
        this.field_6011.method_12784(AC_RESET_PLAYER_POSE, false);
        this.field_6011.method_12784(AC_EXPLOSION_KNOCKBACK_TICKS, 0);
    }

    /**
     * The slide's current value is a plain per-side field, unlike the synced lerp returned by
     * ac$GetSlideLerp.
     */
    @Override
    public float ac$GetSlideNow(){
        return this.ac$slideNow;
    }

    @Override
    public void ac$SetSlideNow(float set){
        this.ac$slideNow = set;
    }
    @Override
    public float ac$GetSlideLerp(){
        return this.field_6011.method_12789(AC_SLIDING_LERP);
    }

    @Override
    public void ac$SetSlideLerp(float set){
        this.field_6011.method_12778(AC_SLIDING_LERP, set);
    }
    @Override
    public float ac$GetAgePrev(){
        return this.ac$agePrev;
    }

    @Override
    public void ac$SetAgePrev(float set){
        this.ac$agePrev = set;
    }

    @Override
    public float ac$getChargeNow(){
        return this.ac$chargeNow;
    }

    @Override
    public void ac$SetChargeNow(float set){
        this.ac$chargeNow = set;
    }
    @Override
    public float ac$getChargeLerp(){
        return this.field_6011.method_12789(AC_CHARGING_LERP);
    }

    @Override
    public void ac$SetChargeLerp(float set){
        this.field_6011.method_12778(AC_CHARGING_LERP, set);
    }
    @Override
    public boolean ac$getChargeFull(){
        return this.ac$chargeFull;
    }

    @Override
    public void ac$SetChargeFull(boolean set){
        this.ac$chargeFull = set;
    }

    @Override
    public int ac$getChargeCdRem(){
        return this.ac$chargeCdRem;
    }

    @Override
    public void ac$SetChargeCdRem(int set){
        this.ac$chargeCdRem = set;
    }

    @Override
    public float ac$getPunchNow(){
        return this.ac$punchNow;
    }

    @Override
    public void ac$SetPunchNow(float set){
        this.ac$punchNow = set;
    }
    @Override
    public float ac$getPunchLerp(){
        return this.field_6011.method_12789(AC_BOOSTING_LERP);
    }

    @Override
    public void ac$SetPunchLerp(float set){
        this.field_6011.method_12778(AC_BOOSTING_LERP, set);
    }

    /**
     * Negative input is clamped to 0, so for example -5 clears the marker instead of storing a
     * negative count, while 3 keeps it active for three server ticks.
     */
    @Override
    public void ac$markExplosionKnockback(int ticks) {
        this.field_6011.method_12778(AC_EXPLOSION_KNOCKBACK_TICKS, Math.max(0, ticks));
    }

    /**
     * True while the countdown is above 0; since the count is synced, both sides read it the same
     * way once an update arrives.
     */
    @Override
    public boolean ac$hasExplosionKnockbackMarker() {
        return this.field_6011.method_12789(AC_EXPLOSION_KNOCKBACK_TICKS) > 0;
    }

    /**
     * Runs at each return of damage, whatever the result; while the plain sliding field is set it
     * clears field_6037, so a hit taken mid-slide leaves that flag false.
     */
    @Inject(at = @At("RETURN"), method = "damage(Lnet/minecraft/entity/damage/DamageSource;F)Z")
    public void removeImpactSpeed(CallbackInfoReturnable<Boolean> cir) {
        if (this.sliding) {
            this.field_6037 = false;
        }
    }

    /**
     * INVOKE_ASSIGN places the hook right after computeFallDamage stores its result, so fallDamage
     * is the computed amount, built from the distance adjustFallMultiplier may have scaled.
     * CAPTURE_FAILHARD makes the mixin fail to apply if the captured locals (boolean, int) stop
     * matching.
     */
    @Inject(
            method = "handleFallDamage(FFLnet/minecraft/entity/damage/DamageSource;)Z",
            at = @At(
                    value = "INVOKE_ASSIGN",
                    target = "Lnet/minecraft/entity/LivingEntity;computeFallDamage(FF)I"
            ),
            locals = LocalCapture.CAPTURE_FAILHARD,
            cancellable = true
    )
    private void afterComputeFallDamage(
            float fallDistance,
            float damageMultiplier,
            class_1282 damageSource,
            CallbackInfoReturnable<Boolean> cir,
            boolean originalResult,
            int fallDamage
    ) {

        // The cast lets the effect checks run as class_1309 calls on this mixin instance.
        class_1309 self = (class_1309) (Object) this;

        // A slide without GELATINOUS_I splits on the amount: above 6 it plays the sound, calls
        // method_23328 and deals the full damage through method_5643; from 1 to 6 it only plays
        // the sound, so no damage is dealt; at 0 it keeps the captured result. Each setReturnValue
        // ends handleFallDamage here, so the rest of that method is skipped. Example: fallDamage 7
        // hurts for 7, while fallDamage 6 only plays the sound.
        if (this.sliding && !self.method_6059(ModEffects.GELATINOUS_I)){
            if (fallDamage > 6) {
                this.method_5783(this.method_6041(fallDamage), 0.5F, 1.0F);
                this.method_23328();
                this.method_5643(damageSource, fallDamage);
                cir.setReturnValue(true);
            } else if (fallDamage > 0) {
                this.method_5783(this.method_6041(fallDamage), 0.5F, 1.0F);
                cir.setReturnValue(true);
            } else {
                cir.setReturnValue(originalResult);
            }
        } else if (self.method_6059(ModEffects.GELATINOUS_I)) {
            this.method_5783(this.method_6041(fallDamage), 0.5F, 1.0F);
            self.method_6016(ModEffects.GELATINOUS_I);
            cir.setReturnValue(originalResult);
        }

    }

    /**
     * With argsOnly, index 1 addresses the first parameter, fallDistance, because slot 0 holds
     * this; the value is replaced just before computeFallDamage is invoked. While sliding it is
     * scaled by fallDamageReductionFactor, so a fall of 10 with a factor of 0.5 enters
     * computeFallDamage as 5.
     */
    @ModifyVariable(
            method = "handleFallDamage(FFLnet/minecraft/entity/damage/DamageSource;)Z",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;computeFallDamage(FF)I"),
            index = 1,
            argsOnly = true
    )
    private float adjustFallMultiplier(float original) {
        if (sliding) {
            return original * (float) fallDamageReductionFactor;
        }
        return original;
    }

    /**
     * Velocity captured at the HEAD of every travel call; the TAIL hooks blend against it to undo
     * or damp what travel changed during the same call.
     */
    @Unique public class_243 originalVel = class_243.field_1353;

    /**
     * Plain per-side slide state, mirrored into AC_SLIDING by setSliding; on a grounded tick where
     * method_5715 holds, bootSlide copies a true synced flag back into this field.
     */
    @Unique public boolean sliding = false;
    /**
     * True until the first grounded tick of a slide adds its one-time boost; removeSlideEffects
     * sets it back to true.
     */
    @Unique public boolean firstTouch = true;
    /**
     * False after an airborne slide tick, which makes the next grounded slide tick a landing that
     * computes the slope boost and fallDamageReductionFactor.
     */
    @Unique public boolean wasLastTickGrounded = true;
    /**
     * Latched true in bootSlide whenever field_7479 is set and rewritten at each exit, so a slide
     * cannot start on the tick right after that flag was on.
     */
    @Unique public boolean wasLastTickFlying = false;
    @Unique private float ac$slideNow = 0.0f;
    /**
     * Set true in bootSlide as soon as isInAir holds, before the start check, so the "last tick"
     * test also counts the current tick.
     */
    @Unique public boolean wasLastTickAirborne = false;
    /**
     * Last factor from a slope landing, between 0.5 and 1 for landings at 0 to 90 degrees; it
     * keeps that value until the next landing and applies only while sliding.
     */
    @Unique public double fallDamageReductionFactor = 1.0;
    /**
     * HEAD runs before any of travel's own velocity changes, so originalVel is the velocity as
     * travel received it; the TAIL hooks of the same call depend on this order.
     */
    @Inject(at = @At("HEAD"), method = "travel")
    public void preFrictionVel(CallbackInfo ci){
        this.originalVel = this.method_18798();
    }

    /**
     * For a player under GELATINOUS_I with method_5787 true and none of method_24828, method_5869,
     * method_5771, method_6128 or method_5765 holding, travel's vertical result is kept but the
     * horizontal velocity is put back to the pre-travel value, discarding travel's horizontal
     * change. If EntityMixin reports a world collision this tick, the post-travel horizontal
     * values are kept instead, so collision changes stand.
     */
    @Inject(method = "travel", at = @At("TAIL"))
    private void ac$gelatinousNoAirControl(class_243 movementInput, CallbackInfo ci) {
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

        if (((EntityMixin) (Object) this).adventure_catalyst$hadWorldCollisionThisTick()) {
            this.method_18800(velAfter.field_1352, vy, velAfter.field_1350);
        } else {
            this.method_18800(originalVel.field_1352, vy, originalVel.field_1350);
        }
    }


    @Inject(at = @At("TAIL"), method = "travel")
    public void bootSlide(class_243 movementInput, CallbackInfo ci) {
        // Duration given to each SLIDING instance; since the effect is reapplied on every
        // sustaining server tick, it lapses about 20 ticks after the last one.
        final int AC_SLIDE_EFFECT_BUFFER_TICKS = 20;
        class_1309 livingEntity = (class_1309) (Object) this;
        if (livingEntity instanceof class_1657 player) {
            // On the server, a player holding GELATINOUS_I loses it when field_7479 is set,
            // method_6101, method_5799 or method_5771 holds, or the player is inside an ooze
            // block, provided method_6026() is non-null.
            if ((player.method_31549().field_7479 || livingEntity.method_6101() || this.method_5799() || this.method_5771() || OozeBlock.isEntityInOozeBlock(player)) && player.method_6026() != null && player.method_6059(ModEffects.GELATINOUS_I) && !this.method_37908().field_9236) {
                livingEntity.method_6016(ModEffects.GELATINOUS_I);
            }
            // With field_7479 set and SLIDING active the slide is torn down and the tick ends
            // here, leaving the wasLastTick fields as they were.
            if (player.method_31549().field_7479 && player.method_6026() != null && player.method_6059(ModEffects.SLIDING)) {
                removeSlideEffects(livingEntity);
                return;
            }
            // doMovement gates every velocity write below, and doServerFx gates effects, sounds
            // and particles, which only the side where field_9236 is false produces.
            boolean doMovement = this.method_5787();
            boolean doServerFx  = !this.method_37908().field_9236;
            if (player.method_31549().field_7479) {
                this.wasLastTickFlying = true;
            }
            if( isInAir(player) ) {
                this.wasLastTickAirborne = true;
            }
            // A slide starts only when method_5715 holds after an airborne tick, and not while
            // field_7479 was set last tick or method_7325 or method_6128 holds. The first form
            // also needs vertical velocity at or below 0; the second instead needs a slime smear
            // or slick block nearby, which lets a rising landing start a slide too.
            boolean startSlideCondition =
                    (((this.method_5715() && wasLastTickAirborne && this.method_18798().method_10214() <= 0.0 && !sliding ) ||
                            ( this.method_5715() && wasLastTickAirborne && !sliding && (this.isOnSlimeSmear() || this.isOnSlickBlock())))
                            && !(this.method_7325()) && !livingEntity.method_6128() && !player.method_31549().field_7479 && !wasLastTickFlying);

            // Takes the first stack method_5661() yields, or class_1799.field_8037 when it yields
            // none; only that one stack is checked for SLICKSTEP_BOOTS.
            class_1799 boots = StreamSupport
                    .stream(this.method_5661().spliterator(), false)
                    .findFirst()
                    .orElse(class_1799.field_8037);
            // Boots count as a source only while method_7919() stays more than 10 below
            // method_7936(); with 100 as the latter, 89 qualifies and 90 does not. A smear or
            // slick block is a source on its own.
            boolean hasSlideSource =
                    (!boots.method_7960() && boots.method_31574(ModItems.SLICKSTEP_BOOTS) && boots.method_7919() < (boots.method_7936() - 10))
                            || this.isOnSlimeSmear() || this.isOnSlickBlock();

            // Starting a slide sets both the plain and synced flags and keeps 85 percent of the
            // pre-travel horizontal velocity: x of 0.4 before and 0.2 after gives 0.2*0.15 +
            // 0.4*0.85 = 0.37. Marking the tick as not grounded makes the next grounded slide tick
            // a landing.
            if (startSlideCondition && hasSlideSource) {
                sliding = true;
                this.setSliding(true);

                if (doMovement) {
                    double x = this.method_18798().field_1352 * 0.15 + originalVel.field_1352 * 0.85;
                    double z = this.method_18798().field_1350 * 0.15 + originalVel.field_1350 * 0.85;
                    this.method_18800(x, this.method_18798().field_1351, z);
                }
                if (doServerFx) {
                    livingEntity.method_6092(new class_1293(ModEffects.SLIDING, AC_SLIDE_EFFECT_BUFFER_TICKS, 0, true, false, true));
                }

                this.wasLastTickGrounded = false;
                this.wasLastTickFlying = player.method_31549().field_7479;
                this.wasLastTickAirborne =isInAir(player);
                return;
            }
            // Sustaining needs both the plain and synced flags plus method_5715, with neither
            // method_5869 nor method_5771 holding; the SLIDING effect is refreshed on every such
            // server tick.
            if (this.method_5715() && sliding && !this.method_5869() && !this.method_5771() && this.ac$isSliding()) {
                if (doServerFx) {
                    livingEntity.method_6092(new class_1293(ModEffects.SLIDING, AC_SLIDE_EFFECT_BUFFER_TICKS, 0, true, false, true));
                }
                // On GEL_RESIDUE or GIANT_MOATSTOOL_CAP the tick ends early with
                // wasLastTickGrounded true, skipping the landing boost, particles and steering.
                if (this.method_24828() && ac$isStandingOnSlideBounceBlock(player)) {
                    this.wasLastTickFlying = player.method_31549().field_7479;
                    this.wasLastTickAirborne = isInAir(player);
                    this.wasLastTickGrounded = true;
                    return;
                } else if (this.method_24828()) {
                    if (!wasLastTickGrounded) {
                        // The drop deltaY is the previous y minus the current y, so it is positive
                        // when descending; atan of horizontal over vertical distance gives the
                        // angle from vertical in degrees.
                        double deltaX = Math.abs(this.field_6014 - this.method_23317());
                        double deltaY = this.field_6036 - this.method_23318();
                        double deltaZ = Math.abs(this.field_5969 - this.method_23321());
                        double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
                        double angleOfAttack = Math.atan(horizontalDistance / deltaY) * 180.0 / 3.14159265358;
                        // Maps the angle to a 0..1 closeness to 45 degrees: 45 gives 1, 0 or 90
                        // give 0, and 22.5 gives 0.5.
                        double amountOfVerticalToAdapt = -1 * Math.abs((angleOfAttack / 45.0) - 1) + 1;
                        double forgivenessPower = 1.5;
                        // At 45 degrees the factor is (1-1)^1.5 = 0, raised to the 0.5 floor; 22.5
                        // gives 0.5^1.5 ≈ 0.35, also floored to 0.5; a straight drop at 0 degrees
                        // gives 1, no reduction. A rising step gives a negative angle and a factor
                        // above 1.
                        fallDamageReductionFactor = Math.pow(1.0 - amountOfVerticalToAdapt, forgivenessPower);
                        fallDamageReductionFactor = Math.max(fallDamageReductionFactor, 0.5);
                        // Only landings strictly between 0 and 90 degrees get the slope boost. A
                        // landing with no drop gives atan of infinity, 90 degrees or slightly
                        // above with this constant, and no movement at all gives 0/0 and a NaN
                        // angle, so both go to the plain damping branch.
                        if (angleOfAttack > 0 && angleOfAttack < 90) {
                            class_243 rawSlope = new class_243(
                                    this.method_23317() - this.field_6014,
                                    this.method_23318() - this.field_6036,
                                    this.method_23321() - this.field_5969
                            );
                            // The boost points along the actual movement from the previous
                            // position, vertical part included; when that movement's squared
                            // length is 0.0001 or less, the pre-travel horizontal velocity gives
                            // the direction instead.
                            class_243 slopeDir = (rawSlope.method_1027() > 0.0001)
                                    ? rawSlope.method_1029()
                                    : new class_243(originalVel.field_1352, 0, originalVel.field_1350).method_1029();

                            // The magnitude starts from the pre-travel horizontal speed, and fall
                            // speed drives the boost: at 7.5 or more fallSpeedFactor is 1, while a
                            // fall speed of 1.0 gives (1/7.5)^0.725 ≈ 0.23.
                            double baseSpeed = new class_243(originalVel.field_1352, 0, originalVel.field_1350).method_1033();
                            double verticalComponent = Math.abs(originalVel.field_1351);
                            double anglePower = 1.2;
                            double fallSpeedCutoff = 7.5;
                            double fallSpeedExponent = 0.725;
                            double boostMultiplier = 2.7;
                            double minBoost = 0.1;
                            // On a smear or slick block the boost floor rises to 0.4 and the
                            // multiplier becomes 2.0, or 3.5 when the boots also qualify;
                            // elsewhere it is 2.7 with a floor of 0.1.
                            if (this.isOnSlimeSmear() || this.isOnSlickBlock()) {
                                minBoost = 0.4;
                                boostMultiplier = 2.0;

                                if (!boots.method_7960() && boots.method_31574(ModItems.SLICKSTEP_BOOTS) && boots.method_7919() < (boots.method_7936() - 10)) {
                                    boostMultiplier = 3.5;
                                }
                            }
                            double steepnessFactor = Math.pow(amountOfVerticalToAdapt, anglePower);
                            double fallSpeedFactor = Math.min(verticalComponent / fallSpeedCutoff, 1.0);
                            fallSpeedFactor = Math.pow(fallSpeedFactor, fallSpeedExponent);

                            // Example at 45 degrees with fall speed 1.0 and multiplier 2.7: 2.7 *
                            // 1 * 0.23 ≈ 0.63, above the 0.1 floor, so a horizontal speed of 0.5
                            // becomes about 1.13.
                            double boost = boostMultiplier * steepnessFactor * fallSpeedFactor;
                            boost = Math.max(boost, minBoost);

                            double finalMagnitude = baseSpeed + boost;
                            double yVel = originalVel.field_1351;
                            // The first grounded tick of a slide adds a one-time 0.3, or 0.4 on a
                            // smear or slick block.
                            if (firstTouch) {
                                double initialSlideBoost = 0.3;
                                if (this.isOnSlimeSmear() || this.isOnSlickBlock()) {
                                    initialSlideBoost = 0.4;
                                }
                                finalMagnitude += initialSlideBoost;
                            }

                            double minFallSpeed = 0.8;
                            double fullSpeedCutoff = 2.0;
                            double yBoostMultiplier = 0.35;

                            // Falls faster than 0.8 rebuild finalMagnitude from baseSpeed, so the
                            // first-touch addition above does not carry into this branch.
                            // speedBlend runs from 0 to 1 as fall speed goes from 0.8 to 2.0,
                            // flattening the steepness power toward 0. Example: yVel -1.0 gives a
                            // blend of 0.17, power 1.0 and yBoost 1.0*0.35*0.17 ≈ 0.06, so the 0.3
                            // fallback wins only if blendedBoost is smaller.
                            if (yVel < -minFallSpeed) {
                                double speedMag = Math.abs(yVel);
                                double speedBlend = Math.min((speedMag - minFallSpeed) / (fullSpeedCutoff - minFallSpeed), 1.0);
                                double blendedAnglePower = anglePower * (1.0 - speedBlend);
                                double modifiedSteepness = Math.pow(amountOfVerticalToAdapt, blendedAnglePower);

                                double blendedBoost = boostMultiplier * modifiedSteepness * fallSpeedFactor;
                                blendedBoost = Math.max(blendedBoost, minBoost);
                                double yBoost = speedMag * yBoostMultiplier * speedBlend;
                                double minFallImpactBoost = 0.3;
                                double fallbackBoost = Math.max(minFallImpactBoost, yBoost);
                                finalMagnitude = baseSpeed + Math.max(blendedBoost, fallbackBoost);
                                // Because slopeDir has unit length, any finalMagnitude above 1.6
                                // becomes exactly 1.6; the cap exists only inside this fast-fall
                                // branch.
                                final double maxSlideSpeed = 1.6;
                                class_243 testVelocity = slopeDir.method_1021(finalMagnitude);
                                if (testVelocity.method_1033() > maxSlideSpeed) {
                                    testVelocity = testVelocity.method_1029().method_1021(maxSlideSpeed);
                                    finalMagnitude = testVelocity.method_1033();
                                }
                            }

                            // Sets the whole velocity along slopeDir, vertical part included,
                            // replacing travel's own result for this tick.
                            class_243 boostedVelocity = slopeDir.method_1021(finalMagnitude);
                            if (doMovement) {
                                livingEntity.method_18799(boostedVelocity);
                            }
                        } else {
                            // Landings outside the boost range are only damped toward the
                            // pre-travel horizontal velocity, keeping 85 percent of it.
                            if (doMovement) {
                                double x = this.method_18798().field_1352 * 0.15 + originalVel.field_1352 * 0.85;
                                double z = this.method_18798().field_1350 * 0.15 + originalVel.field_1350 * 0.85;
                                this.method_18800(x, this.method_18798().field_1351, z);
                            }
                        }
                        // A landing sound plays once on the server for each landing, boosted or
                        // not.
                        if (doServerFx) {
                            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                                    class_3417.field_21074, class_3419.field_15245, 0.7f,
                                    1.2F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8f));
                        }
                    } else {

                        // Ground ticks after a landing keep 85 percent of the pre-travel
                        // horizontal velocity, 95 on a smear or slick block and 99 when the boots
                        // also qualify there. Example: 0.5 before and 0.4 after gives 0.485
                        // normally and 0.499 in the last case.
                        if (doMovement) {
                            double x = this.method_18798().field_1352 * 0.15 + originalVel.field_1352 * 0.85;
                            double z = this.method_18798().field_1350 * 0.15 + originalVel.field_1350 * 0.85;
                            if (this.isOnSlimeSmear() || this.isOnSlickBlock()) {
                                x = this.method_18798().field_1352 * 0.05 + originalVel.field_1352 * 0.95;
                                z = this.method_18798().field_1350 * 0.05 + originalVel.field_1350 * 0.95;
                                if (!boots.method_7960() && boots.method_31574(ModItems.SLICKSTEP_BOOTS) && boots.method_7919() < (boots.method_7936() - 10)) {
                                    x = this.method_18798().field_1352 * 0.01 + originalVel.field_1352 * 0.99;
                                    z = this.method_18798().field_1350 * 0.01 + originalVel.field_1350 * 0.99;
                                }
                            }
                            this.method_18800(x,this.method_18798().field_1351,z);
                        }
                        // The sound plays when the field_5974 draw divided by 1.5 is below the
                        // current speed, so faster slides pass this test more often.
                        if (doServerFx && field_5974.method_43058() / 1.5 < this.method_18798().method_1033()) {
                            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                                    class_3417.field_21074, class_3419.field_15245, 0.7f,
                                    1.2F / (this.method_37908().method_8409().method_43057() * 0.4F + 0.8f));
                        }
                    }
                    // After any grounded slide tick the landing flags are cleared, so only the
                    // first grounded tick after air runs the landing path.
                    wasLastTickGrounded = true;
                    firstTouch = false;
                } else {
                    // In the air during a slide, the pre-travel horizontal velocity is restored in
                    // full, and clearing wasLastTickGrounded makes the next grounded tick count as
                    // a landing.
                    if (doMovement) {
                        double x = originalVel.field_1352;
                        double z = originalVel.field_1350;
                        this.method_18800(x, this.method_18798().field_1351, z);
                    }
                    wasLastTickGrounded = false;
                }
                // Particles use the SLICK_BALL item stack and are sent only from a class_3218
                // world.
                if (doServerFx && this.method_37908() instanceof class_3218 serverWorld) {
                    serverWorld.method_14199(
                            new class_2392(class_2398.field_11218, ModItems.SLICK_BALL.method_7854()),
                            this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.5, 0.1, 0.5, 0.08
                    );
                }
                // Steer the slide toward the camera direction.
                if (doMovement) {
                    // Steering runs only above 0.08 horizontal speed and within 80 degrees of
                    // camDir, so a slide can be bent but not reversed. The angle compares the full
                    // camDir, pitch included, with the horizontal velocity.
                    if ((Object) this instanceof class_1657 steeringPlayer) {
                        double maxInfluence = 0.75;
                        double speedFalloff = 0.75;
                        double airborneMultiplier = 0.1;
                        double maxSteerAngle = 80.0;

                        class_243 vel = this.method_18798();
                        double speed = new class_243(vel.field_1352, 0, vel.field_1350).method_1033();
                        if (speed > 0.08) {
                            class_243 camDir = steeringPlayer.method_5828(1.0F).method_1029();
                            class_243 velDir = new class_243(vel.field_1352, 0, vel.field_1350).method_1029();
                            double dot = class_3532.method_15350(camDir.method_1026(velDir), -1.0, 1.0);
                            double angle = Math.acos(dot);
                            double angleDeg = Math.toDegrees(angle);
                            if (angleDeg <= maxSteerAngle) {
                                // Influence shrinks with speed and angle and drops to a tenth in
                                // the air. Example: speed 0.5 gives 0.75*e^-0.375 ≈ 0.52; at 30
                                // degrees the cosine brings it to ≈ 0.45; airborne it is ≈ 0.045.
                                double baseInfluence = maxInfluence * Math.exp(-speed * speedFalloff);
                                double angleFactor = Math.cos(angle);
                                double influenceStrength = baseInfluence * angleFactor;
                                if (!this.method_24828()) influenceStrength *= airborneMultiplier;
                                class_243 targetDir = new class_243(camDir.field_1352, 0, camDir.field_1350).method_1029();
                                // The new direction is normalized and rescaled to the old
                                // horizontal speed, so steering changes only the heading and
                                // leaves vertical velocity as it was.
                                class_243 influenced = velDir.method_35590(targetDir, influenceStrength).method_1029();
                                class_243 newVelocity = influenced.method_1021(speed);
                                this.method_18800(newVelocity.field_1352, vel.field_1351, newVelocity.field_1350);
                            }
                        }
                    }
                }

                this.wasLastTickFlying = player.method_31549().field_7479;
                this.wasLastTickAirborne = isInAir(player);
                return;
            }
            // The slide is torn down once method_5715 stops holding or method_5869 or method_5771
            // starts.
            if (this.sliding && (!this.method_5715() || this.method_5869() || this.method_5771())) {
                removeSlideEffects(livingEntity);
                this.wasLastTickFlying = player.method_31549().field_7479;
                this.wasLastTickAirborne = isInAir(player);
                return;
            }
            // When the synced flag says sliding but the plain field does not, as on a side that
            // only received the synced value, a grounded method_5715 tick adopts it; otherwise a
            // leftover SLIDING effect is removed.
            if (this.method_24828() && !sliding && this.method_5715()) {
                if (this.ac$isSliding()) {
                    this.sliding = true;
                } else {
                    if (livingEntity.method_6088() != null && livingEntity.method_6059(ModEffects.SLIDING)) {
                        removeSlideEffects(livingEntity);
                    }
                }
            }

            // Ordinary ticks record this tick's flying and airborne state for the next start
            // check.
            this.wasLastTickFlying = player.method_31549().field_7479;
            this.wasLastTickAirborne = isInAir(player);
        }
    }

    /**
     * True only when none of method_24828, method_5799, method_5869 or method_5771 holds, so water
     * and lava do not count as air.
     */
    @Unique
    public boolean isInAir(class_1657 player){
        return !player.method_24828() && !player.method_5799() && !player.method_5869() && !player.method_5771();
    }

    /**
     * Clears both slide flags, raises both pose-reset requests, removes SLIDING on the server only
     * and restores the landing fields, so the next slide starts with a fresh first touch.
     */
    @Unique
    public void removeSlideEffects(class_1309 livingEntity) {
        this.sliding = false;
        this.ac$setShouldResetPlayerPose(true);
        this.ac$setShouldResetFirstPersonPose(true);
        this.setSliding(false);
        if (!this.method_37908().field_9236) {
            livingEntity.method_6016(ModEffects.SLIDING);
        }
        this.wasLastTickGrounded = true;
        this.firstTouch = true;
    }
    /**
     * Runs for every tracked value that is set, so the key check limits the method_18382 call to
     * AC_SLIDING updates.
     */
    @Inject(at = @At("TAIL"), method = "onTrackedDataSet")
    private void ac$onSlidingTrackedDataSet(class_2940<?> data, CallbackInfo ci) {
        if (AC_SLIDING.equals(data)) {
            this.method_18382();
        }
    }

    /**
     * Walks down from method_24515 at most 6 blocks until a state passes method_26169 for
     * field_11036, then subtracts that block's y and a fixed offset from the entity's y. Example:
     * y 70.0 with the first match at 68 returns 2 minus the offset; if nothing matches in six
     * steps, the block six below is used.
     */
    @Unique
    public double distanceFromGround(class_1309 livingEntity){
        class_2338 bp = livingEntity.method_24515();
        class_1937 world = livingEntity.method_37908();
        int bailout = 0;
        while(!world.method_8320(bp).method_26169(world, bp, livingEntity, class_2350.field_11036) && bailout < 6) {
            bp = bp.method_10074();
            bailout = bailout + 1;
        }
        return livingEntity.method_23318() - bp.method_10264() - 0.9215999984741217;
    }
    /**
     * Only class_3222 players in a server class_3218 world are handled; outside a subterranean
     * world, or under method_7325 or field_7477, the photosensitive state and sun wither are
     * cleared and nothing else runs.
     */
    @Inject(at = @At("TAIL"), method = "baseTick")
    private void adventure_catalyst$subterraneanSurfaceBlindness(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_3222 player)) {
            return;
        }
        class_1937 world = this.method_37908();
        if (world.method_8608() || !(world instanceof class_3218 serverWorld)) {
            return;
        }
        if (!SubterraneanWorld.isSubterranean(serverWorld)) {
            adventure_catalyst$leaveSubterraneanPhotosensitivity(player);
            return;
        }
        if (player.method_7325() || player.method_31549().field_7477) {
            adventure_catalyst$leaveSubterraneanPhotosensitivity(player);
            return;
        }

        // Validated on every tick before any tuning value is used.
        SunExposureTuning.validate();

        // The wither update runs on every tick, independent of the sampling interval below.
        adventure_catalyst$updateSubterraneanSunWither(serverWorld, player);

        class_2338 feet = player.method_24515();
        // Exposure is recomputed when field_6012 is a multiple of SAMPLE_INTERVAL_TICKS or nothing
        // is cached; with an interval of 10 that is ticks 0, 10 and 20. The look-based target
        // below is still rebuilt every tick from the cached result.
        boolean sampleTick = (player.field_6012 % SunExposureTuning.SAMPLE_INTERVAL_TICKS) == 0;

        if (sampleTick || ac$photoExposureCache == null) {
            var exposure = SurfaceSunExposure.compute(serverWorld, feet);
            ac$photoExposureCache = exposure;
            // A fresh sample with nothing sunlit clears the cache, the severity and the effect at
            // once, with no fade-out.
            if (!exposure.anySunlit()) {
                adventure_catalyst$resetPhotosensitiveState(player);
                return;
            }
        }

        var exposure = ac$photoExposureCache;

        if (exposure != null && exposure.anySunlit()) {
            PhotoTarget photo = adventure_catalyst$computePhotoTarget(serverWorld, player, feet, exposure);
            float desiredTarget = photo.target();

            // Don't start the effect for a weak target
            if (!player.method_6059(ModEffects.PHOTOSENSITIVE)
                    && desiredTarget < SunExposureTuning.MIN_PHOTO_TARGET_TO_APPLY) {
                desiredTarget = 0f;
            }

            // Smoothed severity for visuals/params
            float alpha = class_3532.method_16439(
                    photo.brightLook(),
                    SunExposureTuning.SEVERITY_SMOOTH_DIM,
                    SunExposureTuning.SEVERITY_SMOOTH_BRIGHT
            );
            // The rate is set by brightLook between the dim and bright values and floored at
            // SEVERITY_SMOOTH_MIN_STEP, so it never drops below that step.
            alpha = Math.max(alpha, SunExposureTuning.SEVERITY_SMOOTH_MIN_STEP);
            // Moves the stored severity toward desiredTarget by alpha; the stored value stays
            // unclamped and is clamped to 0..1 only into severity.
            ac$photoSmoothedSeverity = class_3532.method_16439(alpha, ac$photoSmoothedSeverity, desiredTarget);
            float severity = class_3532.method_15363(ac$photoSmoothedSeverity, 0f, 1f);

            // Below this: remove the effect instance.
            if (severity <= SunExposureTuning.PHOTO_SEVERITY_REMOVE_BELOW) {
                // Removing the effect leaves ac$photoSmoothedSeverity as it is, so later ticks
                // keep smoothing from where it stood.
                player.method_6016(ModEffects.PHOTOSENSITIVE);
                return;
            }

            // Parameters come from the smoothed severity, while the tinted-fog view blend comes
            // from this tick's unsmoothed look sample.
            PhotosensitiveParams params = SurfaceSunExposure.paramsForSeverity(severity)
                    .withTintedFogViewBlend(photo.tintedFogViewBlend());
            PhotosensitiveEffectHelper.apply(player, params);
        } else {
            adventure_catalyst$resetPhotosensitiveState(player);
        }
    }

    @Unique
    private static void adventure_catalyst$updateSubterraneanSunWither(class_3218 world, class_3222 player) {
        class_5321<class_1937> dim = world.method_27983();
        // In these two dimensions the sun exposure wither is always removed.
        if (dim == class_1937.field_25180 || dim == class_1937.field_25181) {
            adventure_catalyst$removeSunExposureWither(player);
            return;
        }
        // Whenever there is no exposure, the sun exposure wither is removed.
        if (adventure_catalyst$exposedToDirectSunFromAbove(world, player)) {
            // Reapplied on every exposed tick with duration -1 and SUN_EXPOSURE_WITHER_AMPLIFIER;
            // adventure_catalyst$removeSunExposureWither matches on exactly these two values, so
            // changing either here needs the same change there.
            player.method_6092(new class_1293(
                    class_1294.field_5920,
                    -1,
                    SunExposureTuning.SUN_EXPOSURE_WITHER_AMPLIFIER,
                    false, false, true));
        } else {
            adventure_catalyst$removeSunExposureWither(player);
        }
    }

    @Unique
    private void adventure_catalyst$resetPhotosensitiveState(class_3222 player) {
        // Clears the cache, severity and effect together, so the next tick samples exposure again
        // instead of reusing an old result.
        ac$photoExposureCache = null;
        ac$photoSmoothedSeverity = 0f;
        player.method_6016(ModEffects.PHOTOSENSITIVE);
    }

    @Unique
    private void adventure_catalyst$leaveSubterraneanPhotosensitivity(class_3222 player) {
        // Used whenever the player is outside the subterranean conditions; clears both the
        // photosensitive state and the sun wither.
        adventure_catalyst$resetPhotosensitiveState(player);
        adventure_catalyst$removeSunExposureWither(player);
    }

    @Unique
    private static void adventure_catalyst$removeSunExposureWither(class_3222 player) {
        class_1293 wither = player.method_6112(class_1294.field_5920);
        // Only the sun exposure wither (infinite, with its own amplifier) is removed; wither from
        // any other source runs its course.
        if (wither != null && wither.method_5584() == -1
                && wither.method_5578() == SunExposureTuning.SUN_EXPOSURE_WITHER_AMPLIFIER) {
            player.method_6016(class_1294.field_5920);
        }
    }

    /**
     * Holds the smoothing target, the look brightness that sets the smoothing rate, and the
     * tinted-fog blend passed into the effect params.
     */
    @Unique
    private record PhotoTarget(float target, float brightLook, float tintedFogViewBlend) {}

    /**
     * Multiplies baseSeverity by the look, depth, tint, cave-relief and look-away factors and
     * clamps the result to 0..1. Under direct sun the depth, tint and relief factors stay at 1 and
     * the result never falls below baseSeverity; a base severity of 0 or less returns all zeros.
     */
    @Unique
    private static PhotoTarget adventure_catalyst$computePhotoTarget(
            class_3218 world,
            class_3222 player,
            class_2338 feet,
            SurfaceSunExposure.SunExposureResult exposure) {
        float baseSeverity = exposure.severity();
        if (baseSeverity <= 0.0f) {
            return new PhotoTarget(0f, 0f, 0f);
        }

        boolean exposedToDirectSun = adventure_catalyst$exposedToDirectSunFromAbove(world, player);

        // The look vector is normalized once and shared by the volume sampling and the opening
        // alignment.
        class_243 look = player.method_5828(1.0F).method_1029();
        LookVolumeSample lookSample = adventure_catalyst$sampleLookVolume(world, player, look);
        float brightLook = lookSample.brightLookAverage();
        int rayTotal = lookSample.rayCount();
        // Share of look rays ending on tinted glass; with no rays it is 0, avoiding a division by
        // zero.
        float tintedRatio = rayTotal > 0 ? (float) lookSample.tintedHits() / (float) rayTotal : 0f;

        // Without direct sun, blend in the tinted-fog view by the share of look rays that hit tinted glass.
        float tintedFogViewBlend = 0f;
        if (!exposedToDirectSun && tintedRatio > 0f) {
            float t = class_3532.method_15363(tintedRatio, 0f, 1f);
            // Smoothstep of that share: 0.4 becomes 0.16*(3-0.8) = 0.352, while 0.5 and 1 stay the
            // same.
            tintedFogViewBlend = t * t * (3f - 2f * t);
        }

        // Without direct sun, scale the target toward the tinted-glass multiplier by the same share.
        float tintedFogScale = exposedToDirectSun ? 1.0f : class_3532.method_16439(
                tintedRatio,
                1f,
                SunExposureTuning.TINTED_GLASS_GLOBAL_FOG_MULTIPLIER);

        // Offset to the nearest sunlit spot from the exposure result; at a squared length of 1e-5
        // or less there is no usable direction and the alignment stays 0.
        class_243 toNearest = new class_243(exposure.nearestDx(), exposure.nearestDy(), exposure.nearestDz());
        float openingAlign = 0f;
        float towardOpening = 0f;
        if (toNearest.method_1027() > 1e-5) {
            // towardOpening is the cosine between the look and that direction with negatives cut
            // to 0, so facing away counts as 0; LOOK_ALIGNMENT_POWER then shapes it.
            towardOpening = class_3532.method_15363((float) look.method_1026(toNearest.method_1029()), 0f, 1f);
            openingAlign = (float) Math.pow(towardOpening, SunExposureTuning.LOOK_ALIGNMENT_POWER);
        }
        // The bonus grows with both alignment and brightLook; openingAlign 1 with brightLook 0.5
        // adds half of OPENING_ALIGN_BONUS.
        float alignBonus = 1.0f + SunExposureTuning.OPENING_ALIGN_BONUS * openingAlign * brightLook;

        float lookMultiplier = class_3532.method_16439(
                brightLook,
                SunExposureTuning.LOOK_AWAY_MULTIPLIER,
                SunExposureTuning.LOOK_TOWARD_MULTIPLIER);
        // Under direct sun, looking away cannot push the multiplier below 1 before the alignment
        // bonus applies.
        if (exposedToDirectSun) {
            lookMultiplier = Math.max(1.0f, lookMultiplier);
        }
        lookMultiplier *= alignBonus;

        float depthMultiplier = 1.0f;
        float deepCaveTargetScale = 1.0f;
        if (!exposedToDirectSun) {
            // Depth is measured from the class_2902.class_2903.field_13203 top at the feet column
            // and cannot go negative.
            int surfaceY = world.method_8624(class_2902.class_2903.field_13203, feet.method_10263(), feet.method_10260());
            float depth = Math.max(0f, surfaceY - feet.method_10264());
            float depthT = class_3532.method_15363(
                    (depth - SunExposureTuning.DEPTH_ATTENUATION_START)
                            / (SunExposureTuning.DEPTH_ATTENUATION_END
                            - SunExposureTuning.DEPTH_ATTENUATION_START),
                    0f,
                    1f);
            // Eased 0..1 progress from DEPTH_ATTENUATION_START to END: halfway gives 0.5 and a
            // quarter gives 0.15625.
            float depthEase = depthT * depthT * (3f - 2f * depthT);
            depthMultiplier = class_3532.method_16439(
                    depthEase,
                    1f,
                    SunExposureTuning.DEEP_UNDERGROUND_MIN_MULTIPLIER);

            // The deep-cave scale switches on at the start depth itself, while the eased
            // multiplier only begins to fall beyond it.
            if (depth >= SunExposureTuning.DEPTH_ATTENUATION_START) {
                deepCaveTargetScale = SunExposureTuning.DEEP_CAVE_PHOTO_TARGET_SCALE;
            }
        }

        float caveRelief = exposedToDirectSun
                ? 1.0f
                : adventure_catalyst$caveLookDownReliefMultiplier(world, player, brightLook);

        float lookAwayRelief = exposedToDirectSun
                ? 1.0f
                : adventure_catalyst$lookAwayOpeningReliefMultiplier(towardOpening, brightLook);

        float target = class_3532.method_15363(
                baseSeverity
                        * lookMultiplier
                        * depthMultiplier
                        * tintedFogScale
                        * caveRelief
                        * lookAwayRelief
                        * deepCaveTargetScale,
                0f,
                1f);
        // Direct sun keeps at least the base severity whatever the look direction.
        if (exposedToDirectSun) {
            target = Math.max(target, baseSeverity);
        }
        return new PhotoTarget(target, brightLook, tintedFogViewBlend);
    }

    /**
     * Underground only: looking down while the look volume is dark lowers the photosensitive target.
     * Returns 1 under direct sky and 0 when the look volume is almost completely dark.
     */
    @Unique
    private static float adventure_catalyst$caveLookDownReliefMultiplier(class_3218 world, class_3222 player, float brightLookAverage) {
        // Repeats the direct-sun test, so the method also gives 1 when called on its own under
        // sky.
        if (adventure_catalyst$exposedToDirectSunFromAbove(world, player)) {
            return 1.0f;
        }
        // A look volume this dark returns 0, which zeroes the whole product in computePhotoTarget
        // regardless of pitch.
        if (brightLookAverage <= 0.01f) {
            return 0f;
        }

        // Only positive method_36455 counts. With a 90-degree maximum, 45 gives t = 0.5 after
        // easing, and a look brightness of 0.2 gives darkT 0.8, so blend is 0.4 between 1 and
        // CAVE_LOOK_RELIEF_MIN_MULTIPLIER.
        float pitch = player.method_36455();
        float downDeg = Math.max(0f, pitch);
        float maxDeg = SunExposureTuning.LOOK_DOWN_RELIEF_MAX_DEGREES;
        // A maximum at or below 1e-4 turns the relief off instead of dividing by it.
        float t = maxDeg > 1e-4f ? class_3532.method_15363(downDeg / maxDeg, 0f, 1f) : 0f;
        t = t * t * (3f - 2f * t);

        float darkT = class_3532.method_15363(1f - brightLookAverage, 0f, 1f);
        float blend = t * darkT;

        return class_3532.method_16439(blend, 1f, SunExposureTuning.CAVE_LOOK_RELIEF_MIN_MULTIPLIER);
    }

    @Unique
    private static float adventure_catalyst$lookAwayOpeningReliefMultiplier(float towardOpening, float brightLookAverage) {
        // Relief needs both a look away from the opening and a dark view: a direct look at the
        // opening or a fully bright view gives blend 0, while towardOpening 0 with brightLook 0
        // gives blend 1.
        float awayT = class_3532.method_15363(1f - towardOpening, 0f, 1f);
        awayT = (float) Math.pow(awayT, SunExposureTuning.LOOK_AWAY_OPENING_RELIEF_POWER);

        float darkT = class_3532.method_15363(1f - brightLookAverage, 0f, 1f);
        float blend = awayT * darkT;

        return class_3532.method_16439(
                blend,
                1f,
                SunExposureTuning.LOOK_AWAY_OPENING_RELIEF_MIN_MULTIPLIER);
    }

    /**
     * True only under a real window to open sky: strong skylight at the eye, or an unobstructed
     * vertical ray to sky.
     *
     * <p>Does <b>not</b> use a raw ray to {@code getTopY} (heightmap).
     */
    @Unique
    private static boolean adventure_catalyst$exposedToDirectSunFromAbove(class_3218 world, class_3222 player) {
        // Reads the field_9284 value at the block containing the eye; at or above
        // EXPOSED_SKYLIGHT_MIN_AT_EYE the costlier upward raycasts are skipped.
        class_2338 eyePos = class_2338.method_49638(player.method_33571());
        int sky = world.method_8314(class_1944.field_9284, eyePos);
        if (sky >= SunExposureTuning.EXPOSED_SKYLIGHT_MIN_AT_EYE) {
            return true;
        }
        return adventure_catalyst$directOpenSkyAboveHead(world, player);
    }

    /** True when stepping to eye-Y+384 crosses only sky and sky-light-passing blocks (gaps / skylight window). */
    @Unique
    private static boolean adventure_catalyst$directOpenSkyAboveHead(class_3218 world, class_3222 player) {
        // Each pass casts from the cursor to a point 384 above the eye; a pass-through hit moves
        // the cursor 0.07 past the hit point and casts again. At most 96 passes run, so a column
        // with more pass-through blocks than that reads as covered.
        class_243 eye = player.method_33571();
        class_243 end = eye.method_1031(0, 384.0, 0);
        class_243 cursor = eye;
        class_243 stepDir = new class_243(0, 1, 0);
        int maxSteps = 96;
        for (int i = 0; i < maxSteps; i++) {
            class_239 hitResult = world.method_17742(new class_3959(
                    cursor,
                    end,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    player));
            // A field_1333 result means nothing blocked the rest of the ray; any result other than
            // a block hit counts as covered.
            if (hitResult.method_17783() == class_239.class_240.field_1333) {
                return true;
            }
            if (hitResult.method_17783() != class_239.class_240.field_1332) {
                return false;
            }
            class_3965 blockHit = (class_3965) hitResult;
            class_2680 state = world.method_8320(blockHit.method_17777());
            if (!adventure_catalyst$passThroughForUpwardSunRay(state)) {
                return false;
            }
            class_243 next = blockHit.method_17784().method_1019(stepDir.method_1021(0.07));
            // Stepping to within 0.001 of the end also counts as open.
            if (next.field_1351 >= end.field_1351 - 0.001) {
                return true;
            }
            cursor = next;
        }
        return false;
    }

    @Unique
    private static boolean adventure_catalyst$passThroughForUpwardSunRay(class_2680 state) {
        // field_27115 is tested first, so it blocks even if its block is a class_4262.
        if (state.method_27852(class_2246.field_27115)) {
            return false;
        }
        if (state.method_26204() instanceof class_4262) {
            return true;
        }
        return state.method_26204() instanceof class_2389;
    }

    @Unique
    private record LookVolumeSample(float brightLookAverage, int tintedHits, int rayCount) {}

    @Unique
    private record RayLookSample(float brightness, boolean tintedHit) {}

    /** Sparse volumetric grid sample around the look vector so corner openings are not missed. */
    @Unique
    private static LookVolumeSample adventure_catalyst$sampleLookVolume(class_3218 world, class_3222 player, class_243 look) {
        // Builds an orthonormal frame around the look; looking straight up or down gives a
        // near-zero cross product, so right falls back to the x axis.
        class_243 eye = player.method_33571();
        float range = SunExposureTuning.LOOK_SKY_CHECK_DISTANCE;
        class_243 forward = look.method_1029();
        class_243 worldUp = new class_243(0, 1, 0);
        class_243 right = forward.method_1036(worldUp);
        if (right.method_1027() < 1e-6) {
            right = new class_243(1, 0, 0);
        } else {
            right = right.method_1029();
        }
        class_243 up = right.method_1036(forward).method_1029();

        // With a grid of 5, half is 2 and offsets run -1, -0.5, 0, 0.5, 1 across the end disc; a
        // grid of 4 gives -1, -0.5, 0, 0.5, and a grid of 1 gives a single centre ray because
        // Math.max keeps the divisor at 1.
        int raysPerSide = SunExposureTuning.LOOK_VOLUME_RAY_GRID;
        int half = raysPerSide / 2;
        float radius = SunExposureTuning.LOOK_VOLUME_END_RADIUS_BLOCKS;

        float sumBright = 0f;
        float sumW = 0f;
        int tintedHits = 0;
        int rayCount = 0;
        float extra = SunExposureTuning.LOOK_VOLUME_CENTER_WEIGHT_EXTRA;

        for (int iy = 0; iy < raysPerSide; iy++) {
            float vy = (float) (iy - half) / Math.max(1, half);
            for (int ix = 0; ix < raysPerSide; ix++) {
                float vx = (float) (ix - half) / Math.max(1, half);
                float d2 = vx * vx + vy * vy;
                // Weight is 1 + extra at the centre and exactly 1 at a corner, where d2 is 2. Each
                // ray ends range blocks ahead, shifted sideways and up by its offsets times
                // radius.
                float w = 1f + extra * (1f - d2 * 0.5f);

                class_243 end = eye.method_1019(forward.method_1021(range))
                        .method_1019(right.method_1021(vx * radius))
                        .method_1019(up.method_1021(vy * radius));
                // Every ray counts toward rayCount, and toward tintedHits when it ends on tinted
                // glass, whatever its brightness.
                RayLookSample ray = adventure_catalyst$sampleRayLook(world, player, eye, end);
                sumBright += ray.brightness() * w;
                sumW += w;
                if (ray.tintedHit()) {
                    tintedHits++;
                }
                rayCount++;
            }
        }

        // Guards the division: with no rays, or weights summing to 0 or less, an all-zero sample
        // is returned.
        if (sumW <= 0f) {
            return new LookVolumeSample(0f, 0, 0);
        }
        float invW = 1f / sumW;
        // The weighted mean is clamped to 0..1.
        float brightAvg = class_3532.method_15363(sumBright * invW, 0f, 1f);
        return new LookVolumeSample(brightAvg, tintedHits, rayCount);
    }

    @Unique
    private static RayLookSample adventure_catalyst$sampleRayLook(class_3218 world, class_3222 player, class_243 start, class_243 end) {
        // A ray shorter than 1e-5 returns dark and untinted.
        class_243 dir = end.method_1020(start);
        double len = dir.method_1033();
        if (len < 1e-5) {
            return new RayLookSample(0f, false);
        }
        class_243 stepDir = dir.method_1021(1.0 / len);
        class_243 cursor = start;
        int maxPassThroughHits = 24;
        int passCount = 0;
        // Up to 24 pass-through blocks are skipped by restarting 0.06 past each hit; running out
        // of passes returns dark.
        while (passCount < maxPassThroughHits) {
            class_239 hitResult = world.method_17742(new class_3959(
                    cursor,
                    end,
                    class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348,
                    player));
            if (hitResult.method_17783() == class_239.class_240.field_1333) {
                return new RayLookSample(1f, false);
            }
            if (hitResult.method_17783() != class_239.class_240.field_1332) {
                return new RayLookSample(0f, false);
            }
            class_3965 blockHit = (class_3965) hitResult;
            class_2338 hitPos = blockHit.method_17777();
            class_2680 state = world.method_8320(hitPos);
            if (adventure_catalyst$isPassThroughForLightRay(state)) {
                class_243 next = blockHit.method_17784().method_1019(stepDir.method_1021(0.06));
                // A cursor that lands on the end or fails to advance ends the ray as open, so the
                // loop cannot spin without progress.
                if (next.method_1025(end) < 1e-4 || next.method_1025(cursor) < 1e-7) {
                    return new RayLookSample(1f, false);
                }
                cursor = next;
                passCount++;
                continue;
            }
            // Tinted glass reports its own brightness and sets the tinted flag that feeds
            // tintedRatio.
            if (state.method_27852(class_2246.field_27115)) {
                return new RayLookSample(SunExposureTuning.TINTED_GLASS_LOOK_BRIGHTNESS, true);
            }
            return new RayLookSample(adventure_catalyst$brightLookFromHit(world, hitResult), false);
        }
        return new RayLookSample(0f, false);
    }

    /**
     * Same rule as adventure_catalyst$passThroughForUpwardSunRay, applied to look rays.
     */
    private static boolean adventure_catalyst$isPassThroughForLightRay(class_2680 state) {
        if (state.method_27852(class_2246.field_27115)) {
            return false;
        }
        if (state.method_26204() instanceof class_4262) {
            return true;
        }
        // Panes: ray should reach sky, not stop on the pane face.
        return state.method_26204() instanceof class_2389;
    }

    @Unique
    private static float adventure_catalyst$brightLookFromHit(class_3218 world, class_239 hitResult) {
        // Repeats the miss and non-block checks so it can take any hit result; sampleRayLook
        // passes only block hits.
        if (hitResult.method_17783() == class_239.class_240.field_1333) {
            return 1f;
        }
        if (hitResult.method_17783() != class_239.class_240.field_1332) {
            return 0f;
        }
        class_3965 blockHit = (class_3965) hitResult;
        class_2338 hit = blockHit.method_17777();

        class_2680 hitState = world.method_8320(hit);
        if (hitState.method_27852(class_2246.field_27115)) {
            return SunExposureTuning.TINTED_GLASS_LOOK_BRIGHTNESS;
        }

        // Takes the highest field_9284 value among the hit block, its neighbour on the hit face
        // and the neighbour on the opposite side, so a ray ending on a block beside open sky still
        // counts as bright. Example: 3, 12 and 0 give 12.
        class_2350 face = blockHit.method_17780();
        int skyHit = world.method_8314(class_1944.field_9284, hit);
        int skyFace = world.method_8314(class_1944.field_9284, hit.method_10093(face));
        int skyBehind = world.method_8314(class_1944.field_9284, hit.method_10093(face.method_10153()));
        int sky = Math.max(skyHit, Math.max(skyFace, skyBehind));

        return adventure_catalyst$smoothSky01(
                sky,
                SunExposureTuning.SKY_SMOOTHSTEP_LOW,
                SunExposureTuning.SKY_SMOOTHSTEP_HIGH);
    }

    /**
     * Eased 0..1 ramp: at or below low gives 0, at or above high gives 1, and midway gives 0.5;
     * when low equals high the early returns catch every value before the division.
     */
    @Unique
    private static float adventure_catalyst$smoothSky01(int sky, int low, int high) {
        if (sky <= low) {
            return 0f;
        }
        if (sky >= high) {
            return 1f;
        }
        float t = (float) (sky - low) / (float) (high - low);
        return t * t * (3f - 2f * t);
    }



    /**
     * Runs at the end of baseTick on both sides for any entity for which method_5805 holds and
     * OozeScreenEffect.checkEyeLevel is true.
     */
    @Inject(at = @At("TAIL"), method = "baseTick")
    public void oozeDrowning(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_5805()) {
            boolean isPlayer = self instanceof class_1657;
            if (OozeScreenEffect.checkEyeLevel(self)) {
                // Players with field_7480 set and any class_7260 are exempt.
                boolean notInvulnerable = !isPlayer || !((class_1657) (Object) this).method_31549().field_7480;
                boolean notExempt = !((Object) self instanceof class_7260);

                if (notInvulnerable && notExempt) {

                    // Each tick the value is reduced by 4 through method_6130 and stored; only
                    // exactly -20 triggers 2.0 damage from method_48923().method_48824() and a
                    // reset to 0.
                    self.method_5855(self.method_6130(self.method_5669() - 4));
                    if (self.method_5669() == -20) {
                        self.method_5855(0);
                        self.method_5643(self.method_48923().method_48824(), 2.0F);
                    } else if (self.method_5669() % 30 == 0) {
                        class_243 velocity = self.method_18798();
                        int randomMoreParticles = self.field_5974.method_43048(3);
                        for (int i = 0; i < 3 + randomMoreParticles; i++) {
                            // Each offset is the difference of two draws divided by 2.5, so it is
                            // centred on zero.
                            double offsetX = (self.field_5974.method_43058() - self.field_5974.method_43058()) / 2.5;
                            double offsetY = (self.field_5974.method_43058() - self.field_5974.method_43058()) / 2.5;
                            double offsetZ = (self.field_5974.method_43058() - self.field_5974.method_43058()) / 2.5;

                            // Moves the spawn point from the eye by half the bounding width, in
                            // the direction given by method_43078.
                            double deg = self.method_43078();
                            double radius = self.method_5829().method_17941() / 2;
                            double newZ = (radius * Math.cos(deg * 0.01745329238474369));
                            double newX = (radius * Math.sin(deg * 0.01745329238474369));

                            class_243 actualEyePos = self.method_33571().method_1031(-newX, 0, newZ);
                            self.method_37908().method_8406(ModParticles.OOZE_BREATHING_BUBBLE,
                                    actualEyePos.field_1352 + offsetX, actualEyePos.field_1351 + 0.25 + offsetY, actualEyePos.field_1350 + offsetZ,
                                    velocity.field_1352, velocity.field_1351, velocity.field_1350);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the server only; the decremented value is written through field_6011 like the marker
     * itself, so a marker of 3 reads as active for three server ticks.
     */
    @Inject(at = @At("TAIL"), method = "baseTick")
    private void adventure_catalyst$tickExplosionKnockbackMarker(CallbackInfo ci) {
        if (this.method_37908().field_9236) {
            return;
        }
        int ticks = this.field_6011.method_12789(AC_EXPLOSION_KNOCKBACK_TICKS);
        if (ticks > 0) {
            this.field_6011.method_12778(AC_EXPLOSION_KNOCKBACK_TICKS, ticks - 1);
        }
    }

    /**
     * Modifies the first int local stored in tickStatusEffects: the exact value 0xF2C157 is
     * replaced by 0 and, when method_43048(2) returns 0, spawns a GLOUBLE_DRIP particle at the
     * entity's top, while every other value passes through.
     */
    @ModifyVariable(
            method = "tickStatusEffects()V",
            at = @At(value = "STORE"),
            ordinal = 0
    )
    private int injectedTickStatusEffects(int color) {
        if (color == 0xF2C157) {
            class_1309 entity = ((class_1309) (Object) this);
            if(method_6051().method_43048(2) == 0) {
                entity.method_37908().method_8406(ModParticles.GLOUBLE_DRIP, entity.method_23322(0.7), entity.method_23318() + entity.method_17682(), entity.method_23325(0.7), 0, 0, 0);

            }

            return 0;
        }

        return color;
    }

    /**
     * Checks the block at method_24515, its neighbours from method_10067, method_10072 and
     * method_10095, and method_10087(1) and method_10087(2) for SLICK_SMEAR; one match is enough.
     * bootSlide calls it several times per slide tick, six block reads each time.
     */
    @Unique
    public boolean isOnSlimeSmear(){
        class_2338 pos = this.method_24515();
        return (this.method_37908().method_8320(pos).method_27852(ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10067()).method_27852(ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10072()).method_27852(ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10095()).method_27852(ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10087(1)).method_27852(ModBlocks.SLICK_SMEAR)
                || this.method_37908().method_8320(pos.method_10087(2)).method_27852(ModBlocks.SLICK_SMEAR));
    }

    /**
     * Same six positions as isOnSlimeSmear, tested for SLICK_BLOCK.
     */
    @Unique
    public boolean isOnSlickBlock(){
        class_2338 pos = this.method_24515();
        return (this.method_37908().method_8320(pos).method_27852(ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10067()).method_27852(ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10072()).method_27852(ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10095()).method_27852(ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10087(1)).method_27852(ModBlocks.SLICK_BLOCK)
                || this.method_37908().method_8320(pos.method_10087(2)).method_27852(ModBlocks.SLICK_BLOCK));
    }

    /**
     * Checks the feet block and the block from method_10074 for either bounce block; bootSlide
     * uses it to skip the landing handling.
     */
    @Unique
    private static boolean ac$isStandingOnSlideBounceBlock(class_1657 player) {
        class_1937 world = player.method_37908();
        class_2338 feet = player.method_24515();
        return world.method_8320(feet).method_27852(ModBlocks.GEL_RESIDUE)
                || world.method_8320(feet.method_10074()).method_27852(ModBlocks.GEL_RESIDUE)
                || world.method_8320(feet).method_27852(ModBlocks.GIANT_MOATSTOOL_CAP)
                || world.method_8320(feet.method_10074()).method_27852(ModBlocks.GIANT_MOATSTOOL_CAP);
    }

    /**
     * With STICKY the result is 0 when method_31747 is false and 0.2 when it is true. Without
     * STICKY, only method_31747 entities standing in an ooze block get a new value: 1.25, or 0.42
     * times method_23313() under field_7477; all others keep the target's result.
     */
    @Inject(method = "getJumpVelocity()F", at = @At("HEAD"), cancellable = true)
    public void removingJumpWithStickyEffect(CallbackInfoReturnable<Float> cir) {
        if(((class_1309) (Object) this).method_6059(ModEffects.STICKY) && !this.method_31747()) {
            cir.setReturnValue(0.0f);
        } else if(((class_1309) (Object) this).method_6059(ModEffects.STICKY) &&  this.method_31747()) {
            cir.setReturnValue(0.2f);
        } else if(this.method_31747() && (this.method_37908().method_8320(this.method_24515()).method_27852(ModBlocks.OOZE_BLOCK) || this.method_37908().method_8320(this.method_24515()).method_27852(ModBlocks.RUNNING_OOZE_BLOCK))) {
            class_1657 player = (class_1657) (Object) this;
            if(!player.method_31549().field_7477 ) {
                cir.setReturnValue(1.25f);
            } else {
                cir.setReturnValue(0.42F * this.method_23313());
            }
        }
    }

    /**
     * While a player is using a BandageItem, isBlocking returns false before the target's own
     * check runs.
     */
    @Inject(method = "isBlocking", at = @At("HEAD"), cancellable = true)
    private void ac$noBlockingWhenUsingBandage(CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof class_1657 && self.method_6115() && !self.method_6030().method_7960()
                && self.method_6030().method_7909() instanceof BandageItem) {
            cir.setReturnValue(false);
        }
    }

    /**
     * WATER_CROSS makes only fluids in class_3486.field_15517 walkable; other fluids fall through
     * to the target's logic.
     */
    @Inject(method = "canWalkOnFluid", at = @At("HEAD"), cancellable = true)
    private void ac$waterCrossWalkOnWater(class_3610 fluidState, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_6059(ModEffects.WATER_CROSS) && fluidState.method_15767(class_3486.field_15517)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Runs after each tickStatusEffects, so LUSTER at any nonzero level on the method_6047 stack
     * is removed on the first tick LUSTROUS is absent.
     */
    @Inject(at = @At("TAIL"), method = "tickStatusEffects")
    public void checkForLust(CallbackInfo ci) {
        class_1309 entity = ((class_1309) (Object) this);
        if(entity instanceof class_1657 player) {
            class_1799 stack = player.method_6047();
            if(class_1890.method_8225(ModEnchantments.LUSTER, stack) != 0) {
                if(!player.method_6059(ModEffects.LUSTROUS)) {
                    removeEnchantment(stack, ModEnchantments.LUSTER);
                }
            }
        }
    }


    /**
     * Same pattern as checkForLust, pairing GLEAM with GLEAMING.
     */
    @Inject(at = @At("TAIL"), method = "tickStatusEffects")
    public void checkForGleam(CallbackInfo ci) {
        class_1309 entity = ((class_1309) (Object) this);
        if(entity instanceof class_1657 player) {
            class_1799 stack = player.method_6047();
            if(class_1890.method_8225(ModEnchantments.GLEAM, stack) != 0) {
                if(!player.method_6059(ModEffects.GLEAMING)) {
                    removeEnchantment(stack, ModEnchantments.GLEAM);
                }
            }
        }
    }

    /**
     * The enchantment is removed only when the stack also carries the BerryPicking tag, so
     * class_1893.field_9099 obtained without the tag stays; the tag is removed along with it.
     */
    @Inject(at = @At("TAIL"), method = "tickStatusEffects")
    public void checkForBerryPicking(CallbackInfo ci) {
        class_1309 entity = ((class_1309) (Object) this);
        if(entity instanceof class_1657 player) {
            class_1799 stack = player.method_6047();
            if(class_1890.method_8225(class_1893.field_9099, stack) > 0 && stack.method_7948().method_10577("BerryPicking")) {
                if(!player.method_6059(ModEffects.BERRY_PICKING)) {
                    LivingEntityMixin.removeEnchantment(stack, class_1893.field_9099);
                    stack.method_7948().method_10551("BerryPicking");
                }
            }
        }
    }

    /**
     * Reads the stack's enchantments as a map, drops the one key and writes the map back; a stack
     * without that enchantment is left untouched.
     */
    @Unique
    private static void removeEnchantment(class_1799 stack, class_1887 enchantment) {
        Map<class_1887, Integer> enchants = class_1890.method_8222(stack);
        if(enchants.containsKey(enchantment)) {
            enchants.remove(enchantment);
            class_1890.method_8214(enchants, stack);
        }
    }



}
