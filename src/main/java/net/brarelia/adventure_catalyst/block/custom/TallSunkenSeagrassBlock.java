/*
 * Models an underwater seagrass column whose segments carry a PART of BASE, MIDDLE or TOP.
 * Placement needs full water at the position and, above the base, another segment directly below.
 * Neighbour updates and scheduled ticks turn unsupported segments into water, mark a MIDDLE as TOP
 * once nothing of this block is above it, and turn a lone BASE back into short seagrass. Removing
 * a segment clears every segment above it under a thread-local guard, and bone meal adds one or
 * two segments into open water above the top.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2402;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3542;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class TallSunkenSeagrassBlock extends class_2248 implements class_2402, class_2256 {
	/**
	 * A state built in the constructor starts as BASE; growth writes MIDDLE and TOP above it.
	 */
	public static final class_2754<TallSunkenSeagrassPart> PART = class_2754.method_11850("part", TallSunkenSeagrassPart.class);
	// Set while this block clears the column above a broken segment, so the replaced segments don't recurse.
	private static final ThreadLocal<Boolean> BREAKING_COLUMN = ThreadLocal.withInitial(() -> false);

	public TallSunkenSeagrassBlock(class_4970.class_2251 settings) {
		super(settings);
		method_9590(this.method_9595().method_11664().method_11657(PART, TallSunkenSeagrassPart.BASE));
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(new class_2769[]{PART});
	}

	/**
	 * The pick result is the short seagrass block, not this block.
	 */
	public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) {
		return new class_1799(ModBlocks.SUNKEN_SEAGRASS);
	}

	public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
		if (isDripleaf(world.method_8320(pos))) {
			return false;
		}

		class_3610 fluidState = world.method_8316(pos);
		// Only water at level 8 passes, so a flowing cell rejects the position; while this block
		// stands there, its own fluid state below supplies that value.
		if (!fluidState.method_15767(class_3486.field_15517) || fluidState.method_15761() != 8) {
			return false;
		}

		class_2338 down = pos.method_10074();
		class_2680 below = world.method_8320(down);
		if (state.method_11654(PART) == TallSunkenSeagrassPart.BASE) {
			// A BASE may stand on another segment, on short sunken seagrass, or on a block passing
			// the method_26212 check.
			return below.method_27852(this) || below.method_27852(ModBlocks.SUNKEN_SEAGRASS) || below.method_26212(world, down);
		}

		return below.method_27852(this);
	}

	private static boolean isDripleaf(class_2680 state) {
		return state.method_27852(class_2246.field_28683) || state.method_27852(class_2246.field_28682);
	}

	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// The support check runs first, so a segment that can no longer stand becomes water before
		// any part relabelling.
		if (!state.method_26184(world, pos)) {
			return class_2246.field_10382.method_9564();
		}

		// A non-BASE segment that loses the segment beneath it becomes water.
		if (direction == class_2350.field_11033 && !neighborState.method_27852(this) && state.method_11654(PART) != TallSunkenSeagrassPart.BASE) {
			return class_2246.field_10382.method_9564();
		}

		if (direction == class_2350.field_11036 && !neighborState.method_27852(this) && state.method_11654(PART) == TallSunkenSeagrassPart.MIDDLE) {
			return state.method_11657(PART, TallSunkenSeagrassPart.TOP);
		}

		// A BASE with nothing of this block above collapses to short seagrass, or to water if that
		// cannot stand here.
		if (direction == class_2350.field_11036 && !neighborState.method_27852(this) && state.method_11654(PART) == TallSunkenSeagrassPart.BASE) {
			return this.getShortSunkenSeagrassState(world, pos);
		}

		return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
	}

	public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// The guard stops the removals made inside breakOnlyAboveAndUpdateTop from each starting
		// their own upward scan.
		if (state.method_27852(this) && !newState.method_27852(this) && !BREAKING_COLUMN.get()) {
			this.breakOnlyAboveAndUpdateTop(world, pos);
		}

		super.method_9536(state, world, pos, newState, moved);
	}

	private void breakOnlyAboveAndUpdateTop(class_1937 world, class_2338 brokenPos) {
		BREAKING_COLUMN.set(true);
		try {
			class_2338 above = brokenPos.method_10084();
			while (world.method_8320(above).method_27852(this)) {
				// Flag 3 also notifies neighbours, while the flag 2 writes elsewhere only send the
				// change.
				world.method_8652(above, class_2246.field_10382.method_9564(), 3);
				above = above.method_10084();
			}

			// The segment below the broken one becomes the new TOP; a BASE there is left for its
			// own neighbour update or tick.
			class_2338 newTopPos = brokenPos.method_10074();
			if (world.method_8320(newTopPos).method_27852(this)) {
				class_2680 newTopState = world.method_8320(newTopPos);
				if (newTopState.method_11654(PART) == TallSunkenSeagrassPart.MIDDLE) {
					world.method_8652(newTopPos, newTopState.method_11657(PART, TallSunkenSeagrassPart.TOP), 2);
				}
			}
		} finally {
			BREAKING_COLUMN.set(false);
		}
	}

	public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) {
		class_2338 topPos = this.findColumnTop(world, pos);
		// Bone meal applies only when the cell above the column top is a water block.
		return topPos != null && world.method_8320(topPos.method_10084()).method_27852(class_2246.field_10382);
	}

	public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
		return true;
	}

	public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
		class_2338 topPos = this.findColumnTop(world, pos);
		if (topPos == null) {
			return;
		}

		int waterAbove = 0;
		// Counts the water blocks stacked directly above the top until the first non-water block.
		while (world.method_8320(topPos.method_10086(waterAbove + 1)).method_27852(class_2246.field_10382)) {
			++waterAbove;
		}

		if (waterAbove == 0) {
			return;
		}

		// With random 0 or 1, growth is one or two segments, capped by the water count; for
		// example, one water block above gives growBy 1.
		int growBy = Math.min(waterAbove, 1 + random.method_43048(2));
		for (int i = 1; i <= growBy; ++i) {
			if (isDripleaf(world.method_8320(topPos.method_10086(i)))) {
				return;
			}
		}

		class_2680 currentState = world.method_8320(topPos);
		// The old TOP becomes MIDDLE; a single BASE keeps its part.
		if (currentState.method_11654(PART) == TallSunkenSeagrassPart.TOP) {
			world.method_8652(topPos, currentState.method_11657(PART, TallSunkenSeagrassPart.MIDDLE), 2);
		}

		for (int i = 1; i <= growBy; ++i) {
			class_2338 newPos = topPos.method_10086(i);
			// For growBy 2, i=1 writes MIDDLE and i=2 writes TOP.
			TallSunkenSeagrassPart part = i == growBy ? TallSunkenSeagrassPart.TOP : TallSunkenSeagrassPart.MIDDLE;
			world.method_8652(newPos, this.method_9564().method_11657(PART, part), 2);
		}
	}

	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// A BASE with no segment above becomes short seagrass or water.
		if (state.method_11654(PART) == TallSunkenSeagrassPart.BASE && !world.method_8320(pos.method_10084()).method_27852(this)) {
			world.method_8652(pos, this.getShortSunkenSeagrassState(world, pos), 2);
		}
	}

	/**
	 * Returns the highest segment of the unbroken run above pos, or null if pos is not this block.
	 * For segments at y=60 to 62, the cursor stops at 63 and y=62 is returned.
	 */
	private class_2338 findColumnTop(class_4538 world, class_2338 pos) {
		if (!world.method_8320(pos).method_27852(this)) {
			return null;
		}

		class_2338.class_2339 current = pos.method_25503().method_10098(class_2350.field_11036);
		while (world.method_8320(current).method_27852(this)) {
			current.method_10098(class_2350.field_11036);
		}

		return new class_2338(current.method_10263(), current.method_10264() - 1, current.method_10260());
	}

	private class_2680 getShortSunkenSeagrassState(class_1936 world, class_2338 pos) {
		class_2680 shortState = ModBlocks.SUNKEN_SEAGRASS.method_9564();
		return shortState.method_26184(world, pos) ? shortState : class_2246.field_10382.method_9564();
	}

	public class_3610 method_9545(class_2680 state) {
		// Always reports still water, regardless of part.
		return class_3612.field_15910.method_15729(false);
	}

	/**
	 * The two false results refuse any fluid placed into this block.
	 */
	public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
		return false;
	}

	public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
		return false;
	}

	/**
	 * The strings returned by method_15434 are the serialized names of PART.
	 */
	public enum TallSunkenSeagrassPart implements class_3542 {
		BASE("base"),
		MIDDLE("middle"),
		TOP("top");

		private final String name;

		private TallSunkenSeagrassPart(String name) {
			this.name = name;
		}

		public String method_15434() {
			return this.name;
		}
	}
}
