// Stand-in for the game's DataTracker: the tracked values of one entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final class_1297 trackedEntity;
    private final Map<Integer, Object> entries = new HashMap<>();

    public class_2945(class_1297 trackedEntity) {
        this.trackedEntity = trackedEntity;
    }

    /**
     * Ids are not capped here, unlike the game, which throws for an id above 254.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> dataHandler) {
        int id = 0;
        for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
            Integer n = NEXT_IDS.get(c);
            if (n != null) {
                id = n;
                break;
            }
        }
        Integer own = NEXT_IDS.get(entityClass);
        if (own != null) id = Math.max(id, own);
        NEXT_IDS.put(entityClass, id + 1);
        return new class_2940<>(id, dataHandler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (entries.containsKey(key.method_12713())) throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
        entries.put(key.method_12713(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!entries.containsKey(key.method_12713())) throw new IllegalArgumentException("Could not find key " + key.method_12713() + " for " + trackedEntity.getClass());
        return (T) entries.get(key.method_12713());
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        method_49743(key, value, false);
    }

    /**
     * A change is not marked dirty here, so nothing is queued for syncing, unlike the game.
     */
    public <T> void method_49743(class_2940<T> key, T value, boolean force) {
        Object old = method_12789(key);
        if (force || !java.util.Objects.equals(old, value)) {
            entries.put(key.method_12713(), value);
            trackedEntity.method_5674(key);
        }
    }

    public boolean method_12786(class_2940<?> key) {
        return entries.containsKey(key.method_12713());
    }
}
