/*
 * Gives every class_1309 the pose state behind sliding, gel charging and gel boosting, plus two
 * pose-reset flags. Five booleans and three lerp floats live in field_6011, under keys created
 * once in static initializers and given starting values at the tail of method_5693. The "now",
 * age, charge-full and cooldown values are ordinary per-instance fields. The ac$ methods of the
 * implemented accessor interfaces expose each of these values for reading and writing. Writing
 * AC_SLIDING passes through the method_5674 hook, which calls method_18382.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.util.ExplosionKnockbackMarkerAccessor;
import net.brarelia.adventure_catalyst.util.MixinAccessor;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds synced slide, gel charge and gel boost pose state to every class_1309, plus two pose-reset
 * flags. Extending class_1297 gives access to field_6011.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityPoseMixin extends class_1297 implements PlayerModPoseAccessor, ExplosionKnockbackMarkerAccessor, MixinAccessor {
    @Shadow public abstract class_5819 method_6051();

    public LivingEntityPoseMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }
    /**
     * These per-instance values are kept outside field_6011 and are reached only through the
     * ac$Get/Set accessors below. Each one except ac$agePrev starts at zero or false.
     */
    @Unique private float ac$slideNow = 0f;
    /**
     * Starts as NaN rather than 0f. NaN compares unequal to every float, itself included, until
     * ac$SetAgePrev stores a real value.
     */
    @Unique private float ac$agePrev = Float.NaN;
    @Unique private float ac$chargeNow = 0f;
    @Unique private boolean ac$chargeFull = false;
    @Unique private int ac$chargeCdRem = 0;
    @Unique private float ac$punchNow = 0f;
    /**
     * Each method_12791 call creates a separate key tied to this class, in declaration order. The
     * serializer matches the key's generic type: field_13323 for Boolean keys and field_13320 for
     * Float keys.
     */
    @Unique private static final  class_2940<Boolean> AC_SLIDING = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13323);
    @Unique private static final  class_2940<Float> AC_SLIDING_LERP = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13320);
    /**
     * AC_GEL_CHARGING shares a serializer with AC_SLIDING but is a distinct key, so the two hold
     * separate values.
     */
    @Unique private static final  class_2940<Boolean> AC_GEL_CHARGING = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13323);
    @Unique private static final  class_2940<Float> AC_CHARGING_LERP = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13320);
    @Unique private static final class_2940<Boolean> AC_GEL_BOOSTING = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13323);
    @Unique private static final class_2940<Float> AC_BOOSTING_LERP = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13320);
    /**
     * These are two independent flags, read through ac$shouldResetFirstPersonPose and
     * ac$shouldResetPlayerPose respectively.
     */
    @Unique private static final class_2940<Boolean> AC_RESET_FP_POSE = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13323);
    @Unique private static final class_2940<Boolean> AC_RESET_PLAYER_POSE = class_2945.method_12791(LivingEntityPoseMixin.class, class_2943.field_13323);



    @Override
    public boolean ac$isSliding() {
        return this.getSliding();
    }

    /**
     * ac$setSliding forwards here, so both paths write the same AC_SLIDING key and both reach the
     * method_5674 hook below.
     */
    @Unique
    public void setSliding(boolean slide) {
        this.field_6011.method_12778(AC_SLIDING, slide);
    }
    @Override
    public void ac$setSliding(boolean slide) {
        this.setSliding(slide);
    }

    @Unique
    private boolean getSliding() {
        return this.field_6011.method_12789(AC_SLIDING);
    }

    @Override
    public boolean ac$isGelCharging() {
        return this.getGelCharging();
    }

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
        return this.getGelBoosting();
    }

    @Override
    public void ac$setGelBoosting(boolean boosting) {
        this.field_6011.method_12778(AC_GEL_BOOSTING, boosting);
    }

    @Unique
    private boolean getGelBoosting() {
        return this.field_6011.method_12789(AC_GEL_BOOSTING);
    }

    @Override
    public boolean ac$shouldResetFirstPersonPose() {
        // Reads AC_RESET_FP_POSE; the helper's arm-pose name refers to this same first-person
        // flag.
        return this.getShouldResetArmPose();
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
        return this.getShouldResetPlayerPose();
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
     * Runs after method_5693 has added its own entries. Every key declared above gets its starting
     * value here (false or 0f), so the getters and setters below find an entry for it.
     */
    @Inject(at = @At("TAIL"), method = "method_5693")
    public void dataTracker(CallbackInfo ci) {
        this.field_6011.method_12784(AC_SLIDING, false);
        this.field_6011.method_12784(AC_SLIDING_LERP, 0f);
        this.field_6011.method_12784(AC_GEL_CHARGING, false);
        this.field_6011.method_12784(AC_CHARGING_LERP, 0f);
        this.field_6011.method_12784(AC_GEL_BOOSTING, false);
        this.field_6011.method_12784(AC_BOOSTING_LERP, 0f);
        this.field_6011.method_12784(AC_RESET_FP_POSE, false);
        this.field_6011.method_12784(AC_RESET_PLAYER_POSE, false);
    }

    /**
     * The slide, charge and punch "now" values are plain fields, so each instance keeps its own
     * copy outside field_6011. The matching lerp values are tracked keys.
     */
    @Override
    public float ac$GetSlideNow() {return ac$slideNow;}

    @Override
    public void ac$SetSlideNow(float set) {ac$slideNow = set;}

    /**
     * Lerp floats go through field_6011, so setting one changes a tracked value and passes through
     * the method_5674 hook.
     */
    @Override
    public float ac$GetSlideLerp() {return this.field_6011.method_12789(AC_SLIDING_LERP);}

    @Override
    public void ac$SetSlideLerp(float set) {this.field_6011.method_12778(AC_SLIDING_LERP, set);}

    @Override
    public float ac$GetAgePrev() {return ac$agePrev;}

    @Override
    public void ac$SetAgePrev(float set) {ac$agePrev = set;}

    @Override
    public float ac$getChargeNow() {return ac$chargeNow;}

    @Override
    public void ac$SetChargeNow(float set) {ac$chargeNow = set;}

    @Override
    public float ac$getChargeLerp() {return this.field_6011.method_12789(AC_CHARGING_LERP);}

    @Override
    public void ac$SetChargeLerp(float set) {this.field_6011.method_12778(AC_CHARGING_LERP, set);}

    @Override
    public boolean ac$getChargeFull() {return ac$chargeFull;}

    @Override
    public void ac$SetChargeFull(boolean set) {ac$chargeFull = set;}

    @Override
    public int ac$getChargeCdRem() {return ac$chargeCdRem;}

    @Override
    public void ac$SetChargeCdRem(int set) {ac$chargeCdRem = set;}

    @Override
    public float ac$getPunchNow() {return ac$punchNow;}

    @Override
    public void ac$SetPunchNow(float set) {ac$punchNow = set;}

    /**
     * The punch lerp is stored under AC_BOOSTING_LERP; there is no separate punch key.
     */
    @Override
    public float ac$getPunchLerp() {return this.field_6011.method_12789(AC_BOOSTING_LERP);}

    @Override
    public void ac$SetPunchLerp(float set) {this.field_6011.method_12778(AC_BOOSTING_LERP, set);}

    /**
     * Called whenever a tracked value changes, including those set through the accessors above.
     * Injecting at TAIL keeps the handling of class_1309 and class_1297.
     */
    @Inject(at = @At("TAIL"), method = "method_5674")
    private void ac$onTrackedDataSet(class_2940<?> data, CallbackInfo ci) {
        // sliding changes the hitbox, so recompute dimensions
        if (AC_SLIDING.equals(data)) {
            // Only a change to AC_SLIDING calls method_18382; every other key passes through with
            // no extra work.
            this.method_18382();
        }
    }
}
