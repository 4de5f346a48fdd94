/*
 * Builds ooze particles on the client. A factory keeps a sprite provider, creates each particle
 * from the given world, position and velocity, then attaches a sprite. Each particle sets two
 * values to 0.01 and one field to 0.06 when built, and returns a fixed constant from its one
 * override.
 */
package net.brarelia.adventure_catalyst.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class OozeParticle extends class_4003 {

    protected OozeParticle(class_638 clientWorld, double x, double y, double z, double xd, double yd, double zd) {
        super(clientWorld, x, y, z, xd, yd, zd);
        // The constructor takes no sprite, so a particle built here has none until the factory
        // attaches one.
        this.method_3080(0.01F, 0.01F);
        this.field_3844 = 0.06F;
    }

    /**
     * Returns the same constant for every instance; nothing about the particle changes it.
     */
    public class_3999 method_18122() {
        return class_3999.field_17828 ;
    }

    public static class Factory implements class_707<class_2400> {
        /**
         * Set once and shared by every particle this factory creates.
         */
        private final class_4002 sprites;

        public Factory(class_4002 spriteProvider) {
            this.sprites = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 particleType, class_638 clientWorld, double x, double y, double z, double xd, double yd, double zd) {
            OozeParticle particle = new OozeParticle(clientWorld, x, y, z, xd, yd, zd);
            // Give the particle a sprite so it can be rendered
            particle.method_18140(this.sprites);
            return particle;
        }
    }
}
