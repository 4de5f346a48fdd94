// Stand-in for the game's BakedModelManager (client only).
package net.minecraft;

import java.util.Map;

public class class_1092 {
    public static Map<class_2960, class_2960> field_40574 = Map.of();

    public class_1059 method_24153(class_2960 id) {
        return null;
    }
}
