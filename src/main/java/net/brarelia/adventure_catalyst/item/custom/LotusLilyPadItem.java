/*
 * Overrides method_7884 so that method_7712 runs only if world.method_8320 at
 * context.method_8037() matches method_7711(); any other target returns field_5811 without writing
 * anything.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1269;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1841;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

public class LotusLilyPadItem extends class_1841 {

    public LotusLilyPadItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        // Only placeable when used on a block of the same kind
        if (world.method_8320(pos).method_27852(this.method_7711())) {
            // Placement reuses the inherited method_7712 on a class_1750 built from the same
            // context.
            return this.method_7712(new class_1750(context));
        }
        return class_1269.field_5811;
    }
}
