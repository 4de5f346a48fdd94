// Stand-in for the game's VoxelShapes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    public static class_265 method_1078(class_238 box) {
        return method_1081(box.field_1323, box.field_1322, box.field_1321, box.field_1320, box.field_1325, box.field_1324);
    }

    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Reversed bounds give the empty shape here, where the game's VoxelShapes throws
        // IllegalArgumentException.
        if (x2 - x1 < 1.0E-7 || y2 - y1 < 1.0E-7 || z2 - z1 < 1.0E-7) return EMPTY;
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    public static class_265 method_1084(class_265 first, class_265 second) {
        // Boxes are only appended, with no merging or simplifying as the game does.
        List<class_238> boxes = new ArrayList<>(first.boxes);
        boxes.addAll(second.boxes);
        return new class_265(boxes);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        class_265 shape = first;
        for (class_265 other : others) shape = method_1084(shape, other);
        return shape;
    }

    /** Whether the function holds for some point of space covered by the shapes (only AND is modelled: some overlap of positive volume). */
    public static boolean method_1074(class_265 first, class_265 second, class_247 function) {
        if (function == class_247.field_16896) {
            for (class_238 a : first.boxes) {
                for (class_238 b : second.boxes) {
                    if (a.field_1323 < b.field_1320 && a.field_1320 > b.field_1323 && a.field_1322 < b.field_1325 && a.field_1325 > b.field_1322 && a.field_1321 < b.field_1324 && a.field_1324 > b.field_1321) return true;
                }
            }
            return false;
        }
        return function.apply(!first.method_1110(), !second.method_1110());
    }
}
