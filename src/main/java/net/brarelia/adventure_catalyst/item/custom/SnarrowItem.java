/*
 * Arrow item whose created projectile is a SnarrowEntity built from the world and the shooter.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.entity.custom.SnarrowEntity;

public class SnarrowItem extends class_1744 {

    public SnarrowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter) {
        // A fresh entity is built for each call, with the shooter passed as its owner.
        return new SnarrowEntity(world, shooter);
    }
}
