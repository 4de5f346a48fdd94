package net.brarelia.adventure_catalyst.client;

/**
 * Client-side smoother for the encore FOV factor.
 *
 * <p>{@link #push} sets a new target factor and a smoothing time derived from a tick duration.
 * {@link #scale} approaches the target with an exponential tween; whenever the factor has to
 * rise it uses the fixed fast time-constant {@code ENCORE_FOV_RISE_TIME_SECONDS}.
 */
public final class EncoreFovController {
    /** Time-constant for tweens that raise the FOV factor. */
    private static final double ENCORE_FOV_RISE_TIME_SECONDS = 0.25;

    private static float current = 1.0F;
    private static float target = 1.0F;
    /** Time-constant for the tween when moving toward a lower target. Derived from the pushed duration. */
    private static double smoothingTimeSeconds = 0.5;

    /** Sets a new target factor (clamped to 0.5..1.5) and the smoothing time from {@code hitIntervalTicks}. */
    public static void push(float newTarget, int hitIntervalTicks) {
        // For example, 2.0 becomes 1.5 and 0.2 becomes 0.5.
        target = Math.max(0.5F, Math.min(1.5F, newTarget));
        // Ticks become seconds with a 0.1 s floor. 10 ticks gives 0.5 s; 0 or fewer gives 0.1 s.
        smoothingTimeSeconds = Math.max(0.1, hitIntervalTicks / 20.0);
    }

    /** Drop the smoother to a neutral, already-settled state. */
    public static void resetInstant() {
        // smoothingTimeSeconds is kept, so the next push or scale still uses it.
        target = 1.0F;
        current = 1.0F;
    }

    /** Advance the smoother and return the current FOV factor. */
    public static float scale(float tickDelta) {
        // tickDelta is read as elapsed ticks. One tick is 0.05 s, and non-positive input also
        // counts as one tick.
        double dtSeconds = tickDelta / 20.0;
        if (dtSeconds <= 0.0) {
            dtSeconds = 0.05;
        }
        // Fast rise when the target is above the current factor; otherwise approach the new target
        // with the pushed smoothing time.
        double tau = target > current ? ENCORE_FOV_RISE_TIME_SECONDS : smoothingTimeSeconds;
        // Frame-rate independent step. With dt 0.05 and tau 0.25, alpha is about 0.181.
        double alpha = 1.0 - Math.exp(-dtSeconds / tau);
        current += (target - current) * (float) alpha;
        // Snapping ends the asymptotic approach, so target > current stops flipping the
        // time-constant.
        if (Math.abs(current - target) < 0.001F) {
            current = target;
        }
        return current;
    }
}
