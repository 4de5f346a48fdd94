// Stand-in for the game's LookAroundGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private double deltaX;
    private double deltaZ;
    private int lookTime;

    public class_1376(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return mob.method_6051().method_43057() < 0.02F;
    }

    @Override
    public boolean method_6266() {
        return lookTime >= 0;
    }

    @Override
    public void method_6269() {
        double d = Math.PI * 2 * mob.method_6051().method_43058();
        this.deltaX = Math.cos(d);
        this.deltaZ = Math.sin(d);
        this.lookTime = 20 + mob.method_6051().method_43048(20);
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        --lookTime;
        mob.method_5988().method_20248(mob.method_23317() + deltaX, mob.method_23320(), mob.method_23321() + deltaZ);
    }
}
