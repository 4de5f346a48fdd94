// Stand-in for the game's ModelPredicateProviderRegistry (client only): the predicates registered per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_1800>> ITEM_SPECIFIC = new HashMap<>();

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        ITEM_SPECIFIC.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** The predicate registered for the item under the id, or null (get). */
    public static class_1800 method_27878(class_1792 item, class_2960 id) {
        Map<class_2960, class_1800> map = ITEM_SPECIFIC.get(item);
        return map == null ? null : map.get(id);
    }
}
