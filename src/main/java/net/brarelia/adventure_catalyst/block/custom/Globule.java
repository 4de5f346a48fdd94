/*
 * Implements a hanging globule block whose placement always points it down, with a thickness
 * property recomputed from the blocks directly above and below. Random ticks turn an unsupported
 * tip into the merged form, grow a column by one block when it hangs straight from an ooze block,
 * and sometimes drop a column as falling block entities. Scheduled ticks break or drop a globule
 * once its support is gone. Touching entities are slowed, and only entities that pass
 * OozeBlock.canWalkOnOoze get a solid collision shape. The vertical scans in searchInDirection,
 * getTipPos and getSupportingPos are shared by growth, dripping and fluid lookups.
 */
package net.brarelia.adventure_catalyst.block.custom;

import com.google.common.annotations.VisibleForTesting;

import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.class_10;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4050;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5688;
import net.minecraft.class_5691;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.mixin.entity.EntityAccessor;
import net.brarelia.adventure_catalyst.particle.ModParticles;

import org.jetbrains.annotations.Nullable;

/**
 * Implements class_5688, so method_10129 and method_32898 serve the falling block entities that
 * spawnFallingBlock creates.
 */
public class Globule extends class_2248 implements class_5688 {
	/**
	 * Holds the direction a globule points. Code here treats class_2350.field_11033 as down, the
	 * value that getDirectionToPlaceAt always returns.
	 */
	public static final class_2753 VERTICAL_DIRECTION;
	/**
	 * Holds the column position, read by method_9530 to choose a shape: field_28064 gives
	 * TIP_MERGE_SHAPE, field_28065 DOWN_TIP_SHAPE, field_28066 FRUSTUM_SHAPE, field_28067
	 * MIDDLE_SHAPE and anything else BASE_SHAPE.
	 */
	public static final class_2754<class_5691> THICKNESS;
	/**
	 * searchInDirection stops one step short of its range, so a value of 11 lets getDripPos scan
	 * at most 10 blocks upward.
	 */
	private static final int DRIP_RANGE = 11;
	private static final int TIP_TICK_DELAY = 2;
	private static final float SPAWN_CHANCE = 0.02F;
	private static final float PARTICLE_CHANCE = 0.12F;
	private static final int SUPPORT_RANGE = 11;
	private static final double GROW_CHANCE = 0.6D;
	private static final float UNIT_SCALE = 1.0F;
	private static final int FALL_DELAY_TICKS = 40;
	private static final int MIN_THICKNESS = 6;
	private static final float DAMAGE_PER_BLOCK = 2.0F;
	private static final int MIN_DAMAGE = 2;
	private static final float MAX_FALL_DAMAGE = 5.0F;
	private static final float DRIP_VELOCITY = 0.011377778F;
	private static final int MAX_STALACTITE_GROWTH = 7;
	private static final int STALACTITE_FLOOR_SEARCH_RANGE = 10;
	private static final float TOP_OFFSET = 0.6875F;
	private static final class_265 TIP_MERGE_SHAPE;
	private static final class_265 UP_TIP_SHAPE;
	private static final class_265 DOWN_TIP_SHAPE;
	private static final class_265 BASE_SHAPE;
	private static final class_265 FRUSTUM_SHAPE;
	private static final class_265 MIDDLE_SHAPE;
	private static final float MAX_HORIZONTAL_OFFSET = 0.125F;
	private static final class_265 DRIP_COLLISION_SHAPE;

	/**
	 * The default state points down with field_28065, the thickness that method_9496 spawns
	 * particles for.
	 */
	public Globule(class_4970.class_2251 settings) {
		super(settings);
		this.method_9590(this.field_10647.method_11664().method_11657(VERTICAL_DIRECTION, class_2350.field_11033).method_11657(THICKNESS, class_5691.field_28065));
	}

