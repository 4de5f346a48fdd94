/*
 * Adjusts getFov's result when the camera entity is living: it multiplies by
 * EncoreFovController.scale when that is below 1. For the changingFov call it also widens the view
 * while SLIDING, according to horizontal speed. The widening is smoothed across frames in
 * ac$slideExtraFov, timed by ac$lastFrameNanos, so it updates only on changingFov calls.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_757;
import net.brarelia.adventure_catalyst.client.EncoreFovController;
import net.brarelia.adventure_catalyst.effect.ModEffects;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /**
     * The target widening is 0.40 × (speed / 1.6)², capped at speed 1.6; for example, speed 0.8
     * gives 0.40 × 0.25 = 0.10, a view 10% wider.
     */
    @Unique
    private static final double SLIDE_FOV_MAX_EXTRA = 0.40;
    @Unique
    private static final double SLIDE_FOV_MAX_SPEED = 1.6;
    @Unique
    private static final double SLIDE_FOV_EXPONENT = 2.0;
    @Unique
    private static final double SLIDE_FOV_RISE_TIME_SECONDS = 0.12;
    @Unique
    private static final double SLIDE_FOV_FALL_TIME_SECONDS = 0.22;

    /**
     * Current smoothed fraction, applied as fov × (1 + value).
     */
    @Unique
    private double ac$slideExtraFov = 0.0;

    /**
     * Time of the previous smoothing step, in nanoseconds.
     */
    @Unique
    private long ac$lastFrameNanos = 0L;

    @Inject(method = "getFov(Lnet/minecraft/client/render/Camera;FZ)D", at = @At("RETURN"), cancellable = true)
    private void ac$scaleEncoreFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
        class_1297 focused = camera.method_19331();
        float scale = EncoreFovController.scale(tickDelta);
        
        // Other camera entities keep the unchanged return value, Encore scale included.
        if (focused instanceof class_1309 living) {
            double fov = cir.getReturnValueD();
            
            if (scale < 1.0) fov *= scale;

            // Hand FOV gets Encore only
            if (!changingFov) { cir.setReturnValue(fov); return; }

            double targetExtra = 0.0;
            if (living.method_6059(ModEffects.SLIDING)) {
                class_243 vel = living.method_18798();
                double speed = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
                double t = Math.min(speed / SLIDE_FOV_MAX_SPEED, 1.0);
                double shaped = Math.pow(t, SLIDE_FOV_EXPONENT);
                targetExtra = SLIDE_FOV_MAX_EXTRA * shaped;
            }

            long now = System.nanoTime();
            double dtSeconds = (ac$lastFrameNanos == 0L) ? 0.0 : (now - ac$lastFrameNanos) / 1.0e9;
            ac$lastFrameNanos = now;
            if (dtSeconds <= 0.0) {
                // With no earlier frame time alpha would be 0 and freeze the value, so one twentieth
                // of a second is used.
                dtSeconds = 0.05;
            }
            // Rising toward a larger target uses the shorter 0.12 s constant; falling back uses
            // 0.22 s.
            double tau = (targetExtra > ac$slideExtraFov) ? SLIDE_FOV_RISE_TIME_SECONDS : SLIDE_FOV_FALL_TIME_SECONDS;
            // Exponential smoothing step: at 0.05 s and tau 0.12, alpha ≈ 0.34, so a move from 0
            // toward 0.10 reaches about 0.034 in that frame.
            double alpha = 1.0 - Math.exp(-dtSeconds / tau);
            ac$slideExtraFov += (targetExtra - ac$slideExtraFov) * alpha;

            fov *= (1.0 + ac$slideExtraFov);
            
            cir.setReturnValue(fov);
        }
    }
}
