/*
 * Status effect whose per-tick method is empty, so it does nothing while active; ModEffects
 * registers it as explosion_knockback.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ExplosionKnockbackEffect extends class_1291 {

    public ExplosionKnockbackEffect(class_4081 category, int color) {
        super(category, color);
    }


    @Override
    public void method_5572(class_1309 entity, int amplifier)
    {


    }




}
