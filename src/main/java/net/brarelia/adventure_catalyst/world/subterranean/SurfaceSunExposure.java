/*
 * Rates how exposed a player's feet are to open sky. compute reads sky light on a cube of offsets
 * around the feet and at the top of each heightmap column over the horizontal grid. It sums the
 * weights of the bright samples and tracks the nearest one, then checks that sum against a
 * requirement that grows with that sample's distance. If the requirement is met, the brightness
 * and proximity of that sample, and the light at the feet, are curved into a severity from 0 to 1,
 * which paramsForSeverity turns into fog parameters.
 */
package net.brarelia.adventure_catalyst.world.subterranean;

import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;

/**
 * Surface sun exposure from sparse sky samples around the player's feet.
 * Fog/light scaling uses {@link PhotosensitiveParams#lerp} with linear severity — no stepped tiers.
 */
public final class SurfaceSunExposure {

	private SurfaceSunExposure() {}

	/**
	 * nearestSunDistance is the real, unscaled distance, and for a column top nearestDy is the top
	 * block's y minus the feet y. anySunlit can be true while severity is 0.
	 */
	public record SunExposureResult(int rawSunlitCount, float effectiveSunlitWeight, float requiredSunlitWeight,
	                                float nearestSunDistance, float severity, int nearestDx, int nearestDy, int nearestDz) {
		public boolean anySunlit() { return rawSunlitCount > 0; }
	}

