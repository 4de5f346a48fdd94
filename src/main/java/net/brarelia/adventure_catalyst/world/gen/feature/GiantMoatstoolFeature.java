package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_3031;
import net.minecraft.class_3481;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6646;
import net.minecraft.class_6647;
import net.brarelia.adventure_catalyst.block.ModBlocks;

/**
 * Places a flat disc of provider blocks at the origin's height, centred at most one block away
 * from the origin.
 */
public class GiantMoatstoolFeature extends class_3031<GiantMoatstoolFeatureConfig> {
	public GiantMoatstoolFeature(Codec<GiantMoatstoolFeatureConfig> codec) {
		super(codec);
	}

	/**
	 * Accepts a cell to fill only when its state is field_10124 or carries tag field_44470.
	 */
	final class_6646 predicate = new class_6646() {
		@Override
		public class_6647<?> method_38873() {
			return null;
		}

		@Override
		public boolean test(class_5281 world, class_2338 origin) {
			return (world.method_8320(origin).method_27852(class_2246.field_10124)
					|| world.method_8320(origin).method_26164(class_3481.field_44470));
		}
	};

	public boolean method_13151(class_5821<GiantMoatstoolFeatureConfig> context) {
		final var world = context.method_33652();
		var offsetX = 0;
		var offsetZ = 0;
		var blockPos = context.method_33655();
		var blockState = world.method_8320(blockPos);
		// Shift the center towards the supporting block
		if (!blockState.method_27852(ModBlocks.MOATSTOOL)) {
			// Takes the first direction whose neighbour is not method_26215 while the opposite
			// neighbour is. The labelled break stops at that direction, and an unlisted direction
			// leaves both offsets at 0.
			search: for (class_2350 dir : class_2350.class_2353.field_11062) {
				if (!world.method_8320(blockPos.method_10093(dir)).method_26215()
						&& world.method_8320(blockPos.method_10093(dir.method_10153())).method_26215()) {
					switch (dir) {
						case field_11043:
							offsetZ = -1;
							break search;
						case field_11035:
							offsetZ = 1;
							break search;
						case field_11039:
							offsetX = -1;
							break search;
						case field_11034:
							offsetX = 1;
							break search;
						default:
							break search;
					}
				}
			}
		} else {
			// For a MOATSTOOL origin, its field_12481 value sets the shift instead. Each value
			// matches in at most one switch, so at most one axis moves.
			offsetX = switch (blockState.method_11654(class_2741.field_12481)) {
				case field_11034 -> -1;
				case field_11039 -> 1;
				default -> 0;
			};
			offsetZ = switch (blockState.method_11654(class_2741.field_12481)) {
				case field_11043 -> 1;
				case field_11035 -> -1;
				default -> 0;
			};
		}
		// Acts on the unshifted origin, before blockPos moves to the disc centre.
		world.method_8650(blockPos, false);
		blockPos = blockPos.method_10069(offsetX, 0, offsetZ);

		class_5819 random = context.method_33654();
		var giantMoatstoolFeatureConfig = context.method_33656();
		var placed = false;
		var minRadius = giantMoatstoolFeatureConfig.blockMinRadius();
		var maxRadius = giantMoatstoolFeatureConfig.blockMaxRadius();
		var radius = random.method_39332(minRadius, maxRadius);
		var mutable = new class_2338.class_2339();

		// Iterate over every block in the radius of the cube that contains the circle in it (i.e. a square)
		for (var columnPos : class_2338.method_10097(
				blockPos.method_10069(-radius, 0, -radius),
				blockPos.method_10069(radius, 0, radius)
		)) {
			// x and z are the column's offsets from the centre. With
			// radius 4 a column is filled only when x²+z² ≤ 14: (3,2) gives 13 and is filled,
			// while (3,3) gives 18 and is not.
			var x = columnPos.method_10263() - blockPos.method_10263();
			var z = columnPos.method_10260() - blockPos.method_10260();

			var pos = mutable.method_10101(columnPos);
			// Check if the block is in the circle
			if ((x * x) + (z * z) < (radius * radius)) {
				// Skip the outer edge and blocks the predicate rejects
				if (((x * x) + (z * z) + 1 < (radius * radius)) && predicate.test(world, pos)) {
						var providedState = giantMoatstoolFeatureConfig.blockProvider().method_23455(random, pos);
						world.method_8652(pos, providedState, 2);
						placed = true;
					}
				}
		}
		// True only if at least one column was filled.
		return placed;
	}
}
