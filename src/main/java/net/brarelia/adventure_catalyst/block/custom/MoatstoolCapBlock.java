package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4970;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.sound.ModSounds;
import net.brarelia.adventure_catalyst.util.GelatinousLaunchAdvancement;

/**
 * Bouncy moatstool cap. Landing on it deals no fall damage and bounces the
 * entity back up; sneaking or sliding players get a launch directed by where
 * they look.
 */
public class MoatstoolCapBlock extends class_2482 {
    /** Multiplier from incoming fall speed to bounce speed. */
    private static final double GROWTH_MULTIPLIER = 1.7;
    /** Minimum upward bounce — guarantees tiny falls still bounce. */
    private static final double MIN_UPWARD = 0.65;
    /** Maximum upward bounce speed. */
    private static final double MAX_UPWARD = 2.5;
    /** Maximum horizontal speed of a directed launch. */
    private static final double MAX_LATERAL_SPEED = 2.0;
    /** Speed multiplier applied to a directed launch. */
    private static final double CROUCH_LAUNCH_MULTIPLIER = 1.2;

    // Horizontal share of a directed launch, interpolated by look pitch:
    //   looking at the horizon  -> 66% horizontal
    //   looking 45° up          -> 50% horizontal
    //   looking straight down   -> 0% horizontal
    private static final double SPRINT_HORIZ_AT_HORIZON = 0.66;
    private static final double SPRINT_HORIZ_AT_45_UP = 0.50;

    /** Minimum downward speed for a directed launch. */
    private static final double SPRINT_MIN_INCOMING_SPEED = 0.0;
    /** Sliding players landing at or below this speed get a plain bounce instead of a launch. */
    private static final double WEAK_BOUNCE_MAX_INCOMING_SPEED = 0.55;

