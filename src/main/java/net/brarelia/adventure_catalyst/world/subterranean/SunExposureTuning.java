package net.brarelia.adventure_catalyst.world.subterranean;

import net.minecraft.class_3532;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;

/**
 * Tuning values for photosensitive sun exposure, used by {@link SurfaceSunExposure}.
 */
public final class SunExposureTuning {

	// ── Sampling ──────────────────────────────────────────────────────────────
	/** Offsets from the feet sampled along each axis of the sky-light grid. */
	public static int[] GRID_OFFSETS = { -30, -15, 0, 15, 30 };

	/**
	 * Sky light at a sampled position must be ≥ this to count as “openly lit”.
	 */
	public static int SUNLIT_SKY_MINIMUM = 13;

	/** Weight each sunlit grid sample adds. */
	public static float GRID_SUNLIT_WEIGHT = 1.0f;

	/**
	 * Weight each sunlit heightmap column-top sample adds. Its distance is scaled by
	 * {@link #COLUMN_TOP_NEAREST_DISTANCE_FACTOR} when picking the nearest sunlit sample.
	 */
	public static float COLUMN_TOP_SUNLIT_WEIGHT = 0.22f;
	/**
	 * Column-top distances are multiplied by this when picking the nearest sample. With 1.65, a
	 * column top 10 blocks away competes as 16.5 blocks. validate() keeps it at least 1, so column
	 * tops never seem nearer than they are.
	 */
	public static float COLUMN_TOP_NEAREST_DISTANCE_FACTOR = 1.65f;

	/** Total sunlit weight needed before any severity applies. */
	public static float MIN_EFFECTIVE_SUNLIT_WEIGHT = 1.0f;

	/**
	 * Beyond this distance to the nearest sunlit sample, the required weight grows by
	 * {@link #SUNLIT_REQUIRE_EXTRA_WEIGHT_PER_BLOCK} per block.
	 */
	public static float SUNLIT_REQUIRE_DISTANCE_START = 7.0f;
	/**
	 * Example: a nearest sunlit sample at effective distance 30 needs 1.0 + (30 − 7) × 0.048 =
	 * 2.104 total weight.
	 */
	public static float SUNLIT_REQUIRE_EXTRA_WEIGHT_PER_BLOCK = 0.048f;

	/**
	 * Scale nearest-sky brightness with distance to feet (blocks) so punishment is local:
	 * near the feet → 1, far away → 0.
	 */
	public static float PROXIMITY_FULL_BELOW_DISTANCE = 4.0f;
	/**
	 * validate() keeps this above PROXIMITY_FULL_BELOW_DISTANCE, so the fade span in
	 * proximityFromDistance is never zero.
	 */
	public static float PROXIMITY_ZERO_BY_DISTANCE = 72.0f;

	// ── Severity ──────────────────────────────────────────────────────────────
	public static float MIN_PHOTO_TARGET_TO_APPLY = 0.09f;
	/**
	 * validate() caps this at 0.95 × MIN_PHOTO_TARGET_TO_APPLY, so it always stays below the apply
	 * threshold (defaults 0.03 and 0.09).
	 */
	public static float PHOTO_SEVERITY_REMOVE_BELOW = 0.03f;
	/** Sky light range smoothstepped into brightness at the nearest sunlit sample. */
	public static int SKY_SMOOTHSTEP_LOW = 5;
	/**
	 * validate() raises each HIGH to at least its LOW + 1, because smoothSky01 divides by HIGH −
	 * LOW.
	 */
	public static int SKY_SMOOTHSTEP_HIGH = 15;
	/** Sky light range smoothstepped into brightness at the feet. */
	public static int FEET_SKY_SMOOTHSTEP_LOW = 7;
	public static int FEET_SKY_SMOOTHSTEP_HIGH = 15;
	/**
	 * Exponent in severity = 1 − (1 − x)^p. Larger values push severity toward 1 sooner.
	 */
	public static float BLINDNESS_CURVE_P = 3.5f;

