// Stand-in for the game's MinecraftServer: its worlds, loot tables and advancements.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_60;

public class MinecraftServer {
    public final Map<class_5321<class_1937>, class_3218> field_4589 = new LinkedHashMap<>();
    private final class_60 lootManager = new class_60();
    private final class_2989 advancementLoader = new class_2989();

    public class_3218 method_3847(class_5321<class_1937> key) {
        return field_4589.get(key);
    }

    public class_3218 method_30002() {
        return field_4589.get(class_1937.field_25179);
    }

    public Iterable<class_3218> method_3738() {
        return field_4589.values();
    }

    public class_60 method_3857() {
        return lootManager;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }
}
