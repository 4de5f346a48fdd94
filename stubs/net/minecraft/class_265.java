// Stand-in for the game's VoxelShape: a union of boxes in block-local coordinates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_265 {
    final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    /**
     * Boxes come back exactly as stored, with no merging; the game rebuilds them from its voxel
     * grid, so adjacent or overlapping boxes may come back combined.
     */
    public List<class_238> method_1090() {
        return boxes;
    }

    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        return new class_238(method_1091(class_2350.class_2351.field_11048), method_1091(class_2350.class_2351.field_11052), method_1091(class_2350.class_2351.field_11051),
                method_1105(class_2350.class_2351.field_11048), method_1105(class_2350.class_2351.field_11052), method_1105(class_2350.class_2351.field_11051));
    }

    public double method_1091(class_2350.class_2351 axis) {
        double min = Double.POSITIVE_INFINITY;
        for (class_238 b : boxes) min = Math.min(min, min(b, axis));
        return method_1110() ? Double.POSITIVE_INFINITY : min;
    }

    public double method_1105(class_2350.class_2351 axis) {
        double max = Double.NEGATIVE_INFINITY;
        for (class_238 b : boxes) max = Math.max(max, max(b, axis));
        return method_1110() ? Double.NEGATIVE_INFINITY : max;
    }

    public class_265 method_1096(double x, double y, double z) {
        List<class_238> moved = new ArrayList<>();
        for (class_238 b : boxes) moved.add(b.method_989(x, y, z));
        return new class_265(moved);
    }

    /** The highest end along the axis among the boxes that cover the point (u, v) on the other two axes. */
    public double method_1102(class_2350.class_2351 axis, double u, double v) {
        double end = Double.NEGATIVE_INFINITY;
        for (class_238 b : boxes) {
            double[] other = others(b, axis);
            if (u >= other[0] && u <= other[1] && v >= other[2] && v <= other[3]) end = Math.max(end, max(b, axis));
        }
        return end;
    }

    static double min(class_238 b, class_2350.class_2351 axis) {
        return axis == class_2350.class_2351.field_11048 ? b.field_1323 : axis == class_2350.class_2351.field_11052 ? b.field_1322 : b.field_1321;
    }

    static double max(class_238 b, class_2350.class_2351 axis) {
        return axis == class_2350.class_2351.field_11048 ? b.field_1320 : axis == class_2350.class_2351.field_11052 ? b.field_1325 : b.field_1324;
    }

    private static double[] others(class_238 b, class_2350.class_2351 axis) {
        if (axis == class_2350.class_2351.field_11048) return new double[]{b.field_1322, b.field_1325, b.field_1321, b.field_1324};
        if (axis == class_2350.class_2351.field_11052) return new double[]{b.field_1323, b.field_1320, b.field_1321, b.field_1324};
        return new double[]{b.field_1323, b.field_1320, b.field_1322, b.field_1325};
    }

    @Override
    public String toString() {
        return "VoxelShape" + boxes;
    }
}
