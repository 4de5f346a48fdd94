package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_2540;
import net.minecraft.class_3532;

/**
 * Rendering parameters sent to clients for the photosensitive fog.
 */
public record PhotosensitiveParams(
        /** Fog end distance in blocks. */
        float fogEndBlocks,
        /** Fraction of {@link #fogEndBlocks} where terrain fog begins. */
        float terrainStartFactor,
        /** Fraction of {@link #fogEndBlocks} where terrain fog ends. */
        float terrainEndFactor,
        /** Distance where sky fog begins. */
        float skyFogStart,
        /** Fraction of {@link #fogEndBlocks} where sky fog ends. */
        float skyFogEndFactor,
        /** True for cylindrical fog, false for spherical fog. */
        boolean cylindrical,
        /** Strength of the fog color gradient. */
        float colorGradientStrength,
        /** Blend toward the tinted fog color; clamped to 0..1 by {@link #withTintedFogViewBlend(float)}. */
        float tintedFogViewBlend) {

    /** Preset for amplifier 0 and default when no params are given. */
    public static final PhotosensitiveParams VANILLA_BLINDNESS_LIKE = new PhotosensitiveParams(
            5.0f, 0.25f, 1.0f,
            0.0f, 0.8f,
            false, 1.0f, 0.0f
    );

    /** Same numbers as {@code this} but with a different {@link #tintedFogViewBlend()}. */
    public PhotosensitiveParams withTintedFogViewBlend(float blend) {
        // Only this value is clamped and every other field is copied as given; e.g. 1.4 becomes
        // 1.0 and -0.2 becomes 0.0.
        float clampedBlend = class_3532.method_15363(blend, 0.0f, 1.0f);
        return new PhotosensitiveParams(
                fogEndBlocks, terrainStartFactor, terrainEndFactor,
                skyFogStart, skyFogEndFactor,
                cylindrical, colorGradientStrength, clampedBlend
        );
    }

    /**
     * Interpolates every value with {@code t} clamped to 0..1; {@code cylindrical} switches to {@code b} at 0.5.
     */
    public static PhotosensitiveParams lerp(PhotosensitiveParams a, PhotosensitiveParams b, float t) {
        // Example: fogEndBlocks going from 5 (amplifier 0) to 8 (amplifier 1) at t = 0.25 gives
        // 5.75, and cylindrical stays a's false until t reaches 0.5.
        t = class_3532.method_15363(t, 0.0f, 1.0f);
        return new PhotosensitiveParams(
                class_3532.method_16439(t, a.fogEndBlocks, b.fogEndBlocks),
                class_3532.method_16439(t, a.terrainStartFactor, b.terrainStartFactor),
                class_3532.method_16439(t, a.terrainEndFactor, b.terrainEndFactor),
                class_3532.method_16439(t, a.skyFogStart, b.skyFogStart),
                class_3532.method_16439(t, a.skyFogEndFactor, b.skyFogEndFactor),
                t >= 0.5f ? b.cylindrical : a.cylindrical,
                class_3532.method_16439(t, a.colorGradientStrength, b.colorGradientStrength),
                class_3532.method_16439(t, a.tintedFogViewBlend, b.tintedFogViewBlend)
        );
    }

    /**
     * Preset params per amplifier; the amplifier is clamped to 0..3.
     */
    public static PhotosensitiveParams fromAmplifier(int amplifier) {
        // Negative amplifiers get preset 0, and 3 or above all share the default preset.
        return switch (Math.max(0, Math.min(amplifier, 3))) {
            case 0 -> VANILLA_BLINDNESS_LIKE;
            // Fog end does not grow with the amplifier: it runs 5, 8, 3, 12 blocks across presets
            // 0 to 3.
            case 1 -> new PhotosensitiveParams(8.0f, 0.30f, 1.0f, 0.0f, 0.85f, true, 0.7f, 0.0f);
            case 2 -> new PhotosensitiveParams(3.0f, 0.15f, 1.0f, 0.0f, 0.60f, false, 1.0f, 0.0f);
            default -> new PhotosensitiveParams(12.0f, 0.35f, 1.0f, 0.0f, 0.90f, true, 0.5f, 0.0f);
        };
    }

    /**
     * Field order must match read exactly; tintedFogViewBlend stays last so read can treat it as
     * optional.
     */
    public void write(class_2540 buf) {
        buf.writeFloat(fogEndBlocks);
        buf.writeFloat(terrainStartFactor);
        buf.writeFloat(terrainEndFactor);
        buf.writeFloat(skyFogStart);
        buf.writeFloat(skyFogEndFactor);
        buf.writeBoolean(cylindrical);
        buf.writeFloat(colorGradientStrength);
        buf.writeFloat(tintedFogViewBlend);
    }

    /** Packets without {@link #tintedFogViewBlend()} are accepted; it then defaults to 0. */
    public static PhotosensitiveParams read(class_2540 buf) {
        float fogEndBlocks = buf.readFloat();
        float terrainStartFactor = buf.readFloat();
        float terrainEndFactor = buf.readFloat();
        float skyFogStart = buf.readFloat();
        float skyFogEndFactor = buf.readFloat();
        boolean cylindrical = buf.readBoolean();
        float colorGradientStrength = buf.readFloat();
        // This fallback works only because tintedFogViewBlend is the final field; values read here
        // are not clamped, so out-of-range blends pass through.
        float tintedFogViewBlend = buf.readableBytes() >= 4 ? buf.readFloat() : 0.0f;
        return new PhotosensitiveParams(
                fogEndBlocks,
                terrainStartFactor,
                terrainEndFactor,
                skyFogStart,
                skyFogEndFactor,
                cylindrical,
                colorGradientStrength,
                tintedFogViewBlend
        );
    }
}
