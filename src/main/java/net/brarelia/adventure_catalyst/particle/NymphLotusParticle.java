/*
 * Client-side lotus particles that fade out linearly. Each tick, method_3070 runs updateAge and
 * the updateVelocity hook, lowers field_3841 by alphaRate, and while field_3843 is false applies
 * field_3844, moves and damps the velocity by field_28786. Each path that changes field_3847
 * recomputes alphaRate, so the fade ends with the countdown. LotusBurst ends itself once
 * field_3845 is set, and its factory picks a short random lifetime. The ambient factory uses the
 * second constructor with a fixed vertical velocity argument, a lifetime bounded by 100 and 300,
 * and an anonymous subclass returning class_5878.field_29077 from method_34019.
 */
package net.brarelia.adventure_catalyst.particle;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_5878;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

@Environment(EnvType.CLIENT)
public class NymphLotusParticle extends class_4003 {
    /**
     * Selects glowAmount over the inherited method_3068 result; glowAmount is final and both
     * constructors fix it at 0.
     */
    boolean isGlowing;
    final int glowAmount;
    /**
     * Subtracted from field_3841 on every tick. It is always field_3841 divided by the current
     * field_3847, so alpha reaches about zero when the countdown does.
     */
    float alphaRate;

    NymphLotusParticle(class_638 clientWorld, class_4002 spriteProvider, double x, double y, double z) {
        super(clientWorld, x, y, z);
        this.method_18140(spriteProvider);
        // Because field_3844 is negative, the subtraction in method_3070 raises field_3869 by
        // 0.015 on each tick before damping.
        this.field_3844 = -0.015F;
        this.field_28786 = 0.85F;
        // Adds random jitter in [-0.05, 0.05) horizontally and [-0.1, 0.1) vertically to the
        // velocity the super constructor left.
        this.field_3852 += (Math.random() * 2.0 - 1.0) * 0.05000000074505806;
        this.field_3869 += (Math.random() * 2.0 - 1.0) * 0.10000000149011612;
        this.field_3850 += (Math.random() * 2.0 - 1.0) * 0.05000000074505806;
        this.method_3080(0.02F, 0.02F);
        this.field_17867 *= this.field_3840.method_43057() * 0.3F + 0.5F;
        // The denominator lies in [0.2, 1.0), giving 500 to 2500 ticks; for example a draw of 0.25
        // gives 500 / 0.4 = 1250 and an alphaRate of 1.0 / 1250 = 0.0008.
        this.field_3847 = (int) (500.0 / (Math.random() * 0.8 + 0.2));
        this.field_3862 = false;
        this.glowAmount = 0;
        this.field_3841 = 1.0F;
        this.alphaRate = this.field_3841 * (1.0F / this.field_3847);
    }

    NymphLotusParticle(class_638 clientWorld, class_4002 spriteProvider, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Spawns 0.125 below the requested y, and hands the given velocity to the super
        // constructor with no added jitter.
        super(clientWorld, x, y - 0.125, z, velocityX, velocityY, velocityZ);
        this.method_18140(spriteProvider);
        this.field_3844 = -0.001F;
        this.field_28786 = 0.9F;
        this.method_3080(0.01F, 0.01F);
        this.field_17867 *= this.field_3840.method_43057() * 0.6F + 0.6F;
        // Gives 16 to 80 ticks; the ambient factory replaces this count and recomputes alphaRate.
        this.field_3847 = (int) (16.0 / (Math.random() * 0.8 + 0.2));
        this.field_3862 = false;
        this.glowAmount = 0;
        this.field_3841 = 0.9F;
        this.alphaRate = this.field_3841  * (1.0F / this.field_3847);
    }

    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        this.updateAge();
        this.updateVelocity();

        // Applied before the field_3843 check, so the fade advances on every call to this method.
        this.field_3841 -= alphaRate;

        if (!this.field_3843) {
            this.field_3869 -= this.field_3844;
            this.method_3069(this.field_3852, this.field_3869, this.field_3850);
            if (!this.field_3843) {
                // Damping uses field_28786, which is 0.85 or 0.9 depending on the constructor.
                // With the first constructor's values, a field_3869 of 0.1 becomes (0.1 + 0.015) *
                // 0.85, about 0.098.
                this.field_3852 *= this.field_28786;
                this.field_3869 *= this.field_28786;
                this.field_3850 *= this.field_28786;
            }
        }

    }
    protected void updateAge() {
        // Post-decrement: a count of 0 ends the particle on this tick, so a starting count of N
        // lasts N + 1 calls.
        if (this.field_3847-- <= 0) {
            this.method_3085();
        }
    }
    protected void updateVelocity() {}
    public int method_3068(float tint) {
        return this.isGlowing ? this.glowAmount : super.method_3068(tint);
    }

    @Environment(EnvType.CLIENT)
    static class LotusBurst extends NymphLotusParticle {
        /**
         * The factory's maxAge replaces the constructor's 500 to 2500 count. alphaRate is rebuilt
         * from it with field_3841 at 1.0, so a maxAge of 20 gives 0.05.
         */
        LotusBurst(class_638 clientWorld, class_4002 spriteProvider, double x, double y, double z, int maxAge) {
            super(clientWorld,spriteProvider, x, y, z);
            this.field_3847 = maxAge;
            this.alphaRate = this.field_3841 * (1.0F / maxAge);
        }
        protected void updateVelocity() {
            // Ends the burst once field_3845 becomes true, before that tick's fade and move.
            if (this.field_3845) {
                this.method_3085();
            }
        }
    }

    @Environment(EnvType.CLIENT)
    public record NymphLotusBurstFactory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // Math.random() + 0.2 lies in [0.2, 1.2), so maxAge is 5 to 29 after truncation and
            // the division in LotusBurst is never by zero. For example, 0.6 gives (int) 20.0 = 20.
            int maxAge = (int) (25.0 * (Math.random() + 0.2));
            NymphLotusParticle particle = new NymphLotusParticle.LotusBurst(clientWorld, spriteProvider, x, y, z, maxAge);
            particle.method_3084(0.553F, 1.0F, 0.969F);
            return particle;
        }
    }

    @Environment(EnvType.CLIENT)
    public record NymphLotusAmbientFactory(class_4002 spriteProvider) implements class_707<class_2400> {
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // Passes -0.8 as the vertical velocity argument; the anonymous subclass changes only
            // method_34019.
            NymphLotusParticle particle = new NymphLotusParticle(clientWorld, spriteProvider, x, y , z, 0.0, -0.8F, 0.0){
                @Override
                public Optional<class_5878> method_34019() {
                    return Optional.of(class_5878.field_29077);
                }

            };
            // Overrides the constructor's 16 to 80 count with class_3532.method_32751 on
            // clientWorld.field_9229, bounded by 100 and 300, then recomputes alphaRate. With
            // field_3841 at 0.9, a count of 200 fades by 0.0045 per tick.
            particle.field_3847 = class_3532.method_32751(clientWorld.field_9229, 100, 300);
            particle.alphaRate = particle.field_3841  * (1.0F / particle.field_3847);

            particle.method_3084(0.141F, 0.525F, 0.749F);
            return particle;
        }
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

}
