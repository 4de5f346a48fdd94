/*
 * Short-lived landed globule that reuses GlobuleDrip's tick. After the inherited step, each tick
 * in which field_3843 is still false ties glowAmount to the remaining field_3847 and lowers
 * field_3841 by alphaRate. The factory builds a Landing, resets its countdown to between 12 and 60
 * ticks and recomputes alphaRate from that count, so the particle fades out and its glow dims over
 * the countdown.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class GlobuleLand extends GlobuleDrip{
    /**
     * Amount taken from field_3841 on each tick; it is set to field_3841 divided by field_3847, so
     * both reach zero together. For example, 0.9 over 24 ticks gives 0.0375.
     */
    public float alphaRate;

    GlobuleLand(class_638 clientWorld, double x, double y, double z) {
        super(clientWorld, x, y, z);
        this.field_3841 = 0.9F;
    }

    static class Landing extends GlobuleLand {
        Landing(class_638 clientWorld, double x, double y, double z) {
            super(clientWorld, x, y, z);
            // Replaces GlobuleDrip's long countdown with one from 16 to 80 ticks; alphaRate must
            // be computed after this line so that it matches the new count.
            this.field_3847 = (int) (16.0 / (Math.random() * 0.8 + 0.2));
            this.alphaRate = this.field_3841  * (1.0F / this.field_3847);
        }
    }

    public void method_3070() {
        super.method_3070();
        if (!this.field_3843) {
            // The glow falls with the countdown: 12 ticks left gives 160, and 0 left gives 40.
            // field_3847 is read here after updateAge has already decremented it.
            this.glowAmount = this.field_3847 * 10 + 40;
            this.field_3841 -= this.alphaRate;
        }
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            GlobuleLand globuleParticle = new GlobuleLand.Landing(clientWorld, x, y, z);
            // Overrides the Landing constructor's countdown with 12 to 60 ticks, so alphaRate on
            // the next line must be recomputed from it. The glowAmount of 200 set below lasts only
            // until the first tick, when method_3070 replaces it.
            globuleParticle.field_3847 = (int) (12.0 / (Math.random() * 0.8 + 0.2));
            globuleParticle.alphaRate = globuleParticle.field_3841 * (1.0F / globuleParticle.field_3847);
            globuleParticle.isGlowing = true;
            globuleParticle.glowAmount = 200;
            globuleParticle.method_3084(0.85F, 0.49F, 0.02F);
            globuleParticle.method_18140(this.spriteProvider);
            return globuleParticle;
        }
    }
}
