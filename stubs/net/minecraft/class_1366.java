// Stand-in for the game's MeleeAttackGoal: chase the target and hit it in reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private final double speed;
    private final boolean pauseWhenMobIdle;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.speed = speed;
        this.pauseWhenMobIdle = pauseWhenMobIdle;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6503.method_5968();
        return target != null && target.method_5805() && (!pauseWhenMobIdle || !field_6503.method_5942().method_6357());
    }

    @Override
    public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), speed);
        field_6503.method_19540(true);
        this.cooldown = 0;
    }

    @Override
    public void method_6270() {
        field_6503.method_19540(false);
        field_6503.method_5942().method_6340();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6268() {
        class_1309 target = field_6503.method_5968();
        if (target == null) return;
        field_6503.method_5988().method_20248(target.method_23317(), target.method_23320(), target.method_23321());
        // The path is rebuilt every tick here, unlike the game, which repaths only after a
        // randomized delay that grows with distance.
        field_6503.method_5942().method_6335(target, speed);
        this.cooldown = Math.max(cooldown - 1, 0);
        double reach = field_6503.method_17681() * 2.0F * field_6503.method_17681() * 2.0F + target.method_17681();
        if (field_6503.method_5858(target) <= reach && cooldown <= 0) {
            this.cooldown = method_38847(20);
            // No arm swing here, unlike the game, which swings the main hand before this attack.
            field_6503.method_6121(target);
        }
    }
}
