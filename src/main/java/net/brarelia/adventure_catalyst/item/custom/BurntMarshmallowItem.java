/*
 * Eating runs the superclass method_7861 for its side effects but drops its returned stack, always
 * returning a new field_8600 stack instead.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

public class BurntMarshmallowItem extends class_1792 {
    public BurntMarshmallowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        super.method_7861(stack, world, user);
        return new class_1799(class_1802.field_8600);
    }
}
