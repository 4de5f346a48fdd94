package net.brarelia.adventure_catalyst.mixin.client;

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
 * Client-only mixin that blends both wing parts toward a slide pose. The HEAD inject computes a
 * 0..1 weight into ac$slideLerp, and the TAIL inject applies it on top of what method_17079 has
 * just written.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_563.class)
public abstract class ElytraEntityModelMixin<T extends class_1309> {

    @Shadow
    @Final
    private class_630 field_27412; // right wing

    @Shadow
    @Final
    private class_630 field_3365; // left wing

    // === Sliding pose lerp state ===
    @Unique
    private float ac$slideNow = 0.0f;

    @Unique
    private float ac$slideLerp = 0.0f;

    /**
     * NaN means no earlier call. The first call then uses a zero time step, so the blend starts
     * where it is instead of jumping.
     */
    @Unique
    private float ac$agePrev = Float.NaN;

    // Per-entity {slideNow, agePrev}, since one model instance renders many entities
    @Unique
    private static final Map<class_1309, float[]> ac$slideState = new WeakHashMap<>();

    // Capture original pivot Z once; used to restore when not sliding
    @Unique
    private boolean ac$baseCaptured = false;
    @Unique
    private float ac$leftBasePivotZ;
    @Unique
    private float ac$rightBasePivotZ;

    // PART 1: ease toward target each frame, but smooth the sampled value for playback
    @Inject(method = "method_17079", at = @At("HEAD"))
    private void ac$updateSlideProgress(T entity, float limbAngle, float limbDistance,
                                        float ageNow, float headYaw, float headPitch, CallbackInfo ci) {
        // capture original pivots once so we can restore exactly
        if (!this.ac$baseCaptured) {
            // Runs once, before either inject writes a Z pivot, so the stored values are the ones
            // every later frame restores to or offsets from.
            this.ac$baseCaptured = true;
            this.ac$leftBasePivotZ  = this.field_3365.field_3655;
            this.ac$rightBasePivotZ = this.field_27412.field_3655;
        }
        // Target: active only when actually sliding
        float[] state = ac$slideState.get(entity);
        if (state == null) {
            state = new float[]{0.0f, Float.NaN};
            ac$slideState.put(entity, state);
        }
        this.ac$slideNow = state[0];
        this.ac$agePrev = state[1];
        float prev = this.ac$slideNow;
        // Both checks must pass for the target to be 1. The cast assumes every entity reaching
        // this model implements PlayerModPoseAccessor; any other type throws ClassCastException.
        boolean active = entity.method_18276() && ((PlayerModPoseAccessor)entity).ac$isSliding();
        float target = active ? 1f : 0f;

        // Real elapsed ticks since last call
        float dtTicks = Float.isNaN(this.ac$agePrev) ? 0f : Math.max(0f, ageNow - this.ac$agePrev);
        // dtTicks is floored at zero, so an age that goes backwards never pushes the blend away
        // from its target. The age is stored only after the step is measured.
        this.ac$agePrev = ageNow;

        // dt in seconds, clamped so we can’t overshoot on hitches
        float dtSec = Math.min(dtTicks / 20.0f, 0.25f);

        // Framerate-independent exponential ease toward target
        float lambdaPerSec = 24.0f; // ↑ = quicker settle, ↓ = slower/softer
        // dtSec is capped at 0.25 s, i.e. 5 ticks. Example: one tick is 0.05 s, so alpha = 1 -
        // e^-1.2 ≈ 0.70. At the cap, alpha ≈ 0.9975, so slideNow approaches the target but never
        // passes it.
        float alpha = 1.0f - (float)Math.exp(-lambdaPerSec * dtSec);
        this.ac$slideNow += (target - this.ac$slideNow) * alpha;
        state[0] = this.ac$slideNow;
        state[1] = this.ac$agePrev;

        // Smooth the value we actually use for pose (kills quantized steps)
        float partial = ageNow - (float)Math.floor(ageNow); // subframe [0..1)
        // Blends last call's value with the new one by the fractional age. For example, an age of
        // 10.25 takes the value 25% of the way from prev to slideNow.
        this.ac$slideLerp = class_3532.method_16439(
                class_3532.method_15363(partial, 0f, 1f), prev, this.ac$slideNow);
        this.ac$slideLerp = class_3532.method_15363(this.ac$slideLerp, 0f, 1f);
    }

