// Stand-in for the game's LookAtEntityGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    protected final class_1308 field_6486;
    protected class_1297 field_6484;
    protected final float field_6482;
    protected final Class<? extends class_1309> field_6485;
    private final float chance;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this(mob, targetType, range, 0.02F);
    }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.field_6486 = mob;
        this.field_6485 = targetType;
        this.field_6482 = range;
        this.chance = chance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (field_6486.method_6051().method_43057() >= chance) return false;
        double best = field_6482 * field_6482;
        // The mob's current attack target gets no priority here, unlike the game, which looks at
        // that target when one is set instead of searching nearby.
        this.field_6484 = null;
        for (class_1297 e : field_6486.method_37908().method_8335(field_6486, field_6486.method_5829().method_1009(field_6482, 3.0, field_6482))) {
            if (field_6485.isInstance(e) && e.method_5858(field_6486) <= best) {
                best = e.method_5858(field_6486);
                this.field_6484 = e;
            }
        }
        return field_6484 != null;
    }

    @Override
    public boolean method_6266() {
        return field_6484 != null && field_6484.method_5805() && field_6486.method_5858(field_6484) <= field_6482 * field_6482 && lookTime > 0;
    }

    @Override
    public void method_6269() {
        this.lookTime = method_38847(40 + field_6486.method_6051().method_43048(40));
    }

    @Override
    public void method_6270() {
        this.field_6484 = null;
    }

    @Override
    public void method_6268() {
        if (field_6484 != null && field_6484.method_5805()) {
            field_6486.method_5988().method_20248(field_6484.method_23317(), field_6484.method_23320(), field_6484.method_23321());
            --lookTime;
        }
    }
}
