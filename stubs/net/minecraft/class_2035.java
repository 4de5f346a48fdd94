// Stand-in for the game's EnchantmentPredicate.
package net.minecraft;

import java.util.Map;

public class class_2035 {
    private final class_1887 enchantment;
    private final class_2096.class_2100 levels;

    public class_2035(class_1887 enchantment, class_2096.class_2100 levels) {
        this.enchantment = enchantment;
        this.levels = levels;
    }

    /** Whether the stack's enchantment levels satisfy this predicate. */
    boolean test(Map<class_1887, Integer> enchantments) {
        if (enchantment != null) {
            Integer level = enchantments.get(enchantment);
            return level != null && levels.method_9054(level);
        }
        // With no enchantment set, an empty map fails here, whereas the game passes it when the
        // level range is unbounded.
        for (Integer level : enchantments.values()) {
            if (levels.method_9054(level)) return true;
        }
        return false;
    }
}