	public static SunExposureResult compute(class_3218 world, class_2338 feet) {
		// The tuning fields are public and mutable, so they are clamped on every call; this keeps
		// high above low for the smoothsteps and far above near for proximity, so no division by
		// zero follows.
		SunExposureTuning.validate();

		int[] offsets = SunExposureTuning.GRID_OFFSETS;
		int threshold = SunExposureTuning.SUNLIT_SKY_MINIMUM;
		float gridW = SunExposureTuning.GRID_SUNLIT_WEIGHT;
		float colW = SunExposureTuning.COLUMN_TOP_SUNLIT_WEIGHT;
		float colFactor = SunExposureTuning.COLUMN_TOP_NEAREST_DISTANCE_FACTOR;
		// Distances are compared squared, so the factor is squared too: 1.65 gives about 2.72.
		float colFactorSq = colFactor * colFactor;
		int rawCount = 0;
		float effectiveWeight = 0f;
		// Effective distance (column tops scaled) picks the nearest sample; real distance is reported.
		float bestEffDsq = Float.POSITIVE_INFINITY;
		float bestRealDsq = Float.POSITIVE_INFINITY;
		int skyAtNearest = 0;
		// Offset from the feet of the nearest sunlit sample.
		int nearestDx = 0;
		int nearestDy = 0;
		int nearestDz = 0;

		int fx = feet.method_10263();
		int fy = feet.method_10264();
		int fz = feet.method_10260();
		class_2338.class_2339 probe = new class_2338.class_2339();

		for (int dx : offsets) {
			for (int dy : offsets) {
				for (int dz : offsets) {
					probe.method_10103(fx + dx, fy + dy, fz + dz);
					int sky = world.method_8314(class_1944.field_9284, probe);
					if (sky >= threshold) {
						rawCount++;
						effectiveWeight += gridW;
						float dsq = (float) dx * dx + (float) dy * dy + (float) dz * dz;
						// Grid samples are unscaled, so their effective and real distances match;
						// on equal distance the brighter sample wins.
						if (dsq < bestEffDsq || (dsq == bestEffDsq && sky > skyAtNearest)) {
							bestEffDsq = dsq;
							bestRealDsq = dsq;
							skyAtNearest = sky;
							nearestDx = dx;
							nearestDy = dy;
							nearestDz = dz;
						}
					}
				}
			}
		}

		// Top block of each heightmap column over the horizontal grid.
		int bottomY = world.method_31607();
		for (int dx : offsets) {
			for (int dz : offsets) {
				int sx = fx + dx;
				int sz = fz + dz;
				// The heightmap value minus one is taken as the top block's y, and light is read
				// in the block above it; columns with no top block at or above the world bottom
				// are skipped.
				int topY = world.method_8624(class_2902.class_2903.field_13203, sx, sz) - 1;
				if (topY >= bottomY) {
					probe.method_10103(sx, topY + 1, sz);
					int sky = world.method_8314(class_1944.field_9284, probe);
					if (sky >= threshold) {
						rawCount++;
						effectiveWeight += colW;
						int dy = topY - fy;
						float dsq = (float) dx * dx + (float) dy * dy + (float) dz * dz;
						// Example: a column top 15 blocks off horizontally at feet level has dsq
						// 225 and effDsq about 612, so it loses to a grid sample at 15 blocks.
						float effDsq = dsq * colFactorSq;
						if (effDsq < bestEffDsq || (effDsq == bestEffDsq && sky > skyAtNearest)) {
							bestEffDsq = effDsq;
							bestRealDsq = dsq;
							skyAtNearest = sky;
							nearestDx = dx;
							nearestDy = dy;
							nearestDz = dz;
						}
					}
				}
			}
		}

		if (rawCount == 0) {
			return new SunExposureResult(0, 0f, 0f, Float.POSITIVE_INFINITY, 0f, 0, 0, 0);
		}

		float effNearestDist = (float) Math.sqrt(bestEffDsq);
		float realNearestDist = (float) Math.sqrt(bestRealDsq);
		// The requirement uses the effective distance. Example: at 15 it is 1.0 + 8 × 0.048 =
		// 1.384, so one grid sample (1.0) fails but adding two column tops (1.44) passes.
		float requiredWeight = SunExposureTuning.MIN_EFFECTIVE_SUNLIT_WEIGHT
			+ Math.max(0f, effNearestDist - SunExposureTuning.SUNLIT_REQUIRE_DISTANCE_START)
			* SunExposureTuning.SUNLIT_REQUIRE_EXTRA_WEIGHT_PER_BLOCK;

		if (effectiveWeight < requiredWeight) {
			return new SunExposureResult(rawCount, effectiveWeight, requiredWeight, realNearestDist, 0f,
				nearestDx, nearestDy, nearestDz);
		}

		int low = SunExposureTuning.SKY_SMOOTHSTEP_LOW;
		int high = SunExposureTuning.SKY_SMOOTHSTEP_HIGH;

		float brightness = smoothSky01(skyAtNearest, low, high);
		float proximity = proximityFromDistance(effNearestDist);
		int feetSky = world.method_8314(class_1944.field_9284, feet);
		float feetBrightness = smoothSky01(feetSky, SunExposureTuning.FEET_SKY_SMOOTHSTEP_LOW,
			SunExposureTuning.FEET_SKY_SMOOTHSTEP_HIGH);
		// The light at the feet is also scaled by proximity, so it counts for nothing once the
		// nearest sample is 72 or more blocks away.
		float blindness = Math.max(brightness * proximity, feetBrightness * proximity);

		float x = class_3532.method_15363(blindness, 0f, 1f);
		float p = SunExposureTuning.BLINDNESS_CURVE_P;
		// The curve rises fast: x = 0.5 with p = 3.5 gives about 0.91.
		float severity = 1f - (float) Math.pow(1f - x, p);
		return new SunExposureResult(rawCount, effectiveWeight, requiredWeight, realNearestDist,
			class_3532.method_15363(severity, 0f, 1f), nearestDx, nearestDy, nearestDz);
	}

	/**
	 * Smoothstep falloff: at 38 blocks, t = 34 / 68 = 0.5, which gives proximity 0.5.
	 */
	private static float proximityFromDistance(float distanceBlocks) {
		float near = SunExposureTuning.PROXIMITY_FULL_BELOW_DISTANCE;
		float far = SunExposureTuning.PROXIMITY_ZERO_BY_DISTANCE;
		if (distanceBlocks <= near) return 1f;
		if (distanceBlocks >= far) return 0f;
		float t = (distanceBlocks - near) / (far - near);
		t = t * t * (3f - 2f * t);
		return 1f - t;
	}

	/**
	 * Example: sky 13 with low 5 and high 15 gives u = 0.8, which returns about 0.896.
	 */
	private static float smoothSky01(int sky, int low, int high) {
		if (sky <= low) return 0f;
		if (sky >= high) return 1f;
		float u = ((float) sky - low) / (high - low);
		return u * u * (3f - 2f * u);
	}

	public static PhotosensitiveParams paramsForSeverity(float severity) {
		return PhotosensitiveParams.lerp(
			SunExposureTuning.FOG_AT_MIN_EXPOSURE,
			SunExposureTuning.FOG_AT_MAX_EXPOSURE,
			class_3532.method_15363(severity, 0f, 1f));
	}
}
