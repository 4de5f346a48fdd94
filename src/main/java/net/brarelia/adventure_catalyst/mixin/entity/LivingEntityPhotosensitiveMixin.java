/*
 * Runs at the tail of the injected method on every living entity, but acts only on server-side
 * players in a subterranean world who pass the player checks at the start of the handler, and
 * drives two effects from sunlight. A sun exposure wither of infinite duration is added while sky
 * light at the eye or an upward ray shows open sky, and it is removed otherwise. A photosensitive
 * effect follows a severity built from a cached surface exposure result, a grid of rays along the
 * look direction, depth below the surface and look-angle relief factors. That severity is smoothed
 * across ticks in a per-entity field and mapped to effect parameters. Failing the world or player
 * checks clears both effects and the stored state.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2389;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4262;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveEffectHelper;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;
import net.brarelia.adventure_catalyst.util.ExplosionKnockbackMarkerAccessor;
import net.brarelia.adventure_catalyst.util.LookVolumeSample;
import net.brarelia.adventure_catalyst.util.PhotoTarget;
import net.brarelia.adventure_catalyst.util.PlayerModPoseAccessor;
import net.brarelia.adventure_catalyst.util.RayLookSample;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorld;
import net.brarelia.adventure_catalyst.world.subterranean.SunExposureTuning;
import net.brarelia.adventure_catalyst.world.subterranean.SurfaceSunExposure;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityPhotosensitiveMixin extends class_1297 implements
		PlayerModPoseAccessor, ExplosionKnockbackMarkerAccessor {

	@Shadow
	public abstract class_5819 method_6051();

	public LivingEntityPhotosensitiveMixin(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Last surface exposure result, shared between ticks; null forces a recompute on the next tick
	 * regardless of the sample interval.
	 */
	@Unique
	private SurfaceSunExposure.SunExposureResult ac$photoExposureCache = null;
	/**
	 * Severity carried between ticks and eased toward each tick's target, so the effect ramps up
	 * and fades instead of jumping.
	 */
	@Unique
	private float ac$photoSmoothedSeverity = 0.0F;

	@Inject(at = {
			@At("TAIL") }, method = "method_5670")
	private void adventure_catalyst$subterraneanSurfaceBlindness(CallbackInfo ci) {
		class_1309 self = (class_1309) (Object) this;
		if (!(self instanceof class_3222 player)) {
			return;
		}
		class_1937 world = player.method_37908();
		if (world.method_8608() || !(world instanceof class_3218 serverWorld)) {
			return;
		}
		if (!SubterraneanWorld.isSubterranean(serverWorld)) {
			adventure_catalyst$leaveSubterraneanPhotosensitivity(player);
			return;
		}
		// Players excluded here lose both effects, the same as players outside the subterranean
		// world.
		if (player.method_7325() || player.method_31549().field_7477) {
			adventure_catalyst$leaveSubterraneanPhotosensitivity(player);
			return;
		}
		SunExposureTuning.validate();
		// The wither check runs every tick, before the sample-interval gating below, so it reacts
		// immediately to open sky.
		adventure_catalyst$updateSubterraneanSunWither(serverWorld, player);
		class_2338 feet = player.method_24515();
		// The exposure scan is costly, so it reruns only every SAMPLE_INTERVAL_TICKS ticks; in
		// between, the cached result is reused.
		boolean sampleTick = player.field_6012 % SunExposureTuning.SAMPLE_INTERVAL_TICKS == 0;
		if (sampleTick || ac$photoExposureCache == null) {
			SurfaceSunExposure.SunExposureResult exposure = SurfaceSunExposure.compute(serverWorld, feet);
			ac$photoExposureCache = exposure;
			// No sunlit opening means there is nothing to smooth toward, so the state is reset at
			// once instead of decaying.
			if (!exposure.anySunlit()) {
				adventure_catalyst$resetPhotosensitiveState(player);
				return;
			}
		}
		SurfaceSunExposure.SunExposureResult exposure = ac$photoExposureCache;
		// Repeated for ticks that skip sampling, because the cache can hold a result from an
		// earlier sample.
		if (exposure == null || !exposure.anySunlit()) {
			adventure_catalyst$resetPhotosensitiveState(player);
			return;
		}
		PhotoTarget photo = adventure_catalyst$computePhotoTarget(serverWorld, player, feet, exposure);
		float desiredTarget = photo.target();
		// Hysteresis: a weak target cannot start the effect, but once it is active, any target
		// keeps steering it, so it doesn't flicker at the threshold.
		if (!player.method_6059(ModEffects.PHOTOSENSITIVE)) {
			if (desiredTarget < SunExposureTuning.MIN_PHOTO_TARGET_TO_APPLY) {
				desiredTarget = 0.0F;
			}
		}
		// The smoothing rate is scaled by how bright the view is, so a bright view changes
		// severity faster; the floor keeps it from stalling at zero. For example, alpha 0.25 moves
		// severity from 0.2 toward target 0.6 by 0.1, to 0.3.
		float alpha = class_3532.method_16439(photo.brightLook(),
				SunExposureTuning.SEVERITY_SMOOTH_DIM, SunExposureTuning.SEVERITY_SMOOTH_BRIGHT);
		alpha = Math.max(alpha, SunExposureTuning.SEVERITY_SMOOTH_MIN_STEP);
		ac$photoSmoothedSeverity = class_3532.method_16439(alpha, ac$photoSmoothedSeverity,
				desiredTarget);
		float severity = class_3532.method_15363(ac$photoSmoothedSeverity, 0.0F, 1.0F);
		// Only the effect is removed here; the smoothed value is kept, so it can keep decaying or
		// rise again on later ticks.
		if (severity <= SunExposureTuning.PHOTO_SEVERITY_REMOVE_BELOW) {
			player.method_6016(ModEffects.PHOTOSENSITIVE);
			return;
		}
		PhotosensitiveParams params = SurfaceSunExposure.paramsForSeverity(severity)
				.withTintedFogViewBlend(photo.tintedFogViewBlend());
		PhotosensitiveEffectHelper.apply(player, params);
	}

	@Unique
	private static void adventure_catalyst$updateSubterraneanSunWither(class_3218 world, class_3222 player) {
		class_5321<class_1937> dim = world.method_27983();
		// In these two dimensions, the sun exposure wither is always removed and no ray is cast.
		if (dim == class_1937.field_25180 || dim == class_1937.field_25181) {
			adventure_catalyst$removeSunExposureWither(player);
			return;
		}
		if (adventure_catalyst$exposedToDirectSunFromAbove(world, player)) {
			// Duration -1 and the tuning amplifier are what the removal method checks for, so both
			// must stay in step with it.
			player.method_6092(new class_1293(class_1294.field_5920, -1,
					SunExposureTuning.SUN_EXPOSURE_WITHER_AMPLIFIER, false, false, true));
		} else {
			adventure_catalyst$removeSunExposureWither(player);
		}
	}

	@Unique
	private void adventure_catalyst$resetPhotosensitiveState(class_3222 player) {
		ac$photoExposureCache = null;
		ac$photoSmoothedSeverity = 0.0F;
		player.method_6016(ModEffects.PHOTOSENSITIVE);
	}

	@Unique
	private void adventure_catalyst$leaveSubterraneanPhotosensitivity(class_3222 player) {
		adventure_catalyst$resetPhotosensitiveState(player);
		adventure_catalyst$removeSunExposureWither(player);
	}

	@Unique
	private static void adventure_catalyst$removeSunExposureWither(class_3222 player) {
		class_1293 wither = player.method_6112(class_1294.field_5920);
		// Only the sun exposure wither (infinite, with its own amplifier) is removed; wither from
		// any other source runs its course.
		if (wither != null && wither.method_5584() == -1
				&& wither.method_5578() == SunExposureTuning.SUN_EXPOSURE_WITHER_AMPLIFIER) {
			player.method_6016(class_1294.field_5920);
		}
	}

	@Unique
	private static PhotoTarget adventure_catalyst$computePhotoTarget(class_3218 world,
			class_3222 player, class_2338 feet, SurfaceSunExposure.SunExposureResult exposure) {
		float baseSeverity = exposure.severity();
		// Zero base severity skips all ray casting.
		if (baseSeverity <= 0.0F)
			return new PhotoTarget(0.0F, 0.0F, 0.0F);
		boolean exposedToDirectSun = adventure_catalyst$exposedToDirectSunFromAbove(world, player);
		class_243 look = player.method_5828(1.0F).method_1029();
		LookVolumeSample lookSample = adventure_catalyst$sampleLookVolume(world, player, look);
		float brightLook = lookSample.brightLookAverage();
		int rayTotal = lookSample.rayCount();
		// Fraction of look rays that ended on the tinted block, unweighted; an empty grid counts
		// as zero.
		float tintedRatio = rayTotal > 0 ? (float) lookSample.tintedHits() / rayTotal : 0.0F;
		float tintedFogViewBlend = 0.0F;
		if (!exposedToDirectSun && tintedRatio > 0.0F) {
			float u = class_3532.method_15363(tintedRatio, 0.0F, 1.0F);
			// Smoothstep of the tinted ratio; a ratio of 0.25 gives 0.0625 × 2.5 = 0.15625.
			tintedFogViewBlend = u * u * (3.0F - 2.0F * u);
		}
		float tintedFogScale = exposedToDirectSun ? 1.0F
				: class_3532.method_16439(tintedRatio, 1.0F,
						SunExposureTuning.TINTED_GLASS_GLOBAL_FOG_MULTIPLIER);
		// Offset toward the nearest sunlit spot from the exposure result; a near-zero offset
		// leaves both alignment values at 0, to avoid normalising a zero vector.
		class_243 toNearest = new class_243(exposure.nearestDx(), exposure.nearestDy(),
				exposure.nearestDz());
		float openingAlign = 0.0F;
		float towardOpening = 0.0F;
		if (toNearest.method_1027() > 1.0E-5) {
			// Cosine between the unit look and the unit direction to the opening, clamped so that
			// looking away counts as 0; for example, 60° off gives 0.5 before the power is
			// applied.
			towardOpening = class_3532
					.method_15363((float) look.method_1026(toNearest.method_1029()), 0.0F,
							1.0F);
			openingAlign = (float) Math.pow(towardOpening, SunExposureTuning.LOOK_ALIGNMENT_POWER);
		}
		float lookMultiplier = adventure_catalyst$getLookMultiplier(openingAlign, brightLook, exposedToDirectSun);
		float depthMultiplier = 1.0F;
		float deepCaveTargetScale = 1.0F;
		if (!exposedToDirectSun) {
			// The surface height comes from the heightmap column at the feet, so depth is blocks
			// below it and never negative.
			int surfaceY = world.method_8624(class_2902.class_2903.field_13203, feet.method_10263(), feet.method_10260());
			float depth = Math.max(0.0F, surfaceY - feet.method_10264());
			// Depth is normalised between START and END and smoothstepped. If START were 10 and
			// END 30, a depth of 20 gives t and ease 0.5, halfway from 1 to
			// DEEP_UNDERGROUND_MIN_MULTIPLIER.
			float depthT = class_3532.method_15363((depth - SunExposureTuning.DEPTH_ATTENUATION_START)
					/ (SunExposureTuning.DEPTH_ATTENUATION_END - SunExposureTuning.DEPTH_ATTENUATION_START),
					0.0F, 1.0F);
			float depthEase = depthT * depthT * (3.0F - 2.0F * depthT);
			depthMultiplier = class_3532.method_16439(depthEase, 1.0F,
					SunExposureTuning.DEEP_UNDERGROUND_MIN_MULTIPLIER);
			// A flat extra scale that applies as soon as depth reaches START, with no ramp.
			if (depth >= SunExposureTuning.DEPTH_ATTENUATION_START)
				deepCaveTargetScale = SunExposureTuning.DEEP_CAVE_PHOTO_TARGET_SCALE;
		}
		float caveRelief = exposedToDirectSun ? 1.0F
				: adventure_catalyst$caveLookDownReliefMultiplier(world, player, brightLook);
		float lookAwayRelief = exposedToDirectSun ? 1.0F
				: adventure_catalyst$lookAwayOpeningReliefMultiplier(towardOpening, brightLook);
		float target = class_3532.method_15363(baseSeverity * lookMultiplier * depthMultiplier
				* tintedFogScale * caveRelief * lookAwayRelief * deepCaveTargetScale, 0.0F, 1.0F);
		if (exposedToDirectSun)
			target = Math.max(target, baseSeverity);
		return new PhotoTarget(target, brightLook, tintedFogViewBlend);
	}

	@Unique
	private static float adventure_catalyst$getLookMultiplier(float openingAlign, float brightLook,
			boolean exposedToDirectSun) {
		// The alignment bonus grows only when the player both faces the opening and sees
		// brightness; either factor at 0 leaves it at 1.
		float alignBonus = 1.0F + SunExposureTuning.OPENING_ALIGN_BONUS * openingAlign * brightLook;
		float lookMultiplier = class_3532.method_16439(brightLook,
				SunExposureTuning.LOOK_AWAY_MULTIPLIER, SunExposureTuning.LOOK_TOWARD_MULTIPLIER);
		// Under direct sun, looking at a dark area cannot push the multiplier below 1.
		if (exposedToDirectSun)
			lookMultiplier = Math.max(1.0F, lookMultiplier);
		lookMultiplier *= alignBonus;
		return lookMultiplier;
	}

	@Unique
	private static float adventure_catalyst$caveLookDownReliefMultiplier(class_3218 world, class_3222 player,
			float brightLookAverage) {
		if (adventure_catalyst$exposedToDirectSunFromAbove(world, player))
			return 1.0F;
		// A fully dark view gives 0, so the whole target product becomes zero.
		if (brightLookAverage <= 0.01F)
			return 0.0F;
		float pitch = player.method_36455();
		// Only positive pitch counts, which the code treats as looking down. For example, at
		// maxDeg with brightness 0.2, t is 1 and the blend is 0.8, giving 1 + 0.8 × (min − 1).
		float downDeg = Math.max(0.0F, pitch);
		float maxDeg = SunExposureTuning.LOOK_DOWN_RELIEF_MAX_DEGREES;
		float t = maxDeg > 1.0E-4F ? class_3532.method_15363(downDeg / maxDeg, 0.0F, 1.0F)
				: 0.0F;
		t = t * t * (3.0F - 2.0F * t);
		float darkT = class_3532.method_15363(1.0F - brightLookAverage, 0.0F, 1.0F);
		float blend = t * darkT;
		return class_3532.method_16439(blend, 1.0F,
				SunExposureTuning.CAVE_LOOK_RELIEF_MIN_MULTIPLIER);
	}

	@Unique
	private static float adventure_catalyst$lookAwayOpeningReliefMultiplier(float towardOpening,
			float brightLookAverage) {
		float awayT = class_3532.method_15363(1.0F - towardOpening, 0.0F, 1.0F);
		awayT = (float) Math.pow(awayT, SunExposureTuning.LOOK_AWAY_OPENING_RELIEF_POWER);
		float darkT = class_3532.method_15363(1.0F - brightLookAverage, 0.0F, 1.0F);
		float blend = awayT * darkT;
		return class_3532.method_16439(blend, 1.0F,
				SunExposureTuning.LOOK_AWAY_OPENING_RELIEF_MIN_MULTIPLIER);
	}

	@Unique
	private static boolean adventure_catalyst$exposedToDirectSunFromAbove(class_3218 world, class_3222 player) {
		class_2338 eyePos = class_2338.method_49638(player.method_33571());
		int sky = world.method_8314(class_1944.field_9284, eyePos);
		if (sky >= SunExposureTuning.EXPOSED_SKYLIGHT_MIN_AT_EYE)
			return true;
		return adventure_catalyst$directOpenSkyAboveHead(world, player);
	}

	// Casts upward from the eye, stepping through glass and leaves, to see whether the sky is reachable.
	@Unique
	private static boolean adventure_catalyst$directOpenSkyAboveHead(class_3218 world, class_3222 player) {
		class_243 eye = player.method_33571();
		// The ray targets 384 blocks above the eye, and each pass-through block hit costs one of
		// 96 re-casts.
		class_243 end = eye.method_1031(0.0, 384.0, 0.0);
		class_243 cursor = eye;
		class_243 stepDir = new class_243(0.0, 1.0, 0.0);
		int maxSteps = 96;
		for (int i = 0; i < maxSteps; ++i) {
			class_3965 bhr = world.method_17742(new class_3959(cursor, end,
					class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
			// A miss means nothing solid lies between the cursor and the end, so the sky counts as
			// reached.
			if (bhr.method_17783() == class_239.class_240.field_1333)
				return true;
			if (bhr.method_17783() != class_239.class_240.field_1332)
				return false;
			class_2680 state = world.method_8320(bhr.method_17777());
			if (!adventure_catalyst$passThroughForUpwardSunRay(state))
				return false;
			// Restarts 0.07 blocks past the hit point, so the next cast begins beyond the hit
			// instead of hitting it again.
			class_243 next = bhr.method_17784().method_1019(stepDir.method_1021(0.07));
			if (next.field_1351 >= end.field_1351 - 0.001)
				return true;
			cursor = next;
		}
		return false;
	}

	@Unique
	private static boolean adventure_catalyst$passThroughForUpwardSunRay(class_2680 state) {
		if (state.method_27852(class_2246.field_27115))
			return false;
		class_2248 block = state.method_26204();
		if (block instanceof class_4262)
			return true;
		return block instanceof class_2389;
	}

	@Unique
	private static LookVolumeSample adventure_catalyst$sampleLookVolume(class_3218 world, class_3222 player,
			class_243 look) {
		class_243 eye = player.method_33571();
		float range = SunExposureTuning.LOOK_SKY_CHECK_DISTANCE;
		class_243 forward = look.method_1029();
		class_243 worldUp = new class_243(0.0, 1.0, 0.0);
		// The right axis is the cross product with world up; looking straight up or down makes it
		// near zero, so a fixed x axis is used instead.
		class_243 right = forward.method_1036(worldUp);
		if (right.method_1027() < 1.0E-6) {
			right = new class_243(1.0, 0.0, 0.0);
		} else {
			right = right.method_1029();
		}
		class_243 up = right.method_1036(forward).method_1029();
		int raysPerSide = SunExposureTuning.LOOK_VOLUME_RAY_GRID;
		// Offsets run from −1 in steps of 1/half; max(1, half) avoids dividing by zero when the
		// grid is one ray wide, which then gives a single centre ray.
		int half = raysPerSide / 2;
		float radius = SunExposureTuning.LOOK_VOLUME_END_RADIUS_BLOCKS;
		float sumBright = 0.0F;
		float sumW = 0.0F;
		int tintedHits = 0;
		int rayCount = 0;
		float extra = SunExposureTuning.LOOK_VOLUME_CENTER_WEIGHT_EXTRA;
		for (int iy = 0; iy < raysPerSide; ++iy) {
			float vy = (float) (iy - half) / Math.max(1, half);
			for (int ix = 0; ix < raysPerSide; ++ix) {
				float vx = (float) (ix - half) / Math.max(1, half);
				float d2 = vx * vx + vy * vy;
				// Centre rays weigh more. With a grid of 5, the centre has d2 = 0 and weight 1 +
				// extra, while a corner has d2 = 2 and weight exactly 1.
				float w = 1.0F + extra * (1.0F - d2 * 0.5F);
				class_243 end = eye.method_1019(forward.method_1021(range))
						.method_1019(right.method_1021(vx * radius))
						.method_1019(up.method_1021(vy * radius));
				RayLookSample ray = adventure_catalyst$sampleRayLook(world, player, eye, end);
				float brightness = ray.brightness();
				sumBright += brightness * w;
				sumW += w;
				if (ray.tintedHit()) {
					tintedHits++;
				}
				rayCount++;
			}
		}
		// Zero weight occurs only with an empty grid, which then reports no rays and no
		// brightness.
		if (sumW <= 0.0F) {
			return new LookVolumeSample(0.0F, 0, 0);
		}
		float invW = 1.0F / sumW;
		float brightAvg = class_3532.method_15363(sumBright * invW, 0.0F, 1.0F);
		return new LookVolumeSample(brightAvg, tintedHits, rayCount);
	}

	@Unique
	private static RayLookSample adventure_catalyst$sampleRayLook(class_3218 world, class_3222 player,
			class_243 start, class_243 end) {
		class_243 dir = end.method_1020(start);
		double len = dir.method_1033();
		if (len < 1.0E-5) {
			return new RayLookSample(0.0F, false);
		}
		class_243 stepDir = dir.method_1021(1.0 / len);
		class_243 cursor = start;
		int maxPassThroughHits = 24;
		for (int i = 0; i < maxPassThroughHits; ++i) {
			class_3965 bhr = world.method_17742(new class_3959(cursor, end, class_3959.class_3960.field_17558,
					class_3959.class_242.field_1348, player));
			if (bhr.method_17783() == class_239.class_240.field_1333) {
				return new RayLookSample(1.0F, false);
			}
			if (bhr.method_17783() != class_239.class_240.field_1332) {
				return new RayLookSample(0.0F, false);
			}
			class_2338 hitPos = bhr.method_17777();
			class_2680 state = world.method_8320(hitPos);
			if (adventure_catalyst$isPassThroughForLightRay(state)) {
				// Steps 0.06 past the hit. Landing on the end, or failing to move, is treated as a
				// clear sightline so the loop ends.
				class_243 next = bhr.method_17784().method_1019(stepDir.method_1021(0.06));
				if (next.method_1025(end) < 1.0E-4 || next.method_1025(cursor) < 1.0E-7) {
					return new RayLookSample(1.0F, false);
				}
				cursor = next;
				continue;
			}
			if (state.method_27852(class_2246.field_27115)) {
				return new RayLookSample(SunExposureTuning.TINTED_GLASS_LOOK_BRIGHTNESS, true);
			}
			return new RayLookSample(adventure_catalyst$brightLookFromHit(world, bhr), false);
		}
		return new RayLookSample(0.0F, false);
	}

	@Unique
	private static boolean adventure_catalyst$isPassThroughForLightRay(class_2680 state) {
		class_2248 block = state.method_26204();
		if (block == class_2246.field_27115)
			return false;
		if (block instanceof class_4262)
			return true;
		return block instanceof class_2389;
	}

	@Unique
	private static float adventure_catalyst$brightLookFromHit(class_3218 world, class_239 hr) {
		if (hr.method_17783() == class_239.class_240.field_1333) {
			return 1.0F;
		}
		if (hr.method_17783() != class_239.class_240.field_1332) {
			return 0.0F;
		}
		class_3965 bhr = (class_3965) hr;
		class_2338 hit = bhr.method_17777();
		class_2680 hitState = world.method_8320(hit);
		if (hitState.method_27852(class_2246.field_27115)) {
			return SunExposureTuning.TINTED_GLASS_LOOK_BRIGHTNESS;
		}
		class_2350 face = bhr.method_17780();
		int s0 = world.method_8314(class_1944.field_9284, hit);
		int s1 = world.method_8314(class_1944.field_9284, hit.method_10093(face));
		int s2 = world.method_8314(class_1944.field_9284, hit.method_10093(face.method_10153()));
		int sky = Math.max(s0, Math.max(s1, s2));
		return adventure_catalyst$smoothSky01(sky, SunExposureTuning.SKY_SMOOTHSTEP_LOW,
				SunExposureTuning.SKY_SMOOTHSTEP_HIGH);
	}

	@Unique
	private static float adventure_catalyst$smoothSky01(int sky, int low, int high) {
		if (sky <= low) {
			return 0.0F;
		}
		if (sky >= high) {
			return 1.0F;
		}
		float u = (float) (sky - low) / (high - low);
		return u * u * (3.0F - 2.0F * u);
	}
}
