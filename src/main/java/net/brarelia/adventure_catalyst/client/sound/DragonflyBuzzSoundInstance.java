/*
 * Ties one sound to one DragonflyEntity and updates it each tick through method_16896. The
 * constructor sets field_5442 to 0 and field_5441 to 1 at the dragonfly's coordinates. Each update
 * ends the instance with method_24876 when method_31481, method_29504 or method_5701 is true, or
 * when the dragonfly is not flying. Otherwise it follows the dragonfly's position and scales
 * field_5442 and field_5441 by speed. DragonflyBuzzController drops the instance once it has
 * ended.
 */
package net.brarelia.adventure_catalyst.client.sound;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;

@Environment(EnvType.CLIENT)
public class DragonflyBuzzSoundInstance extends class_1101 {
    private final DragonflyEntity dragonfly;

    public DragonflyBuzzSoundInstance(DragonflyEntity dragonfly, class_3414 buzzSound) {
        super(buzzSound, class_3419.field_15254, class_1113.method_43221());
        this.dragonfly = dragonfly;
        this.field_5446 = true;
        this.field_5451 = 0;
        this.field_5440 = class_1113.class_1114.field_5476;
        this.field_5442 = 0.0F;
        this.field_5441 = 1.0F;
        this.field_5439 = dragonfly.method_23317();
        this.field_5450 = dragonfly.method_23318();
        this.field_5449 = dragonfly.method_23321();
    }

    public void stopNow() {
        this.method_24876();
    }

    @Override
    public void method_16896() {
        // Checked before anything else so that no further state is read from a gone or dead
        // dragonfly.
        if (this.dragonfly.method_31481() || this.dragonfly.method_29504() || this.dragonfly.method_5701()) {
            this.method_24876();
            return;
        }

        // Copied every tick so that the sound follows the moving dragonfly.
        this.field_5439 = this.dragonfly.method_23317();
        this.field_5450 = this.dragonfly.method_23318();
        this.field_5449 = this.dragonfly.method_23321();

        // Only buzz while out of water, or while moving fast enough near the ground.
        boolean flying = !this.dragonfly.method_5869();
        // Near the ground this replaces the water test: a slow dragonfly on land goes quiet.
        if (this.dragonfly.isNearGround()) {
            flying = this.dragonfly.getInterpolatedVelocity() > 0.15;
        }

        if (!flying) {
            this.method_24876();
            return;
        }

        float speed = this.dragonfly.getInterpolatedVelocity();
        float speedClamped = class_3532.method_15363(speed, 0.0F, 0.6F);
        // Speed is clamped to 0..0.6 and scaled to 0..1. For example, 0.3 gives 0.5, so field_5442
        // is 0.2+0.5*0.7=0.55 and field_5441 is 0.9+0.5*0.5=1.15.
        this.field_5442 = class_3532.method_16439(speedClamped / 0.6F, 0.2F, 0.9F);
        this.field_5441 = class_3532.method_16439(speedClamped / 0.6F, 0.9F, 1.4F);
    }

    @Override
    public boolean method_4785() {
        return true;
    }

    @Override
    public boolean method_26273() {
        return !this.dragonfly.method_5701();
    }
}
