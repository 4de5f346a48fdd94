// Stand-in for the game's MoveControl: turns the mob toward the wanted position and sets its speed.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    protected float field_6368;
    protected float field_6373;
    protected class_1336 field_6374 = class_1336.field_6377;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public boolean method_6241() {
        return field_6374 == class_1336.field_6378;
    }

    public double method_6242() {
        return field_6372;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.field_6370 = x;
        this.field_6369 = y;
        this.field_6367 = z;
        this.field_6372 = speed;
        if (field_6374 != class_1336.field_6376) this.field_6374 = class_1336.field_6378;
    }

    public void method_6243(float forward, float sideways) {
        this.field_6374 = class_1336.field_6379;
        this.field_6368 = forward;
        this.field_6373 = sideways;
        this.field_6372 = 0.25;
    }

    public void method_6240() {
        if (field_6374 == class_1336.field_6378) {
            this.field_6374 = class_1336.field_6377;
            double dx = field_6370 - field_6371.method_23317();
            double dz = field_6367 - field_6371.method_23321();
            double dy = field_6369 - field_6371.method_23318();
            double d = dx * dx + dy * dy + dz * dz;
            if (d < 2.500000277905201E-7) {
                field_6371.method_5930(0.0F);
                return;
            }
            float yaw = (float) (class_3532.method_15349(dz, dx) * 180.0F / (float) Math.PI) - 90.0F;
            field_6371.method_36456(method_6238(field_6371.method_36454(), yaw, 90.0F));
            field_6371.method_6125((float) (field_6372 * field_6371.method_26825(class_5134.field_23719)));
            // Only this height-and-width test starts a jump here, unlike the game, which also
            // jumps when the block ahead has a collision top above the feet, except doors and
            // fences.
            if (dy > field_6371.method_49476() && dx * dx + dz * dz < Math.max(1.0F, field_6371.method_17681())) {
                field_6371.method_5993().method_6233();
                this.field_6374 = class_1336.field_6376;
            }
        } else if (field_6374 == class_1336.field_6376) {
            field_6371.method_6125((float) (field_6372 * field_6371.method_26825(class_5134.field_23719)));
            if (field_6371.method_24828()) this.field_6374 = class_1336.field_6377;
        } else if (field_6374 == class_1336.field_6379) {
            // Forward and sideways are passed on raw here, unlike the game, which rescales them
            // against the speed and falls back to straight ahead when the sideways step is not
            // walkable.
            field_6371.method_6125((float) (field_6372 * field_6371.method_26825(class_5134.field_23719)));
            field_6371.method_5930(field_6368);
            field_6371.method_5938(field_6373);
            this.field_6374 = class_1336.field_6377;
        } else {
            field_6371.method_5930(0.0F);
        }
    }

    protected float method_6238(float from, float to, float max) {
        float change = class_3532.method_15393(to - from);
        if (change > max) change = max;
        if (change < -max) change = -max;
        float angle = from + change;
        if (angle < 0.0F) angle += 360.0F;
        else if (angle > 360.0F) angle -= 360.0F;
        return angle;
    }

    public double method_6236() {
        return field_6370;
    }

    public double method_6235() {
        return field_6369;
    }

    public double method_6237() {
        return field_6367;
    }

    public enum class_1336 {
        field_6377, field_6378, field_6379, field_6376
    }
}