	// ── Placement ─────────────────────────────────────────────────────────────
	public static float LOOK_SKY_CHECK_DISTANCE = 56.0f;
	public static int LOOK_VOLUME_RAY_GRID = 5;
	public static float LOOK_VOLUME_END_RADIUS_BLOCKS = 24.0f;
	public static float LOOK_VOLUME_CENTER_WEIGHT_EXTRA = 2.0f;
	public static float TINTED_GLASS_LOOK_BRIGHTNESS = 0.022f;
	public static float TINTED_GLASS_GLOBAL_FOG_MULTIPLIER = 0.36f;
	public static float TINTED_GLASS_VANILLA_FOG_APPROACH = 0.92f;
	public static int EXPOSED_SKYLIGHT_MIN_AT_EYE = 13;
	public static float LOOK_DOWN_RELIEF_MAX_DEGREES = 30.0f;
	public static float CAVE_LOOK_RELIEF_MIN_MULTIPLIER = 0.08f;
	public static float LOOK_AWAY_OPENING_RELIEF_MIN_MULTIPLIER = 0.35f;
	public static float LOOK_AWAY_OPENING_RELIEF_POWER = 1.7f;
	/** Stained glass darkens the view by this fraction of the tinted-glass darkening. */
	public static float STAINED_GLASS_TINT_FRACTION_OF_TINTED = 0.25f;
	public static float OPENING_ALIGN_BONUS = 0.12f;
	public static float LOOK_ALIGNMENT_POWER = 2.2f;
	public static float LOOK_AWAY_MULTIPLIER = 0.72f;
	public static float LOOK_TOWARD_MULTIPLIER = 1.22f;

	// ── Smoothing / cadence (server ticks) ────────────────────────────────────
	public static float SEVERITY_SMOOTH_BRIGHT = 0.22f;
	public static float SEVERITY_SMOOTH_DIM = 0.055f;
	public static float SEVERITY_SMOOTH_MIN_STEP = 0.012f;

	public static float DEPTH_ATTENUATION_START = 10.0f;
	public static float DEPTH_ATTENUATION_END = 80.0f;
	public static float DEEP_UNDERGROUND_MIN_MULTIPLIER = 0.28f;
	public static float DEEP_CAVE_PHOTO_TARGET_SCALE = 0.74f;

	// ── Effect parameters ─────────────────────────────────────────────────────
	public static final PhotosensitiveParams FOG_AT_MIN_EXPOSURE = new PhotosensitiveParams(
		88.0f, 0.76f, 1.0f, 56.0f, 0.993f, false, 0.0f, 0.0f
	);
	/**
	 * Severity 0 maps to FOG_AT_MIN_EXPOSURE and severity 1 to this. Values in between are
	 * interpolated by paramsForSeverity.
	 */
	public static final PhotosensitiveParams FOG_AT_MAX_EXPOSURE = new PhotosensitiveParams(
		5.0f, 0.25f, 1.0f, 0.0f, 0.8f, false, 0.0f, 0.0f
	);

	/** Look brightness through stained glass: a fraction of the tinted-glass darkening (darker = more impaired). */
	public static float stainedGlassLookBrightness() {
		// Both inputs are clamped to 0..1 here, so the result stays in 0..1 even before validate()
		// runs. Defaults give 1 − (1 − 0.022) × 0.25 ≈ 0.756.
		float t = class_3532.method_15363(TINTED_GLASS_LOOK_BRIGHTNESS, 0f, 1f);
		float f = class_3532.method_15363(STAINED_GLASS_TINT_FRACTION_OF_TINTED, 0f, 1f);
		return 1f - (1f - t) * f;
	}

	public static int SAMPLE_INTERVAL_TICKS = 5;
	public static int EFFECT_DURATION_TICKS = 60;
	public static int SUN_EXPOSURE_WITHER_AMPLIFIER = 0;

	private SunExposureTuning() {}

