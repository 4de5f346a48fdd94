// Stand-in for the game's EscapeDangerGoal: runs somewhere random after being hurt or while burning.
package net.minecraft;

import java.util.EnumSet;

public class class_1374 extends class_1352 {
    protected final class_1314 field_6549;
    protected final double field_6548;
    protected double field_6547;
    protected double field_6550;
    protected double field_6546;
    protected boolean field_6551;

    public class_1374(class_1314 mob, double speed) {
        this.field_6549 = mob;
        this.field_6548 = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // A burning mob only gets a random spot here, unlike the game, which first heads for
        // nearby water when on fire.
        if (!method_42637()) return false;
        return method_6301();
    }

    protected boolean method_42637() {
        return field_6549.method_6065() != null || field_6549.method_5809();
    }

    protected boolean method_6301() {
        class_243 v = class_5534.method_31527(field_6549, 5, 4);
        if (v == null) return false;
        this.field_6547 = v.field_1352;
        this.field_6550 = v.field_1351;
        this.field_6546 = v.field_1350;
        return true;
    }

    public boolean method_26337() {
        return field_6551;
    }

    @Override
    public void method_6269() {
        field_6549.method_5942().method_6337(field_6547, field_6550, field_6546, field_6548);
        this.field_6551 = true;
    }

    @Override
    public void method_6270() {
        this.field_6551 = false;
    }

    @Override
    public boolean method_6266() {
        return !field_6549.method_5942().method_6357();
    }
}
