// Stand-in for the game's BillboardParticle (client only): a particle with a size; draws nothing.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    protected float field_17867;

    protected class_3940(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        this.field_17867 = 0.1F * (this.field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;
    }

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1F * (this.field_3840.method_43057() * 0.5F + 0.5F) * 2.0F;
    }

    /**
     * Empty in this stub; the game's billboard particle writes a camera-facing quad to the
     * consumer.
     */
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
    }

    public float method_18132(float tickDelta) {
        return field_17867;
    }

    @Override
    public class_703 method_3087(float scale) {
        this.field_17867 *= scale;
        return super.method_3087(scale);
    }

    protected abstract float method_18133();

    protected abstract float method_18134();

    protected abstract float method_18135();

    protected abstract float method_18136();
}
