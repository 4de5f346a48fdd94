// Stand-in for the game's ActiveTargetGoal: targets the nearest entity of a class that passes the predicate.
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected final int field_6641;
    protected class_1309 field_6644;
    protected class_4051 field_6642;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, 10, checkVisibility, false, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> targetPredicate) {
        this(mob, targetClass, 10, checkVisibility, false, targetPredicate);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        super(mob, checkVisibility, checkCanNavigate);
        this.field_6643 = targetClass;
        this.field_6641 = method_38848(reciprocalChance);
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
        this.field_6642 = class_4051.method_36625().method_18418(method_6326()).method_18420(targetPredicate);
        if (!checkVisibility) field_6642.method_33335();
    }

    @Override
    public boolean method_6264() {
        if (field_6641 > 0 && field_6660.method_6051().method_43048(field_6641) != 0) return false;
        method_18415();
        return field_6644 != null;
    }

    /**
     * Ranks candidates by squared distance from the mob's position over all nearby entities; the
     * game measures from the mob's eye height and looks up player targets through a separate
     * player query.
     */
    protected void method_18415() {
        this.field_6644 = null;
        double best = Double.MAX_VALUE;
        double r = method_6326();
        for (class_1297 e : field_6660.method_37908().method_8335(field_6660, field_6660.method_5829().method_1009(r, 4.0, r))) {
            if (field_6643.isInstance(e) && e instanceof class_1309 living && field_6642.method_18419(field_6660, living)) {
                double d = field_6660.method_5858(e);
                if (d < best) {
                    best = d;
                    this.field_6644 = living;
                }
            }
        }
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
        super.method_6269();
    }

    public void method_35112(class_1309 target) {
        this.field_6644 = target;
    }
}
