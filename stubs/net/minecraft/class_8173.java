// Stand-in for the game's DecoratedPotPatterns.
package net.minecraft;

import java.util.Map;

public class class_8173 {
    /**
     * Empty in this stub, unlike the game's map.
     */
    public static Map<class_1792, class_5321<String>> field_42798 = Map.of();

    public static class_5321<String> method_49205(class_1792 sherd) {
        return field_42798.get(sherd);
    }
}
