// Stand-in for the game's NoPenaltyTargeting: random spots the mob's navigation accepts.
package net.minecraft;

public class class_5532 {
    public static class_243 method_31512(class_1314 entity, int horizontalRange, int verticalRange, class_243 direction, double angleRange) {
        class_5819 random = entity.method_6051();
        class_2338 origin = entity.method_24515();
        class_243 bestPos = null;
        float best = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; i++) {
            int dx = random.method_43048(2 * horizontalRange + 1) - horizontalRange;
            int dy = random.method_43048(2 * verticalRange + 1) - verticalRange;
            int dz = random.method_43048(2 * horizontalRange + 1) - horizontalRange;
            if (direction != null) {
                double toward = Math.atan2(direction.field_1350 - entity.method_23321(), direction.field_1352 - entity.method_23317());
                double angle = Math.atan2(dz, dx);
                double diff = Math.abs(((angle - toward) + Math.PI * 3) % (Math.PI * 2) - Math.PI);
                if (diff > angleRange) continue;
            }
            class_2338 pos = origin.method_10069(dx, dy, dz);
            // Only the navigation's position test filters spots here; the game's version also
            // rejects spots with a pathfinding penalty.
            if (!entity.method_5942().method_6333(pos)) continue;
            float favor = entity.method_6149(pos);
            if (favor > best) {
                best = favor;
                bestPos = class_243.method_24955(pos);
            }
        }
        return bestPos;
    }

    public static class_243 method_31511(class_1314 entity, int horizontalRange, int verticalRange, class_243 start) {
        class_243 away = entity.method_19538().method_1020(start);
        class_243 target = entity.method_19538().method_1019(away);
        return method_31512(entity, horizontalRange, verticalRange, target, Math.PI / 2);
    }
}
