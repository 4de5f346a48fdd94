// Stand-in for the game's AdvancementProgress.
package net.minecraft;

import java.util.Set;

public class class_167 {
    private final Set<String> criteria;
    private final Set<String> obtained;

    class_167(Set<String> criteria, Set<String> obtained) {
        this.criteria = criteria;
        this.obtained = obtained;
    }

    /**
     * Needs all criteria; the game needs one per requirement group.
     */
    public boolean method_740() {
        return !criteria.isEmpty() && obtained.containsAll(criteria);
    }

    public Iterable<String> method_734() {
        return obtained;
    }
}
