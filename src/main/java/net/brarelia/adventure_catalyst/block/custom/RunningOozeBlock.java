/*
 * Glowing ooze block whose TOP flag comes from the block above; TOP is set again at placement, on
 * shape updates and on neighbour updates. TOP chooses between a 14-pixel shape and a full cube for
 * the outline, the collision shape and face culling. Entities inside are held up if they may walk
 * on ooze and are above the shape; other projectiles are damped; anything else is slowed by
 * factors that depend on the STICKY effect and on sprinting players. Random ticks turn nearby lava
 * and, in two mod biomes, water into a biome-chosen block, then send a neighbour update to this
 * position so TOP is set again.
 */
package net.brarelia.adventure_catalyst.block.custom;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2404;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5431;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.mixin.entity.EntityAccessor;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

import org.jetbrains.annotations.Nullable;

public class RunningOozeBlock extends OozeBlock {

	public static final int LUMINANCE = 13;
	/**
	 * TOP is true when shouldBeTop finds nothing side-solid facing down and no fluid block above.
	 */
	public static final class_2746 TOP = class_2746.method_11825("top");
	/**
	 * The top layer is 14/16 of a block tall; blocks that are not top use a full cube (see
	 * method_9530).
	 */
	protected static final class_265 TOP_SHAPE = method_9541(0.0, 0.0, 0.0, 16.0, 14.0, 16.0);
	/**
	 * getOozeHorizontalMultiplier returns 0.66 for sprinting players and 0.46 for every other
	 * entity.
	 */
	private static final double RUNNING_OOZE_XZ_MULT = 0.46;
	private static final double RUNNING_OOZE_XZ_MULT_SPRINT = 0.66;

