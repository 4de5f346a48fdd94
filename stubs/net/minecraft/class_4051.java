// Stand-in for the game's TargetPredicate.
package net.minecraft;

import java.util.function.Predicate;

public class class_4051 {
    private final boolean attackable;
    private double baseMaxDistance = -1.0;
    private boolean respectsVisibility = true;
    private boolean useDistanceScalingFactor = true;
    private Predicate<class_1309> predicate;

    private class_4051(boolean attackable) {
        this.attackable = attackable;
    }

    public static class_4051 method_36625() {
        return new class_4051(true);
    }

    public static class_4051 method_36626() {
        return new class_4051(false);
    }

    public class_4051 method_18418(double baseMaxDistance) {
        this.baseMaxDistance = baseMaxDistance;
        return this;
    }

    public class_4051 method_18424() {
        this.useDistanceScalingFactor = false;
        return this;
    }

    public class_4051 method_33335() {
        this.respectsVisibility = false;
        return this;
    }

    public class_4051 method_18420(Predicate<class_1309> predicate) {
        this.predicate = predicate;
        return this;
    }

    public boolean method_18419(class_1309 tester, class_1309 target) {
        if (tester == target || target.method_7325() || !target.method_5805()) return false;
        if (predicate != null && !predicate.test(target)) return false;
        if (attackable && target instanceof class_1657 p && p.method_7337()) return false;
        // Ignores the flag cleared by method_18424 and has no floor; the game multiplies the range
        // by the target's attack distance scaling factor unless that flag is cleared, and never
        // uses less than 2.
        if (tester != null && baseMaxDistance > 0.0 && tester.method_5858(target) > baseMaxDistance * baseMaxDistance) return false;
        if (tester instanceof class_1308 mob && respectsVisibility && !mob.method_5985().method_6369(target)) return false;
        return true;
    }
}
