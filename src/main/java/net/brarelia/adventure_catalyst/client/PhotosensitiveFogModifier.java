/*
 * Supplies fog for ModEffects.PHOTOSENSITIVE as a class_758.class_7286. method_42591 rebuilds a
 * vanilla-style fog start and end, then lerps them toward targets taken from PhotosensitiveParams.
 * The blend weight comes from PhotosensitiveClientState's entry fade and is reduced by the
 * tinted-glass view blend. method_42592 returns r unchanged.
 */
package net.brarelia.adventure_catalyst.client;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_3532;
import net.minecraft.class_638;
import net.minecraft.class_6854;
import net.minecraft.class_758;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;
import net.brarelia.adventure_catalyst.world.subterranean.SunExposureTuning;

public final class PhotosensitiveFogModifier implements class_758.class_7286 {
    public static final PhotosensitiveFogModifier INSTANCE = new PhotosensitiveFogModifier();

    private PhotosensitiveFogModifier() {
    }

    @Override
    public class_1291 method_42590() {
        return ModEffects.PHOTOSENSITIVE;
    }

    @Override
    public void method_42591(class_758.class_7285 fogData, class_1309 entity, class_1293 effect, float viewDistance,
            float tickDelta) {
        boolean thickFog = isThickFog(entity);
        float vanillaStart = vanillaFogStart(fogData.field_38339, viewDistance, thickFog);
        float vanillaEnd = vanillaFogEnd(fogData.field_38339, viewDistance, thickFog);

        // The blended params apply only to the local player; other entities get values derived
        // from the amplifier.
        PhotosensitiveParams p = PhotosensitiveClientState.getOrFallback(entity, effect.method_5578(), tickDelta);

        // The photosensitive fog fades in with the effect and gives way to vanilla fog as the
        // tinted-glass view blend, scaled by the fog approach factor, takes over.
        float alpha = PhotosensitiveClientState.getEntryFadeAlpha(tickDelta);
        float approach = class_3532.method_15363(SunExposureTuning.TINTED_GLASS_VANILLA_FOG_APPROACH, 0.0F, 1.0F);
        float tintEase = class_3532.method_15363(p.tintedFogViewBlend() * approach, 0.0F, 1.0F);
        // With alpha 1, tintedFogViewBlend 0.5 and approach 0.8, tintEase is 0.4 and photoBlend is
        // 0.6. A photoBlend of 0 leaves the vanilla fog untouched.
        float photoBlend = alpha * (1.0F - tintEase);

        // When method_48559 is false and method_5584 falls below 20, the fog end eases back toward
        // viewDistance. For example, with viewDistance 96, fogEndBlocks 16 and a value of 10, the
        // result is 56.
        float targetF = effect.method_48559()
                ? p.fogEndBlocks()
                : class_3532.method_16439(Math.min(1.0F, effect.method_5584() / 20.0F), viewDistance, p.fogEndBlocks());

        float targetStart;
        float targetEnd;
        // Fog type field_20945 takes a fixed skyFogStart and scales only the end. Every other type
        // scales both start and end from targetF.
        if (fogData.field_38339 == class_758.class_4596.field_20945) {
            targetStart = p.skyFogStart();
            targetEnd = targetF * p.skyFogEndFactor();
        } else {
            targetStart = targetF * p.terrainStartFactor();
            targetEnd = targetF * p.terrainEndFactor();
        }

        fogData.field_38340 = class_3532.method_16439(photoBlend, vanillaStart, targetStart);
        fogData.field_38341 = class_3532.method_16439(photoBlend, vanillaEnd, targetEnd);
        // Below a 0.02 blend, the shape always stays field_36350. Above it, cylindrical chooses
        // field_36351.
        fogData.field_38342 = photoBlend <= 0.02F
                ? class_6854.field_36350
                : p.cylindrical() ? class_6854.field_36351 : class_6854.field_36350;
    }

    @Override
    public float method_42592(class_1309 entity, class_1293 effect, float r, float tickDelta) {
        return r;
    }

    /**
     * Only a class_638 world is queried, and it is asked with the x and y of the entity's block
     * position. Any other world counts as not thick.
     */
    private static boolean isThickFog(class_1309 entity) {
        if (entity.method_37908() instanceof class_638 world) {
            class_2338 pos = entity.method_24515();
            return world.method_28103().method_28110(pos.method_10263(), pos.method_10264());
        }
        return false;
    }

    /**
     * The distance is floored at 8. Type field_20945 starts at 0; otherwise the start is 5% of the
     * distance when fog is thick, or 25% when it is not. A viewDistance of 192 gives 9.6 or 48.
     */
    private static float vanillaFogStart(class_758.class_4596 fogType, float viewDistance, boolean thickFog) {
        float far = Math.max(viewDistance, 8.0F);
        if (fogType == class_758.class_4596.field_20945) {
            return 0.0F;
        }
        if (thickFog) {
            return far * 0.05F;
        }
        return far * 0.25F;
    }

    /**
     * Type field_20945 and the non-thick case end at the full distance. Thick fog ends at half the
     * distance, capped at 96, so a viewDistance of 256 gives 96.
     */
    private static float vanillaFogEnd(class_758.class_4596 fogType, float viewDistance, boolean thickFog) {
        float far = Math.max(viewDistance, 8.0F);
        if (fogType == class_758.class_4596.field_20945) {
            return far;
        }
        if (thickFog) {
            return Math.min(far * 0.5F, 96.0F);
        }
        return far;
    }
}
