/*
 * Drives a slide pose on the two wing parts from a pair of setAngles injections. HEAD advances a
 * smoothed progress toward 1 while the entity's method_18276 and ac$isSliding both hold, and
 * toward 0 otherwise. TAIL then blends the wings toward fixed offsets by that progress. TAIL reads
 * the ac$slideLerp that HEAD wrote in the same call, so the two only work together.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_3532;
import net.minecraft.class_563;
import net.minecraft.class_630;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;

import java.util.Map;
import java.util.WeakHashMap;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Slide progress and age are kept per entity; the remaining state lives on the model instance.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_563.class)
public abstract class ElytraEntityModelMixin<T extends class_1309> {

    // Right wing
    @Shadow @Final private class_630 field_27412;
    // Left wing
    @Shadow @Final private class_630 field_3365;

    // Interpolate slide pose over tick
    @Unique private float ac$slidePrev = 0f;
    @Unique private float ac$slideNow  = 0f;
    @Unique private float ac$slideLerp = 0f;
    /**
     * NaN marks that no earlier age exists, which the dt step turns into zero elapsed time.
     */
    @Unique private float ac$agePrev   = Float.NaN;

    // Per-entity slide progress and last age: {slideNow, agePrev}
    @Unique private static final Map<class_1309, float[]> ac$slideStates = new WeakHashMap<>();

    // Base pivots cached from the model at first use
    @Unique private boolean ac$baseCaptured = false;
    /**
     * Captured once per model instance from the first setAngles call, at HEAD before its body
     * runs; pivot Z is always rebuilt from these, so the offset never builds up across frames.
     */
    @Unique private float ac$leftBasePivotZ;
    @Unique private float ac$rightBasePivotZ;

    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("HEAD"))
    private void ac$updateSlideProgress(
            T entity,
            float limbAngle,
            float limbDistance,
            float ageInTicks,
            float headYaw,
            float headPitch,
            CallbackInfo ci
    ) {
        if (!ac$baseCaptured) {
            ac$baseCaptured = true;
            ac$leftBasePivotZ  = this.field_3365.field_3655;
            ac$rightBasePivotZ = this.field_27412.field_3655;
        }

        // An entry is created the first time an entity is seen and drops out of the WeakHashMap
        // once nothing else holds the entity; the array is updated in place, so the map keeps the
        // new values.
        float[] state = ac$slideStates.get(entity);
        if (state == null) {
            state = new float[]{0f, Float.NaN};
            ac$slideStates.put(entity, state);
        }
        ac$slideNow = state[0];
        ac$agePrev = state[1];

        // slidePrev is this entity's progress from its last call, which gives the start of the
        // sub-tick blend.
        ac$slidePrev = ac$slideNow;

        // The cast to PlayerModPoseAccessor is evaluated only when method_18276 is true.
        boolean active = entity.method_18276() && ((PlayerModPoseAccessor) entity).ac$isSliding();
        float target = active ? 1.0f : 0.0f;

        // Calculate dt
        float t = ageInTicks;
        // A first call, or an age that went backwards, yields zero, which leaves progress
        // unchanged.
        float dtTicks = Float.isNaN(ac$agePrev) ? 0.0f : Math.max(0.0f, t - ac$agePrev);
        ac$agePrev = t;

        // Clamp dt to at most 0.25 s
        float dt = Math.min(dtTicks / 20.0f, 0.25f);

        // Exponential smoothing
        final float LAMBDA = 24.0f;
        // Example: one tick is dt 0.05, so alpha = 1 - e^-1.2, about 0.70, and progress goes 0,
        // 0.70, 0.91 over successive ticks toward 1; the 0.25 cap gives alpha of about 0.998.
        float alpha = 1.0f - (float)Math.exp(-LAMBDA * dt);
        ac$slideNow += (target - ac$slideNow) * alpha;
        state[0] = ac$slideNow;
        state[1] = ac$agePrev;

        // Tick partial for sub-tick interpolation
        float tickDelta = t - (float)Math.floor(t);
        // The fractional part of ageInTicks, for example 0.4 at 10.4, blends from slidePrev to the
        // new progress.
        ac$slideLerp = class_3532.method_16439(
                class_3532.method_15363(tickDelta, 0.0f, 1.0f),
                ac$slidePrev,
                ac$slideNow
        );
        ac$slideLerp = class_3532.method_15363(ac$slideLerp, 0.0f, 1.0f);
    }

    // Apply slide deltas at the tail, after vanilla pose
    @Inject(method = "setAngles(Lnet/minecraft/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void ac$applySlidePoseToElytra(
            T entity,
            float limbAngle,
            float limbDistance,
            float ageInTicks,
            float headYaw,
            float headPitch,
            CallbackInfo ci
    ) {
        float p = ac$slideLerp;
        // Near-zero progress puts only pivot Z back on the cached base and leaves the other values
        // as setAngles left them.
        if (p <= 0.001f) {

            this.field_3365.field_3655  = ac$leftBasePivotZ;
            this.field_27412.field_3655 = ac$rightBasePivotZ;
            return;
        }

        // Base values snapshot
        float lPitch = this.field_3365.field_3654;
        float lYaw   = this.field_3365.field_3675;
        float lRoll  = this.field_3365.field_3674;
        float lPivotY= this.field_3365.field_3656;

        float rPitch = this.field_27412.field_3654;
        float rYaw   = this.field_27412.field_3675;
        float rRoll  = this.field_27412.field_3674;
        float rPivotY= this.field_27412.field_3656;

        // Tilt/roll/pivot deltas
        final float addPitch    = -2.15f;
        // Added to the left wing, subtracted from the right wing
        final float addRoll     = 0.0f;

        // Example at p = 0.5: pitch changes by -1.075, pivot Y by +6, and pivot Z sits at base +
        // 1.5 on both wings.
        final float addPivotY   = 12;
        final float addPivotZ   = 3.0f;

        // Lerp to slide pose
        this.field_3365.field_3654  = class_3532.method_16439(p, lPitch, lPitch + addPitch);
        this.field_3365.field_3675  = class_3532.method_16439(p, lYaw,   lYaw);
        this.field_3365.field_3674  = class_3532.method_16439(p, lRoll,  lRoll  + addRoll);

        this.field_27412.field_3654 = class_3532.method_16439(p, rPitch, rPitch + addPitch);
        this.field_27412.field_3675 = class_3532.method_16439(p, rYaw,   rYaw);
        this.field_27412.field_3674 = class_3532.method_16439(p, rRoll,  rRoll  - addRoll);


        this.field_3365.field_3656  = class_3532.method_16439(p, lPivotY, lPivotY + addPivotY);
        this.field_27412.field_3656 = class_3532.method_16439(p, rPivotY, rPivotY + addPivotY);

        // Lerp pivotZ offsets from cached base
        this.field_3365.field_3655  = class_3532.method_16439(p, ac$leftBasePivotZ,  ac$leftBasePivotZ  + addPivotZ);
        this.field_27412.field_3655 = class_3532.method_16439(p, ac$rightBasePivotZ, ac$rightBasePivotZ + addPivotZ);
    }
}
