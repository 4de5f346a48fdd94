/*
 * Declares a class_1887 subtype that passes its weight, target and slot arguments straight to the
 * superclass constructor and adds nothing else.
 */
package net.brarelia.adventure_catalyst.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class FakeSilkTouchEnchantment extends class_1887 {
    protected FakeSilkTouchEnchantment(class_1887.class_1888 weight, class_1886 target, class_1304... slotTypes) {
        super(weight, target, slotTypes);
    }  }
