/*
 * A seagrass variant that cannot be placed where a block matched by isDripleaf already sits, and
 * that grows into a two-block tall sunken seagrass.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_2246;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2402;
import net.minecraft.class_2476;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class SunkenSeagrassBlock extends class_2476 implements class_2256, class_2402 {
    public SunkenSeagrassBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Checks the block currently at pos before the parent's own placement rules run.
        if (isDripleaf(world.method_8320(pos))) return false;
        return super.method_9558(state, world, pos);
    }

    private static boolean isDripleaf(class_2680 state) {
        return state.method_27852(class_2246.field_28683) || state.method_27852(class_2246.field_28682);
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        class_2338 blockPos = pos.method_10084();
        // Grows only when the block above is water, so the top half stays submerged.
        if (world.method_8320(blockPos).method_27852(class_2246.field_10382) && !isDripleaf(world.method_8320(blockPos))) {
            // Writes the BASE here and the TOP directly above, both with flag 2, which lacks the
            // neighbour-notify bit.
            world.method_8652(pos, ModBlocks.TALL_SUNKEN_SEAGRASS.method_9564().method_11657(TallSunkenSeagrassBlock.PART, TallSunkenSeagrassBlock.TallSunkenSeagrassPart.BASE), 2);
            world.method_8652(blockPos, ModBlocks.TALL_SUNKEN_SEAGRASS.method_9564().method_11657(TallSunkenSeagrassBlock.PART, TallSunkenSeagrassBlock.TallSunkenSeagrassPart.TOP), 2);
        }
    }
}
