// Stand-in for the game's ProjectileUtil: the first block or entity on the path of this tick's velocity.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    public static class_239 method_49997(class_1297 entity, Predicate<class_1297> predicate) {
        class_243 velocity = entity.method_18798();
        class_1937 world = entity.method_37908();
        class_243 start = entity.method_19538();
        class_243 end = start.method_1019(velocity);
        class_239 hit = world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, entity));
        if (hit.method_17783() != class_239.class_240.field_1333) end = hit.method_17784();
        class_3966 entityHit = method_18077(world, entity, start, end, entity.method_5829().method_1012(velocity.field_1352, velocity.field_1351, velocity.field_1350).method_1014(1.0), predicate);
        return entityHit != null ? entityHit : hit;
    }

    public static class_3966 method_18077(class_1937 world, class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate) {
        class_1297 best = null;
        class_243 bestPos = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1297 other : world.method_8335(entity, box)) {
            if (!predicate.test(other)) continue;
            class_243 hit = segmentHit(other.method_5829().method_1014(0.3), min, max);
            if (hit == null) continue;
            double d = min.method_1025(hit);
            if (d < bestDist) {
                bestDist = d;
                best = other;
                bestPos = hit;
            }
        }
        return best == null ? null : new class_3966(best, bestPos);
    }

    private static class_243 segmentHit(class_238 b, class_243 from, class_243 to) {
        double[] lo = {b.field_1323, b.field_1322, b.field_1321};
        double[] hi = {b.field_1320, b.field_1325, b.field_1324};
        double[] s = {from.field_1352, from.field_1351, from.field_1350};
        double[] d = {to.field_1352 - s[0], to.field_1351 - s[1], to.field_1350 - s[2]};
        if (s[0] > lo[0] && s[0] < hi[0] && s[1] > lo[1] && s[1] < hi[1] && s[2] > lo[2] && s[2] < hi[2]) return null;
        double tMin = 0.0, tMax = 1.0;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (s[i] < lo[i] || s[i] > hi[i]) return null;
            } else {
                double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return null;
            }
        }
        return new class_243(s[0] + d[0] * tMin, s[1] + d[1] * tMin, s[2] + d[2] * tMin);
    }
}
