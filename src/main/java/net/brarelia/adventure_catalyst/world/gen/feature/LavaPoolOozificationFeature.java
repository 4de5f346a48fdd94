/*
 * Flood-fills a single chunk outward from an origin near the world bottom, then writes the
 * collected positions in two later passes. A breadth-first walk over queue fills blockQueue with
 * lava and low air from preservation-basin or unkeyed biomes. It fills stoneBlockQueue with blocks
 * of type block and with edge neighbours found in other biomes. The walk only reads the world, so
 * every write happens after the whole region is known: blockQueue positions become running ooze
 * and stoneBlockQueue positions become class_2246.field_28888.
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
import net.brarelia.adventure_catalyst.block.custom.RunningOozeBlock;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

// This class is made to floodfill through a lava lake from a starting point, to convert the top x layers of the lake into ooze
public class LavaPoolOozificationFeature extends class_3031<class_3111> {
	public LavaPoolOozificationFeature(Codec<class_3111> configCodec) {
		super(configCodec);
	}

	@Override
	public boolean method_13151(class_5821<class_3111> context) {
		var world = context.method_33652();
		var origin = context.method_33655();

		// Only convert lava pools near the bottom of the world
		var blocksAboveBottom = 13;
		// yLevel caps how high air may be absorbed; with a bottom of -64 it is -51, while the
		// origin itself may sit as high as -48 (bottom plus 16).
		var yLevel = world.method_31607() + blocksAboveBottom;

		if (origin.method_10264() > world.method_31607() + 16)
			return false;

		// Arithmetic shift gives chunk coordinates, floor-rounded for negatives: x = 37 gives 2
		// and x = -1 gives -1.
		var originChunkX = origin.method_10263() >> 4;
		var originChunkZ = origin.method_10260() >> 4;

		// Running ooze is accepted as a start only from yLevel - 5 up, i.e. bottom + 8, so a start
		// on running ooze lower than that is refused.
		class_2338 testPos = new class_2338(origin);
		// If the feature can't actually place here because of an obstruction, stop execution immediately
		if (!(
				world.method_8320(testPos).method_27852(class_2246.field_10164)
				|| world.method_8320(testPos).method_27852(class_2246.field_10124)
				|| (world.method_8320(testPos).method_27852(ModBlocks.RUNNING_OOZE_BLOCK) && testPos.method_10264() >= yLevel - 5)))
			return false;

		Queue<class_2338>
				queue = new LinkedList<>(),
				blockQueue = new LinkedList<>(),
				stoneBlockQueue = new LinkedList<>();
		// The origin enters queue but not blockQueue, so it is converted only if a neighbouring
		// lava or air position later enqueues it again.
		queue.add(testPos);

		var debug = false;

		// block is the type the third branch below absorbs into the edge list; with debug false it
		// is class_2246.field_10382.
		class_2248 block = debug ? class_2246.field_10060 : class_2246.field_10382;
		while (!queue.isEmpty()) {
			var currentBlock = queue.remove();
			// The biome is read for each dequeued position, so the branch taken depends on where
			// that position lies, not on the origin.
			var biome = world.method_23753(currentBlock).method_40230();
			// Positions outside the origin chunk are dropped here and again per neighbour below,
			// so no position outside it is ever enqueued or written.
			if (currentBlock.method_10263() >> 4 != originChunkX
					|| currentBlock.method_10260() >> 4 != originChunkZ)
				continue;
			for (var dir : class_2350.values()) {
				if (currentBlock.method_10093(dir).method_10263() >> 4 != originChunkX
						|| currentBlock.method_10093(dir).method_10260() >> 4 != originChunkZ)
					continue;
				// In preservation basins (or an unknown biome), flood through lava and low air to turn it into ooze
				if (!biome.isPresent() || biome.get() == ModBiomes.PRESERVATION_BASINS) {
					if (world.method_8320(currentBlock.method_10093(dir)).method_27852(class_2246.field_10164)) {
						// blockQueue doubles as the visited set for lava and air, which stops a
						// position being queued twice and lets the walk end once the region is
						// used up.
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
					} else if (currentBlock.method_10093(dir).method_10264() < world.method_31607() + 16
							&& world.method_8320(currentBlock.method_10093(dir)).method_27852(block)) {
						// Blocks of type block below bottom + 16 are walked through and later
						// overwritten by the edge block, so the fill carries on across them.
						if (!stoneBlockQueue.contains(currentBlock.method_10093(dir))) {
							queue.add(currentBlock.method_10093(dir));
							stoneBlockQueue.add(currentBlock.method_10093(dir));
						}
					}
				}
				// In any other biome, only mark neighbouring lava and low air around collected blocks for stone
				else {
					// Nothing is enqueued here, so the walk stops at the biome border; only lava
					// or low air next to a position already in blockQueue is recorded, and it may
					// also be in blockQueue.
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
			// TOP follows the block directly above at the moment of writing, so it reflects writes
			// made earlier in this same loop.
			var airAbove = world.method_8320(currentBlock.method_10084()).method_26215();
			if (debug)
				world.method_8652(currentBlock, class_2246.field_10049.method_9564(), 16);
			else
				world.method_8652(currentBlock, ModBlocks.RUNNING_OOZE_BLOCK.method_9564().method_11657(RunningOozeBlock.TOP, airAbove), 16);
		}
		// The edge pass runs last, so a position held in both lists ends up as the edge block
		// rather than ooze.
		while (!stoneBlockQueue.isEmpty()) {
			var currentBlock = stoneBlockQueue.remove();
			if (debug)
				world.method_8652(currentBlock, class_2246.field_9996.method_9564(), 16);
			else
				world.method_8652(currentBlock, class_2246.field_28888.method_9564(), 16);
		}
		// True is returned whenever the early checks pass, even if both lists stayed empty and
		// nothing was written.
		return true;
	}
}
