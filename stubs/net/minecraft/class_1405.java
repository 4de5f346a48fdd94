// Stand-in for the game's TrackTargetGoal.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;
    protected final boolean field_6658;
    protected class_1309 field_6664;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this(mob, checkVisibility, false);
    }

    public class_1405(class_1308 mob, boolean checkVisibility, boolean checkNavigable) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        if (target == null) target = field_6664;
        if (target == null || !target.method_5805()) return false;
        double d = method_6326();
        // Only life and range are tested here, unlike the game, which also drops teammates and,
        // when checking visibility, targets unseen for too long.
        if (field_6660.method_5858(target) > d * d) return false;
        field_6660.method_5980(target);
        return true;
    }

    protected double method_6326() {
        return field_6660.method_26825(class_5134.field_23717);
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        this.field_6664 = null;
    }
}
