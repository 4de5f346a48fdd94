// Stand-in for the game's ThrownEntity: straight flight with drag and gravity, collision each tick.
package net.minecraft;

public abstract class class_1682 extends class_1676 {
    protected class_1682(class_1299<? extends class_1682> type, class_1937 world) {
        super(type, world);
    }

    protected class_1682(class_1299<? extends class_1682> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_1682(class_1299<? extends class_1682> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1F, owner.method_23321(), world);
        method_7432(owner);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        // The game first diverts hits on nether portal and end gateway blocks; here every hit that
        // is not a miss goes to method_7488.
        if (hit.method_17783() != class_239.class_240.field_1333) method_7488(hit);
        if (method_31481()) return;
        method_5852();
        class_243 v = method_18798();
        double x = method_23317() + v.field_1352;
        double y = method_23318() + v.field_1351;
        double z = method_23321() + v.field_1350;
        method_26962();
        float drag = method_5799() ? 0.8F : 0.99F;
        method_18799(v.method_1021(drag));
        if (!method_5740()) {
            class_243 w = method_18798();
            method_18800(w.field_1352, w.field_1351 - method_7490(), w.field_1350);
        }
        method_5814(x, y, z);
    }

    protected float method_7490() {
        return 0.03F;
    }
}
