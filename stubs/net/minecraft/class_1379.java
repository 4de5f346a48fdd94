// Stand-in for the game's WanderAroundGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1379 extends class_1352 {
    protected final class_1314 field_6566;
    protected double field_6563;
    protected double field_6562;
    protected double field_6561;
    protected final double field_6567;
    protected int field_6564;
    protected boolean field_6565;

    public class_1379(class_1314 mob, double speed) {
        this(mob, speed, 120);
    }

    public class_1379(class_1314 mob, double speed, int chance) {
        this.field_6566 = mob;
        this.field_6567 = speed;
        this.field_6564 = chance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (field_6566.method_5782()) return false;
        // No despawn test here, unlike the game, which also refuses when the mob's despawn counter
        // has reached 100.
        if (!field_6565 && field_6566.method_6051().method_43048(method_38848(field_6564)) != 0) return false;
        class_243 target = method_6302();
        if (target == null) return false;
        this.field_6563 = target.field_1352;
        this.field_6562 = target.field_1351;
        this.field_6561 = target.field_1350;
        this.field_6565 = false;
        return true;
    }

    protected class_243 method_6302() {
        return class_5534.method_31527(field_6566, 10, 7);
    }

    @Override
    public boolean method_6266() {
        return !field_6566.method_5942().method_6357() && !field_6566.method_5782();
    }

    @Override
    public void method_6269() {
        field_6566.method_5942().method_6337(field_6563, field_6562, field_6561, field_6567);
    }

    @Override
    public void method_6270() {
        field_6566.method_5942().method_6340();
    }

    public void method_6304() {
        this.field_6565 = true;
    }

    public void method_6303(int chance) {
        this.field_6564 = chance;
    }
}
