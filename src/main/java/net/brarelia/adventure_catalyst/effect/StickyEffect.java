/*
 * Status effect that on each tick cuts an entity's horizontal velocity to 5% and leaves the
 * vertical part unchanged. Entities tagged ModTags.EntityTypes.FLYING first get 0.15 added
 * downward. Entities with the explosion knockback marker skip both changes.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4081;
import net.brarelia.adventure_catalyst.util.ExplosionKnockbackMarkerAccessor;
import net.brarelia.adventure_catalyst.util.ModTags;

public class StickyEffect extends class_1291
{

    protected StickyEffect(class_4081 category, int color) {
        super(category, color);
    }
    @Override
    public void method_5572(class_1309 entity, int amplifier)
    {

        // Marked entities keep their velocity untouched, but the parent method still runs.
        if(entity instanceof ExplosionKnockbackMarkerAccessor accessor && accessor.ac$hasExplosionKnockbackMarker()) {
            super.method_5572(entity, amplifier);
            return;
        }
        if(entity.method_5864().method_20210(ModTags.EntityTypes.FLYING))
        {
            class_243 initialVec = entity.method_18798();
            class_243 fallingVel = new class_243(0, -0.15, 0);
            entity.method_18799(initialVec.method_1019(fallingVel));
        }
        // Velocity is read again after the flying push. For example, a flying entity at (1, 0,
        // 0.4) becomes (1, -0.15, 0.4) and then (0.05, -0.15, 0.02).
        class_243 initialVec = entity.method_18798();
        class_243 horizontalVel = new class_243(0.05, 1, 0.05);
        entity.method_18799(initialVec.method_18806(horizontalVel));



        super.method_5572(entity, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
