/*
 * Declares a class_1887 subtype with the same body as GleamEnchantment: the constructor passes its
 * arguments through, and method_25949 and method_25950 each return false, with no condition.
 */
package net.brarelia.adventure_catalyst.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class LusterEnchantment extends class_1887 {
    protected LusterEnchantment(class_1887.class_1888 weight, class_1886 target, class_1304... slotTypes) {
        super(weight, target, slotTypes);
    }
    @Override
    public boolean method_25949() {
        return false;
    }
    @Override
    public boolean method_25950() {
        return false;
    }
}
