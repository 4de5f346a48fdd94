// Stand-in for the game's SpawnEggItem.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_1826 extends class_1792 {
    private static final Map<class_1299<?>, class_1826> SPAWN_EGGS = new IdentityHashMap<>();
    private final int primaryColor;
    private final int secondaryColor;
    private final class_1299<?> type;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        SPAWN_EGGS.put(type, this);
    }

    public int method_8016(int tintIndex) {
        return tintIndex == 0 ? primaryColor : secondaryColor;
    }

    public static class_1826 method_8019(class_1299<?> type) {
        return SPAWN_EGGS.get(type);
    }

    public static Iterable<class_1826> method_8017() {
        return SPAWN_EGGS.values();
    }

    public class_1299<?> method_8015(class_2487 nbt) {
        // The nbt is ignored here; the game prefers a type named by an EntityTag id in it.
        return type;
    }
}
