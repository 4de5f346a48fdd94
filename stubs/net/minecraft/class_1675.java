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
        double bestDist = Double.MAX_VALUE;
        for (class_1297 other : world.method_8335(entity, box)) {
            if (!predicate.test(other)) continue;
            class_238 b = other.method_5829().method_1014(0.3);
            if (!b.method_994(entity.method_5829().method_1012(max.field_1352 - min.field_1352, max.field_1351 - min.field_1351, max.field_1350 - min.field_1350))) continue;
            double d = min.method_1025(other.method_19538());
            if (d < bestDist) {
                bestDist = d;
                best = other;
            }
        }
        return best == null ? null : new class_3966(best);
    }
}
