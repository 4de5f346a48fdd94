package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.brarelia.adventure_catalyst.block.ModBlocks;

/**
 * Places the lesser lotus as a flower, or sets it on a clicked lily pad, turning the pad into a
 * LOTUS_LILY_PAD (the reverse of shearing one).
 */
public class LesserLotusItem extends class_1747 {
    public LesserLotusItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_27852(class_2246.field_10588)) {
            return super.method_7884(context);
        }
        world.method_8652(pos, ModBlocks.LOTUS_LILY_PAD.method_9564(), 3);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) {
            context.method_8041().method_7934(1);
        }
        return class_1269.method_29236(world.field_9236);
    }
}
