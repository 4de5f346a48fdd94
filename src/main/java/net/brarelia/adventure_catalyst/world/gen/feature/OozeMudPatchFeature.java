/*
 * Extends the parent patch feature's ground step, taking the ground positions it places and
 * reworking them. Enclosed positions become OOZE_BLOCK, and the rest stay as the returned core
 * set. Each core position is a chance candidate for sticky mud topped with residue. The vegetation
 * hook places nothing.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5922;
import net.minecraft.class_5927;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class OozeMudPatchFeature extends class_5922 {
	public OozeMudPatchFeature(Codec<class_5927> codec) {
		super(codec);
	}

	@Override
	protected Set<class_2338> method_34316(class_5281 world, class_5927 config, class_5819 random, class_2338 pos, Predicate<class_2680> replaceable, int radiusX, int radiusZ) {
		// The parent places the ground and returns its positions; everything below works on that
		// set, so writes here overwrite what the parent just placed.
		Set<class_2338> groundPositions = super.method_34316(world, config, random, pos, replaceable, radiusX, radiusZ);
		Set<class_2338> oozeEdgePositions = new HashSet<>();

		class_2338.class_2339 mutable = new class_2338.class_2339();
		for (class_2338 groundPosition : groundPositions) {
			// isSolidBlockAroundPos is true when any of the five checked faces is open, so this
			// branch collects positions fully enclosed on four sides and below.
			if (!isSolidBlockAroundPos(world, groundPositions, groundPosition, mutable)) {
				oozeEdgePositions.add(groundPosition);
			}
		}

		for (class_2338 edgePosition : oozeEdgePositions) {
			world.method_8652(edgePosition, ModBlocks.OOZE_BLOCK.method_9564(), 2);
		}

		// Core positions are the ground set minus the enclosed ones; this set is also what the
		// method returns.
		Set<class_2338> corePackedMudPositions = new HashSet<>(groundPositions);
		corePackedMudPositions.removeAll(oozeEdgePositions);

		float chance = config.field_29293;
		for (class_2338 groundPos : corePackedMudPositions) {
			class_2680 groundState = world.method_8320(groundPos);
			boolean isPackedMud = groundState.method_27852(class_2246.field_37556);
			// Each core position rolls once against the config chance: at 0.25, roughly a quarter
			// of packed mud qualifies, and only those with air directly above change.
			if (isPackedMud && random.method_43057() < chance) {
				class_2338 residuePos = groundPos.method_10084();
				class_2680 above = world.method_8320(residuePos);
				if (above.method_26215()) {
					world.method_8652(residuePos, ModBlocks.OOZE_RESIDUE.method_9564(), 2);
					world.method_8652(groundPos, ModBlocks.STICKY_PACKED_MUD.method_9564(), 2);
				}
			}
		}
		return corePackedMudPositions;
	}

	/**
	 * Checks the four horizontal sides and below, never above, returning true on the first
	 * neighbour that does not show a solid face toward pos. The positions set is not read.
	 */
	private static boolean isSolidBlockAroundPos(class_5281 world, Set<class_2338> positions, class_2338 pos, class_2338.class_2339 mutablePos) {
		return  isSolidBlockSide(world, pos, mutablePos, class_2350.field_11043) ||
				isSolidBlockSide(world, pos, mutablePos, class_2350.field_11034) ||
				isSolidBlockSide(world, pos, mutablePos, class_2350.field_11035) ||
				isSolidBlockSide(world, pos, mutablePos, class_2350.field_11039) ||
				isSolidBlockSide(world, pos, mutablePos, class_2350.field_11033);
	}

	private static boolean isSolidBlockSide(class_5281 world, class_2338 pos, class_2338.class_2339 mutablePos, class_2350 direction) {
		// Move to (pos, direction) without modifying the input pos
		mutablePos.method_25505(pos, direction);
		// One mutable is shared by all five checks, so each call overwrites it; the side tested is
		// the neighbour's face pointing back at pos.
		return !world.method_8320(mutablePos).method_26206(world, mutablePos, direction.method_10153());
	}

	@Override
	protected boolean method_34315(class_5281 world, class_5927 config, class_2794 generator, class_5819 random, class_2338 pos) {
		// Always false, so this feature adds no vegetation on top of the patch.
		return false;
	}
}
