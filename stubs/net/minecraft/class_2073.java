// Stand-in for the game's ItemPredicate (its enchantment conditions).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_2073 {
    private final List<class_2035> enchantments;

    class_2073(List<class_2035> enchantments) {
        this.enchantments = enchantments;
    }

    public boolean method_8970(class_1799 stack) {
        Map<class_1887, Integer> levels = class_1890.method_8222(stack);
        for (class_2035 enchantment : enchantments) {
            if (!enchantment.test(levels)) return false;
        }
        return true;
    }

    public static class class_2074 {
        private final List<class_2035> enchantments = new ArrayList<>();

        public static class_2073.class_2074 method_8973() {
            return new class_2074();
        }

        public class_2073.class_2074 method_8978(class_2035 enchantment) {
            enchantments.add(enchantment);
            return this;
        }

        public class_2073 method_8976() {
            return new class_2073(List.copyOf(enchantments));
        }
    }
}
