/*
 * On random ticks, grows a bead in the single neighbouring spot in direction
 * class_2350.field_11036 and moves it one stage forward per success. A canGrowIn spot becomes
 * SMALL, then MEDIUM, then LARGE, then AMBER_BEAD; AMBER_BEAD matches no branch, so growth stops
 * there.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.minecraft.class_5691;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class BuddingAmberBlock extends class_2373 {
    /**
     * Used as the bound for method_43048 with a match on 0, so each random tick grows with a
     * chance of 1 in 2.
     */
    public static final int GROW_CHANCE = 2;

    public BuddingAmberBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (random.method_43048(GROW_CHANCE) == 0) {
            class_2338 blockPos = pos.method_10093(class_2350.field_11036);
            class_2680 blockState = world.method_8320(blockPos);
            class_2248 block = null;
            if (canGrowIn(blockState)) {
                block = ModBlocks.SMALL_AMBER_BEAD;
            } else if (blockState.method_27852(ModBlocks.SMALL_AMBER_BEAD)) {
                block = ModBlocks.MEDIUM_AMBER_BEAD;
            } else if (blockState.method_27852(ModBlocks.MEDIUM_AMBER_BEAD)) {
                block = ModBlocks.LARGE_AMBER_BEAD;
            } else if (blockState.method_27852(ModBlocks.LARGE_AMBER_BEAD)) {
                block = ModBlocks.AMBER_BEAD;

            }
            // Only the final AMBER_BEAD stage also gets THICKNESS field_28064 and
            // VERTICAL_DIRECTION field_11036; the earlier stages set only WATERLOGGED.
            if (block == ModBlocks.AMBER_BEAD) {
                class_2680 grownState = (((block.method_9564()
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28064))
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036))
                        .method_11657(AmberBeadBabyBlock.WATERLOGGED, blockState.method_26227().method_15772() == class_3612.field_15910));
                world.method_8501(blockPos, grownState);
            } else if (block != null) {
                class_2680 grownState = block.method_9564()
                        .method_11657(AmberBeadBabyBlock.WATERLOGGED, blockState.method_26227().method_15772() == class_3612.field_15910);
                world.method_8501(blockPos, grownState);
            }
        }
    }

    public static boolean canGrowIn(class_2680 state) {
        // && binds tighter than ||, so the spot qualifies if method_26215 holds, or if it is
        // class_2246.field_10382 with a fluid level of exactly 8.
        return state.method_26215()
                || state.method_27852(class_2246.field_10382)
                && state.method_26227().method_15761() == 8;
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Gives true against this block, or against AMBER_BLOCK whose EXPOSED is EDGE; any other
        // neighbour gives false.
        return stateFrom.method_27852(this) || stateFrom.method_27852(ModBlocks.AMBER_BLOCK) && stateFrom.method_11654(AmberBlock.EXPOSED) == Exposed.EDGE;
    }
}
