/*
 * Adds custom poses to the model's parts through two Mixin injections that share state stored on
 * the entity through PlayerModPoseAccessor. ac$updateCustomPoseProgress runs at the head of
 * method_17086. It moves three smoothed values (slide, Gelfist charge and Gelfist punch) toward
 * targets taken from the entity's state, using an exponential step sized by elapsed ticks, and
 * stores each value with a tickDelta blend of it. ac$applyCustomPoses runs at the tail of
 * method_17087 and reads those stored blends. It overwrites part rotations, pivots and arm scale
 * in a fixed order: slide, charge while sliding, charge while standing, full-charge jitter, punch,
 * then a reset that restores defaults when the shared ac$shouldResetPlayerPose flag is set and
 * then clears it.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3532;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.GelfistJumpUser;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Every handler call casts the entity to PlayerModPoseAccessor without a check, so any entity that
 * reaches these handlers must implement that interface or the cast throws ClassCastException.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_572.class)
public abstract class BipedEntityModelMixin<T extends class_1309> {

    /**
     * These are shadowed parts of the target model that the apply handler reads as base values and
     * then overwrites. The code's own labels pair field_3398 with the head, field_3391 with the
     * body, field_3401 and field_27433 with the right and left arms, and field_3392 and field_3397
     * with the right and left legs. field_3394 is handed field_3398 through method_17138 after
     * head changes.
     */
    @Shadow @Final public class_630 field_3398;
    @Shadow @Final public class_630 field_3394;
    @Shadow @Final public class_630 field_3391;
    @Shadow @Final public class_630 field_3401;
    @Shadow @Final public class_630 field_27433;
    @Shadow @Final public class_630 field_3392;
    @Shadow @Final public class_630 field_3397;

    /**
     * These are the pose values of the two arms, which the slide and charge sections switch on.
     * field_3395 goes with field_3401 and field_3399 with field_27433, and mainArmPose and
     * offArmPose pick between them by handedness.
     */
    @Shadow public class_572.class_573 field_3395;
    @Shadow public class_572.class_573 field_3399;

    /**
     * This is the charge that maps to full progress: gelfCharge / 20 is clamped to [0, 1], so 10
     * gives 0.5 and anything from 20 up gives 1.
     */
    @Unique private static final float AC_CHARGE_MAX_CHARGE_TICKS = 20f;
    /**
     * This is the punch tick count that maps to full progress: 3 ticks give 0.5, and 6 or more
     * give 1.
     */
    @Unique private static final float AC_PUNCH_MAX_TICKS = 6f;

    /**
     * Only stored state is updated here; no model part is touched. For each of slide, charge and
     * punch it steps a stored value toward a target, blends the old and new values by tickDelta
     * into a Lerp value, and may raise the reset flag when the value falls. ac$applyCustomPoses
     * later poses the model purely from these stored values.
     */
    @Inject(method = "method_17086", at = @At("HEAD"))
    private void ac$updateCustomPoseProgress(T livingEntity, float limbAngle, float limbDistance, float tickDelta, CallbackInfo ci) {
        // Each Prev/Now pair starts from the same stored value. Prev keeps it as it was before
        // this call's step, so comparing Now with Prev afterwards tells whether the value rose or
        // fell during this call.
        float slidePrev = ((PlayerModPoseAccessor) livingEntity).ac$GetSlideNow();
        float slideNow = ((PlayerModPoseAccessor) livingEntity).ac$GetSlideNow();
        float agePrev = ((PlayerModPoseAccessor) livingEntity).ac$GetAgePrev();

        float chargePrev = ((PlayerModPoseAccessor)livingEntity).ac$getChargeNow();
        float chargeNow = ((PlayerModPoseAccessor)livingEntity).ac$getChargeNow();

        float punchPrev = ((PlayerModPoseAccessor)livingEntity).ac$getPunchNow();
        float punchNow = ((PlayerModPoseAccessor)livingEntity).ac$getPunchNow();

        // Time in ticks including the partial tick is field_6012 plus tickDelta clamped to [0, 1],
        // so 100 at tickDelta 0.4 gives 100.4.
        float ageNow = livingEntity.field_6012 + class_3532.method_15363(tickDelta, 0f, 1f);
        // A stored age of NaN means there was no earlier call, so the first step is zero and
        // nothing moves. A negative difference is clamped to 0, so time never runs backwards into
        // the smoothing.
        float dtTicks = Float.isNaN(agePrev) ? 0f : Math.max(0f, ageNow - agePrev);
        agePrev = ageNow;

        // Ticks convert to seconds at 20 per second, and the step is capped at 0.25 s (5 ticks) so
        // a long gap cannot jump further. The largest alpha is then 1 - e^-6, about 0.9975.
        float dtSec = Math.min(dtTicks / 20f, 0.25f);
        float lambdaPerSec = 24f;
        // The smoothing is exponential and independent of frame rate. One full tick (dtSec 0.05)
        // gives alpha = 1 - e^-1.2 ≈ 0.699. Two half-tick calls give 1 - e^-0.6 ≈ 0.451 each,
        // leaving 0.549² ≈ 0.301 of the gap, the same as the single step. A zero step gives alpha
        // 0.
        float alpha = 1f - (float) Math.exp(-lambdaPerSec * dtSec);

        // The slide pose is aimed for only while method_18276 and ac$isSliding are both true;
        // otherwise the target is 0 and the value decays.
        boolean slideActive = livingEntity.method_18276() && ((PlayerModPoseAccessor) livingEntity).ac$isSliding();
        float slideTarget = slideActive ? 1f : 0f;
        // slideNow moves a fraction alpha of the way to the target. Starting at 0 with target 1
        // and alpha 0.699, it becomes 0.699, then 0.909 after the next full tick.
        slideNow += (slideTarget - slideNow) * alpha;

        // The pre-step and post-step values are blended by the clamped tickDelta and then clamped
        // to [0, 1]. This is the value ac$applyCustomPoses reads for the slide pose.
        float slideLerp = class_3532.method_16439(class_3532.method_15363(tickDelta, 0f, 1f), slidePrev, slideNow);
        slideLerp = class_3532.method_15363(slideLerp, 0f, 1f);

        // Cleanup on end-of-slide
        if (slideNow < slidePrev && slideLerp > 0.80f) {
            // When the slide value starts falling while its blend is still above 0.80, the reset
            // flag is raised unless a Gelfist charge or boost is active. The tail handler then
            // restores the roll and pivot defaults that the slide pose changed.
            if (!((PlayerModPoseAccessor) livingEntity).ac$isGelCharging() && !((PlayerModPoseAccessor)livingEntity).ac$isGelBoosting()) {
                if (!((PlayerModPoseAccessor) livingEntity).ac$shouldResetPlayerPose()) {
                    ((PlayerModPoseAccessor) livingEntity).ac$setShouldResetPlayerPose(true);
                }
            }
        }

        ((PlayerModPoseAccessor) livingEntity).ac$SetSlideNow(slideNow);
        ((PlayerModPoseAccessor) livingEntity).ac$SetSlideLerp(slideLerp);
        ((PlayerModPoseAccessor) livingEntity).ac$SetAgePrev(agePrev);

        // These defaults apply to entities that are not GelfistJumpUser or that fail the
        // conditions below: target 0, not full and no cooldown, so their charge value decays
        // toward 0.
        float gelfTarget = 0f;
        boolean chargeFull = false;
        int chargeCdRem = 0;
        if (livingEntity instanceof GelfistJumpUser gelf) {
            chargeCdRem = gelf.ac$getGelfistCooldownRemaining();

            int gelfCharge = gelf.ac$getGelfistCharge();
            // The stack in slot field_6174 is checked against ModItems.GELFIST_GAUNTLET, and the
            // charge target can only be nonzero while that item is there.
            class_1799 chestplate = livingEntity.method_6118(class_1304.field_6174);
            boolean wearingGauntlet = chestplate.method_31574(ModItems.GELFIST_GAUNTLET);

            // Only show if sneaking and have charge and NOT cooldown locked
            if (wearingGauntlet && livingEntity.method_18276() && chargeCdRem <= 0
                    && gelfCharge > 0) {
                // For example, gelfCharge 15 gives 0.75. A charge of 19 gives 0.95, which is below
                // the 0.999 threshold, so chargeFull becomes true only from 20 up.
                gelfTarget = class_3532.method_15363((float) gelfCharge / AC_CHARGE_MAX_CHARGE_TICKS, 0f, 1f);
                chargeFull = gelfTarget >= 0.999f;
            }
        }
        // The same alpha as the slide value is used here, so slide, charge and punch all settle at
        // the same rate.
        chargeNow += (gelfTarget - chargeNow) * alpha;
        float chargeLerp = class_3532.method_16439(class_3532.method_15363(tickDelta, 0f, 1f), chargePrev, chargeNow);
        chargeLerp = class_3532.method_15363(chargeLerp, 0f, 1f);

        // A falling charge value raises the reset flag unless the entity is sliding or boosting.
        // Unlike the slide case there is no blend threshold, so the flag goes up on every falling
        // step.
        if (chargeNow < chargePrev) {
            if (!((PlayerModPoseAccessor)livingEntity).ac$isSliding() && !((PlayerModPoseAccessor)livingEntity).ac$isGelBoosting()) {
                if (!((PlayerModPoseAccessor)livingEntity).ac$shouldResetPlayerPose()) {
                    ((PlayerModPoseAccessor)livingEntity).ac$setShouldResetPlayerPose(true);
                }
            }
        }

        ((PlayerModPoseAccessor)livingEntity).ac$SetChargeNow(chargeNow);
        ((PlayerModPoseAccessor)livingEntity).ac$SetChargeLerp(chargeLerp);
        ((PlayerModPoseAccessor)livingEntity).ac$SetChargeFull(chargeFull);
        ((PlayerModPoseAccessor)livingEntity).ac$SetChargeCdRem(chargeCdRem);

        // The punch target comes from the remaining punch ticks. With zero ticks or fewer, or for
        // an entity that is not GelfistJumpUser, it stays 0.
        float punchTarget = 0f;
        if (livingEntity instanceof GelfistJumpUser gelf) {
            int ac$punchTicks = gelf.ac$getGelfistPunchTicks();
            // For example, 4 ticks left gives 4 / 6 ≈ 0.667, and 6 or more clamp to 1. As the
            // count runs down the target falls, so the smoothed punch value rises and then decays.
            if (ac$punchTicks > 0) punchTarget = class_3532.method_15363(ac$punchTicks / AC_PUNCH_MAX_TICKS, 0f, 1f);
        }
        punchNow += (punchTarget - punchNow) * alpha;
        float punchLerp = class_3532.method_16439(class_3532.method_15363(tickDelta, 0f, 1f), punchPrev, punchNow);
        punchLerp = class_3532.method_15363(punchLerp, 0f, 1f);

        // The reset flag is raised near the end of a punch, when the value is falling and its
        // blend has dropped below 0.02, unless the entity is sliding or charging.
        if (punchNow < punchPrev && punchLerp < 0.02f) {
            if (!((PlayerModPoseAccessor)livingEntity).ac$isSliding() && !((PlayerModPoseAccessor)livingEntity).ac$isGelCharging()) {
                if (!((PlayerModPoseAccessor)livingEntity).ac$shouldResetPlayerPose()) {
                    ((PlayerModPoseAccessor)livingEntity).ac$setShouldResetPlayerPose(true);
                }
            }
        }

        ((PlayerModPoseAccessor)livingEntity).ac$SetPunchNow(punchNow);
        ((PlayerModPoseAccessor)livingEntity).ac$SetPunchLerp(punchLerp);

        // The reset flag is raised on each call in which the entity is neither sliding, charging
        // nor boosting. The tail handler therefore restores defaults whenever no state is active,
        // not only when a value decays.
        if (!((PlayerModPoseAccessor)livingEntity).ac$isSliding() && !((PlayerModPoseAccessor)livingEntity).ac$isGelCharging() && !((PlayerModPoseAccessor)livingEntity).ac$isGelBoosting()) {
            ((PlayerModPoseAccessor)livingEntity).ac$setShouldResetPlayerPose(true); // Reset the player pose
        }
    }

    /**
     * This runs after the body of method_17087, so the parts already hold the pose set there; it
     * captures those as base values and then overwrites them. Later sections blend from what
     * earlier ones wrote. The reset runs last, so it overrides every section for the fields it
     * writes.
     */
    @Inject(method = "method_17087", at = @At("TAIL"))
    private void ac$applyCustomPoses(T livingEntity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch, CallbackInfo ci) {
        float slideLerp = ((PlayerModPoseAccessor) livingEntity).ac$GetSlideLerp();
        // Handedness is a comparison against class_1306.field_6183. When it is true, field_3401 is
        // the main hand; otherwise field_27433 is. Most left-handed branches below mirror the
        // right-handed ones by negating yaw, roll and pivot X offsets.
        boolean rightHanded = livingEntity.method_6068() == class_1306.field_6183;
        class_630 mainHand = rightHanded ? this.field_3401 : this.field_27433;
        class_630 offHand = rightHanded ? this.field_27433 : this.field_3401;

        float chargeLerp = ((PlayerModPoseAccessor) livingEntity).ac$getChargeLerp();
        boolean chargeFull = ((PlayerModPoseAccessor) livingEntity).ac$getChargeFull();
        int chargeCdRem = ((PlayerModPoseAccessor) livingEntity).ac$getChargeCdRem();

        float punchLerp = ((PlayerModPoseAccessor) livingEntity).ac$getPunchLerp();

        // Small thresholds stop a section from running on a value that has nearly decayed: the
        // slide needs a blend above 0.01 and the punch one above 0.001. The charge gate reads the
        // raw charge, not the blend, so it starts and stops with gelfCharge while chargeLerp sets
        // how strong the pose is.
        boolean doSlidePose = slideLerp > 0.01f;
        // Only class_1657 entities qualify, and their charge is read straight from the entity cast
        // to GelfistJumpUser.
        boolean doPunchChargePose = livingEntity instanceof class_1657 && ((GelfistJumpUser) livingEntity).ac$getGelfistCharge() > 0;
        boolean doPunchPose = punchLerp > 0.001f;

        // Base values are captured before any section writes. Every later blend that uses them
        // therefore starts from the pose as it was when this handler began, even after an earlier
        // section has changed the same field. Roll, yaw and pivot X/Z bases are constants instead
        // of reads.
        final float baseHeadPitch = this.field_3398.field_3654;
        final float baseHeadYaw = this.field_3398.field_3675;
        final float baseHeadRoll = 0f;
        final float baseHeadPivotX = 0f;
        final float baseHeadPivotY = this.field_3398.field_3656;
        final float baseHeadPivotZ = 0f;

        final float baseBodyPitch = this.field_3391.field_3654;
        final float baseBodyYaw = 0f;
        final float baseBodyRoll = 0f;
        final float baseBodyPivotX = 0f;
        final float baseBodyPivotY = this.field_3391.field_3656;
        final float baseBodyPivotZ = 0f;

        // Both arms share one base pivot Y, read from field_3401, and both legs likewise share
        // pivot Y and Z read from field_3392.
        final float baseArmPivotY = this.field_3401.field_3656;
        final float baseArmPivotZ = 0f;
        // Read from the main arm, which the punch never stretches; it is used as the restore value
        // for both arms.
        final float baseArmScaleY = mainHand.field_37939;

        final float baseRightArmPitch = this.field_3401.field_3654;
        final float baseRightArmYaw = this.field_3401.field_3675;
        final float baseRightArmRoll = this.field_3401.field_3674;
        // Arm pivot X bases are fixed at -5 and 5, and leg bases at -1.9 and 1.9. These are the
        // same numbers the reset block writes back, so blends start from them whatever the part
        // currently holds.
        final float baseRightArmPivotX = -5f;

        final float baseLeftArmPitch = this.field_27433.field_3654;
        final float baseLeftArmYaw = this.field_27433.field_3675;
        final float baseLeftArmRoll = this.field_27433.field_3674;
        final float baseLeftArmPivotX = 5f;

        final float baseLegPivotY = this.field_3392.field_3656;
        final float baseLegPivotZ = this.field_3392.field_3655;

        final float baseRightLegPitch = this.field_3392.field_3654;
        final float baseRightLegYaw = this.field_3392.field_3675;
        final float baseRightLegRoll = this.field_3392.field_3674;
        final float baseRightLegPivotX = -1.9f;

        final float baseLeftLegPitch = this.field_3397.field_3654;
        final float baseLeftLegYaw = this.field_3397.field_3675;
        final float baseLeftLegRoll = this.field_3397.field_3674;
        final float baseLeftLegPivotX = 1.9f;

        // ---------------------- SLIDING ----------------------
        if (doSlidePose && ((PlayerModPoseAccessor) livingEntity).ac$isSliding()) {
            // Slide angles are written in degrees and converted with Math.PI / 180 where they are
            // used. Pivot Y constants are negated where they are used, so -13.5 becomes a head
            // pivot Y of 13.5.
            final float slide_head_roll = 5.4592f;          // deg
            final float slide_head_pivotY = -13.5f;
            final float slide_head_pivotZ = 3.0f;

            // -57.2958 degrees is about -1.0 radian. At slideLerp 0.5, the body pitch sits halfway
            // between its base and that value.
            final float slide_body_pitch = -57.2958f;       // deg
            final float slide_body_roll = 5.72958f;         // deg
            final float slide_body_pivotY = -14.0f;
            final float slide_body_pivotZ = 4.5f;

            final float slide_rArm_pitch = -52.71212f;      // deg
            final float slide_rArm_yaw = 11.45916f;         // deg
            final float slide_rArm_roll = 11.45916f;         // deg
            final float slide_rArm_pivotY = -13.0f;
            final float slide_rArm_pivotZ = 3.0f;

            final float slide_lArm_pitch = 51.5662f;        // deg
            final float slide_lArm_yaw = 11.45916f;         // deg
            final float slide_lArm_roll = 0.0f;
            final float slide_lArm_pivotY = -13.0f;
            final float slide_lArm_pivotZ = 3.0f;

            final float slide_rLeg_pitch = -63.0254f;       // deg
            final float slide_rLeg_yaw = 2.86479f;          // deg
            final float slide_rLeg_roll = 0.0f;             // deg
            final float slide_rLeg_pivotY = -3.0f;
            final float slide_rLeg_pivotZ = -4.5f;

            final float slide_lLeg_pitch = -91.67325f;      // deg
            final float slide_lLeg_yaw = -5.72958f;         // deg
            final float slide_lLeg_roll = 5.72958f;         // deg
            final float slide_lLeg_pivotY = -8.0f;
            final float slide_lLeg_pivotZ = -6.0f;

            // HEAD
            this.field_3398.field_3674 = (float) class_3532.method_16436(
                    slideLerp, 0.0,
                    (rightHanded ? slide_head_roll : -slide_head_roll) * (Math.PI / 180.0)
            );
            // Head roll above flips sign for left-handed entities, mirroring the lean. Pivot Y
            // targets are negated, so the head moves toward 13.5 and the body, further down,
            // toward 14.
            this.field_3398.field_3656 = class_3532.method_16439(slideLerp, baseHeadPivotY, -slide_head_pivotY);
            this.field_3398.field_3655 = class_3532.method_16439(slideLerp, baseHeadPivotZ, slide_head_pivotZ);
            // field_3394 is handed the updated field_3398 through method_17138 right after the
            // head changes; the charge and reset blocks repeat this step.
            this.field_3394.method_17138(this.field_3398);

            // BODY
            this.field_3391.field_3654 = (float) class_3532.method_16436(slideLerp, baseBodyPitch, slide_body_pitch * (Math.PI / 180.0));
            this.field_3391.field_3674 = (float) class_3532.method_16436(
                    slideLerp, 0.0,
                    (rightHanded ? slide_body_roll : -slide_body_roll) * (Math.PI / 180.0)
            );
            this.field_3391.field_3656 = class_3532.method_16439(slideLerp, baseBodyPivotY, -slide_body_pivotY);
            this.field_3391.field_3655 = class_3532.method_16439(slideLerp, baseBodyPivotZ, slide_body_pivotZ);

            // -RIGHT ARM-
            if (rightHanded) {
                // Only the main-hand arm's pose decides its slide treatment. The first group of
                // cases blends to the slide angles, and field_3406 blends to fixed radian targets.
                // field_3407 and the default keep the pose already set, only clamping it.
                switch (this.field_3395) {
                    case field_3409, field_3410, field_42877, field_3405 ->  {
                        this.field_3401.field_3654 = (float) class_3532.method_16436(
                                slideLerp, baseRightArmPitch, slide_rArm_pitch * (Math.PI / 180.0)
                        );
                        this.field_3401.field_3675 = (float) class_3532.method_16436(
                                slideLerp, baseRightArmYaw, slide_rArm_yaw * (Math.PI / 180.0)
                        );
                        this.field_3401.field_3674 = (float) class_3532.method_16436(
                                slideLerp, baseRightArmRoll, slide_rArm_roll * (Math.PI / 180.0)
                        );
                    }
                    case field_3406 -> {
                        this.field_3401.field_3654 = (float) class_3532.method_16436(
                                slideLerp, baseRightArmPitch, -1.705398214083845
                        );
                        this.field_3401.field_3675 = (float) class_3532.method_16436(
                                slideLerp, baseRightArmYaw, 0.1127336063138717
                        );
                        this.field_3401.field_3674 = (float) class_3532.method_16436(
                                slideLerp, baseRightArmRoll, 0.20872671517355984
                        );
                    }
                    // Pitch is clamped into [-3.5, -3.25] first, and roll is then blended from
                    // that clamped pitch toward -0.2, so the roll result depends on the pitch just
                    // written.
                    case field_3407 -> {
                        this.field_3401.field_3654 = class_3532.method_15363(this.field_3401.field_3654, -3.5f, -3.25f);
                        this.field_3401.field_3674 = class_3532.method_16439(
                                slideLerp, this.field_3401.field_3654, -0.2f
                        );
                    }
                    // Poses that are not listed keep their angles but are clamped: pitch to [-5,
                    // -1] and yaw to [-9, 9].
                    default -> {
                        this.field_3401.field_3654 = class_3532.method_15363(this.field_3401.field_3654, -5.0f, -1.0f);
                        this.field_3401.field_3675 = class_3532.method_15363(this.field_3401.field_3675, -9.0f, 9.0f);
                    }
                }
            } else {
                // When the entity is left-handed, this arm is the off hand. It takes the
                // slide_lArm angles with yaw and roll negated, mirroring what field_27433 receives
                // in the right-handed case.
                this.field_3401.field_3654 = (float) class_3532.method_16436(
                        slideLerp, baseRightArmPitch, slide_lArm_pitch * (Math.PI / 180.0)
                );
                this.field_3401.field_3675 = (float) class_3532.method_16436(
                        slideLerp, baseRightArmYaw, -slide_lArm_yaw * (Math.PI / 180.0)
                );
                this.field_3401.field_3674 = (float) class_3532.method_16436(
                        slideLerp, baseRightArmRoll, -slide_lArm_roll * (Math.PI / 180.0)
                );
            }
            // Both arms move to the same pivot, -(-13) + 2 = 15 in Y and 3 in Z, whatever the
            // handedness, because the rArm and lArm pivot constants are equal.
            this.field_3401.field_3656 = class_3532.method_16439(slideLerp, baseArmPivotY,
                    (rightHanded ? -slide_rArm_pivotY : -slide_lArm_pivotY) + 2.0f);
            this.field_3401.field_3655 = class_3532.method_16439(slideLerp, 0.0f,
                    rightHanded ? slide_rArm_pivotZ : slide_lArm_pivotZ);

            // -LEFT ARM-
            if (!rightHanded) {
                // This mirrors the right-arm switch, keyed on field_3399 with yaw and roll
                // negated. It is used only when left-handed, when field_27433 is the main hand.
                switch (this.field_3399) {
                    case field_3409, field_3410, field_42877, field_3405 ->  {
                        this.field_27433.field_3654 = (float) class_3532.method_16436(
                                slideLerp, baseLeftArmPitch, slide_rArm_pitch * (Math.PI / 180.0)
                        );
                        this.field_27433.field_3675 = (float) class_3532.method_16436(
                                slideLerp, baseLeftArmYaw, -slide_rArm_yaw * (Math.PI / 180.0)
                        );
                        this.field_27433.field_3674 = (float) class_3532.method_16436(
                                slideLerp, baseLeftArmRoll, -slide_rArm_roll * (Math.PI / 180.0)
                        );
                    }
                    case field_3406 -> {
                        this.field_27433.field_3654 = (float) class_3532.method_16436(
                                slideLerp, baseLeftArmPitch, -1.705398214083845
                        );
                        this.field_27433.field_3675 = (float) class_3532.method_16436(
                                slideLerp, baseLeftArmYaw, -0.1127336063138717
                        );
                        this.field_27433.field_3674 = (float) class_3532.method_16436(
                                slideLerp, baseLeftArmRoll, -0.20872671517355984
                        );
                    }
                    case field_3407 -> {
                        this.field_27433.field_3654 = class_3532.method_15363(this.field_27433.field_3654, -3.5f, -3.25f);
                        this.field_27433.field_3674 = class_3532.method_16439(
                                slideLerp, this.field_27433.field_3654, 0.2f
                        );
                    }
                    default -> {
                        this.field_27433.field_3654 = class_3532.method_15363(this.field_27433.field_3654, -5.0f, -1.0f);
                        this.field_27433.field_3675 = class_3532.method_15363(this.field_27433.field_3675, -9.0f, 9.0f);
                    }
                }
            } else {
                this.field_27433.field_3654 = (float) class_3532.method_16436(
                        slideLerp, baseLeftArmPitch, slide_lArm_pitch * (Math.PI / 180.0)
                );
                this.field_27433.field_3675 = (float) class_3532.method_16436(
                        slideLerp, baseLeftArmYaw, slide_lArm_yaw * (Math.PI / 180.0)
                );
                this.field_27433.field_3674 = (float) class_3532.method_16436(
                        slideLerp, baseLeftArmRoll, slide_lArm_roll * (Math.PI / 180.0)
                );
            }
            this.field_27433.field_3656 = class_3532.method_16439(slideLerp, baseArmPivotY,
                    (rightHanded ? -slide_rArm_pivotY : -slide_lArm_pivotY) + 2.0f);
            this.field_27433.field_3655 = class_3532.method_16439(slideLerp, 0.0f,
                    rightHanded ? slide_rArm_pivotZ : slide_lArm_pivotZ);

            // -RIGHT LEG-
            this.field_3392.field_3654 = (float) class_3532.method_16436(
                    slideLerp, baseRightLegPitch,
                    (rightHanded ? slide_rLeg_pitch : slide_lLeg_pitch) * (Math.PI / 180.0)
            );
            // The legs swap constant sets by handedness. The right-handed right leg uses the
            // slide_rLeg values, and the left-handed one uses slide_lLeg with yaw and roll
            // negated, so the pose mirrors left to right.
            this.field_3392.field_3675 = (float) class_3532.method_16436(
                    slideLerp, baseRightLegYaw,
                    (rightHanded ? slide_rLeg_yaw : -slide_lLeg_yaw) * (Math.PI / 180.0)
            );
            this.field_3392.field_3674 = (float) class_3532.method_16436(
                    slideLerp, baseRightLegRoll,
                    (rightHanded ? slide_rLeg_roll : -slide_lLeg_roll) * (Math.PI / 180.0)
            );
            // Leg pivot Y targets add 12 after negation: the rLeg set gives -(-3) + 12 = 15 and
            // the lLeg set gives -(-8) + 12 = 20. Pivot Z goes to -4.5 and -6.
            this.field_3392.field_3656 = class_3532.method_16439(slideLerp, baseLegPivotY,
                    (rightHanded ? -slide_rLeg_pivotY : -slide_lLeg_pivotY) + 12.0f);
            this.field_3392.field_3655 = class_3532.method_16439(slideLerp, baseLegPivotZ,
                    rightHanded ? slide_rLeg_pivotZ : slide_lLeg_pivotZ);

            // -LEFT LEG-
            this.field_3397.field_3654 = (float) class_3532.method_16436(
                    slideLerp, baseLeftLegPitch,
                    (rightHanded ? slide_lLeg_pitch : slide_rLeg_pitch) * (Math.PI / 180.0)
            );
            this.field_3397.field_3675 = (float) class_3532.method_16436(
                    slideLerp, baseLeftLegYaw,
                    (rightHanded ? slide_lLeg_yaw : -slide_rLeg_yaw) * (Math.PI / 180.0)
            );
            this.field_3397.field_3674 = (float) class_3532.method_16436(
                    slideLerp, baseLeftLegRoll,
                    (rightHanded ? slide_lLeg_roll : -slide_rLeg_roll) * (Math.PI / 180.0)
            );
            this.field_3397.field_3656 = class_3532.method_16439(slideLerp, baseLegPivotY,
                    (rightHanded ? -slide_lLeg_pivotY : -slide_rLeg_pivotY) + 12.0f);
            this.field_3397.field_3655 = class_3532.method_16439(slideLerp, baseLegPivotZ,
                    rightHanded ? slide_lLeg_pivotZ : slide_rLeg_pivotZ);

            // Wiggle scaled by limb movement
            float time = animationProgress / 360.0f;
            // The wiggle offsets are sines and cosines of animationProgress / 360 at different
            // rates and phases, multiplied by limbDistance, so an entity whose limbDistance is 0
            // gets none. Arm pitch peaks at 0.03125 × limbDistance, which is about 0.0156 radian
            // when limbDistance is 0.5.
            float rightArmPitch = (float) (-Math.cos((time + 0.1) * 200f) * 0.03125) * limbDistance;
            float rightArmYaw = (float) (-Math.sin((time + 0.2) * 200f) * 0.046875) * limbDistance;
            float rightArmRoll = (float) (Math.cos((time + 0.3) * 233.3333282470703125f) * 0.03125) * limbDistance;
            float leftArmPitch = (float) (-Math.sin((time + 0.1) * 333.3333435058593250f) * 0.0390625) * limbDistance;
            float leftArmYaw = (float) (-Math.cos((time + 0.2) * 300f) * 0.0546875) * limbDistance;
            float leftArmRoll = (float) (Math.sin((time + 0.2) * 333.3333435058593250f) * 0.0390625) * limbDistance;

            float rightLegPitch = (float) (-Math.sin((time + 0.25) * 233.3333282470703125f) * 0.0234375) * limbDistance;
            float rightLegYaw = (float) (-Math.sin((time + 0.1) * 233.3333282470703125f) * 0.0234375) * limbDistance;
            float rightLegRoll = (float) (Math.cos((time + 0.2) * 200f) * 0.0234375) * limbDistance;
            float leftLegPitch = (float) (-Math.sin((time + 0.25) * 200f) * 0.0234375) * limbDistance;
            float leftLegYaw = (float) (-Math.sin((time + 0.3) * 233.3333282470703125f) * 0.0234375) * limbDistance;
            float leftLegRoll = (float) (Math.cos((time + 0.1) * 200f) * 0.0234375) * limbDistance;

            // The offsets are added on top of the blended slide pose. Left-handed entities get the
            // other limb's offsets with yaw and roll negated, so the wiggle mirrors along with the
            // pose.
            this.field_3401.field_3654 += rightHanded ? rightArmPitch : leftArmPitch;
            this.field_3401.field_3675 += rightHanded ? rightArmYaw : -leftArmYaw;
            this.field_3401.field_3674 += rightHanded ? rightArmRoll : -leftArmRoll;
            this.field_27433.field_3654 += rightHanded ? leftArmPitch : rightArmPitch;
            this.field_27433.field_3675 += rightHanded ? leftArmYaw : -rightArmYaw;
            this.field_27433.field_3674 += rightHanded ? leftArmRoll : -rightArmRoll;

            this.field_3392.field_3654 += rightHanded ? rightLegPitch : leftLegPitch;
            this.field_3392.field_3675 += rightHanded ? rightLegYaw : -leftLegYaw;
            this.field_3392.field_3674 += rightHanded ? rightLegRoll : -leftLegRoll;
            this.field_3397.field_3654 += rightHanded ? leftLegPitch : rightLegPitch;
            this.field_3397.field_3675 += rightHanded ? leftLegYaw : -rightLegYaw;
            this.field_3397.field_3674 += rightHanded ? leftLegRoll : -rightLegRoll;

        }

        // ---------------------- GELFIST CHARGING ----------------------
        if (doPunchChargePose && doSlidePose && livingEntity.method_5715()) {
            // This section needs the charge gate, a slide blend above 0.01 and method_5715, but
            // not ac$isSliding, so it can still run while the slide value decays. It moves only
            // the off-hand arm, blending from its current angles toward fixed radian targets.
            final float slide_charge_pitch = -5.49075f;          // deg
            final float slide_charge_yaw = 6.95178f;         // deg
            final float slide_charge_roll = -1.63756f;         // deg
            final float slide_charge_pivotX = 0.5f;

            if (rightHanded) {
                // This is my second arm
                this.field_27433.field_3654 = (float) class_3532.method_16436(
                        chargeLerp,
                        this.field_27433.field_3654,
                        0.8041683224974085
                );

                this.field_27433.field_3675 = (float) class_3532.method_16436(
                        chargeLerp,
                        this.field_27433.field_3675,
                        0.3213315243592126
                );

                this.field_27433.field_3674 = (float) class_3532.method_16436(
                        chargeLerp,
                        this.field_27433.field_3674,
                        -0.028580813872729604
                );

                // Pivot X blends between the two constants 5 and 5.5 instead of starting from the
                // current value, so at chargeLerp 0.5 it is 5.25 whatever it held before.
                this.field_27433.field_3657 = class_3532.method_16439(
                        chargeLerp,
                        5f,
                        5.5f
                );

            } else {

                this.field_3401.field_3654 = (float) class_3532.method_16436(
                        chargeLerp,
                        this.field_3401.field_3654,
                        0.8041683224974085
                );

                this.field_3401.field_3675 = (float) class_3532.method_16436(
                        chargeLerp,
                        this.field_3401.field_3675,
                        -0.3213315243592126
                );

                this.field_3401.field_3674 = (float) class_3532.method_16436(
                        chargeLerp,
                        this.field_3401.field_3674,
                        0.028580813872729604
                );

                // This is the left-handed mirror: the off hand is field_3401, and its pivot X goes
                // from -5 to -5.5.
                this.field_3401.field_3657 = class_3532.method_16439(
                        chargeLerp,
                        -5f,
                        -5.5f
                );

            }
        }

        // The standing charge pose runs only while the slide blend is at or below 0.01, so it and
        // the sliding charge section never both run in one call. It bends the head and body,
        // shifts the main hand and the legs, and poses the off hand according to both arm poses.
        if (doPunchChargePose && !doSlidePose && livingEntity.method_5715()) {
            final float charge_head_roll = -5f;         // deg
            final float charge_head_pivotY = -5.2f;

            // 29.17658 degrees is about 0.509 radian. Body yaw and roll blend up from 0 and flip
            // sign for left-handed entities.
            final float charge_body_pitch = 29.17658f;       // deg
            final float charge_body_yaw = -11.56747f;         // deg
            final float charge_body_roll = -3.66226f;         // deg
            final float charge_body_pivotY = -4.2f;

            final float charge_main_hand_pivotX = -0.25f;
            final float charge_main_hand_pivotY = -4.2f;

            final float charge_off_hand_pitch = 5.3978f;        // deg
            final float charge_off_hand_yaw = -0.23599f;         // deg
            final float charge_off_hand_roll = -12.51116f;         // deg
            final float charge_off_hand_pivotY = -3.2f;
            final float charge_off_hand_pivotZ = 2.0f;

            final float charge_rLeg_pivotX = -0.25f;
            final float charge_rLeg_pivotZ = 3.0f;


            final float charge_lLeg_pivotX = 0.25f;
            final float charge_lLeg_pivotZ = 4.8f;

            // Head
            this.field_3398.field_3674 = (float)class_3532.method_16436(
                    chargeLerp, 0f,
                    (rightHanded ? charge_head_roll : -charge_head_roll) * (Math.PI / 180.0)
            );
            // Head pivot Y blends toward 5.2 here, and body pivot Y toward 4.2 below; both come
            // from negated constants.
            this.field_3398.field_3656 = class_3532.method_16439(chargeLerp, baseHeadPivotY, -charge_head_pivotY);
            this.field_3394.method_17138(this.field_3398);

            // Body
            this.field_3391.field_3654 = (float)class_3532.method_16436(chargeLerp, baseBodyPitch, charge_body_pitch * (Math.PI / 180.0));
            this.field_3391.field_3675 = (float)class_3532.method_16436(
                    chargeLerp, 0f,
                    (rightHanded ? charge_body_yaw : -charge_body_yaw) * (Math.PI / 180.0)
            );
            this.field_3391.field_3674 = (float)class_3532.method_16436(
                    chargeLerp, 0f,
                    (rightHanded ? charge_body_roll : -charge_body_roll) * (Math.PI / 180.0)
            );
            this.field_3391.field_3656 = class_3532.method_16439(chargeLerp, baseBodyPivotY, -charge_body_pivotY);

            // -Main Hand-
            mainHand.field_3657 = class_3532.method_16439(
                    chargeLerp,
                    rightHanded ? baseRightArmPivotX : baseLeftArmPivotX,
                    rightHanded ? (baseRightArmPivotX + charge_main_hand_pivotX) : (baseLeftArmPivotX - charge_main_hand_pivotX)
            );
            // Main-hand pivot X moves 0.25 outward: from -5 to -5.25 when right-handed and from 5
            // to 5.25 when left-handed. Pivot Y goes toward -(-4.2) + 2 = 6.2.
            mainHand.field_3656 = class_3532.method_16439(chargeLerp, baseArmPivotY, -charge_main_hand_pivotY + 2.0f);

            // -Off Hand-
            class_572.class_573 mainArmPose = rightHanded ? this.field_3395 : this.field_3399;
            class_572.class_573 offArmPose = rightHanded ? this.field_3399 : this.field_3395;
            // The off hand is fully posed only when its pose is field_3409, field_3410 or
            // field_42877 and the main arm's pose is none of field_3403, field_3405 or field_3408.
            // Poses listed under Ignore keep their rotation, and any other pose gets only the roll
            // change.
            switch (offArmPose) {
                case field_3409:
                case field_3410:
                case field_42877:
                    if (!mainArmPose.equals(class_572.class_573.field_3403) && !mainArmPose.equals(class_572.class_573.field_3405) && !mainArmPose.equals(class_572.class_573.field_3408)) {
                        // Each blend starts from the off hand's own current angle, picked by
                        // handedness. The yaw and roll targets flip sign with handedness; the
                        // pitch target does not.
                        offHand.field_3654 = (float) class_3532.method_16436(
                                chargeLerp,
                                rightHanded ? this.field_27433.field_3654 : this.field_3401.field_3654,//pitch
                                0.09420938181820189
                        );
                        offHand.field_3675 = (float) class_3532.method_16436(
                                chargeLerp,
                                rightHanded ? this.field_27433.field_3675 : this.field_3401.field_3675,//yaw
                                (rightHanded ? charge_off_hand_yaw : -charge_off_hand_yaw) * (Math.PI / 180.0)//rad
                        );
                        offHand.field_3674 = (float) class_3532.method_16436(
                                chargeLerp,
                                rightHanded ? this.field_27433.field_3674 : this.field_3401.field_3674,//roll
                                (rightHanded ? charge_off_hand_roll : -charge_off_hand_roll) * (Math.PI / 180.0)//rad
                        );
                    }
                    break;
                case field_3405:
                case field_3407:
                case field_39071:
                case field_27434:
                case field_3408:
                    // Ignore
                    break;
                default:
                    offHand.field_3674 = (float) class_3532.method_16436(
                            chargeLerp,
                            rightHanded ? this.field_27433.field_3674 : this.field_3401.field_3674,//roll
                            (rightHanded ? charge_off_hand_roll : -charge_off_hand_roll) * (Math.PI / 180.0)//rad
                    );
            }
            // The off-hand pivots are applied for every pose, including the ignored ones: Y toward
            // -(-3.2) + 2 = 5.2 and Z toward 2.
            offHand.field_3656 = class_3532.method_16439(chargeLerp, baseArmPivotY, -charge_off_hand_pivotY + 2.0f);
            offHand.field_3655 = class_3532.method_16439(chargeLerp, 0f, charge_off_hand_pivotZ);

            // -Right Leg-
            this.field_3392.field_3657 = class_3532.method_16439(
                    chargeLerp,
                    baseRightLegPivotX,
                    rightHanded ? (baseRightLegPivotX + charge_rLeg_pivotX) : (baseRightLegPivotX + charge_rLeg_pivotX)
            );
            // The leg pivot X targets are the same for either handedness: -1.9 + (-0.25) = -2.15
            // for field_3392 and 1.9 + 0.25 = 2.15 for field_3397. Pivot Z swaps by handedness, so
            // a right-handed entity's field_3392 moves to 3 and field_3397 to 4.8.
            this.field_3392.field_3655 = class_3532.method_16439(
                    chargeLerp,
                    baseLegPivotZ,
                    rightHanded ? charge_rLeg_pivotZ : charge_lLeg_pivotZ
            );

            // -Left Leg-
            this.field_3397.field_3657 = class_3532.method_16439(
                    chargeLerp,
                    baseLeftLegPivotX,
                    rightHanded ? (baseLeftLegPivotX + charge_lLeg_pivotX) : (baseLeftLegPivotX + charge_lLeg_pivotX)
            );
            this.field_3397.field_3655 = class_3532.method_16439(
                    chargeLerp,
                    baseLegPivotZ,
                    rightHanded ? charge_lLeg_pivotZ : charge_rLeg_pivotZ
            );

        }

        // The full-charge jitter needs the charge gate, method_5715, a full charge and no
        // cooldown, all from values the update handler stored. It adds to the off hand after the
        // charge sections, so it shakes whatever pose they produced.
        if (doPunchChargePose && livingEntity.method_5715() && chargeFull && chargeCdRem <= 0) {
            // Jitter like a madman
            float shakeX;
            float shakeZ;
            float time = animationProgress / 360f;
            if (!doSlidePose) {
                // The shake amplitude is 0.015625 radian when standing and four times that,
                // 0.0625, while the slide blend is above 0.01.
                shakeX = (float) -Math.sin((time + 0.2) * 333.3333435058593250f) * 0.015625f;
                shakeZ = (float) Math.cos((time + 0.3) * 666.6666870117187500f) * 0.015625f;
            } else {
                shakeX = (float) -Math.sin((time + 0.2) * 333.3333435058593250f) * 0.0625f;
                shakeZ = (float) Math.cos((time + 0.3) * 666.6666870117187500f) * 0.0625f;
            }

            // When the off arm's pose is field_27434, the shake is halved; every other pose keeps
            // the full amplitude.
            class_572.class_573 offArmPose = rightHanded ? this.field_3399 : this.field_3395;
            switch (offArmPose) {
                case field_27434:
                    shakeX = shakeX / 2;
                    shakeZ = shakeZ / 2;
                    break;
            }

            // Shake the off hand
            offHand.field_3654 += shakeX;
            // The roll shake flips sign with handedness so the off hand shakes mirrored; the pitch
            // shake above does not.
            if (rightHanded) {
                offHand.field_3674 += shakeZ;
            } else {
                offHand.field_3674 -= shakeZ;
            }
        }

        // ---------------------- GELFIST PUNCH ----------------------
        if (doPunchPose) {
            // curvedLerp is method_15374 of (1 - punchLerp) × π. The argument is 0 at punchLerp 1,
            // π/2 at 0.5 and π at 0. Every punch blend below uses curvedLerp, not punchLerp.
            float curvedLerp = class_3532.method_15374((1.0F - punchLerp) * (float)Math.PI);
            final float punch_main_hand_roll = 10f;
            final float punch_main_hand_pivotX = -0.3f;

            final float punch_off_hand_roll = -10f;
            final float punch_off_hand_pivotX = 0.6f;
            final float punch_off_hand_pivotY = -2f;
            final float punch_off_hand_scaleY = 1.3f;

            final float punch_rLeg_pitch = -5f;
            final float punch_rLeg_roll = 2.5f;
            final float punch_rLeg_pivotX = -0.3f;
            final float punch_rLeg_pivotY = -0.1f;
            final float punch_rLeg_pivotZ = -0.25f;

            final float punch_lLeg_pitch = 5f;
            final float punch_lLeg_roll = -2.5f;
            final float punch_lLeg_pivotX = 0.3f;
            final float punch_lLeg_pivotY = -0.3f;
            final float punch_lLeg_pivotZ = 0.25f;

            // The punch runs whenever its blend is above 0.001, with or without a charge. With a
            // slide blend above 0.01 and method_5715 it takes absolute pivot targets. Otherwise it
            // uses offsets from the captured bases.
            if (doSlidePose && livingEntity.method_5715()) {
                if (rightHanded) {
                    mainHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            mainHand.field_3674,
                            16f * (Math.PI / 180.0)
                    );
                    // Pivot X blends between fixed numbers: -5 to -5 + (-0.3) = -5.3 for the main
                    // hand, and 5 to 5.6 for the off hand below.
                    mainHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -5f,
                            -5f + punch_main_hand_pivotX
                    );

                    offHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            offHand.field_3674,
                            -0.20943951023931956
                    );
                    offHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            5f,
                            5f + punch_off_hand_pivotX
                    );
                    // Off-hand pivot Y moves toward 16, and its scale Y moves from the main arm's
                    // captured scale toward 1.3; the reset block returns the scale to that
                    // captured value.
                    offHand.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            offHand.field_3656,
                            16f
                    );
                    offHand.field_37939 = class_3532.method_16439(
                            curvedLerp,
                            baseArmScaleY,
                            punch_off_hand_scaleY
                    );

                    // Left Leg
                    this.field_3397.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3654,
                            -1.5184364492350666
                    );
                    this.field_3397.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3674,
                            0.061086523819801536
                    );
                    this.field_3397.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            1.9f,
                            2.2f
                    );
                    // Sliding-punch leg pivots are absolute. Here field_3397 moves to 20.3 in Y
                    // and -5.75 in Z, and field_3392 below moves to 15.1 and -4.75.
                    this.field_3397.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3397.field_3656,
                            20.3f
                    );
                    this.field_3397.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3397.field_3655,
                            -5.75f
                    );

                    // Right Leg
                    this.field_3392.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3654,
                            -1.2042771838760873
                    );
                    this.field_3392.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3674,
                            punch_rLeg_roll * (Math.PI / 180.0)
                    );
                    this.field_3392.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -1.9f,
                            -2.2f
                    );
                    this.field_3392.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3392.field_3656,
                            15.1f
                    );
                    this.field_3392.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3392.field_3655,
                            -4.75f
                    );
                } else {
                    // Reverse person
                    mainHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            mainHand.field_3674,
                            -16f * (Math.PI / 180.0)
                    );
                    // In the left-handed sliding punch, roll and pivot X offsets are negated. The
                    // legs swap target sets, so field_3397 takes 15.1 and -4.75 and field_3392
                    // takes 20.3 and -5.75.
                    mainHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            5f,
                            5f - punch_main_hand_pivotX
                    );

                    offHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            offHand.field_3674,
                            0.20943951023931956
                    );
                    offHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -5f,
                            -5f - punch_off_hand_pivotX
                    );
                    offHand.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            offHand.field_3656,
                            16f
                    );
                    offHand.field_37939 = class_3532.method_16439(
                            curvedLerp,
                            baseArmScaleY,
                            punch_off_hand_scaleY
                    );

                    // Left Leg
                    this.field_3397.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3654,
                            -1.2042771838760873
                    );
                    this.field_3397.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3674,
                            -0.04363323129985824
                    );
                    this.field_3397.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            1.9f,
                            2.2f
                    );
                    this.field_3397.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3397.field_3656,
                            15.1f
                    );
                    this.field_3397.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3397.field_3655,
                            -4.75f
                    );

                    // Right Leg
                    this.field_3392.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3654,
                            -1.5184364492350666
                    );
                    this.field_3392.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3674,
                            -0.061086523819801536
                    );
                    this.field_3392.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -1.9f,
                            -2.2f
                    );
                    this.field_3392.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3392.field_3656,
                            20.3f
                    );
                    this.field_3392.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            this.field_3392.field_3655,
                            -5.75f
                    );
                }
            } else {
                // Reset head and body rotation
                this.field_3398.field_3674 = 0f;
                // Head roll and body yaw and roll, which earlier sections may have set, are zeroed
                // outright when punching without a slide, so they snap back instead of blending.
                this.field_3391.field_3675 = 0f;
                this.field_3391.field_3674 = 0f;

                if (rightHanded) {
                    // Punch hit with main hand
                    mainHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            mainHand.field_3674,
                            10 * (Math.PI / 180.0)
                    );
                    mainHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -5f,
                            -5.3f
                    );

                    offHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            offHand.field_3674,
                            -10 * (Math.PI / 180.0)
                    );
                    offHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            5f,
                            5.6f
                    );
                    // Standing-punch offsets are relative to the captured bases. Off-hand pivot Y
                    // rises by 2, field_3392 shifts +0.1 in Y and -0.25 in Z, and field_3397
                    // shifts +0.3 and +0.25.
                    offHand.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            baseArmPivotY,
                            baseArmPivotY + 2f
                    );
                    offHand.field_37939 = class_3532.method_16439(
                            curvedLerp,
                            baseArmScaleY,
                            1.3f
                    );

                    // Right Leg
                    this.field_3392.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3654,
                            -5f * (Math.PI / 180.0)
                    );
                    this.field_3392.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3674,
                            2.5f * (Math.PI / 180.0)
                    );
                    this.field_3392.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -1.9f,
                            -2.2f
                    );
                    this.field_3392.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotY,
                            baseLegPivotY + 0.1f
                    );
                    this.field_3392.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotZ,
                            baseLegPivotZ - 0.25f
                    );

                    // Left Leg
                    this.field_3397.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3654,
                            5f * (Math.PI / 180.0)
                    );
                    this.field_3397.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3674,
                            -2.5f * (Math.PI / 180.0)
                    );
                    this.field_3397.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            1.9f,
                            2.2f
                    );
                    this.field_3397.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotY,
                            baseLegPivotY + 0.3f
                    );
                    this.field_3397.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotZ,
                            baseLegPivotZ + 0.25f
                    );
                } else {
                    // Reverse person
                    mainHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            mainHand.field_3674,
                            -10 * (Math.PI / 180.0)
                    );
                    // In the left-handed standing punch, arm roll and pivot X mirror, and the two
                    // legs swap their pitch and pivot offsets. Each leg keeps its roll sign.
                    mainHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            5f,
                            5.3f
                    );

                    offHand.field_3674 = (float)class_3532.method_16436(
                            curvedLerp,
                            offHand.field_3674,
                            10 * (Math.PI / 180.0)
                    );
                    offHand.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -5f,
                            -5.6f
                    );
                    offHand.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            baseArmPivotY,
                            baseArmPivotY + 2f
                    );
                    offHand.field_37939 = class_3532.method_16439(
                            curvedLerp,
                            baseArmScaleY,
                            1.3f
                    );

                    // Right Leg
                    this.field_3392.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3654,
                            5f * (Math.PI / 180.0)
                    );
                    this.field_3392.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3392.field_3674,
                            2.5f * (Math.PI / 180.0)
                    );
                    this.field_3392.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            -1.9f,
                            -2.2f
                    );
                    this.field_3392.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotY,
                            baseLegPivotY + 0.3f
                    );
                    this.field_3392.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotZ,
                            baseLegPivotZ + 0.25f
                    );

                    // Left Leg
                    this.field_3397.field_3654 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3654,
                            -5f * (Math.PI / 180.0)
                    );
                    this.field_3397.field_3674 = (float) class_3532.method_16436(
                            curvedLerp,
                            this.field_3397.field_3674,
                            -2.5f * (Math.PI / 180.0)
                    );
                    this.field_3397.field_3657 = class_3532.method_16439(
                            curvedLerp,
                            1.9f,
                            2.2f
                    );
                    this.field_3397.field_3656 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotY,
                            baseLegPivotY + 0.1f
                    );
                    this.field_3397.field_3655 = class_3532.method_16439(
                            curvedLerp,
                            baseLegPivotZ,
                            baseLegPivotZ - 0.25f
                    );
                }
            }
        }

        // The flag's reset runs last, so it overrides every section for head and body roll, body
        // yaw, pivot X and Z of head, body and arms, arm scale, and leg pivot X. Pitches, all
        // pivot Y values and leg pivot Z are left as set. The flag is cleared afterwards, so the
        // update handler must raise it again before the next reset.
        if (((PlayerModPoseAccessor)livingEntity).ac$shouldResetPlayerPose()) {
            this.field_3398.field_3674 = 0f;
            this.field_3398.field_3657 = 0f;
            this.field_3398.field_3655 = 0f;
            this.field_3394.method_17138(this.field_3398);

            this.field_3391.field_3675 = 0f;
            this.field_3391.field_3674 = 0f;
            this.field_3391.field_3657 = 0f;
            this.field_3391.field_3655 = 0f;

            // Arm pivot X goes back to -5 and 5, and scale Y to the main arm's captured scale, the
            // same values the pose sections blend from.
            this.field_3401.field_3657 = -5f;
            this.field_3401.field_3655 = 0f;
            this.field_3401.field_37939 = baseArmScaleY;

            this.field_27433.field_3657 = 5f;
            this.field_27433.field_3655 = 0f;
            this.field_27433.field_37939 = baseArmScaleY;

            // Leg pivot X returns to -1.9 and 1.9, the fixed bases the charge and punch blends
            // start from.
            this.field_3392.field_3657 = -1.9f;
            this.field_3397.field_3657 = 1.9f;

            ((PlayerModPoseAccessor)livingEntity).ac$setShouldResetPlayerPose(false);
        }
    }
}