    // PART 2: apply the slide offsets, lerped by the slide progress
    @Inject(method = "method_17079", at = @At("TAIL"))
    private void ac$applySlidePoseToElytra(T entity, float limbAngle, float limbDistance,
                                           float ageInTicks, float headYaw, float headPitch, CallbackInfo ci) {
        float t = this.ac$slideLerp;
        // Near zero, only the Z pivots are put back to the captured base. Rotations and Y pivots
        // keep whatever method_17079 set this frame.
        if (t <= 0.001f) {
            // Make sure we don't leave any weird pose values around:
            this.field_3365.field_3655  = this.ac$leftBasePivotZ;
            this.field_27412.field_3655 = this.ac$rightBasePivotZ;
            return;
        }

        // === Offsets (radians for rotations; px for pivot) ===
        float leftPitch_from  = this.field_3365.field_3654;
        // Each target is the value already on the part plus a fixed offset. At t = 1 both pitches
        // end 2.15 rad lower, and the zero yaw and roll offsets leave those unchanged.
        float leftPitch_to    = this.field_3365.field_3654 + (-2.15f);
        float leftYaw_from    = this.field_3365.field_3675;
        float leftYaw_to      = this.field_3365.field_3675 + ( 0.0f);
        float leftRoll_from   = this.field_3365.field_3674;
        float leftRoll_to     = this.field_3365.field_3674  + ( 0.0f);

        float rightPitch_from = this.field_27412.field_3654;
        float rightPitch_to   = this.field_27412.field_3654 + (-2.15f);
        float rightYaw_from   = this.field_27412.field_3675;
        float rightYaw_to     = this.field_27412.field_3675 + ( 0.0f);
        float rightRoll_from  = this.field_27412.field_3674;
        float rightRoll_to    = this.field_27412.field_3674  - ( 0.0f);

        // Y and Z pivot nudges.
        // Y is vertical (downwards positive), X is left/right pivot, Z is forward/back pivot.
        float leftPivotY_from  = this.field_3365.field_3656;
        float leftPivotY_to    = this.field_3365.field_3656 + (12.0f);
        float rightPivotY_from = this.field_27412.field_3656;
        float rightPivotY_to   = this.field_27412.field_3656 + (12f);

        // === Apply with lerp so there are no hard jumps ===
        this.field_3365.field_3654  = class_3532.method_16439(t, leftPitch_from,  leftPitch_to);
        this.field_3365.field_3675  = class_3532.method_16439(t, leftYaw_from,    leftYaw_to);
        this.field_3365.field_3674  = class_3532.method_16439(t, leftRoll_from,   leftRoll_to);

        this.field_27412.field_3654 = class_3532.method_16439(t, rightPitch_from, rightPitch_to);
        this.field_27412.field_3675 = class_3532.method_16439(t, rightYaw_from,   rightYaw_to);
        this.field_27412.field_3674 = class_3532.method_16439(t, rightRoll_from,  rightRoll_to);

        this.field_3365.field_3656  = class_3532.method_16439(t, leftPivotY_from,  leftPivotY_to);
        this.field_27412.field_3656 = class_3532.method_16439(t, rightPivotY_from, rightPivotY_to);

        // Z is lerped from the captured base, not the current value, so it lands at exactly base +
        // 3 at t = 1 (base + 1.5 at t = 0.5), whatever Z held before.
        this.field_3365.field_3655  = class_3532.method_16439(t, this.ac$leftBasePivotZ,  this.ac$leftBasePivotZ  + (3.0f));
        this.field_27412.field_3655 = class_3532.method_16439(t, this.ac$rightBasePivotZ, this.ac$rightBasePivotZ + (3.0f));
    }
}
