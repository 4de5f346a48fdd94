// Stand-in for the game's AscendingParticle (client only).
package net.minecraft;

public class class_4794 extends class_4003 {
    private final class_4002 field_22199;

    protected class_4794(class_638 world, double x, double y, double z, float randomVelocityXMultiplier, float randomVelocityYMultiplier, float randomVelocityZMultiplier, double velocityX, double velocityY, double velocityZ, float scaleMultiplier, class_4002 spriteProvider, float colorMultiplier, int baseMaxAge, float gravityStrength, boolean collidesWithWorld) {
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.field_28786 = 0.96F;
        this.field_3844 = gravityStrength;
        this.field_28787 = true;
        this.field_22199 = spriteProvider;
        this.field_3852 *= randomVelocityXMultiplier;
        this.field_3869 *= randomVelocityYMultiplier;
        this.field_3850 *= randomVelocityZMultiplier;
        this.field_3852 += velocityX;
        this.field_3869 += velocityY;
        this.field_3850 += velocityZ;
        // A null world gives black here; the game reads the world's random and would throw on
        // null.
        float color = world == null ? 0.0F : world.field_9229.method_43057() * colorMultiplier;
        this.field_3861 = color;
        this.field_3842 = color;
        this.field_3859 = color;
        this.field_17867 *= 0.75F * scaleMultiplier;
        this.field_3847 = (int) ((double) baseMaxAge / ((double) this.field_3840.method_43057() * 0.8 + 0.2) * (double) scaleMultiplier);
        this.field_3847 = Math.max(this.field_3847, 1);
        method_18142(spriteProvider);
        this.field_3862 = collidesWithWorld;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17828;
    }

    @Override
    public float method_18132(float tickDelta) {
        return this.field_17867 * class_3532.method_15363(((float) this.field_3866 + tickDelta) / (float) this.field_3847 * 32.0F, 0.0F, 1.0F);
    }

    @Override
    public void method_3070() {
        super.method_3070();
        method_18142(this.field_22199);
    }
}
