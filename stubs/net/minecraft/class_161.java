// Stand-in for the game's Advancement: its id and criteria names.
package net.minecraft;

import java.util.Set;

public class class_161 {
    private final class_2960 id;
    private final Set<String> criteria;

    class_161(class_2960 id, Set<String> criteria) {
        this.id = id;
        this.criteria = criteria;
    }

    public class_2960 method_688() {
        return id;
    }

    Set<String> criteria() {
        return criteria;
    }
}
