/*
 * A client-only particle that checks, on each method_3070 call, whether the block just above it is
 * an OozeBlock, and pops once it has failed that check three times. The constructor keeps a fifth
 * of the given velocity plus a small random jitter, sets field_3844 to a negative value and
 * field_3862 to false, and gives field_3847 a long random value. When outOfOozeTimer reaches zero,
 * method_3070 spawns OOZE_AIR_BUBBLE_POP at the current position and calls method_3085. Factory
 * builds the particle and assigns a sprite from its provider.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;

@Environment(value=EnvType.CLIENT)
public class OozeBreathingBubble extends class_4003 {
    /**
     * Counts the calls spent outside ooze. Nothing resets it when the particle is back in an
     * OozeBlock, so the three misses need not be consecutive.
     */
    public int outOfOozeTimer = 3;
    OozeBreathingBubble(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(clientWorld, x, y, z);
        this.field_3844 = -0.125f;
        this.field_28786 = 0.85f;
        this.method_3080(0.02f, 0.02f);
        // Multiplies field_17867 by a factor from 0.2 up to 0.8, given that method_43057 returns a
        // float in [0, 1).
        this.field_17867 *= this.field_3840.method_43057() * 0.6f + 0.2f;
        // Each component keeps a fifth of the requested velocity, plus jitter of up to ±0.02.
        this.field_3852 = velocityX * 0.2 + (Math.random() * 2.0 - 1.0) * 0.02;
        this.field_3869 = velocityY * 0.2 + (Math.random() * 2.0 - 1.0) * 0.02;
        this.field_3850 = velocityZ * 0.2 + (Math.random() * 2.0 - 1.0) * 0.02;
        // Divides 300 by a random value in [0.2, 1.0), which gives from just over 300 up to 1500.
        // For example, 0.5 gives 600.
        this.field_3847 = (int)(300.0 / (Math.random() * 0.8 + 0.2));
        this.field_3862 = false;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        if(!this.field_3843){
            // The one-tenth-block offset is added only to field_3854 before flooring, so the probe
            // looks at the block slightly above the particle.
            if(!(this.field_3851.method_8320(class_2338.method_49637(this.field_3874, this.field_3854 + 1d/10d, this.field_3871)).method_26204() instanceof OozeBlock)){
                outOfOozeTimer--;
            }
        }
        // Uses <= so the pop fires on the very call that takes the timer from 1 to 0.
        if(outOfOozeTimer <= 0){
            this.field_3851.method_8494(ModParticles.OOZE_AIR_BUBBLE_POP, this.field_3874, this.field_3854, this.field_3871, 0.0, 0.0, 0.0);
            this.method_3085();
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    @Environment(value=EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            OozeBreathingBubble oozeBreathingBubble = new OozeBreathingBubble(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
            oozeBreathingBubble.method_18140(this.spriteProvider);
            return oozeBreathingBubble;
        }
    }
}