	public RunningOozeBlock(class_4970.class_2251 settings) {
		super(settings);
		// LUMINESCENT comes from OozeBlock; every state written in this class sets it back to
		// true.
		this.method_9590(this.field_10647.method_11664().method_11657(TOP, true).method_11657(LUMINESCENT, true));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769[]{TOP, LUMINESCENT});
	}

	@Override
	public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
		return true;
	}

	@Override
	public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
		return 1.0f;
	}

	@Override
	public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
		// Against other running ooze, vertical faces are always hidden. A horizontal face is
		// hidden when both blocks share TOP or when this one is top and the neighbour is not, so
		// only a non-top block next to a top block draws that side. Any other neighbour leaves the
		// face drawn.
		if (stateFrom.method_27852(this)) {
			if (direction.method_10166().method_10178()) {
				return true;
			}
			if (state.method_11654(TOP) && !stateFrom.method_11654(TOP)) {
				return true;
			}
			return state.method_11654(TOP) == stateFrom.method_11654(TOP);
		}
		return false;
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
			class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// Set again on every shape update, whichever side changed, because only the block above
		// decides TOP.
		boolean top = RunningOozeBlock.shouldBeTop(world, pos);
		return state.method_11657(TOP, top).method_11657(LUMINESCENT, true);
	}

	@Override
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
							class_2338 sourcePos, boolean notify) {
		boolean top = RunningOozeBlock.shouldBeTop(world, pos);
		// Flag 2 writes the state without neighbour notifications, so setting TOP again does not
		// start a chain of updates before the parent handler runs.
		world.method_8652(pos, state.method_11657(TOP, top).method_11657(LUMINESCENT, true), 2);
		super.method_9612(state, world, pos, sourceBlock, sourcePos, notify);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		if (state.method_11654(TOP).booleanValue()) {
			return TOP_SHAPE;
		}
		return class_259.method_1077();
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Only entity contexts get a custom shape; a missing entity or a non-entity context uses
		// the parent's shape.
		if (state.method_26204() instanceof RunningOozeBlock && context instanceof class_3727) {
			class_3727 entityShapeContext = (class_3727) context;
			class_1297 entity = entityShapeContext.method_32480();
			if (entity == null) {
				return super.method_9549(state, world, pos, context);
			}

			// Falling block entities always get the solid result.
			boolean isExemptException = entity instanceof class_1540;

			// A walker gets a solid shape only while it is above the current shape (TOP_SHAPE, or
			// a full cube when not top); everything else gets an empty shape and passes into the
			// ooze. field_23159 being false still turns the solid result empty.
			if (state.method_11654(TOP)) {
				if (isExemptException || canWalkOnOoze(entity) && context.method_16192(TOP_SHAPE, pos, false)) {
					return field_23159 ? state.method_26218(world, pos) : class_259.method_1073();
				}
				return class_259.method_1073();
			}
			if (isExemptException || canWalkOnOoze(entity) && context.method_16192(class_259.method_1077(), pos, false)) {
				return field_23159 ? state.method_26218(world, pos) : class_259.method_1073();
			}
			return class_259.method_1073();
		}
		return super.method_9549(state, world, pos, context);
	}

	@Override
	public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
		// This runs for every colliding entity, before any filtering.
		OozeBlock.clearGelatinousIfInOoze(world, entity);

		// Non-living entities always go on; living ones only when this position, or the block
		// above their feet, is this ooze.
		if (!(entity instanceof class_1309) || entity.method_37908().method_8320(pos).method_27852(this)
				|| entity.method_37908().method_8320(entity.method_24515().method_10084()).method_27852(this)) {
			OozeBlock.extinguishIfOnFireInOoze(world, entity);

			// Walkers that are not projectiles and stand above TOP_SHAPE on a top block are left
			// alone; otherwise their vertical velocity is set to 0.2 and their horizontal motion
			// is kept, lifting them out.
			if (canWalkOnOoze(entity) && !(entity instanceof class_1676)) {
				if (state.method_11654(TOP) && class_3726.method_16195(entity).method_16192(TOP_SHAPE, pos, false)) {
					// Player stays on top
				} else {
					entity.method_18800(entity.method_18798().method_10216(), 0.2, entity.method_18798().method_10215());
				}
			} else {
				if (!(entity instanceof class_1309)) {
					// class_1665 entities lose 10% of their velocity on each axis per call; other
					// non-living entities are slowed by the horizontal multiplier and by
					// OozeBlock.oozeVerticalSlowMult.
					if (entity instanceof class_1665) {
						entity.method_18800(entity.method_18798().method_10216() * 0.9, entity.method_18798().method_10214() * 0.9, entity.method_18798().method_10215() * 0.9);
					} else {
						double xzMult = this.getOozeHorizontalMultiplier(entity);
						entity.method_5844(state, new class_243(xzMult, this.oozeVerticalSlowMult(entity, false, true), xzMult));
					}
				} else {
					class_1309 livingEntity = (class_1309) entity;

					// STICKY keeps 70% of downward movement instead of 50% and clears the
					// on-ground flag, while players without it are marked on ground; upward
					// movement keeps factor 1. For example, a downward move of -0.4 becomes -0.28
					// with STICKY and -0.2 without.
					if (livingEntity.method_6059(ModEffects.STICKY)) {
						if (entity.method_31747()) {
							class_1657 user = (class_1657) entity;
							// Players with both checked ability flags set are left entirely
							// unslowed.
							if (user.method_31549().field_7477 && user.method_31549().field_7479) {
								// vanilla flight
							} else {
								// calculateFallingVelocity runs first so that the yMult choice
								// sees the adjusted vertical velocity.
								calculateFallingVelocity(entity, livingEntity);
								double yMult = entity.method_18798().field_1351 > 0 ? 1 : 0.7;
								double xzMult = this.getOozeHorizontalMultiplier(entity);
								entity.method_5844(state, new class_243(xzMult, yMult, xzMult));
								softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
								((EntityAccessor) entity).setOnGround(false);
							}
						} else {
							calculateFallingVelocity(entity, livingEntity);
							double yMult = entity.method_18798().field_1351 > 0 ? 1 : 0.7;
							double xzMult = this.getOozeHorizontalMultiplier(entity);
							entity.method_5844(state, new class_243(xzMult, yMult, xzMult));
							softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
							((EntityAccessor) entity).setOnGround(false);
						}
					} else {
						if (entity.method_31747()) {
							class_1657 user = (class_1657) entity;
							if (user.method_31549().field_7477 && user.method_31549().field_7479) {
								// vanilla flight
							} else {
								calculateFallingVelocity(entity, livingEntity);
								double yMult = entity.method_18798().field_1351 > 0 ? 1 : 0.5;
								double xzMult = this.getOozeHorizontalMultiplier(entity);
								entity.method_5844(state, new class_243(xzMult, yMult, xzMult));
								softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);
								((EntityAccessor) entity).setOnGround(true);
							}
						} else {
							calculateFallingVelocity(entity, livingEntity);
							double yMult = entity.method_18798().field_1351 > 0 ? 1 : 0.5;
							double xzMult = this.getOozeHorizontalMultiplier(entity);
							entity.method_5844(state, new class_243(xzMult, yMult, xzMult));
							softenUpwardProgress(entity, OOZE_MIN_UPWARD_VELOCITY);

							if (entity.method_31747()) {
								((EntityAccessor) entity).setOnGround(true);
							}
						}
					}
				}

				// On the client, except for one excluded entity type, an entity whose X or Z
				// differs from its stored previous values has a one-in-three chance to spawn a
				// particle at the block's top. The particle drifts sideways by at most 1/12 on
				// each axis and rises at 0.05.
				if (world.field_9236 && entity.method_5864() != class_1299.field_6044) {
					class_5819 random = world.method_8409();
					boolean moved = entity.field_6038 != entity.method_23317() || entity.field_5989 != entity.method_23321();
					if (moved && random.method_43048(3) == 0) {
						world.method_8406(ModParticles.OOZE_JUMP_PARTICLE, entity.method_23317(), pos.method_10264() + 1, entity.method_23321(), class_3532.method_32750(random, -1.0f, 1.0f) * 0.083333336f, 0.05000000074505806, class_3532.method_32750(random, -1.0f, 1.0f) * 0.083333336f);
					}
				}
			}
		}
	}

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 ctx) {
		class_1936 world = ctx.method_8045();
		class_2338 blockPos = ctx.method_8037();
		// Placement works out TOP from the block above, the same way the update handlers do.
		boolean top = RunningOozeBlock.shouldBeTop(world, blockPos);
		return this.method_9564().method_11657(TOP, top).method_11657(LUMINESCENT, true);
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// About once every 149 display ticks a bubble rises from a random point inside the block;
		// 1 in 50 of those also plays a sound, so roughly once every 7450 ticks.
		if (random.method_43048(149) == 0) {
			double x = pos.method_10263();
			double y = pos.method_10264();
			double z = pos.method_10260();

			world.method_8494(ModParticles.OOZE_AIR_BUBBLE,
					x + random.method_43057(),
					y + random.method_43057(),
					z + random.method_43057(),
					0.0, 0.006, 0.0);

			if (random.method_43048(50) == 0) {
				float volume = 0.2F + random.method_43057() * 0.2F;
				float pitch = 0.9F + random.method_43057() * 0.15F;
				// false means the sound is not delayed by listener distance.
				world.method_8486(x, y, z, class_3417.field_15161, class_3419.field_15245, volume, pitch, false);
			}
		}
	}

	@Override
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Conversion is skipped when the dimension's comp_644 flag is set, but the neighbour
		// update at the end still runs.
		if (!world.method_8597().comp_644()) {
			Optional<class_5321<class_1959>> biome = world.method_23753(pos).method_40230();
			// The replacement is running ooze inside PRESERVATION_BASINS and the block field_37556
			// anywhere else; a biome without a key gets field_37556 and fails every water check.
			class_2680 blockState = biome.isPresent() && biome.get() == ModBiomes.PRESERVATION_BASINS ? ModBlocks.RUNNING_OOZE_BLOCK.method_9564() : class_2246.field_37556.method_9564();

			// For each of the six neighbours: lava that is still is converted anywhere; still
			// water is converted only in SUNKEN_SWAMP or PRESERVATION_BASINS; any other water or
			// waterlogged neighbour in those biomes converts this block itself instead.
			for (class_2350 direction : class_2350.values()) {
				if (isStillLava(world.method_8320(pos.method_10093(direction)))) {
					world.method_8501(pos.method_10093(direction), blockState);
				} else if (isStillWater(world.method_8320(pos.method_10093(direction))) && biome.isPresent() && (biome.get() == ModBiomes.SUNKEN_SWAMP || biome.get() == ModBiomes.PRESERVATION_BASINS)) {
					world.method_8501(pos.method_10093(direction), blockState);
				} else if (isWaterOrWaterlogged(world.method_8320(pos.method_10093(direction))) && biome.isPresent() && (biome.get() == ModBiomes.SUNKEN_SWAMP || biome.get() == ModBiomes.PRESERVATION_BASINS)) {
					world.method_8501(pos, blockState);
				}
			}
		}
		// Calls method_9612 for whatever block now stands here, so TOP and LUMINESCENT are set
		// again even when nothing was converted.
		world.method_8492(pos, this, pos);
	}

	@Override
	protected double getOozeHorizontalMultiplier(class_1297 entity) {
		if (entity instanceof class_1657) {
			class_1657 player = (class_1657) entity;
			if (player.method_5624()) {
				return RUNNING_OOZE_XZ_MULT_SPRINT;
			} else {
				return RUNNING_OOZE_XZ_MULT;
			}
		}
		return RUNNING_OOZE_XZ_MULT;
	}

	private boolean isStillLava(class_2680 blockState) {
		// True only for a lava block whose fluid reports still; flowing lava is ignored.
		return blockState.method_27852(class_2246.field_10164) ? blockState.method_26227().method_15771() : false;
	}

	private boolean isStillWater(class_2680 blockState) {
		return blockState.method_27852(class_2246.field_10382) ? blockState.method_26227().method_15771() : false;
	}

	private boolean isWaterOrWaterlogged(class_2680 blockState) {
		// Matches water blocks at any level, plus any state whose fluid is class_3612.field_15910,
		// which includes waterlogged blocks.
		return blockState.method_27852(class_2246.field_10382) || blockState.method_26227().method_39360(class_3612.field_15910);
	}

	private static boolean shouldBeTop(class_1936 world, class_2338 pos) {
		// For example, air above gives true, while a block that is side-solid facing down for the
		// class_5431 type used, or a class_2404 block, gives false.
		class_2680 blockState = world.method_8320(pos.method_10084());
		return !blockState.method_30368(world, pos.method_10084(), class_2350.field_11033, class_5431.field_25823) && !(blockState.method_26204() instanceof class_2404);
	}

}