    public MoatstoolCapBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Fall damage multiplier 0, so landing here never hurts.
     */
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        entity.method_5747(fallDistance, 0.0F, world.method_48963().method_48827());
    }

    public void method_9502(class_1922 world, class_1297 entity) {
        // These two entity types are never bounced.
        if (entity.method_5864() != class_1299.field_6044 && entity.method_5864() != ModEntities.DRAGONFLY) {
            // Sliding is checked before sneaking, so a sliding player who sneaks gets the sliding
            // rules.
            if (entity instanceof class_1657 player && player.method_6059(ModEffects.SLIDING)) {
                // Positive while falling.
                double incoming = -player.method_18798().field_1351;
                // At 0.55 or less the player gets a plain bounce. Above that the next check always
                // passes, because SPRINT_MIN_INCOMING_SPEED is 0.
                if (incoming <= WEAK_BOUNCE_MAX_INCOMING_SPEED) {
                    trampoline(player);
                } else if (incoming >= SPRINT_MIN_INCOMING_SPEED) {
                    sprintBounce(player);
                    player.method_6092(new class_1293(ModEffects.GELATINOUS_I, -1, 0, false, false, true));
                    if (player instanceof class_3222 serverPlayer) {
                        // Only a class_3222 player receives the advancement.
                        GelatinousLaunchAdvancement.grant(serverPlayer);
                    }
                }
            } else if (entity instanceof class_1657 player && player.method_5715()) {
                class_243 v = player.method_18798();
                double incoming = -v.field_1351;
                if (incoming > SPRINT_MIN_INCOMING_SPEED) {
                    sprintBounce(player);
                    player.method_6092(new class_1293(ModEffects.GELATINOUS_I, -1, 0, false, false, true));
                    if (player instanceof class_3222 serverPlayer) {
                        GelatinousLaunchAdvancement.grant(serverPlayer);
                    }
                } else {
                    // Not falling — plain trampoline.
                    trampoline(player);
                }
            } else {
                trampoline(entity);
            }
        } else {
            super.method_9502(world, entity);
        }
    }

    private void trampoline(class_1297 entity) {
        class_243 v = entity.method_18798();
        // Rising entities keep their velocity and get no sound.
        if (v.field_1351 >= 0.0) return; // already rising, don't clobber
        double incoming = -v.field_1351;
        // Falling at 0.3 gives 0.51, raised to 0.65; 1.0 gives 1.7; 2.0 gives 3.4, capped at 2.5.
        double up = Math.max(MIN_UPWARD, incoming * GROWTH_MULTIPLIER);
        up = Math.min(up, MAX_UPWARD);
        entity.method_18800(v.field_1352, up, v.field_1350);
        // Reset so this fall's distance doesn't carry into the next landing.
        entity.field_6017 = 0.0F;
        class_1937 world = entity.method_37908();
        // Pitch 0.9–1.1.
        float pitch = 1.0F + (world.method_8409().method_43057() * 0.2F - 0.1F);
        world.method_8396(null, entity.method_24515(), ModSounds.MOATSTOOL_BOUNCE,
                class_3419.field_15245, 1.0F, pitch);
    }

    private void sprintBounce(class_1657 player) {
        class_243 v = player.method_18798();
        if (v.field_1351 >= 0.0) return; // already rising
        double incoming = -v.field_1351;
        // The range is 0.78 to 3.0 after the ×1.2; for example, falling at 1.0 gives 1.7 × 1.2 =
        // 2.04.
        double totalSpeed = Math.max(MIN_UPWARD, incoming * GROWTH_MULTIPLIER);
        totalSpeed = Math.min(totalSpeed, MAX_UPWARD);
        totalSpeed *= CROUCH_LAUNCH_MULTIPLIER;

        // Clamp the pitch to ±90°.
        float pitch = class_3532.method_15363(player.method_36455(), -90.0F, 90.0F);

        // Looking more than 45° up: launch along the full look direction.
        if (pitch < -45.0F) {
            // Negative pitch means looking up. This path uses the whole totalSpeed with no
            // MAX_LATERAL_SPEED or MAX_UPWARD cap, so it can reach 3.0.
            class_243 look = player.method_5720();
            // Guards against normalizing a near-zero vector.
            if (look.method_1027() > 1.0E-6) {
                look = look.method_1029();
                player.method_18800(look.field_1352 * totalSpeed,
                        look.field_1351 * totalSpeed,
                        look.field_1350 * totalSpeed);
            } else {
                player.method_18800(0.0, totalSpeed, 0.0);
            }
            player.field_6017 = 0.0F;
            playCrouchBounceSound(player);
            return;
        }

        // Looking down fades the horizontal share from 0.66 to 0; looking up to
        // 45° fades it from 0.66 to 0.5. The rest goes into the vertical.
        double horizontalShare;
        if (pitch >= 0.0F) {
            // 45° down gives t = 0.5 and a 0.33 share; 30° up gives t ≈ 0.67 and a share of about
            // 0.55.
            double t = pitch / 90.0;
            horizontalShare = class_3532.method_16436(t, SPRINT_HORIZ_AT_HORIZON, 0.0);
        } else {
            double t = -pitch / 45.0;
            horizontalShare = class_3532.method_16436(t, SPRINT_HORIZ_AT_HORIZON, SPRINT_HORIZ_AT_45_UP);
        }
        double verticalShare = 1.0 - horizontalShare;

        // Each component is capped on its own. The horizontal direction comes from
        // the look, falls back to the current velocity and finally to zero.
        double horizontalSpeed = Math.min(totalSpeed * horizontalShare, MAX_LATERAL_SPEED);
        double upwardSpeed = Math.min(totalSpeed * verticalShare, MAX_UPWARD);

        class_243 look = player.method_5720();
        class_243 horizontalLook = new class_243(look.field_1352, 0.0, look.field_1350);
        if (horizontalLook.method_1027() < 1.0E-6) {
            // Falls back to the horizontal part of the current velocity.
            horizontalLook = new class_243(v.field_1352, 0.0, v.field_1350);
        }
        if (horizontalLook.method_1027() >= 1.0E-6) {
            horizontalLook = horizontalLook.method_1029();
        } else {
            // No usable direction leaves horizontal speed at zero, so the launch goes straight up.
            horizontalLook = class_243.field_1353;
        }

        player.method_18800(horizontalLook.field_1352 * horizontalSpeed,
                upwardSpeed,
                horizontalLook.field_1350 * horizontalSpeed);
        player.field_6017 = 0.0F;
        playCrouchBounceSound(player);
    }

    private void playCrouchBounceSound(class_1657 player) {
        class_1937 world = player.method_37908();
        // Pitch 1.4–1.6, higher than the plain bounce's 0.9–1.1.
        float pitch = 1.5F + (world.method_8409().method_43057() * 0.2F - 0.1F);
        world.method_8396(null, player.method_24515(), ModSounds.MOATSTOOL_BOUNCE,
                class_3419.field_15245, 1.0F, pitch);
    }
}
