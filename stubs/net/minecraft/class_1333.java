// Stand-in for the game's LookControl: where the mob was told to look.
package net.minecraft;

public class class_1333 {
    protected final class_1308 field_6241;
    protected double field_6234;
    protected double field_6235;
    protected double field_6236;

    public class_1333(class_1308 entity) {
        this.field_6241 = entity;
    }

    /**
     * Both turn limits are ignored here, unlike the game, which stores them and turns the head at
     * most that far each tick.
     */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        method_20248(entity.method_23317(), entity.method_33571().field_1351, entity.method_23321());
    }

    public void method_20248(double x, double y, double z) {
        this.field_6234 = x;
        this.field_6235 = y;
        this.field_6236 = z;
        this.lookAtTimer = 2;
    }

    public double method_6225() {
        return field_6234;
    }

    public double method_6227() {
        return field_6235;
    }

    public double method_6228() {
        return field_6236;
    }

    private int lookAtTimer;

    public void method_6231() {
        if (lookAtTimer > 0) {
            --lookAtTimer;
            double dx = field_6234 - field_6241.method_23317();
            double dz = field_6236 - field_6241.method_23321();
            if (dx * dx + dz * dz > 1.0E-7) {
                // Head yaw and pitch jump straight to the target here, unlike the game, which
                // steps them toward it within the stored limits.
                field_6241.method_5847((float) (class_3532.method_15349(dz, dx) * 180.0F / (float) Math.PI) - 90.0F);
                double dy = field_6235 - field_6241.method_23320();
                field_6241.method_36457((float) -(class_3532.method_15349(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0F / (float) Math.PI));
            }
        }
    }

    public boolean method_38970() {
        return lookAtTimer > 0;
    }
}
