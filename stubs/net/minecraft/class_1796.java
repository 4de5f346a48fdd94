// Stand-in for the game's ItemCooldownManager: per-item cooldowns on its own tick counter.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1792 item) {
        return method_7905(item, 0.0F) > 0.0F;
    }

    public float method_7905(class_1792 item, float tickDelta) {
        int[] entry = entries.get(item);
        if (entry == null) return 0.0F;
        float total = entry[1] - entry[0];
        float left = entry[1] - (tick + tickDelta);
        return class_3532.method_15363(left / total, 0.0F, 1.0F);
    }

    public void method_7903() {
        tick++;
        entries.values().removeIf(entry -> entry[1] <= tick);
    }

    public void method_7906(class_1792 item, int duration) {
        // Setting, removing and expiry fire no update hook here; the game's server version syncs
        // clients through that hook.
        entries.put(item, new int[]{tick, tick + duration});
    }

    public void method_7900(class_1792 item) {
        entries.remove(item);
    }
}
