// Stand-in for Fabric API's CompostingChanceRegistry: keeps the chance per item.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class CompostingChanceRegistry {
    public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();
    /**
     * Its own map, not the composter's as in Fabric API, so vanilla chances are absent here.
     */
    private final Map<class_1792, Float> chances = new HashMap<>();

    public Float get(class_1935 item) {
        return chances.get(item.method_8389());
    }

    public void add(class_1935 item, Float value) {
        chances.put(item.method_8389(), value);
    }

    public void remove(class_1935 item) {
        chances.remove(item.method_8389());
    }
}
