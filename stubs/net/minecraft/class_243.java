// Stand-in for the game's Vec3d.
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0.0, 0.0, 0.0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243(org.joml.Vector3f vec) {
        this(vec.x(), vec.y(), vec.z());
    }

    public static class_243 method_24954(class_2382 vec) {
        return new class_243(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }

    public static class_243 method_24953(class_2382 vec) {
        return method_26410(vec, 0.5);
    }

    public static class_243 method_26410(class_2382 vec, double deltaY) {
        return new class_243(vec.method_10263() + 0.5, vec.method_10264() + deltaY, vec.method_10260() + 0.5);
    }

    public static class_243 method_24955(class_2382 vec) {
        return new class_243(vec.method_10263() + 0.5, vec.method_10264(), vec.method_10260() + 0.5);
    }

    public static class_243 method_24457(int rgb) {
        return new class_243((rgb >> 16 & 255) / 255.0, (rgb >> 8 & 255) / 255.0, (rgb & 255) / 255.0);
    }

    public class_243 method_1019(class_243 vec) {
        return method_1031(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1020(class_243 vec) {
        return method_1031(-vec.field_1352, -vec.field_1351, -vec.field_1350);
    }

    public class_243 method_1023(double x, double y, double z) {
        return method_1031(-x, -y, -z);
    }

    public class_243 method_1021(double value) {
        return method_18805(value, value, value);
    }

    public class_243 method_18805(double x, double y, double z) {
        return new class_243(field_1352 * x, field_1351 * y, field_1350 * z);
    }

    public class_243 method_18806(class_243 vec) {
        return method_18805(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? field_1353 : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    public double method_1026(class_243 vec) {
        return field_1352 * vec.field_1352 + field_1351 * vec.field_1351 + field_1350 * vec.field_1350;
    }

    public class_243 method_1036(class_243 vec) {
        return new class_243(field_1351 * vec.field_1350 - field_1350 * vec.field_1351,
                field_1350 * vec.field_1352 - field_1352 * vec.field_1350,
                field_1352 * vec.field_1351 - field_1351 * vec.field_1352);
    }

    public double method_1027() {
        return method_1026(this);
    }

    public double method_1033() {
        return Math.sqrt(method_1027());
    }

    public double method_37268() {
        return field_1352 * field_1352 + field_1350 * field_1350;
    }

    public double method_37267() {
        return Math.sqrt(method_37268());
    }

    public double method_1025(class_243 vec) {
        return method_1020(vec).method_1027();
    }

    public double method_1022(class_243 vec) {
        return Math.sqrt(method_1025(vec));
    }

    public boolean method_24802(class_2374 pos, double radius) {
        return method_1025(new class_243(pos.method_10216(), pos.method_10214(), pos.method_10215())) < radius * radius;
    }

    public class_243 method_35590(class_243 to, double delta) {
        return new class_243(field_1352 + (to.field_1352 - field_1352) * delta, field_1351 + (to.field_1351 - field_1351) * delta,
                field_1350 + (to.field_1350 - field_1350) * delta);
    }

    /**
     * Exact double sine and cosine are used here and in method_1037, while the game uses
     * MathHelper's float lookup table, so results can differ slightly.
     */
    public class_243 method_1024(float angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        return new class_243(field_1352 * c + field_1350 * s, field_1351, field_1350 * c - field_1352 * s);
    }

    public class_243 method_1037(float angle) {
        double c = Math.cos(angle), s = Math.sin(angle);
        return new class_243(field_1352, field_1351 * c + field_1350 * s, field_1350 * c - field_1351 * s);
    }

    public double method_10216() {
        return field_1352;
    }

    public double method_10214() {
        return field_1351;
    }

    public double method_10215() {
        return field_1350;
    }

    /**
     * Comparing with == makes 0.0 equal -0.0 and keeps NaN from ever equalling itself. The game
     * compares each coordinate with Double.compare, which reverses both cases.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(field_1352, field_1351, field_1350);
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
