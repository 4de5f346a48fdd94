/*
 * Bounces entities that land on the block and cancels their fall damage. method_9502 picks one of
 * two bounces. Players with the SLIDING effect get the full trampoline, as do entities for which
 * neither method_21750 nor method_5715 holds; all other entities get the milder crouchTrampoline.
 * The full bounce takes its upward speed from the fall speed and can boost horizontal speed,
 * within fixed caps.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.brarelia.adventure_catalyst.effect.ModEffects;

public class GelBlock extends class_2248 {
    /**
     * Tuning for the bounces: fall speed is scaled by GROWTH_MULTIPLIER, upward speed is clamped
     * to [MIN_UPWARD, MAX_UPWARD], and the horizontal boost is capped at MAX_LATERAL_SPEED.
     */
    private static final double GROWTH_MULTIPLIER = 3.0;
    private static final double MIN_UPWARD = 0.65;
    private static final double MAX_UPWARD = 2.5;
    private static final double MAX_LATERAL_SPEED = 2.0;

    public GelBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        // Cancel fall damage
        entity.method_5747(fallDistance, 0.0F, world.method_48963().method_48827());
    }

    @Override
    public void method_9502(class_1922 world, class_1297 entity) {
        // Players with the Sliding effect always get the full bounce
        if (entity instanceof class_1657 player && player.method_6059(ModEffects.SLIDING)) {
            trampoline(entity);
            return;
        }

        // If the entity is crouching (Shift held), use crouchTrampoline.
        if (!entity.method_21750() && !entity.method_5715()) {
            trampoline(entity);
            return;
        }
        else {
            crouchTrampoline(entity);
        }
    }
    private void trampoline(class_1297 entity) {
        class_243 v = entity.method_18798();

        // Play bounce sound
        entity.method_37908().method_8486(entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_14560, class_3419.field_15245, 1.0F, 0.8F, true);

        // Velocity changes only when vertical speed is below 0.2; the sound plays in every case.
        if (v.field_1351 < 0.2) {
            double fall = -v.field_1351;
            // Fall speed is floored at 0.5, so even a gentle landing gives 0.5 × 3 = 1.5 upward. A
            // fall speed of 1.0 would give 3.0, which is capped to 2.5.
            if (fall < 0.5) fall = 0.5;
            double upward = Math.max(MIN_UPWARD, fall * GROWTH_MULTIPLIER);
            upward = Math.min(upward, MAX_UPWARD);

            // t maps upward from [0.65, 2.5] onto [0, 1]. Because upward is at least 1.5, t is at
            // least (1.5 − 0.65) / 1.85 ≈ 0.46.
            double t = (upward - MIN_UPWARD) / (MAX_UPWARD - MIN_UPWARD);
            t = class_3532.method_15350(t, 0.0, 1.0);

            double newX = v.field_1352;
            double newZ = v.field_1350;
            double currentSpeed = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
            // Only entities already below MAX_LATERAL_SPEED are boosted; faster ones keep their
            // horizontal velocity.
            if (currentSpeed < MAX_LATERAL_SPEED) {
                double lateralMult = class_3532.method_16436(t * t, 1.0, 5.0);
                newX = v.field_1352 * lateralMult;
                newZ = v.field_1350 * lateralMult;

                double newSpeed = Math.sqrt(newX*newX + newZ*newZ);
                // Both components are scaled by the same factor, so the direction is kept and the
                // speed ends at exactly 2.0.
                if (newSpeed > MAX_LATERAL_SPEED) {
                    double scale = MAX_LATERAL_SPEED / newSpeed;
                    newX *= scale;
                    newZ *= scale;
                }
            }

            entity.method_18800(newX, upward, newZ);
            entity.field_6017 = 0.0F;
        }
    }

    private void crouchTrampoline(class_1297 entity) {
        class_243 v = entity.method_18798();

        // Play bounce sound
        entity.method_37908().method_8486(entity.method_23317(), entity.method_23318(), entity.method_23321(), class_3417.field_14560, class_3419.field_15245, 1.0F, 0.8F, true);

        // If descending with vertical velocity, gently reflect it upward.
        if (v.field_1351 < 0.0) {
            // Reflects half the incoming speed, floored at MIN_UPWARD and capped at MAX_UPWARD,
            // and keeps horizontal velocity. A fall speed of 2.0 gives 1.0, and anything under 1.3
            // gives 0.65.
            double incoming = -v.field_1351;
            double upward = Math.max(MIN_UPWARD, incoming * 0.5); // milder reflection while sneaking
            upward = Math.min(upward, MAX_UPWARD);
            entity.method_18800(v.field_1352, upward, v.field_1350);
            entity.field_6017 = 0.0F;
        }
    }
}
