/*
 * Decides when a BabyBoomerEntity begins its explosion and halts it at that moment. method_6264
 * passes only when method_5765 is false and a method_5968 target exists inside a distance band at
 * the same method_31478 value. The target must also be accepted by method_6369 and method_6057,
 * and the entity must face it almost head-on in the horizontal plane. method_6269 then acts once,
 * while method_6268 does nothing.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;

public class BabyBoomerExplodeGoal extends class_1352 {

    private final BabyBoomerEntity entity;

    public BabyBoomerExplodeGoal(BabyBoomerEntity entity) {
        this.entity = entity;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (entity.method_5765()) {
            return false;
        }
        class_1309 livingEntity = this.entity.method_5968();
        if (livingEntity != null) {
            BabyBoomerEntity bbEntity = this.entity;
            // Both bounds are strict, so values of exactly 4.5 or 8.0 do not trigger.
            if (entity.method_5858(livingEntity) < 8.0D && entity.method_5858(livingEntity) > 4.5D) {
                if (this.entity.method_5985().method_6369(livingEntity) && entity.method_31478() == livingEntity.method_31478()) {
                    // Only trigger when the boomer is looking almost directly at its target
                    class_243 lookDir = bbEntity.method_5828(1.0F).method_1029();
                    // Scaling by (1, 0, 1) zeroes the vertical part, and normalizing again
                    // restores unit length, so pitch does not affect the heading test.
                    lookDir = lookDir.method_18805(1D, 0D, 1D).method_1029();

                    class_243 toTarget = new class_243(livingEntity.method_23317() - entity.method_23317(),
                            livingEntity.method_23320() - entity.method_23320(),
                            livingEntity.method_23321() - entity.method_23321());
                    // The length is taken before normalizing, because afterwards it would be 1 and
                    // the bar below would ignore distance.
                    double distance = toTarget.method_1033();
                    toTarget = toTarget.method_1029();
                    toTarget = toTarget.method_18805(1D, 0D, 1D).method_1029();

                    // Both vectors are normalized, so dot is at most 1. With distance = 2.5 the bar is 1 -
                    // 0.025 / 2.5 = 0.99, and a larger distance raises the bar.
                    double dot = lookDir.method_1026(toTarget);
                    return dot > 1.0D - 0.025D / distance && bbEntity.method_6057(livingEntity);
                }
            }
        }
        return false;
    }

    @Override
    public void method_6269() {
        // Navigation is stopped and method_6125 is set to 0 before the explosion flags are raised.
        this.entity.method_5942().method_6340();
        this.entity.method_6125(0.0F);
        this.entity.method_5684(true);
        this.entity.setExploding(true);
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
    }

}
