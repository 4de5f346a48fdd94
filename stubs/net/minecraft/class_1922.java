// Stand-in for the game's BlockView.
package net.minecraft;

public interface class_1922 extends class_5539 {
    class_2680 method_8320(class_2338 pos);

    default class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    default class_2586 method_8321(class_2338 pos) {
        // Always null here; the game leaves this abstract.
        return null;
    }

    @SuppressWarnings("unchecked")
    default <T extends class_2586> java.util.Optional<T> method_35230(class_2338 pos, class_2591<T> type) {
        class_2586 blockEntity = method_8321(pos);
        return blockEntity != null && blockEntity.method_11017() == type ? java.util.Optional.of((T) blockEntity) : java.util.Optional.empty();
    }

    /** Walks the blocks along the ray and returns the first block or fluid shape it enters. */
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17747();
        class_243 end = context.method_17750();
        class_243 delta = end.method_1020(start);
        double length = delta.method_1033();
        // Sampling every 1/16 block can step over thin shapes and gives an approximate point and
        // side; the game traces each block exactly.
        int steps = Math.max(1, (int) Math.ceil(length * 16.0));
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_243 point = start.method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(point);
            if (pos.equals(last)) continue;
            last = pos;
            class_2680 state = method_8320(pos);
            class_265 shape = context.method_17748(state, this, pos);
            class_265 fluidShape = context.method_17749(method_8316(pos), this, pos);
            for (int j = i; j <= steps; j++) {
                class_243 p = start.method_1019(delta.method_1021((double) j / steps));
                if (!class_2338.method_49638(p).equals(pos)) break;
                double lx = p.field_1352 - pos.method_10263(), ly = p.field_1351 - pos.method_10264(), lz = p.field_1350 - pos.method_10260();
                if (inside(shape, lx, ly, lz) || inside(fluidShape, lx, ly, lz)) {
                    class_2350 side = facing(-delta.field_1352, -delta.field_1351, -delta.field_1350);
                    return new class_3965(p, side, pos, false);
                }
            }
        }
        class_243 d = delta;
        // The game's miss side faces back toward the start; here it faces along the ray.
        return class_3965.method_17778(end, facing(d.field_1352, d.field_1351, d.field_1350), class_2338.method_49638(end));
    }

    private static class_2350 facing(double x, double y, double z) {
        class_2350 best = class_2350.field_11043;
        double bestDot = -Double.MAX_VALUE;
        for (class_2350 d : class_2350.values()) {
            double dot = x * d.method_10148() + y * d.method_10164() + z * d.method_10165();
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    private static boolean inside(class_265 shape, double x, double y, double z) {
        for (class_238 box : shape.method_1090()) {
            if (x >= box.field_1323 && x <= box.field_1320 && y >= box.field_1322 && y <= box.field_1325 && z >= box.field_1321 && z <= box.field_1324) return true;
        }
        return false;
    }
}
