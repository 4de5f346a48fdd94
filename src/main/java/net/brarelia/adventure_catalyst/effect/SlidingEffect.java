/*
 * Status effect with an empty per-tick method that still asks to run every tick. ModEffects
 * registers it three times, as sliding, wallop and wallop_charge.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class SlidingEffect extends class_1291
{
    protected SlidingEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier)
    {
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
