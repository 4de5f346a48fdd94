// Stand-in for the game's Dismounting.
package net.minecraft;

public class class_5275 {
    public static boolean method_27932(double height) {
        return !Double.isInfinite(height) && height < 1.0;
    }

    public static boolean method_33353(class_1941 world, class_243 offset, class_1309 entity, class_4050 pose) {
        class_4048 dims = entity.method_18377(pose);
        return world.method_8587(entity, dims.method_30231(offset));
    }
}
