/*
 * Keeps the client-side timing for ModEffects.PHOTOSENSITIVE. setParams records new target
 * parameters. getOrFallback blends toward them over 7 ticks from whatever was last shown. tick
 * advances the blend counter and a separate 20-tick entry fade. clearIfEffectGone wipes all state
 * once the local player no longer has the effect. Entities other than the local player, or any
 * call made before params arrive, get PhotosensitiveParams.fromAmplifier instead.
 */
package net.brarelia.adventure_catalyst.client;

import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;

import org.jetbrains.annotations.Nullable;

/**
 * Client-only timing for {@link ModEffects#PHOTOSENSITIVE}. Holds the latest {@link PhotosensitiveParams}
 * and blends toward them over several ticks.
 */
public final class PhotosensitiveClientState {
    /** Length of the fade-in, in ticks, once the effect is applied. */
    private static final float ENTRY_FADE_TICKS = 20.0F;

    @Nullable
    private static PhotosensitiveParams lastParams;
    @Nullable
    private static PhotosensitiveParams displayedParams;
    @Nullable
    private static PhotosensitiveParams blendFromParams;
    /**
     * Ticks since the last setParams. It keeps counting while lastParams is set; the blend clamps
     * once it reaches 7.
     */
    private static int blendTicks;
    /** Ticks since the effect turned on; drives the entry fade-in. */
    private static int entryFadeTicks;
    /**
     * Lets tick detect when the effect switches on between ticks, so the entry fade restarts.
     */
    private static boolean hadEffectLastTick;

    private PhotosensitiveClientState() {
    }

    public static void setParams(PhotosensitiveParams params) {
        lastParams = params;
        // On the first call nothing has been displayed yet, so the blend starts and ends at params
        // and no jump is visible. Later calls blend from whatever was last displayed.
        PhotosensitiveParams shown = displayedParams != null ? displayedParams : params;
        displayedParams = shown;
        blendFromParams = shown;
        blendTicks = 0;
    }

    public static PhotosensitiveParams getOrFallback(class_1309 entity, int amplifier, float tickDelta) {
        class_310 client = class_310.method_1551();
        if (lastParams != null && client.field_1724 == entity && entityHasEffect(entity)) {
            PhotosensitiveParams start = blendFromParams != null ? blendFromParams : lastParams;
            // With blendTicks 3 and tickDelta 0.5, t = 3.5/7 = 0.5, the midpoint between start and
            // lastParams.
            float t = class_3532.method_15363((blendTicks + tickDelta) / 7.0F, 0.0F, 1.0F);
            PhotosensitiveParams blended = PhotosensitiveParams.lerp(start, lastParams, t);
            displayedParams = blended;
            if (t >= 1.0F) {
                // After a completed blend, the start collapses to the target, so later frames
                // return lastParams unchanged.
                blendFromParams = lastParams;
            }
            return blended;
        }
        return PhotosensitiveParams.fromAmplifier(amplifier);
    }

    /** Called once per client tick to advance blend and entry-fade counters. */
    public static void tick() {
        class_310 client = class_310.method_1551();
        boolean hasEffect = client.field_1724 != null && client.field_1724.method_6059(ModEffects.PHOTOSENSITIVE);
        // When the effect has just appeared, the counter restarts at 0; on later ticks it climbs
        // by one up to the cap of 20.
        if (hasEffect && !hadEffectLastTick) {
            entryFadeTicks = 0;
        } else if (hasEffect) {
            entryFadeTicks = Math.min(entryFadeTicks + 1, (int) ENTRY_FADE_TICKS);
        }
        if (!hasEffect) {
            entryFadeTicks = 0;
        }
        if (lastParams != null) {
            blendTicks++;
        }
        hadEffectLastTick = hasEffect;
    }

    /** How present the effect has become since it turned on, 0..1. */
    public static float getEntryFadeAlpha(float tickDelta) {
        // With entryFadeTicks 10 and tickDelta 0.5, this gives 10.5/20 = 0.525. The value holds at
        // 1 once the counter reaches 20.
        return class_3532.method_15363((entryFadeTicks + tickDelta) / ENTRY_FADE_TICKS, 0.0F, 1.0F);
    }

    public static void clearIfEffectGone() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !client.field_1724.method_6059(ModEffects.PHOTOSENSITIVE)) {
            lastParams = null;
            displayedParams = null;
            blendFromParams = null;
            blendTicks = 0;
            entryFadeTicks = 0;
            // Clearing this flag makes the next application count as new, so the fade restarts.
            hadEffectLastTick = false;
        }
    }

    private static boolean entityHasEffect(class_1309 entity) {
        return entity.method_6059(ModEffects.PHOTOSENSITIVE);
    }
}
