/*
 * Flood-fills one chunk from an origin near the world bottom, like the oozification feature, but
 * collected lava and low air become class_2246.field_10382. Running ooze met below yLevel is
 * swallowed into the edge list. A breadth-first walk over queue gathers blockQueue and
 * stoneBlockQueue using only reads. Two write passes follow, the edge pass last.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.LinkedList;
import java.util.Queue;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class LavaPoolWaterficationFeature extends class_3031<class_3111> {
	public LavaPoolWaterficationFeature(Codec<class_3111> configCodec) {
		super(configCodec);
	}

	@Override
	public boolean method_13151(class_5821<class_3111> context) {
		var world = context.method_33652();
		var origin = context.method_33655();

		// Only convert lava pools near the bottom of the world
		var blocksAboveBottom = 16;
		// One limit serves for both the origin and absorbed air: with a bottom of -64, yLevel is
		// -48, so an origin at -48 passes but air at -48 is not taken.
		var yLevel = world.method_31607() + blocksAboveBottom;

		if (origin.method_10264() > yLevel)
			return false;

		var originChunkX = origin.method_10263() >> 4;
		var originChunkZ = origin.method_10260() >> 4;

		// Unlike the ooze variant, only lava or air is accepted at the start; running ooze there
		// ends the feature.
		class_2338 testPos = new class_2338(origin);
		// If the feature can't actually place here because of an obstruction, stop execution immediately
		if (!(
				world.method_8320(testPos).method_27852(class_2246.field_10164)
				|| world.method_8320(testPos).method_27852(class_2246.field_10124)))
			return false;

		Queue<class_2338>
				queue = new LinkedList<>(),
				blockQueue = new LinkedList<>(),
				stoneBlockQueue = new LinkedList<>();
		// Only queue receives the origin, so it is written only if a neighbour re-enqueues it from
		// blockQueue.
		queue.add(testPos);

		var debug = false;

		// Running ooze is the type absorbed by the third branch, so an ooze pool meeting the water
		// fill is turned into the edge block.
		class_2248 block = debug ? class_2246.field_10272 : ModBlocks.RUNNING_OOZE_BLOCK;
		while (!queue.isEmpty()) {
			var currentBlock = queue.remove();
			// The biome is read per dequeued position, so the fill expands only from positions
			// that are themselves in the sunken swamp or have no biome key.
			var biome = world.method_23753(currentBlock).method_40230();
			if (currentBlock.method_10263() >> 4 != originChunkX
					|| currentBlock.method_10260() >> 4 != originChunkZ)
				continue;
			for (var dir : class_2350.values()) {
				// Neighbours in another chunk are skipped before any read, confining reads for
				// expansion and all writes to the origin's 16x16 column.
				if (currentBlock.method_10093(dir).method_10263() >> 4 != originChunkX
						|| currentBlock.method_10093(dir).method_10260() >> 4 != originChunkZ)
					continue;
				// In the sunken swamp (or an unknown biome), flood through lava and low air to turn it into water
				if (!biome.isPresent() || biome.get() == ModBiomes.SUNKEN_SWAMP) {
					if (world.method_8320(currentBlock.method_10093(dir)).method_27852(class_2246.field_10164)) {
						// blockQueue is the visited set for lava and air, which prevents
						// duplicates and guarantees the walk ends.
						if (!blockQueue.contains(currentBlock.method_10093(dir))) {
							queue.add(currentBlock.method_10093(dir));
							blockQueue.add(currentBlock.method_10093(dir));
						}
					} else if (currentBlock.method_10093(dir).method_10264() < yLevel
							&& world.method_8320(currentBlock.method_10093(dir)).method_27852(class_2246.field_10124)) {
						if (!blockQueue.contains(currentBlock.method_10093(dir))) {
							queue.add(currentBlock.method_10093(dir));
							blockQueue.add(currentBlock.method_10093(dir));
						}
					} else if (currentBlock.method_10093(dir).method_10264() < yLevel
							&& world.method_8320(currentBlock.method_10093(dir)).method_27852(block)) {
						if (!stoneBlockQueue.contains(currentBlock.method_10093(dir))) {
							queue.add(currentBlock.method_10093(dir));
							stoneBlockQueue.add(currentBlock.method_10093(dir));
						}
					}
				}
				// In any other biome, only mark neighbouring lava and low air around collected blocks for stone
				else {
					// Only positions already collected grow the edge list here, and nothing is
					// enqueued, so the flood halts at the biome border.
					if (blockQueue.contains(currentBlock)) {
						if ((world.method_8320(currentBlock.method_10093(dir)).method_27852(class_2246.field_10164) ||
								(currentBlock.method_10093(dir).method_10264() < yLevel && world.method_8320(currentBlock.method_10093(dir)).method_27852(class_2246.field_10124)))
								&& !stoneBlockQueue.contains(currentBlock.method_10093(dir)))
							stoneBlockQueue.add(currentBlock.method_10093(dir));
					}
				}
			}
		}
		while (!blockQueue.isEmpty()) {
			var currentBlock = blockQueue.remove();
			if (debug)
				world.method_8652(currentBlock, class_2246.field_10248.method_9564(), 16);
			else
				world.method_8652(currentBlock, class_2246.field_10382.method_9564(), 16);
		}
		// Running after the water pass means a position in both lists ends as the edge block.
		while (!stoneBlockQueue.isEmpty()) {
			var currentBlock = stoneBlockQueue.remove();
			if (debug)
				world.method_8652(currentBlock, class_2246.field_10555.method_9564(), 16);
			else
				world.method_8652(currentBlock, class_2246.field_28888.method_9564(), 16);
		}
		// Returns true once the start checks pass, whether or not anything was written.
		return true;
	}
}
