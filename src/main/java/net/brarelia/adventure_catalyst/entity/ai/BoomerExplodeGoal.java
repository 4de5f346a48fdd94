/*
 * Starts a BoomerEntity's explosion when its method_5968 target is close and accepted by
 * method_6369, and keeps the entity halted afterwards. method_6269 raises the exploding flag, and
 * method_6268 repeats the navigation stop and the zero method_6125 on every tick it runs.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.brarelia.adventure_catalyst.entity.custom.BoomerEntity;

public class BoomerExplodeGoal extends class_1352 {
    private final BoomerEntity entity;

    public BoomerExplodeGoal(BoomerEntity mob) {
        this.entity = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        class_1309 livingEntity = this.entity.method_5968();
        if (livingEntity != null) {
            // Once started, distance and view no longer matter, though a null target still fails
            // the check.
            if (entity.getExplodedStarted()) {
                return true;
            }
            return (entity.method_5858(livingEntity) < 16.0D) && entity.method_5985().method_6369(livingEntity);
        }
        return false;
    }

    @Override
    public void method_6269() {
        entity.method_5942().method_6340();
        entity.method_6125(0F);
        entity.setExploding(true);
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        entity.method_5942().method_6340();
        entity.method_6125(0F);
    }

}
