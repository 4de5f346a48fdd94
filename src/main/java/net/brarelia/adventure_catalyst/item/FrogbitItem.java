/*
 * Block item whose use action only places its block onto a block of the same kind: when the state
 * at the clicked position matches method_7711, placement goes to method_7712 with a fresh
 * class_1750 built from the context, otherwise field_5811 is returned and nothing is placed.
 */
package net.brarelia.adventure_catalyst.item;

import net.minecraft.class_1269;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1841;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

public class FrogbitItem extends class_1841 {
    public FrogbitItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    public class_1269 method_7884(class_1838 context) {
        class_1937 worldView = context.method_8045();
        class_2338 blockPos = context.method_8037();
        // Only places when the clicked block is this item's own block
        return worldView.method_8320(blockPos).method_27852(this.method_7711()) ? this.method_7712(new class_1750(context)) : class_1269.field_5811;
    }
}
