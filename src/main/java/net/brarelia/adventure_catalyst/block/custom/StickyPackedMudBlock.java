package net.brarelia.adventure_catalyst.block.custom;

import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Packed mud made sticky by ooze or ooze residue above it. Once neither is above any more, a
 * random tick dries it back into packed mud.
 */
public class StickyPackedMudBlock extends class_2248 {
    public StickyPackedMudBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!isOozed(world.method_8320(pos.method_10084()))) {
            world.method_8501(pos, class_2246.field_37556.method_9564());
        }
    }

    private static boolean isOozed(class_2680 above) {
        return above.method_27852(ModBlocks.OOZE_BLOCK) || above.method_27852(ModBlocks.RUNNING_OOZE_BLOCK) || above.method_27852(ModBlocks.OOZE_RESIDUE);
    }
}
