/*
 * Client-side falling drop particle. The constructor sets its starting values. Each tick,
 * method_3070 runs updateAge, which counts field_3847 down and calls method_3085 once it runs out,
 * and then the updateVelocity hook. If field_3843 is still false after those, it applies
 * field_3844 to field_3869, moves by method_3069 and damps all three velocity fields by 0.98.
 * FallingOoze fills the hook: once field_3845 is true it ends itself, spawns its stored follow-up
 * particle at its position and plays ModSounds.GLOBULE_DRIP. Factory builds such a drop with
 * GLOUBLE_LAND as the follow-up and a fixed glow.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2394;
import net.minecraft.class_2400;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.brarelia.adventure_catalyst.sound.ModSounds;

@Environment(EnvType.CLIENT)
public class GlobuleDrip extends class_4003 {
    /**
     * When true, method_3068 returns glowAmount instead of the inherited result; it defaults to
     * false and the factory turns it on.
     */
    boolean isGlowing;
    int glowAmount;

    GlobuleDrip(class_638 clientWorld, double x, double y, double z) {
        super(clientWorld, x, y, z);
        this.field_3844 = 0.7F;
        this.field_28786 = 0.15F;
        this.method_3080(0.02F, 0.02F);
        this.field_17867 *= this.field_3840.method_43057() * 0.3F + 0.5F;
        // Math.random() * 0.8 + 0.2 lies in [0.2, 1.0), so the countdown starts between 300 and
        // 1500 ticks; for example a draw of 0.5 gives 300 / 0.6 = 500.
        this.field_3847 = (int) (300.0 / (Math.random() * 0.8 + 0.2));
        this.field_3862 = true;
        this.glowAmount = 0;
        this.field_3841 = 0.9F;
    }

    public void method_3070() {
        // Saves field_3874, field_3854 and field_3871 into field_3858, field_3838 and field_3856
        // before updateAge and the move, so those fields hold this tick's starting point.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        this.updateAge();
        this.updateVelocity();
        // Skipped when updateAge or updateVelocity has just ended the particle; the inner check
        // repeats the test after method_3069 has run, so damping is skipped as well once
        // field_3843 is set.
        if (!this.field_3843) {
            this.field_3869 -= this.field_3844;
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);
            if (!this.field_3843) {
                this.field_3852 *= 0.98F;
                this.field_3869 *= 0.98F;
                this.field_3850 *= 0.98F;
            }
        }

    }
    protected void updateAge() {
        // Post-decrement tests the old value, so a count of 0 ends the particle on this tick while
        // a count of 1 allows one more tick.
        if (this.field_3847-- <= 0) {
            this.method_3085();
        }
    }
    /**
     * Hook run on every tick between updateAge and the move; empty here, and FallingOoze overrides
     * it.
     */
    protected void updateVelocity() {}
    public int method_3068(float tint) {
        return this.isGlowing ? this.glowAmount : super.method_3068(tint);
    }

    static class FallingOoze extends GlobuleDrip {
        /**
         * Effect passed to field_3851.method_8406 at the drop's position, with zero velocity, once
         * field_3845 becomes true.
         */
        final class_2394 nextParticle;

        FallingOoze(class_638 clientWorld, double x, double y, double z, class_2394 particleEffect) {
            super(clientWorld, x, y, z);
            this.nextParticle = particleEffect;
        }

        protected void updateVelocity() {
            // Checked on every tick; removal, the follow-up particle and the sound all happen in
            // the same tick that field_3845 is first seen true.
            if (this.field_3845) {
                this.method_3085(); // removes the drop
                // spawn the effect particle
                this.field_3851.method_8406(this.nextParticle, this.field_3874, this.field_3854, this.field_3871, 0.0, 0.0, 0.0);
                //play the sound
                float volume = class_3532.method_32750(this.field_3840, 0.1F, 0.3F);
                // Volume comes from class_3532.method_32750 with field_3840, bounded by 0.1 and
                // 0.3, while the pitch is fixed at 1.0.
                this.field_3851.method_8486(this.field_3874, this.field_3854, this.field_3871, ModSounds.GLOBULE_DRIP, class_3419.field_15245, volume, 1.0F, false);
            }
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Environment(EnvType.CLIENT)
    public record Factory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The velocity arguments are ignored, and each drop from this factory spawns a
            // GLOUBLE_LAND particle when field_3845 becomes true.
            GlobuleDrip globuleParticle = new FallingOoze(clientWorld, x, y, z, ModParticles.GLOUBLE_LAND);
            // Replaces the constructor's 0.7 with 0.01, and turns on a fixed glow of 200 that
            // method_3068 then returns on every tick.
            globuleParticle.field_3844 = 0.01F;
            globuleParticle.isGlowing = true;
            globuleParticle.glowAmount = 200;
            globuleParticle.method_3084(0.85F, 0.49F, 0.02F);
            globuleParticle.method_18140(this.spriteProvider);
            return globuleParticle;
        }
    }
}
