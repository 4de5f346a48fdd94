// Stand-in for the game's EntityView.
package net.minecraft;

import java.util.List;

public interface class_1924 {
    List<class_1297> method_8335(class_1297 except, class_238 box);

    default boolean method_18458(double x, double y, double z, double range) {
        class_243 center = new class_243(x, y, z);
        // The game checks every player and takes a negative range as no limit, while here only the
        // entities the box lookup returns are checked.
        for (class_1297 entity : method_8335(null, new class_238(x - range, y - range, z - range, x + range, y + range, z + range))) {
            if (entity instanceof class_1657 player && !player.method_7325() && player.method_5805()
                    && (range < 0.0 || player.method_5707(center) < range * range)) {
                return true;
            }
        }
        return false;
    }
    default <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, java.util.function.Predicate<? super T> predicate) {
        List<T> found = new java.util.ArrayList<>();
        for (class_1297 entity : method_8335(null, box)) {
            if (entityClass.isInstance(entity) && predicate.test(entityClass.cast(entity))) found.add(entityClass.cast(entity));
        }
        return found;
    }

    default <T extends class_1309> List<T> method_18467(Class<T> entityClass, class_238 box) {
        return method_8390(entityClass, box, e -> !e.method_7325());
    }

    default class_1657 method_18462(class_4051 targetPredicate, class_1309 entity) {
        class_1657 best = null;
        double bestDistance = Double.MAX_VALUE;
        // Here player searches go through an entity lookup over this fixed box rather than the
        // world's player list, so a player outside it is never found.
        for (class_1297 e : method_8335(null, new class_238(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7))) {
            if (e instanceof class_1657 player && targetPredicate.method_18419(entity, player)) {
                double d = player.method_5858(entity);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = player;
                }
            }
        }
        return best;
    }

    default List<class_1297> method_8333(class_1297 except, class_238 box, java.util.function.Predicate<? super class_1297> predicate) {
        List<class_1297> found = new java.util.ArrayList<>();
        for (class_1297 entity : method_8335(except, box)) {
            if (predicate.test(entity)) found.add(entity);
        }
        return found;
    }

    default class_1657 method_18470(java.util.UUID uuid) {
        for (class_1297 entity : method_8335(null, new class_238(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7))) {
            if (entity instanceof class_1657 player && uuid.equals(player.method_5667())) return player;
        }
        return null;
    }

    default class_1657 method_18459(double x, double y, double z, double maxDistance, boolean ignoreCreative) {
        class_1657 best = null;
        double bestDistance = -1.0;
        class_243 center = new class_243(x, y, z);
        for (class_1297 e : method_8335(null, new class_238(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7))) {
            if (!(e instanceof class_1657 player) || player.method_7325() || (ignoreCreative && player.method_7337())) continue;
            double d = player.method_5707(center);
            if ((maxDistance < 0.0 || d < maxDistance * maxDistance) && (bestDistance == -1.0 || d < bestDistance)) {
                bestDistance = d;
                best = player;
            }
        }
        return best;
    }

    default List<? extends class_1657> method_18456() {
        List<class_1657> players = new java.util.ArrayList<>();
        for (class_1297 entity : method_8335(null, new class_238(-3.0E7, -2048, -3.0E7, 3.0E7, 4096, 3.0E7))) if (entity instanceof class_1657 player) players.add(player);
        return players;
    }
}
