// Stand-in for the game's Particle (client only): position, velocity, age and colour, moved each tick without collision; draws nothing.
package net.minecraft;

import java.util.Optional;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858;
    protected double field_3838;
    protected double field_3856;
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected boolean field_3845;
    protected boolean field_3862 = true;
    protected boolean field_3843;
    protected float field_3849 = 0.6F;
    protected float field_3867 = 1.8F;
    protected final class_5819 field_3840 = class_5819.method_43047();
    protected int field_3866;
    protected int field_3847;
    protected float field_3844;
    protected float field_3861 = 1.0F;
    protected float field_3842 = 1.0F;
    protected float field_3859 = 1.0F;
    protected float field_3841 = 1.0F;
    protected float field_3839;
    protected float field_3857;
    protected float field_28786 = 0.98F;
    protected boolean field_28787;

    /**
     * Leaves the spacing at 0.6 and 1.8 and builds no bounding box; the game's constructor sets
     * both spacings to 0.2 and places a box at the position.
     */
    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
        this.field_3847 = (int) (4.0F / (field_3840.method_43057() * 0.9F + 0.1F));
    }

    public class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.field_3852 = velocityX + (Math.random() * 2.0 - 1.0) * 0.4F;
        this.field_3869 = velocityY + (Math.random() * 2.0 - 1.0) * 0.4F;
        this.field_3850 = velocityZ + (Math.random() * 2.0 - 1.0) * 0.4F;
        double speed = (Math.random() + Math.random() + 1.0) * 0.15F;
        double length = Math.sqrt(field_3852 * field_3852 + field_3869 * field_3869 + field_3850 * field_3850);
        this.field_3852 = field_3852 / length * speed * 0.4F;
        this.field_3869 = field_3869 / length * speed * 0.4F + 0.1F;
        this.field_3850 = field_3850 / length * speed * 0.4F;
    }

    public class_703 method_3075(float speed) {
        this.field_3852 *= speed;
        this.field_3869 = (field_3869 - 0.1F) * speed + 0.1F;
        this.field_3850 *= speed;
        return this;
    }

    public void method_34753(double velocityX, double velocityY, double velocityZ) {
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public class_703 method_3087(float scale) {
        method_3080(0.2F * scale, 0.2F * scale);
        return this;
    }

    public void method_3084(float red, float green, float blue) {
        this.field_3861 = red;
        this.field_3842 = green;
        this.field_3859 = blue;
    }

    protected void method_3083(float alpha) {
        this.field_3841 = alpha;
    }

    public void method_3077(int maxAge) {
        this.field_3847 = maxAge;
    }

    public int method_3082() {
        return field_3847;
    }

    public void method_3070() {
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        if (this.field_3866++ >= this.field_3847) {
            method_3085();
        } else {
            this.field_3869 -= 0.04 * (double) this.field_3844;
            method_3069(field_3852, field_3869, field_3850);
            if (this.field_28787 && this.field_3854 == this.field_3838) {
                this.field_3852 *= 1.1;
                this.field_3850 *= 1.1;
            }
            this.field_3852 *= field_28786;
            this.field_3869 *= field_28786;
            this.field_3850 *= field_28786;
            if (this.field_3845) {
                this.field_3852 *= 0.7F;
                this.field_3850 *= 0.7F;
            }
        }
    }

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    public abstract class_3999 method_18122();

    public void method_3085() {
        this.field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }

    /**
     * Stores the sizes only; the game also rebuilds the bounding box from them.
     */
    protected void method_3080(float spacingXZ, float spacingY) {
        this.field_3849 = spacingXZ;
        this.field_3867 = spacingY;
    }

    public void method_3063(double x, double y, double z) {
        this.field_3874 = x;
        this.field_3854 = y;
        this.field_3871 = z;
    }

    /**
     * Moves by the full offset with no block collision and always clears the ground flag; the game
     * clips the move against blocks and sets the flag from the result.
     */
    public void method_3069(double dx, double dy, double dz) {
        this.field_3874 += dx;
        this.field_3854 += dy;
        this.field_3871 += dz;
        this.field_3845 = false;
    }

    protected int method_3068(float tint) {
        // Always 0; the game reads the world's light at the particle's position.
        return 0;
    }

    public Optional<class_5878> method_34019() {
        return Optional.empty();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ", Pos (" + field_3874 + "," + field_3854 + "," + field_3871 + "), RGBA (" + field_3861 + "," + field_3842 + "," + field_3859 + "," + field_3841 + "), Age " + field_3866;
    }
}
