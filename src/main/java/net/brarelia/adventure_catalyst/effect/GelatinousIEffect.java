/*
 * Status effect that asks to be updated every tick but does nothing on each tick. Its method_5562
 * override only calls the parent, so that step behaves exactly like the base class.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class GelatinousIEffect extends class_1291
{
    public GelatinousIEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
    }
    @Override
    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        super.method_5562(entity, attributes, amplifier);
    }


}
