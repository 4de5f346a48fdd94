// Stand-in for the game's AttackGoal.
package net.minecraft;

import java.util.EnumSet;

public class class_1371 extends class_1352 {
    private final class_1308 mob;
    private class_1309 target;
    private int cooldown;

    public class_1371(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Continuing reuses this check here, unlike the game, which also stops once the target is
        // over 15 blocks away (squared distance above 225).
        this.target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void method_6270() {
        this.target = null;
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        mob.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321());
        mob.method_5942().method_6335(target, 1.0);
        this.cooldown = Math.max(cooldown - 1, 0);
        if (mob.method_5858(target) <= mob.method_17681() * 2.0F * mob.method_17681() * 2.0F && cooldown <= 0) {
            this.cooldown = 20;
            mob.method_6121(target);
        }
    }
}
