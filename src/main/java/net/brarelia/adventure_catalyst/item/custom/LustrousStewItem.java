/*
 * Works like the jam item but adds LUSTROUS: method_7861 runs the superclass, gives a class_1657
 * the effect for 400 ticks where field_9236 is false, and always returns one new field_8428.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.effect.ModEffects;

public class LustrousStewItem extends class_1792 {
    public LustrousStewItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The returned stack from this call is ignored; only its side effects on stack and user
        // remain.
        super.method_7861(stack, world, user);

        if (!world.field_9236 && user instanceof class_1657 player) {
            player.method_6092(new class_1293(ModEffects.LUSTROUS, 400, 0, false, true, true));
        }

        return new class_1799(class_1802.field_8428);
    }
}
