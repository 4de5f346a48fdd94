// Stand-in for the game's Brain: registered memories, sensors, and tasks grouped by activity.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Dynamic;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;

public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Optional<?>> memories = new HashMap<>();
    private final Map<class_4149<?>, class_4148<? super E>> sensors = new LinkedHashMap<>();
    private final TreeMap<Integer, Map<class_4168, List<class_7893<? super E>>>> tasks = new TreeMap<>();
    private Set<class_4168> coreActivities = new HashSet<>();
    private final Set<class_4168> possibleActivities = new LinkedHashSet<>();
    private class_4168 defaultActivity = class_4168.field_18595;

    @SuppressWarnings("unchecked")
    public class_4095(Collection<? extends class_4140<?>> memoryModules, Collection<? extends class_4149<? extends class_4148<? super E>>> sensorTypes) {
        for (class_4140<?> type : memoryModules) memories.put(type, Optional.empty());
        for (class_4149<? extends class_4148<? super E>> type : sensorTypes) {
            class_4148<? super E> sensor = type.method_19102();
            sensors.put(type, sensor);
            for (class_4140<?> output : sensor.method_19100()) memories.put(output, Optional.empty());
        }
    }

    public static <E extends class_1309> class_5303<E> method_28311(Collection<? extends class_4140<?>> memoryModules, Collection<? extends class_4149<? extends class_4148<? super E>>> sensors) {
        return new class_5303<>(memoryModules, sensors);
    }

    public boolean method_18896(class_4140<?> type) {
        return method_18876(type, class_4141.field_18456);
    }

    public <U> void method_18875(class_4140<U> type) {
        method_18879(type, Optional.empty());
    }

    public <U> void method_18878(class_4140<U> type, U value) {
        method_18879(type, Optional.ofNullable(value));
    }

    public <U> void method_18879(class_4140<U> type, Optional<? extends U> value) {
        if (memories.containsKey(type)) {
            if (value.isPresent() && value.get() instanceof Collection<?> c && c.isEmpty()) value = Optional.empty();
            memories.put(type, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_18904(class_4140<U> type) {
        Optional<?> value = memories.get(type);
        if (value == null) throw new IllegalStateException("Unregistered memory fetched: " + type);
        return (Optional<U>) value;
    }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_46873(class_4140<U> type) {
        Optional<?> value = memories.get(type);
        return value == null ? null : (Optional<U>) value;
    }

    public boolean method_18876(class_4140<?> type, class_4141 state) {
        Optional<?> value = memories.get(type);
        if (value == null) return false;
        return state == class_4141.field_18458 || (state == class_4141.field_18456 && value.isPresent()) || (state == class_4141.field_18457 && value.isEmpty());
    }

    public void method_18890(Set<class_4168> coreActivities) {
        this.coreActivities = coreActivities;
    }

    public void method_18897(class_4168 activity) {
        this.defaultActivity = activity;
    }

    public void method_18880(class_4168 activity) {
        possibleActivities.clear();
        possibleActivities.addAll(coreActivities);
        possibleActivities.add(activity);
    }

    public void method_24526(class_4168 activity) {
        method_18880(activity);
    }

    public void method_18882(class_4168 activity, int begin, ImmutableList<? extends class_7893<? super E>> list) {
        int priority = begin;
        for (class_7893<? super E> task : list) {
            tasks.computeIfAbsent(priority++, p -> new HashMap<>()).computeIfAbsent(activity, a -> new ArrayList<>()).add(task);
        }
    }

    /**
     * Memories never expire in this stub; the game's tick also counts down timed memories and
     * forgets them once expired.
     */
    public void method_19542(class_3218 world, E entity) {
        if (possibleActivities.isEmpty()) method_18880(defaultActivity);
        for (class_4148<? super E> sensor : sensors.values()) sensor.method_19101(world, entity);
        long time = world.method_8510();
        for (Map<class_4168, List<class_7893<? super E>>> byActivity : tasks.values()) {
            for (Map.Entry<class_4168, List<class_7893<? super E>>> e : byActivity.entrySet()) {
                if (!possibleActivities.contains(e.getKey())) continue;
                for (class_7893<? super E> task : e.getValue()) {
                    if (task.method_18921() == class_4097.class_4098.field_18337) task.method_18922(world, entity, time);
                }
            }
        }
        for (Map<class_4168, List<class_7893<? super E>>> byActivity : tasks.values()) {
            for (List<class_7893<? super E>> list : byActivity.values()) {
                for (class_7893<? super E> task : list) {
                    if (task.method_18921() == class_4097.class_4098.field_18338) task.method_18923(world, entity, time);
                }
            }
        }
    }

    public static final class class_5303<E extends class_1309> {
        private final Collection<? extends class_4140<?>> memoryModules;
        private final Collection<? extends class_4149<? extends class_4148<? super E>>> sensors;

        class_5303(Collection<? extends class_4140<?>> memoryModules, Collection<? extends class_4149<? extends class_4148<? super E>>> sensors) {
            this.memoryModules = memoryModules;
            this.sensors = sensors;
        }

        /**
         * Ignores the saved data, so every memory starts empty; the game's profile reads stored
         * memories from it.
         */
        public class_4095<E> method_28335(Dynamic<?> data) {
            return new class_4095<>(memoryModules, sensors);
        }
    }
}
