// Stand-in for the game's SpawnRestriction: per-type spawn location, heightmap and predicate.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, class_1318> RESTRICTIONS = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        class_1318 previous = RESTRICTIONS.put(type, new class_1318(heightmapType, location, predicate));
        if (previous != null) throw new IllegalStateException("Duplicate registration for type " + class_1299.method_5890(type));
    }

    public static class_1319 method_6159(class_1299<?> type) {
        class_1318 entry = RESTRICTIONS.get(type);
        return entry == null ? class_1319.field_19350 : entry.location;
    }

    public static class_2902.class_2903 method_6160(class_1299<?> type) {
        class_1318 entry = RESTRICTIONS.get(type);
        return entry == null ? class_2902.class_2903.field_13203 : entry.heightmapType;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        class_1318 entry = RESTRICTIONS.get(type);
        return entry == null || ((class_4306) entry.predicate).test(type, world, spawnReason, pos, random);
    }

    static class class_1318 {
        final class_2902.class_2903 heightmapType;
        final class_1319 location;
        final class_4306<?> predicate;

        class_1318(class_2902.class_2903 heightmapType, class_1319 location, class_4306<?> predicate) {
            this.heightmapType = heightmapType;
            this.location = location;
            this.predicate = predicate;
        }
    }

    public enum class_1319 {
        field_6317, field_6318, field_6316, field_19350
    }

    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
