// Stand-in for the game's World: its blocks, entities, time, game rules and random.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));
    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;
    private final Map<class_2338, class_2680> blockStates = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_1928 gameRules = new class_1928();
    long time;

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blockStates.getOrDefault(pos.method_10062(), class_2246.field_10124.method_9564());
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blockStates.remove(pos.method_10062());
        else blockStates.put(pos.method_10062(), state);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    /** Every entity in the world, for the stand-in's lookups. */
    protected List<class_1297> entities() {
        entities.removeIf(class_1297::method_31481);
        return entities;
    }

    @Override
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities()) {
            if (entity != except && entity.method_5829().method_994(box)) found.add(entity);
        }
        return found;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return new class_8109();
    }
}
