// Stand-in for the game's RevengeGoal: targets the last attacker.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1405 {
    private final Class<?>[] noRevengeTypes;
    private int lastAttackedTime;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        super(mob, true);
        this.noRevengeTypes = noRevengeTypes;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        class_1309 attacker = field_6660.method_6065();
        if (attacker == null || field_6660.method_6117() == lastAttackedTime || !attacker.method_5805()) return false;
        for (Class<?> c : noRevengeTypes) if (c.isAssignableFrom(attacker.getClass())) return false;
        return !(attacker instanceof class_1657 p && p.method_7337());
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6660.method_6065());
        this.field_6664 = field_6660.method_5968();
        this.lastAttackedTime = field_6660.method_6117();
        // No other mobs are alerted here, unlike the game, which calls nearby mobs of the same
        // kind to join in when group revenge is set.
        super.method_6269();
    }
}
