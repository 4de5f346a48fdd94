// Stand-in for the game's MobVisibilityCache.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1413 {
    private final class_1308 owner;
    private final Map<class_1297, Boolean> cache = new HashMap<>();

    public class_1413(class_1308 owner) {
        this.owner = owner;
    }

    public void method_6370() {
        cache.clear();
    }

    public boolean method_6369(class_1297 entity) {
        return cache.computeIfAbsent(entity, owner::method_6057);
    }
}
