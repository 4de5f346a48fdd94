// Stand-in for the game's GoalSelector: goals by priority, control slots, start/stop/tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class class_1355 {
    private static final class_4135 REPLACEABLE_GOAL = new class_4135(Integer.MAX_VALUE, new class_1352() {
        @Override
        public boolean method_6264() {
            return false;
        }
    });
    private final Map<class_1352.class_4134, class_4135> goalsByControl = new EnumMap<>(class_1352.class_4134.class);
    private final Set<class_4135> goals = new LinkedHashSet<>();
    private final EnumSet<class_1352.class_4134> disabledControls = EnumSet.noneOf(class_1352.class_4134.class);

    public class_1355() {
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new class_4135(priority, goal));
    }

    public void method_35113(java.util.function.Predicate<class_1352> predicate) {
        goals.removeIf(g -> predicate.test(g.method_19058()));
    }

    public void method_6280(class_1352 goal) {
        for (class_4135 g : new ArrayList<>(goals)) {
            if (g.method_19058() == goal && g.method_19056()) g.method_6270();
        }
        goals.removeIf(g -> g.method_19058() == goal);
    }

    private static boolean usesAny(class_4135 goal, EnumSet<class_1352.class_4134> controls) {
        for (class_1352.class_4134 c : goal.method_6271()) if (controls.contains(c)) return true;
        return false;
    }

    private boolean canReplaceAll(class_4135 goal) {
        for (class_1352.class_4134 c : goal.method_6271()) {
            if (!goalsByControl.getOrDefault(c, REPLACEABLE_GOAL).method_19055(goal)) return false;
        }
        return true;
    }

    public void method_6275() {
        for (class_4135 g : goals) {
            if (g.method_19056() && (usesAny(g, disabledControls) || !g.method_6266())) g.method_6270();
        }
        goalsByControl.entrySet().removeIf(e -> !e.getValue().method_19056());
        for (class_4135 g : goals) {
            if (!g.method_19056() && !usesAny(g, disabledControls) && canReplaceAll(g) && g.method_6264()) {
                for (class_1352.class_4134 c : g.method_6271()) {
                    class_4135 old = goalsByControl.getOrDefault(c, REPLACEABLE_GOAL);
                    old.method_6270();
                    goalsByControl.put(c, g);
                }
                g.method_6269();
            }
        }
        method_34951(true);
    }

    public void method_34951(boolean tickAll) {
        for (class_4135 g : goals) {
            if (g.method_19056() && (tickAll || g.method_38846())) g.method_6268();
        }
    }

    public Stream<class_4135> method_35115() {
        return goals.stream().filter(class_4135::method_19056);
    }

    public Set<class_4135> method_35114() {
        return goals;
    }

    public void method_6274(class_1352.class_4134 control) {
        disabledControls.add(control);
    }

    public void method_6273(class_1352.class_4134 control) {
        disabledControls.remove(control);
    }
}
