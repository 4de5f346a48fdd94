// Stand-in for the game's CrackParticle (client only): a bit of an item stack.
package net.minecraft;

public class class_647 extends class_4003 {
    private final float field_17783;
    private final float field_17784;

    public class_647(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_1799 stack) {
        this(world, x, y, z, stack);
        this.field_3852 *= 0.1F;
        this.field_3869 *= 0.1F;
        this.field_3850 *= 0.1F;
        this.field_3852 += velocityX;
        this.field_3869 += velocityY;
        this.field_3850 += velocityZ;
    }

    protected class_647(class_638 world, double x, double y, double z, class_1799 stack) {
        // Sets no sprite, unlike the game, which takes one from the stack's item model.
        super(world, x, y, z, 0.0, 0.0, 0.0);
        this.field_3844 = 1.0F;
        this.field_17867 /= 2.0F;
        this.field_17783 = this.field_3840.method_43057() * 3.0F;
        this.field_17784 = this.field_3840.method_43057() * 3.0F;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17827;
    }
}