	// Walks up the globule column and checks whether it hangs from an ooze block.
	public static boolean isOozing(class_1937 world, class_2680 state, class_2338 pos) {
		// The loop climbs through every stacked globule and stops at the first other block. If the
		// starting state is not a globule, that state is tested directly, so callers must pass the
		// state that is at pos.
		while(state.method_27852(ModBlocks.GLOBULE)) {
			pos = pos.method_10069(0, 1, 0);
			state = world.method_8320(pos);
		}

		return state.method_27852(ModBlocks.OOZE_BLOCK);
	}

	/**
	 * Both properties must be registered here, or the method_11654 and method_11657 calls
	 * throughout the class fail for this block.
	 */
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769[]{VERTICAL_DIRECTION, THICKNESS});
	}

	/**
	 * Support always means the block above, through canPlaceAtWithDirection with the downward
	 * direction.
	 */
	public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		return canPlaceAtWithDirection(world, pos, class_2350.field_11033);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// Only updates from directly above or below can change thickness or support, so horizontal
		// updates keep the state unchanged.
		if (direction != class_2350.field_11036 && direction != class_2350.field_11033) {
			return state;
		} else {
			class_2350 verticalDirection = state.method_11654(VERTICAL_DIRECTION);
			// A downward globule that already has a tick queued is left alone until that tick runs
			// method_9588.
			if (verticalDirection == class_2350.field_11033 && world.method_8397().method_8674(pos, this)) {
				return state;
			} else if (direction == verticalDirection.method_10153() && !this.method_9558(state, world, pos)) {
				if (verticalDirection == class_2350.field_11033) {
					world.method_39279(pos, this, 2);
				} else {
					world.method_39279(pos, this, 1);
				}

				return state;
			} else {
				boolean wasMerged = state.method_11654(THICKNESS).equals(class_5691.field_28064);
				// Any other vertical change recomputes thickness, so a column re-labels its pieces
				// when a block is added or removed next to it.
				class_5691 thickness = getThickness(world, pos, verticalDirection);
				return state.method_11657(THICKNESS, thickness);
			}
		}
	}

	public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
		class_2338 blockPos = hit.method_17777();
		// The false flag breaks the block without drops when a projectile hits it.
		world.method_22352(blockPos, false);
	}

	@Override
	public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
		super.method_9554(world, state, pos, entity, fallDistance);
	}

	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Only field_28065 globules emit particles. A draw above PARTICLE_CHANCE returns early, so
		// roughly 12 percent of display ticks reach createParticle.
		if (state.method_11654(THICKNESS).equals(class_5691.field_28065)) {
			float chance = random.method_43057();
			if (chance > PARTICLE_CHANCE) {
				return;
			}

			createParticle(world, pos, state);
		}

	}

	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// An upward globule that lost its support is broken with drops. Every other case drops the
		// column from this position down.
		if (isPointingUp(state) && !this.method_9558(state, world, pos)) {
			world.method_22352(pos, true);
		} else {
			spawnFallingBlock(state, world, pos);
		}

	}

	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// A field_28065 globule with no globule above becomes field_28064. The local state still
		// holds the old value for the checks below.
		if (state.method_11654(THICKNESS).equals(class_5691.field_28065) && !world.method_8320(pos.method_10084()).method_27852(ModBlocks.GLOBULE)) {
			world.method_8501(pos, this.method_9564().method_11657(THICKNESS, class_5691.field_28064));
		}

		// Growth needs a 60 percent draw, a downward globule with no globule above, and an ooze
		// block directly above it. In practice only the top block of a one-block column grows.
		if (random.method_43057() < 0.6F && isHeldByPointedDripstone(state, world, pos) && isOozing(world, state, pos)) {
			tryGrow(state, world, pos, random);
		} else if (random.method_43057() < 0.2F && state.method_11654(THICKNESS).equals(class_5691.field_28067) && isOozing(world, state, pos)) {
			spawnFallingBlock(state, world, pos);
		}

	}

	@Nullable
	public class_2680 method_9605(class_1750 ctx) {
		class_1937 worldAccess = ctx.method_8045();
		class_2338 blockPos;
		// The clicked side's opposite is passed in, but getDirectionToPlaceAt ignores it and
		// returns down.
		class_2350 facing = getDirectionToPlaceAt(worldAccess, blockPos = ctx.method_8037(), ctx.method_32760().method_10153());
		if (facing == null) {
			return null;
		} else {
			boolean notSneaking = !ctx.method_8046();
			// Thickness comes from the neighbours at the placement position, as in method_9559, so
			// a new block matches the column it joins.
			class_5691 thickness = getThickness(worldAccess, blockPos, facing);
			return thickness == null ? null : this.method_9564().method_11657(VERTICAL_DIRECTION, facing).method_11657(THICKNESS, thickness);
		}
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// Returns the empty fluid for every state, so a globule never holds water.
		return class_3612.field_15906.method_15785();
	}

	public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
		return class_259.method_1073();
	}

	/**
	 * The shape follows the thickness value, then is shifted by the state's horizontal model
	 * offset. method_32913 returns 0.125, the same value as MAX_HORIZONTAL_OFFSET.
	 */
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		class_5691 thickness = state.method_11654(THICKNESS);

		class_265 voxelShape;
		if (thickness == class_5691.field_28064) {
			voxelShape = TIP_MERGE_SHAPE;
		} else if (thickness == class_5691.field_28065) {
			voxelShape = DOWN_TIP_SHAPE;
		} else if (thickness == class_5691.field_28066) {
			voxelShape = FRUSTUM_SHAPE;
		} else if (thickness == class_5691.field_28067) {
			voxelShape = MIDDLE_SHAPE;
		} else {
			voxelShape = BASE_SHAPE;
		}

		class_243 offset = state.method_26226(world, pos);
		// Only x and z are offset. The y component is forced to zero so the shape stays level with
		// the block.
		return voxelShape.method_1096(offset.field_1352, 0.0D, offset.field_1350);
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Contexts without an entity, such as non-entity queries, fall through to the normal
		// collision shape.
		if (context instanceof class_3727) {
			class_3727 entityShapeContext = (class_3727)context;
			class_1297 entity = entityShapeContext.method_32480();
			if (entity != null) {
				boolean isFallingBlock = entity instanceof class_1540;
				// Falling block entities always collide. An entity that passes canWalkOnOoze
				// collides only when context.method_16192 holds for a full cube at pos and
				// method_16193 is false. Every other entity gets the empty shape and sinks in.
				if (isFallingBlock || OozeBlock.canWalkOnOoze(entity) && context.method_16192(class_259.method_1077(), pos, false) && !context.method_16193()) {
					return super.method_9549(state, world, pos, context);
				}

				return class_259.method_1073();
			}
		}

		return super.method_9549(state, world, pos, context);
	}

	public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
		// Living entities are affected only when the block at their position or the block above it
		// is this globule. Non-living entities are affected on any contact, and canWalkOnOoze
		// entities never are.
		if ((!(entity instanceof class_1309) || entity.method_36601().method_27852(this) || entity.method_37908().method_8320(entity.method_24515().method_10084()).method_27852(this)) && !OozeBlock.canWalkOnOoze(entity)) {
			if (entity instanceof class_1309) {
				class_1309 livingEntity = (class_1309)entity;
				// With STICKY the vertical multiplier is 0.5 instead of 0.3 and the ground flag is
				// cleared. Without it the ground flag is set.
				if (livingEntity.method_6059(ModEffects.STICKY)) {
					if (entity.method_31747()) {
						class_1657 user = (class_1657)entity;
						// A player is skipped when both ability flags field_7477 and field_7479
						// are set, or when in pose field_18081 against a field_28064 globule.
						if ((!user.method_31549().field_7477 || !user.method_31549().field_7479) && (user.method_18376() != class_4050.field_18081 || state.method_11654(THICKNESS) != class_5691.field_28064)) {
							entity.method_5844(state, new class_243(0.3D, 0.5D, 0.3D));
							((EntityAccessor)entity).setOnGround(false);
						}
					} else {
						entity.method_5844(state, new class_243(0.3D, 0.5D, 0.3D));
						((EntityAccessor)entity).setOnGround(false);
					}
				} else if (entity.method_31747()) {
					class_1657 user = (class_1657)entity;
					if ((!user.method_31549().field_7477 || !user.method_31549().field_7479) && (user.method_18376() != class_4050.field_18081 || state.method_11654(THICKNESS) != class_5691.field_28064)) {
						entity.method_5844(state, new class_243(0.3D, 0.3D, 0.3D));
						((EntityAccessor)entity).setOnGround(true);
					}
				} else {
					entity.method_5844(state, new class_243(0.3D, 0.3D, 0.3D));
					if (entity.method_31747()) {
						((EntityAccessor)entity).setOnGround(true);
					}
				}
			} else {
				// Non-living entities get the plain 0.3 multiplier on every axis and no ground
				// change.
				entity.method_5844(state, new class_243(0.3D, 0.3D, 0.3D));
			}

			// Particles are only spawned on the client. Horizontal movement is judged by comparing
			// field_6038 and field_5989 with the current x and z.
			if (world.field_9236) {
				class_5819 random = world.method_8409();
				boolean moved = entity.field_6038 != entity.method_23317() || entity.field_5989 != entity.method_23321();
				// One chance in 20 per moving tick spawns a drip at the block's base y, with
				// random horizontal speed between -0.0833 and 0.0833.
				if (moved && random.method_43048(20) == 0) {
					world.method_8406(ModParticles.GLOUBLE_DRIP, entity.method_23317(), (double)pos.method_10264(), entity.method_23321(), (double)(class_3532.method_32750(random, -1.0F, 1.0F) * 0.083333336F), 0.0D, (double)(class_3532.method_32750(random, -1.0F, 1.0F) * 0.083333336F));
				}
			}

		}
	}

	public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
		// Returns false for every state.
		return false;
	}

	public float method_32913() {
		return 0.125F;
	}

	public void method_10129(class_1937 world, class_2338 pos, class_1540 fallingBlockEntity) {
	}

	public class_1282 method_32898(class_1297 attacker) {
		// The damage source comes from the attacker's own method_48923 factory, using method_48814
		// with the attacker.
		return attacker.method_48923().method_48814(attacker);
	}

	private static void spawnFallingBlock(class_2680 state, class_3218 world, class_2338 pos) {
		class_2338.class_2339 mutablePos = pos.method_25503();

		// The loop walks down while the current state is a downward globule and turns each block
		// into a falling block entity. It re-reads the world after each step, so the column is
		// consumed from the start position to the first tip.
		for(class_2680 currentState = state; isPointingDown(currentState); currentState = world.method_8320(mutablePos)) {
			class_1540 fallingBlockEntity = class_1540.method_40005(world, mutablePos, currentState);
			if (isTip(currentState, true)) {
				// Damage grows with the distance from the start to the tip. For a start at y 64
				// and a tip at y 58, (1 + 64 - 58) / 3 is 2. A tip at the start position gives 1 /
				// 3, which is 0 and is raised to the minimum of 1.
				int damageInt = Math.max((1 + pos.method_10264() - mutablePos.method_10264()) / 3, 1);
				float damage = (float)damageInt;
				// The computed damage is handed to the tip's entity with 5 as the second argument.
				// The loop then stops, because anything below the tip is not part of the column.
				fallingBlockEntity.method_6965(damage, 5);
				break;
			}

			mutablePos.method_10098(class_2350.field_11033);
		}

	}

	@VisibleForTesting
	public static void tryGrow(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Searches down at most 6 blocks (range 7) for a tip. A null result means the column is
		// longer than that or ends without a tip.
		class_2338 blockPos = getTipPos(state, world, pos, 7, false);
		if (blockPos == null) {
			return;
		} else {
			class_2680 tipState = world.method_8320(blockPos);
			if (canDrip(tipState) && canGrow(tipState, world, blockPos)) {
				// Even when the tip can grow, only half of these calls actually extend the column.
				if (random.method_43056()) {
					tryGrow(world, blockPos, class_2350.field_11033);
				}
				return ;
			}
		}
	}

	private static void tryGrow(class_3218 world, class_2338 pos, class_2350 direction) {
		class_2338 neighborPos = pos.method_10093(direction);
		class_2680 neighborState = world.method_8320(neighborPos);
		// A tip pointing back toward this one is joined through growMerged. Air or water below
		// gets a new field_28065 tip. Any other block stops growth.
		if (isTip(neighborState, direction.method_10153())) {
			growMerged(neighborState, world, neighborPos);
		} else if (neighborState.method_26215() || neighborState.method_27852(class_2246.field_10382)) {
			place(world, neighborPos, direction, class_5691.field_28065);
		}
	}

	private static void place(class_1936 world, class_2338 pos, class_2350 direction, class_5691 thickness) {
		// The direction argument is not read. Every block placed here points down, and flag 3 both
		// notifies neighbours and sends the change to clients.
		class_2680 blockState = ModBlocks.GLOBULE.method_9564().method_11657(VERTICAL_DIRECTION, class_2350.field_11033).method_11657(THICKNESS, thickness);
		world.method_8652(pos, blockState, 3);
	}

	private static void growMerged(class_2680 state, class_1936 world, class_2338 pos) {
		class_2338 lowerPos;
		class_2338 upperPos;
		// The pair is ordered by the neighbour's direction, so the upper block of the merged pair
		// is always the one above.
		if (state.method_11654(VERTICAL_DIRECTION) == class_2350.field_11036) {
			lowerPos = pos;
			upperPos = pos.method_10084();
		} else {
			upperPos = pos;
			lowerPos = pos.method_10074();
		}

		place(world, upperPos, class_2350.field_11033, class_5691.field_28064);
		place(world, lowerPos, class_2350.field_11036, class_5691.field_28064);
	}

	private static void createParticle(class_1937 world, class_2338 pos, class_2680 state) {
		if (isOozing(world, state, pos)) {
			class_243 offset = state.method_26226(world, pos);
			// particleY is pos.y + 1 - 0.6875 - 0.0625, which is pos.y + 0.25. For a globule at y
			// 64 the drip appears at 64.25, centred in x and z plus the model offset.
			double inset = 0.0625D;
			double particleX = (double)pos.method_10263() + 0.5D + offset.field_1352;
			double particleY = pos.method_10264() + 1 - 0.6875F - 0.0625D;
			double particleZ = (double)pos.method_10260() + 0.5D + offset.field_1350;
			class_2400 particleEffect = ModParticles.GLOUBLE_DRIP;
			world.method_8406(particleEffect, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
		}

	}

	@Nullable
	private static class_2338 getTipPos(class_2680 state, class_1936 world, class_2338 pos, int range, boolean allowMerged) {
		// A start that is already a tip is returned at once. Otherwise the scan follows the
		// globule's own direction through globules that point the same way.
		if (isTip(state, allowMerged)) {
			return pos;
		} else {
			class_2350 direction = state.method_11654(VERTICAL_DIRECTION);
			BiPredicate<class_2338, class_2680> biPredicate = (candidatePos, candidateState) -> {
				return candidateState.method_27852(ModBlocks.GLOBULE) && candidateState.method_11654(VERTICAL_DIRECTION) == direction;
			};
			return searchInDirection(world, pos, direction.method_10171(), biPredicate, (candidateState) -> {
				return isTip(candidateState, allowMerged);
			}, range).orElse(null);
		}
	}

	// Globules always hang downward.
	@Nullable
	private static class_2350 getDirectionToPlaceAt(class_4538 world, class_2338 pos, class_2350 direction) {
		return class_2350.field_11033;
	}

	/**
	 * For a downward globule, direction is down, so adjacentState is the block below and opposite
	 * is up.
	 */
	private static class_5691 getThickness(class_4538 world, class_2338 pos, class_2350 direction) {
		class_2350 opposite = direction.method_10153();
		class_2680 adjacentState = world.method_8320(pos.method_10093(direction));
		// A globule below that points up makes this a field_28064 or field_28065 piece, matching
		// that neighbour's field_28064 status.
		if (isPointedDripstoneFacingDirection(adjacentState, opposite)) {
			return adjacentState.method_11654(THICKNESS) == class_5691.field_28064 ? class_5691.field_28064 : class_5691.field_28065;
		} else if (!isPointedDripstoneFacingDirection(adjacentState, direction)) {
			return !world.method_8320(pos.method_10093(opposite)).method_27852(ModBlocks.GLOBULE) ? class_5691.field_28064 : class_5691.field_28065;
		} else {
			class_5691 thickness = adjacentState.method_11654(THICKNESS);
			// The block below is a downward globule. If it is thicker than a tip, or nothing
			// globule sits above, this is field_28067 under a downward globule and field_28068
			// otherwise. Example: in a ceiling, A, B, tip C column, B becomes field_28066 and A
			// becomes field_28068.
			if (thickness != class_5691.field_28065 && thickness != class_5691.field_28064 || !world.method_8320(pos.method_10093(opposite)).method_27852(ModBlocks.GLOBULE)) {
				class_2680 oppositeState = world.method_8320(pos.method_10093(opposite));
				return !isPointedDripstoneFacingDirection(oppositeState, direction) ? class_5691.field_28068 : class_5691.field_28067;
			} else {
				return class_5691.field_28066;
			}
		}
	}

	public static boolean canDrip(class_2680 state) {
		// Only downward globules with field_28065 or field_28064 thickness count as drip sources.
		// getDripPos uses this as its stop test.
		return isPointingDown(state) && (state.method_11654(THICKNESS) == class_5691.field_28065 || state.method_11654(THICKNESS) == class_5691.field_28064);
	}

	private static boolean canGrow(class_2680 state, class_3218 world, class_2338 pos) {
		class_2350 direction = state.method_11654(VERTICAL_DIRECTION);
		class_2338 blockPos = pos.method_10093(direction);
		class_2680 blockState = world.method_8320(blockPos);
		// Growth is blocked by any fluid, including water. Air or a tip pointing back allows it.
		if (!blockState.method_26227().method_15769()) {
			return false;
		} else if (blockState.method_26215()) {
			return true;
		} else {
			return isTip(blockState, direction.method_10153());
		}
	}
	/**
	 * Scans against the globule's direction through same-direction globules and returns the first
	 * non-globule block, which is the support. The scan gives up after 10 steps.
	 */
	private static Optional<class_2338> getSupportingPos(class_1937 world, class_2338 pos, class_2680 state, int range) {
		class_2350 direction = state.method_11654(VERTICAL_DIRECTION);
		BiPredicate<class_2338, class_2680> biPredicate = (candidatePos, candidateState) -> {
			return candidateState.method_27852(ModBlocks.GLOBULE) && candidateState.method_11654(VERTICAL_DIRECTION) == direction;
		};
		return searchInDirection(world, pos, direction.method_10153().method_10171(), biPredicate, (candidateState) -> {
			return !candidateState.method_27852(ModBlocks.GLOBULE);
		}, range);
	}

	private static boolean canPlaceAtWithDirection(class_4538 world, class_2338 pos, class_2350 direction) {
		class_2338 blockPos = pos.method_10093(direction.method_10153());
		class_2680 blockState = world.method_8320(blockPos);
		// The block on the supporting side must present a full solid face toward the globule, or
		// be a globule pointing the same way.
		return blockState.method_26206(world, blockPos, direction) || isPointedDripstoneFacingDirection(blockState, direction);
	}

	private static boolean isTip(class_2680 state, boolean allowMerged) {
		if (!state.method_27852(ModBlocks.GLOBULE)) {
			return false;
		} else {
			class_5691 thickness = state.method_11654(THICKNESS);
			return thickness == class_5691.field_28065 || thickness == class_5691.field_28064;
		}
	}

	private static boolean isTip(class_2680 state, class_2350 direction) {
		return isTip(state, false) && state.method_11654(VERTICAL_DIRECTION) == direction;
	}

	private static boolean isPointingDown(class_2680 state) {
		return isPointedDripstoneFacingDirection(state, class_2350.field_11033);
	}

	private static boolean isPointingUp(class_2680 state) {
		return isPointedDripstoneFacingDirection(state, class_2350.field_11036);
	}

	private static boolean isHeldByPointedDripstone(class_2680 state, class_4538 world, class_2338 pos) {
		// Held means the globule points down and the block above is not a globule, so it hangs
		// directly from a non-globule block.
		return isPointingDown(state) && !world.method_8320(pos.method_10084()).method_27852(ModBlocks.GLOBULE);
	}

	@Override
	public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
		return false;
	}

	private static boolean isPointedDripstoneFacingDirection(class_2680 state, class_2350 direction) {
		return state.method_27852(ModBlocks.GLOBULE) && state.method_11654(VERTICAL_DIRECTION) == direction;
	}

	@Nullable
	public static class_2338 getDripPos(class_1937 world, class_2338 pos) {
		BiPredicate<class_2338, class_2680> biPredicate = (candidatePos, candidateState) -> {
			return canDripThrough(world, candidatePos, candidateState);
		};
		return searchInDirection(world, pos, class_2350.field_11036.method_10171(), biPredicate, Globule::canDrip, DRIP_RANGE).orElse(null);
	}

	public static class_3611 getDripFluid(class_3218 world, class_2338 pos) {
		// Lava and water pass through. Any other fluid, or a missing support, becomes the empty
		// fluid.
		return getFluid(world, pos, world.method_8320(pos)).map((drippingFluid) -> {
			return drippingFluid.fluid;
		}).filter(Globule::isFluidLiquid).orElse(class_3612.field_15906);
	}

	private static Optional<DrippingFluid> getFluid(class_1937 world, class_2338 pos, class_2680 state) {
		if (!isPointingDown(state)) {
			return Optional.empty();
		} else {
			// The fluid is read from the block above the support, not from the support. For a
			// globule at y 60 under a block at y 61, position 62 is examined.
			return getSupportingPos(world, pos, state, SUPPORT_RANGE).map((supportPos) -> {
				class_2338 blockPos = supportPos.method_10084();
				class_2680 blockState = world.method_8320(blockPos);
				class_3611 fluid;
				// A field_37576 block counts as water in dimensions where comp_644 is false.
				// Elsewhere the block's own fluid state decides.
				if (blockState.method_27852(class_2246.field_37576) && !world.method_8597().comp_644()) {
					fluid = class_3612.field_15910;
				} else {
					fluid = world.method_8316(blockPos).method_15772();
				}

				return new DrippingFluid(blockPos, fluid, blockState);
			});
		}
	}

	private static boolean isFluidLiquid(class_3611 fluid) {
		return fluid == class_3612.field_15908 || fluid == class_3612.field_15910;
	}

	private static boolean canGrow(class_2680 dripstoneBlockState, class_2680 waterState) {
		return dripstoneBlockState.method_27852(ModBlocks.GLOBULE) && waterState.method_27852(class_2246.field_10382) && waterState.method_26227().method_15771();
	}

	private static class_3611 getDripFluid(class_1937 world, class_3611 fluid) {
		if (fluid.method_15780(class_3612.field_15906)) {
			return world.method_8597().comp_644() ? class_3612.field_15908 : class_3612.field_15910;
		} else {
			return fluid;
		}
	}

	private static Optional<class_2338> searchInDirection(class_1936 world, class_2338 pos, class_2350.class_2352 direction, BiPredicate<class_2338, class_2680> continuePredicate, Predicate<class_2680> stopPredicate, int range) {
		// Only the vertical axis is searched. The axis direction picks up or down.
		class_2350 searchDirection = class_2350.method_10156(direction, class_2350.class_2351.field_11052);
		class_2338.class_2339 mutablePos = pos.method_25503();

		// Steps run from 1 to range - 1, so the start position is never tested and range 11
		// examines 10 blocks.
		for(int step = 1; step < range; ++step) {
			mutablePos.method_10098(searchDirection);
			class_2680 candidateState = world.method_8320(mutablePos);
			// The stop test runs before the continue test, so a match is found even on a block the
			// continue test would reject.
			if (stopPredicate.test(candidateState)) {
				return Optional.of(mutablePos.method_10062());
			}

			// Leaving the world's height limit, or meeting a block the continue test rejects, ends
			// the search empty.
			if (world.method_31601(mutablePos.method_10264()) || !continuePredicate.test(mutablePos, candidateState)) {
				return Optional.empty();
			}
		}

		return Optional.empty();
	}

	private static boolean canDripThrough(class_1922 world, class_2338 pos, class_2680 state) {
		// Air always passes. Opaque full cubes and any block holding a fluid always block the
		// drip.
		if (state.method_26215()) {
			return true;
		} else if (state.method_26216(world, pos)) {
			return false;
		} else if (!state.method_26227().method_15769()) {
			return false;
		} else {
			class_265 voxelShape = state.method_26220(world, pos);
			// Other blocks block the drip only when their collision shape overlaps the 4 by 4
			// pixel central column of DRIP_COLLISION_SHAPE.
			return !class_259.method_1074(DRIP_COLLISION_SHAPE, voxelShape, class_247.field_16896);
		}
	}

	static {
		VERTICAL_DIRECTION = class_2741.field_28062;
		THICKNESS = class_2741.field_28063;
		// Shapes are given in sixteenths of a block. TIP_MERGE_SHAPE covers 10 by 10 pixels
		// horizontally and the top 7 pixels.
		TIP_MERGE_SHAPE = class_2248.method_9541(3.0D, 9.0D, 3.0D, 13.0D, 16.0D, 13.0D);
		UP_TIP_SHAPE = class_2248.method_9541(5.0D, 0.0D, 5.0D, 13.0D, 11.0D, 11.0D);
		DOWN_TIP_SHAPE = class_2248.method_9541(5.0D, 4.0D, 5.0D, 11.0D, 16.0D, 11.0D);
		BASE_SHAPE = class_2248.method_9541(3.0D, 0.0D, 3.0D, 13.0D, 16.0D, 13.0D);
		FRUSTUM_SHAPE = class_2248.method_9541(5.0D, 0.0D, 5.0D, 11.0D, 16.0D, 11.0D);
		MIDDLE_SHAPE = class_2248.method_9541(5.0D, 0.0D, 5.0D, 11.0D, 16.0D, 11.0D);
		// The drip column spans pixels 6 to 10 on x and z over the full height, a 4 by 4 core
		// through the centre.
		DRIP_COLLISION_SHAPE = class_2248.method_9541(6.0D, 0.0D, 6.0D, 10.0D, 16.0D, 10.0D);
	}

	/**
	 * Pairs the position examined above a support with its fluid and block state, as produced by
	 * getFluid.
	 */
	record DrippingFluid(class_2338 pos, class_3611 fluid, class_2680 sourceState) {
	}
}
