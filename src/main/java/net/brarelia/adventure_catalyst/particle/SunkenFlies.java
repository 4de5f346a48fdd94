/*
 * A client-only particle built on class_4794, with zeroed colour channels. Its factory rarely
 * creates one, and its horizontal motion is re-randomised in bursts. Factory ignores the requested
 * velocity, passes a fixed horizontal spread of 0.3, zero vertical spread and a scale of 2.5, and
 * returns null unless a 1-in-26 roll succeeds. After the superclass update in each method_3070
 * call, there is a small chance of a new random horizontal heading and speed, plus a vertical
 * nudge.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_241;
import net.minecraft.class_4002;
import net.minecraft.class_4794;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(value=EnvType.CLIENT)
public class SunkenFlies extends class_4794 {
    protected SunkenFlies(class_638 world, double x, double y, double z, double spreadX, double spreadY, double spreadZ, float scaleMultiplier, class_4002 spriteProvider) {
        super(world, x, y, z, 0.5F, 0.5F, 0.5F, spreadX, spreadY, spreadZ, scaleMultiplier, spriteProvider, 0.0F, 40, 0.0F, true);
        // The channels are zeroed after super, replacing whatever values the superclass
        // constructor set.
        this.field_3861 = 0.0f;
        this.field_3842 = 0.0f;
        this.field_3859 = 0.0f;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // method_43048(101) yields 0..100, so only 93..100 pass: 8 chances in 101 per call.
        if(field_3840.method_43048(101) > 92) {
            // Both components fall in [-0.5, 0.5). Normalising makes this a unit heading, so speed
            // alone sets the magnitude.
            class_241 flightPath = new class_241(field_3840.method_43057() - 0.5f, field_3840.method_43057() - 0.5f);
            flightPath = flightPath.method_35581();

            // (r + 2.5) * 0.2 with r in [0, 1), so the speed lies between 0.5 and 0.7.
            var speed = (field_3840.method_43057() + 2.5f) * 0.2f;
            field_3852 = flightPath.field_1343 * speed;
            // The vertical velocity is nudged by up to ±0.05 and accumulates over calls, while the
            // horizontal components are replaced outright.
            field_3869 += (field_3840.method_43057() - 0.5) * 0.1;
            field_3850 = flightPath.field_1342 * speed;
        }
    }

    @Environment(value=EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            class_5819 random = clientWorld.field_9229;

            var spread = 0.3;
            // nextInt(26) returns 0..25, so only 25 passes and the other 25 outcomes return null.
            if (random.method_43048(26) > 24) {
                return new SunkenFlies(clientWorld, x, y, z, spread, 0, spread, 2.5f, spriteProvider);
            } else {
                return null;
            }
        }
    }
}
