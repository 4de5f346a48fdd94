// Stand-in for the game's FleeEntityGoal: runs from the nearest entity of a class within a distance.
package net.minecraft;

import java.util.EnumSet;

public class class_1338<T extends class_1309> extends class_1352 {
    protected final class_1314 field_6391;
    private final double slowSpeed;
    private final double fastSpeed;
    protected T field_6390;
    protected final float field_6386;
    protected final Class<T> field_6385;

    public class_1338(class_1314 mob, Class<T> fleeFromType, float distance, double slowSpeed, double fastSpeed) {
        this.field_6391 = mob;
        this.field_6385 = fleeFromType;
        this.field_6386 = distance;
        this.slowSpeed = slowSpeed;
        this.fastSpeed = fastSpeed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        this.field_6390 = null;
        double best = field_6386 * field_6386;
        for (class_1297 e : field_6391.method_37908().method_8335(field_6391, field_6391.method_5829().method_1009(field_6386, 3.0, field_6386))) {
            // No visibility or predicate test here, unlike the game, which finds the nearest match
            // through a target predicate that checks line of sight.
            if (field_6385.isInstance(e) && e.method_5805() && field_6391.method_5858(e) <= best) {
                best = field_6391.method_5858(e);
                this.field_6390 = field_6385.cast(e);
            }
        }
        if (field_6390 == null) return false;
        class_243 away = class_5532.method_31511(field_6391, 16, 7, field_6390.method_19538());
        if (away == null || field_6390.method_5707(away) < field_6390.method_5858(field_6391)) return false;
        // Movement begins during this check here, unlike the game, which only computes a path in
        // this check and follows it at slow speed in start.
        return field_6391.method_5942().method_6337(away.field_1352, away.field_1351, away.field_1350, slowSpeed);
    }

    @Override
    public boolean method_6266() {
        return !field_6391.method_5942().method_6357();
    }

    @Override
    public void method_6270() {
        this.field_6390 = null;
    }

    @Override
    public void method_6268() {
        if (field_6390 != null) field_6391.method_5942().method_6362(field_6391.method_5858(field_6390) < 49.0 ? fastSpeed : slowSpeed);
    }
}
