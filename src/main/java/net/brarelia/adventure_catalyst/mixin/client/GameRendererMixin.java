package net.brarelia.adventure_catalyst.mixin.client;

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

/**
 * Scales the FOV returned by method_3196.
 */
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    // Tuning knobs
    @Unique private static final double SLIDE_FOV_MAX_EXTRA        = 0.40;   // 40% at max speed (world FOV only)
    @Unique private static final double SLIDE_FOV_MAX_SPEED        = 1.6;    // blocks/tick ~32 b/s
    @Unique private static final double SLIDE_FOV_EXPONENT         = 2.0;    // curve
    @Unique private static final double SLIDE_FOV_RISE_TIME_SECONDS = 0.12; // fast in
    @Unique private static final double SLIDE_FOV_FALL_TIME_SECONDS = 0.22; // slower out

    // Smooth state (0..extra)
    @Unique private double ac$slideExtraFov = 0.0;
    @Unique private long ac$lastFovNanos = 0L;

    /**
     * Adjust world FOV:
     *  1) Encore: scale final FOV.
     *  2) Sliding: smoothly increase FOV with speed; ramps down when not sliding.
     */
    @Inject(
            method = "method_3196",
            at = @At("RETURN"),
            cancellable = true
    )
    private void ac$scaleEncoreFov(
            class_4184 camera,
            float tickDelta,
            boolean changingFov,
            CallbackInfoReturnable<Double> cir
    ) {
        class_1297 focused = camera.method_19331();
        float scale = EncoreFovController.scale(tickDelta);

        // A focused entity that is not a class_1309 gets no change.
        if (focused instanceof class_1309 living) {
            double fov = cir.getReturnValueD();

            // Encore first
            if (scale < 1.0) fov *= scale;

            // Hand FOV gets Encore only
            if (!changingFov) { cir.setReturnValue(fov); return; }

            // Compute target extra from sliding (0 when not sliding)
            double targetExtra = 0.0;
            if (living.method_6059(ModEffects.SLIDING)) {
                class_243 vel = living.method_18798();
                double speed = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
                // Example: a speed of 0.8 gives normalized 0.5, shaped 0.25 and an extra of
                // 0.10, i.e. 10% wider. Speeds of 1.6 or more give the full 0.40.
                double normalized = Math.min(speed / SLIDE_FOV_MAX_SPEED, 1.0);
                double shaped = Math.pow(normalized, SLIDE_FOV_EXPONENT);
                targetExtra = SLIDE_FOV_MAX_EXTRA * shaped; // 0..MAX
            }

            // Framerate-independent smoothing toward target
            long now = System.nanoTime();
            double elapsedTicks = (this.ac$lastFovNanos == 0L) ? 1.0 : (now - this.ac$lastFovNanos) / 5.0e7;
            this.ac$lastFovNanos = now;
            double alpha = this.getAlpha(elapsedTicks, targetExtra);
            this.ac$slideExtraFov += (targetExtra - this.ac$slideExtraFov) * alpha;

            // Apply smooth extra
            fov *= (1.0 + this.ac$slideExtraFov);

            cir.setReturnValue(fov);
        }
    }

    /**
     * Alpha for exponential ease: 1 - exp(-dt / tau)
     * Converts elapsedTicks (ticks) -> seconds and uses separate rise/fall times.
     */
    @Unique
    private double getAlpha(double elapsedTicks, double targetExtra) {
        double dtSeconds = elapsedTicks  / 20.0; // 1 tick = 0.05s
        // An elapsedTicks of zero or less is treated as one whole tick, so the ease still advances.
        if (dtSeconds <= 0.0) dtSeconds = 0.05; // guard

        // Rising uses the 0.12 s time constant and falling uses 0.22 s. With elapsedTicks 1 (0.05 s),
        // alpha is about 0.34 rising and 0.20 falling.
        double tau = (targetExtra > this.ac$slideExtraFov)
                ? SLIDE_FOV_RISE_TIME_SECONDS   // ramping up
                : SLIDE_FOV_FALL_TIME_SECONDS;  // cooling off

        return 1.0 - Math.exp(-dtSeconds / tau);
    }
}
