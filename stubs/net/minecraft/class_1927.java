// Stand-in for the game's Explosion: an entity's exposure to a blast, as the share of points on its
// box with no solid block between them and the source.
package net.minecraft;

public class class_1927 {
    public static float method_17752(class_243 source, class_1297 entity) {
        class_238 box = entity.method_5829();
        double dx = 1.0 / ((box.field_1320 - box.field_1323) * 2.0 + 1.0);
        double dy = 1.0 / ((box.field_1325 - box.field_1322) * 2.0 + 1.0);
        double dz = 1.0 / ((box.field_1324 - box.field_1321) * 2.0 + 1.0);
        int open = 0, total = 0;
        // The game shifts the start of each axis so that the sample grid is centred on the box;
        // here sampling starts at the box's minimum corner.
        for (double x = 0.0; x <= 1.0; x += dx) {
            for (double y = 0.0; y <= 1.0; y += dy) {
                for (double z = 0.0; z <= 1.0; z += dz) {
                    class_243 point = new class_243(class_3532.method_16436(x, box.field_1323, box.field_1320),
                            class_3532.method_16436(y, box.field_1322, box.field_1325), class_3532.method_16436(z, box.field_1321, box.field_1324));
                    if (clear(entity.method_37908(), point, source)) open++;
                    total++;
                }
            }
        }
        return total == 0 ? 0.0F : (float) open / total;
    }

    /**
     * This steps a quarter block at a time and tests whole blocks, where the game ray-casts
     * against block collision shapes.
     */
    private static boolean clear(class_1937 world, class_243 from, class_243 to) {
        double length = from.method_1022(to);
        int steps = (int) Math.ceil(length * 4);
        for (int i = 1; i < steps; i++) {
            class_2338 pos = class_2338.method_49638(from.method_35590(to, (double) i / steps));
            if (world.method_8320(pos).method_51366()) return false;
        }
        return true;
    }

    protected final class_1937 world;
    protected final double x;
    protected final double y;
    protected final double z;
    protected final float power;
    private final java.util.List<class_2338> affectedBlocks;

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, java.util.List<class_2338> affectedBlocks) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.affectedBlocks = new java.util.ArrayList<>(affectedBlocks);
    }

    public java.util.List<class_2338> method_8346() {
        return affectedBlocks;
    }
}
