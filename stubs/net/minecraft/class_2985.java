// Stand-in for the game's PlayerAdvancementTracker: the criteria a player was granted.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    private final Map<class_161, Set<String>> granted = new HashMap<>();

    public boolean method_12878(class_161 advancement, String criterionName) {
        if (!advancement.criteria().contains(criterionName)) return false;
        // Completing an advancement gives no rewards or announcement here, unlike the game.
        return granted.computeIfAbsent(advancement, k -> new HashSet<>()).add(criterionName);
    }

    public class_167 method_12882(class_161 advancement) {
        return new class_167(advancement.criteria(), granted.getOrDefault(advancement, Set.of()));
    }
}
