// Stand-in for the game's EnchantmentHelper: reads and writes a stack's Enchantments list.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        if (stack.method_7960()) return 0;
        class_2960 id = class_7923.field_41176.method_10221(enchantment);
        for (class_2520 element : stack.method_7921()) {
            class_2487 entry = (class_2487) element;
            if (id != null && id.toString().equals(entry.method_10558("id"))) return class_3532.method_15340(entry.method_10550("lvl"), 0, 255);
        }
        return 0;
    }

    public static Map<class_1887, Integer> method_8222(class_1799 stack) {
        Map<class_1887, Integer> map = new LinkedHashMap<>();
        // Unlike the game, enchanted books are not read from their stored-enchantments list here.
        for (class_2520 element : stack.method_7921()) {
            class_2487 entry = (class_2487) element;
            class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960(entry.method_10558("id")));
            if (enchantment != null) map.put(enchantment, entry.method_10550("lvl"));
        }
        return map;
    }

    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
        stack.method_7948().method_10551("Enchantments");
        enchantments.forEach(stack::method_7978);
    }
}
