/*
 * Bubble particle bound to ooze. It starts with a scaled-down spawn velocity plus jitter and
 * checks two end conditions on each tick before the inherited method_3070 runs. When field_3866
 * reaches field_3847, or when outOfOozeTimer runs out because the block just above the bubble is
 * not an OozeBlock, it spawns OOZE_AIR_BUBBLE_POP at its position and calls method_3085. A spawn
 * with vertical velocity beyond ±0.005 switches to a larger variant with a stronger field_3844 and
 * a shorter timer.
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

@Environment(EnvType.CLIENT)
public class OozeAirBubble extends class_4003 {
    /**
     * Counts down the ticks spent with no ooze above the bubble; nothing resets it, so separate
     * exits add up.
     */
    public int outOfOozeTimer = 10;

    OozeAirBubble(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(clientWorld, x, y, z);
        this.field_3844 = -0.007F;
        this.field_28786 = 0.15F;
        this.method_3080(0.02F, 0.02F);
        this.field_17867 *= this.field_3840.method_43057() * 0.2F + 0.3F;
        // Keeps 5% of the spawn velocity and adds jitter in [-0.02, 0.02); for example, a
        // velocityY of 0.2 gives 0.01 plus jitter.
        this.field_3852 = velocityX * 0.05000000298023224 + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        this.field_3869 = velocityY * 0.05000000298023224 + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        this.field_3850 = velocityZ * 0.05000000298023224 + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        // Gives 125 to 625 ticks, since the denominator lies in [0.2, 1.0).
        this.field_3847 = (int) (125.0 / (Math.random() * 0.8 + 0.2));
        this.field_3862 = false;

        // Tests the raw argument rather than the scaled field_3869, so a velocityY of 0.01
        // qualifies while 0.005 does not.
        if (velocityY > 0.005 || velocityY < -0.005) {
            this.field_3844 = -0.1F;
            this.field_17867 *= 2;
            // With 5 instead of 10, this variant pops after five ticks out of ooze.
            this.outOfOozeTimer = 5;
        }
    }
    public void method_3070() {
        // Ends the bubble with a pop particle once field_3866 reaches field_3847; the rest of the
        // method still runs on this tick.
        if (this.field_3866 >= this.field_3847) {

            this.field_3851.method_8494(ModParticles.OOZE_AIR_BUBBLE_POP, this.field_3874, this.field_3854, this.field_3871, 0.0, 0.0, 0.0);

            this.method_3085();
        }

        // count down while the block just above the bubble is not ooze
        if (!this.field_3843 && !(this.field_3851.method_8320(class_2338.method_49637(this.field_3874, this.field_3854+0.1, this.field_3871)).method_26204() instanceof OozeBlock)) {
            // Skipped once field_3843 is true. The position tested is 0.1 above field_3854.
            this.outOfOozeTimer--;
        }

        // Same pop-and-end as the age check; the timer starts at 10 or 5, so a bubble spends that
        // many ticks with no ooze above before popping.
        if(outOfOozeTimer <= 0) {
            this.field_3851.method_8494(ModParticles.OOZE_AIR_BUBBLE_POP, this.field_3874, this.field_3854, this.field_3871, 0.0, 0.0, 0.0);

            this.method_3085();
        }
        // The inherited tick runs last, after both end checks.
        super.method_3070();
    }

    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            OozeAirBubble oozeAirBubble = new OozeAirBubble(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
            oozeAirBubble.method_18140(this.spriteProvider);
            return oozeAirBubble;
        }
    }
}