	/** Call after programmatic edits to keep fields inside safe ranges. */
	public static void validate() {
		// Clamps run in dependency order. Each bound (smoothstep LOW, MIN_PHOTO_TARGET_TO_APPLY,
		// LOOK_AWAY_MULTIPLIER, SEVERITY_SMOOTH_BRIGHT, the START and FULL distances) is fixed
		// before the value it bounds. Reordering could leave a pair inverted. The interval is at
		// least one tick.
		SAMPLE_INTERVAL_TICKS = Math.max(1, SAMPLE_INTERVAL_TICKS);
		// A null or empty array would leave compute with no samples, so it is reset to the default
		// five offsets.
		if (GRID_OFFSETS == null || GRID_OFFSETS.length < 1) {
			GRID_OFFSETS = new int[] { -30, -15, 0, 15, 30 };
		}
		SKY_SMOOTHSTEP_LOW = class_3532.method_15340(SKY_SMOOTHSTEP_LOW, 0, 14);
		SKY_SMOOTHSTEP_HIGH = class_3532.method_15340(SKY_SMOOTHSTEP_HIGH, SKY_SMOOTHSTEP_LOW + 1, 15);
		FEET_SKY_SMOOTHSTEP_LOW = class_3532.method_15340(FEET_SKY_SMOOTHSTEP_LOW, 0, 14);
		FEET_SKY_SMOOTHSTEP_HIGH = class_3532.method_15340(FEET_SKY_SMOOTHSTEP_HIGH, FEET_SKY_SMOOTHSTEP_LOW + 1, 15);
		SUNLIT_SKY_MINIMUM = class_3532.method_15340(SUNLIT_SKY_MINIMUM, 1, 15);
		GRID_SUNLIT_WEIGHT = class_3532.method_15363(GRID_SUNLIT_WEIGHT, 0.1f, 2.0f);
		COLUMN_TOP_SUNLIT_WEIGHT = class_3532.method_15363(COLUMN_TOP_SUNLIT_WEIGHT, 0.05f, 1.0f);
		COLUMN_TOP_NEAREST_DISTANCE_FACTOR = Math.max(1.0f, COLUMN_TOP_NEAREST_DISTANCE_FACTOR);
		MIN_EFFECTIVE_SUNLIT_WEIGHT = class_3532.method_15363(MIN_EFFECTIVE_SUNLIT_WEIGHT, 0.25f, 8f);
		SUNLIT_REQUIRE_DISTANCE_START = Math.max(0f, SUNLIT_REQUIRE_DISTANCE_START);
		SUNLIT_REQUIRE_EXTRA_WEIGHT_PER_BLOCK = class_3532.method_15363(SUNLIT_REQUIRE_EXTRA_WEIGHT_PER_BLOCK, 0f, 0.5f);
		MIN_PHOTO_TARGET_TO_APPLY = class_3532.method_15363(MIN_PHOTO_TARGET_TO_APPLY, 0.02f, 0.5f);
		PHOTO_SEVERITY_REMOVE_BELOW = class_3532.method_15363(PHOTO_SEVERITY_REMOVE_BELOW, 0.005f,
			MIN_PHOTO_TARGET_TO_APPLY * 0.95f);
		BLINDNESS_CURVE_P = class_3532.method_15363(BLINDNESS_CURVE_P, 1.25f, 8.0f);
		PROXIMITY_FULL_BELOW_DISTANCE = Math.max(0f, PROXIMITY_FULL_BELOW_DISTANCE);
		if (PROXIMITY_ZERO_BY_DISTANCE <= PROXIMITY_FULL_BELOW_DISTANCE) {
			PROXIMITY_ZERO_BY_DISTANCE = PROXIMITY_FULL_BELOW_DISTANCE + 1f;
		}
		LOOK_SKY_CHECK_DISTANCE = Math.max(8f, LOOK_SKY_CHECK_DISTANCE);
		LOOK_VOLUME_RAY_GRID = class_3532.method_15340(LOOK_VOLUME_RAY_GRID, 1, 5);
		LOOK_VOLUME_END_RADIUS_BLOCKS = Math.max(0f, LOOK_VOLUME_END_RADIUS_BLOCKS);
		LOOK_VOLUME_CENTER_WEIGHT_EXTRA = Math.max(0f, LOOK_VOLUME_CENTER_WEIGHT_EXTRA);
		TINTED_GLASS_LOOK_BRIGHTNESS = class_3532.method_15363(TINTED_GLASS_LOOK_BRIGHTNESS, 0f, 0.45f);
		TINTED_GLASS_GLOBAL_FOG_MULTIPLIER = class_3532.method_15363(TINTED_GLASS_GLOBAL_FOG_MULTIPLIER, 0.1f, 1f);
		TINTED_GLASS_VANILLA_FOG_APPROACH = class_3532.method_15363(TINTED_GLASS_VANILLA_FOG_APPROACH, 0f, 1f);
		STAINED_GLASS_TINT_FRACTION_OF_TINTED = class_3532.method_15363(STAINED_GLASS_TINT_FRACTION_OF_TINTED, 0f, 1f);
		EXPOSED_SKYLIGHT_MIN_AT_EYE = class_3532.method_15340(EXPOSED_SKYLIGHT_MIN_AT_EYE, 1, 15);
		SUN_EXPOSURE_WITHER_AMPLIFIER = class_3532.method_15340(SUN_EXPOSURE_WITHER_AMPLIFIER, 0, 4);
		LOOK_DOWN_RELIEF_MAX_DEGREES = class_3532.method_15363(LOOK_DOWN_RELIEF_MAX_DEGREES, 5f, 85f);
		CAVE_LOOK_RELIEF_MIN_MULTIPLIER = class_3532.method_15363(CAVE_LOOK_RELIEF_MIN_MULTIPLIER, 0.05f, 1f);
		LOOK_AWAY_OPENING_RELIEF_MIN_MULTIPLIER = class_3532.method_15363(LOOK_AWAY_OPENING_RELIEF_MIN_MULTIPLIER, 0.05f, 1f);
		LOOK_AWAY_OPENING_RELIEF_POWER = class_3532.method_15363(LOOK_AWAY_OPENING_RELIEF_POWER, 1f, 6f);
		OPENING_ALIGN_BONUS = class_3532.method_15363(OPENING_ALIGN_BONUS, 0f, 0.5f);
		LOOK_ALIGNMENT_POWER = class_3532.method_15363(LOOK_ALIGNMENT_POWER, 1f, 6f);
		LOOK_AWAY_MULTIPLIER = class_3532.method_15363(LOOK_AWAY_MULTIPLIER, 0.1f, 1f);
		// Looking toward an opening is never weighted below looking away.
		LOOK_TOWARD_MULTIPLIER = Math.max(LOOK_AWAY_MULTIPLIER, LOOK_TOWARD_MULTIPLIER);
		SEVERITY_SMOOTH_BRIGHT = class_3532.method_15363(SEVERITY_SMOOTH_BRIGHT, 0.02f, 1.0f);
		SEVERITY_SMOOTH_DIM = class_3532.method_15363(SEVERITY_SMOOTH_DIM, 0.010f, SEVERITY_SMOOTH_BRIGHT);
		SEVERITY_SMOOTH_MIN_STEP = class_3532.method_15363(SEVERITY_SMOOTH_MIN_STEP, 0.001f, 0.2f);
		DEPTH_ATTENUATION_START = Math.max(0f, DEPTH_ATTENUATION_START);
		// Keeps the depth attenuation span at least one block wide.
		if (DEPTH_ATTENUATION_END <= DEPTH_ATTENUATION_START) {
			DEPTH_ATTENUATION_END = DEPTH_ATTENUATION_START + 1f;
		}
		DEEP_UNDERGROUND_MIN_MULTIPLIER = class_3532.method_15363(DEEP_UNDERGROUND_MIN_MULTIPLIER, 0.1f, 1.0f);
		DEEP_CAVE_PHOTO_TARGET_SCALE = class_3532.method_15363(DEEP_CAVE_PHOTO_TARGET_SCALE, 0.2f, 1.0f);
	}
}
