package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.entity.custom.StickyBombProjectileEntity;

/** Thrown like the gel ball, as a sticky bomb. */
public class StickyBombItem extends GelBallItem {
    public StickyBombItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected void spawnProjectile(class_1937 world, class_1657 user, class_1799 itemStack) {
        // The projectile aims itself from the thrower's facing and velocity.
        world.method_8649(new StickyBombProjectileEntity(user, world));
    }
}
