/*
 * Reuses GelBallItem's throwing behaviour and only changes the projectile: createBall is
 * overridden so the ball it builds is a SlickballEntity made from the world and the thrower.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3857;
import net.brarelia.adventure_catalyst.entity.custom.SlickballEntity;

/** Thrown like the gel ball, as a slickball. */
public class SlickBallItem extends GelBallItem {
    public SlickBallItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    protected class_3857 createBall(class_1937 world, class_1657 user) {
        return new SlickballEntity(world, user);
    }
}
