// Stand-in for the game's CollisionView: block collision checks for boxes.
package net.minecraft;

public interface class_1941 extends class_1922 {
    default boolean method_18026(class_238 box) {
        return method_8587(null, box);
    }

    /**
     * Only block shapes are tested here; the game also fails boxes that hit colliding entities or
     * the world border.
     */
    default boolean method_8587(class_1297 entity, class_238 box) {
        for (class_2338 pos : class_2338.method_10097(class_2338.method_49637(box.field_1323, box.field_1322, box.field_1321),
                class_2338.method_49637(box.field_1320 - 1.0E-7, box.field_1325 - 1.0E-7, box.field_1324 - 1.0E-7))) {
            class_265 shape = method_8320(pos).method_26220(this, pos);
            if (shape.method_1110()) continue;
            for (class_238 part : shape.method_1090()) {
                if (part.method_996(pos).method_994(box)) return false;
            }
        }
        return true;
    }

    default double method_30347(class_2338 pos) {
        class_265 shape = method_8320(pos).method_26220(this, pos);
        if (!shape.method_1110()) return shape.method_1105(class_2350.class_2351.field_11052);
        class_2338 down = pos.method_10074();
        double d = method_8320(down).method_26220(this, down).method_1105(class_2350.class_2351.field_11052);
        return d >= 1.0 ? d - 1.0 : Double.NEGATIVE_INFINITY;
    }
    /**
     * This is always true here, while the game checks other entities.
     */
    default boolean method_8606(class_1297 entity) {
        return true;
    }
}
