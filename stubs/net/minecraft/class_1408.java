// Stand-in for the game's EntityNavigation: a straight-line path of nodes the mob walks along.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    protected class_11 field_6681;
    protected double field_6668;
    private float rangeMultiplier = 1.0F;
    private boolean canSwim;
    private class_2338 currentTarget;

    public class_1408(class_1308 entity, class_1937 world) {
        this.field_6684 = entity;
        this.field_6677 = world;
    }

    public void method_23964(float rangeMultiplier) {
        this.rangeMultiplier = rangeMultiplier;
    }

    public void method_23965() {
        this.rangeMultiplier = 1.0F;
    }

    public void method_6354(boolean canSwim) {
        this.canSwim = canSwim;
    }

    public boolean method_6350() {
        return canSwim;
    }

    public boolean method_6333(class_2338 pos) {
        class_2338 below = pos.method_10074();
        return field_6677.method_8320(below).method_26212(field_6677, below);
    }

    public class_2338 method_6355() {
        return currentTarget;
    }

    /**
     * The distance argument is ignored, and the path is a straight line of nodes through any
     * blocks, unlike the game, which searches around obstacles.
     */
    public class_11 method_6348(class_2338 target, int distance) {
        return findPath(target);
    }

    public class_11 method_6352(class_1297 entity, int distance) {
        return findPath(entity.method_24515());
    }

    public class_11 method_6349(double x, double y, double z, int distance) {
        return findPath(class_2338.method_49637(x, y, z));
    }

    protected class_11 findPath(class_2338 target) {
        if (target == null) return null;
        class_2338 start = field_6684.method_24515();
        double max = field_6684.method_26825(class_5134.field_23717) * rangeMultiplier + 16.0;
        if (start.method_10262(target) > max * max) return null;
        List<class_9> nodes = new ArrayList<>();
        // Nodes step along the longest axis: from (0,0,0) to (3,1,0) steps is 3, giving (1,0,0),
        // (2,1,0), (3,1,0).
        int steps = Math.max(Math.abs(target.method_10263() - start.method_10263()), Math.max(Math.abs(target.method_10264() - start.method_10264()), Math.abs(target.method_10260() - start.method_10260())));
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            nodes.add(new class_9(
                    (int) Math.round(start.method_10263() + (target.method_10263() - start.method_10263()) * t),
                    (int) Math.round(start.method_10264() + (target.method_10264() - start.method_10264()) * t),
                    (int) Math.round(start.method_10260() + (target.method_10260() - start.method_10260()) * t)));
        }
        if (nodes.isEmpty()) nodes.add(new class_9(target.method_10263(), target.method_10264(), target.method_10260()));
        this.currentTarget = target;
        return new class_11(nodes, target, true);
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        return method_6334(method_6349(x, y, z, 1), speed);
    }

    public boolean method_6335(class_1297 entity, double speed) {
        return method_6334(method_6352(entity, 1), speed);
    }

    public boolean method_6334(class_11 path, double speed) {
        if (path == null) {
            this.field_6681 = null;
            return false;
        }
        this.field_6681 = path;
        this.field_6668 = speed;
        return !path.method_46();
    }

    public class_11 method_6345() {
        return field_6681;
    }

    public void method_6360() {
        if (field_6681 == null || field_6681.method_46()) return;
        class_243 next = field_6681.method_49(field_6684);
        class_243 pos = field_6684.method_19538();
        double dx = next.field_1352 - pos.field_1352;
        double dz = next.field_1350 - pos.field_1350;
        double maxDist = field_6684.method_17681() > 0.75F ? field_6684.method_17681() / 2.0F : 0.75F - field_6684.method_17681() / 2.0F;
        if (Math.abs(dx) < maxDist && Math.abs(dz) < maxDist && Math.abs(next.field_1351 - pos.field_1351) < 1.0) {
            field_6681.method_44();
        }
        if (field_6681.method_46()) return;
        class_243 target = field_6681.method_49(field_6684);
        field_6684.method_5962().method_6239(target.field_1352, target.field_1351, target.field_1350, field_6668);
    }

    public boolean method_6357() {
        return field_6681 == null || field_6681.method_46();
    }

    public boolean method_23966() {
        return !method_6357();
    }

    public void method_6340() {
        this.field_6681 = null;
    }

    public void method_6362(double speed) {
        this.field_6668 = speed;
    }
}
