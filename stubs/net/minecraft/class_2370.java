// Stand-in for the game's SimpleRegistry (also serving as its defaulted form).
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_7922<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new java.util.IdentityHashMap<>();
    private final List<T> rawIds = new ArrayList<>();

    /**
     * This stub ignores the lifecycle argument; the game's SimpleRegistry keeps it.
     */
    public class_2370(class_5321<? extends class_2378<T>> key, com.mojang.serialization.Lifecycle lifecycle) {
        this(key, (class_2960) null);
    }

    class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    @SuppressWarnings("unchecked")
    void add(class_5321<T> entryKey, T value) {
        // In this stub only a repeated identifier throws, so a value added twice gets a second raw
        // id; the game's SimpleRegistry also rejects a repeated value and any addition after
        // freezing.
        if (byId.containsKey(entryKey.method_29177())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(entryKey, value);
        byId.put(entryKey.method_29177(), entry);
        byValue.put(value, entry);
        rawIds.add(value);
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    @Override
    public class_2960 method_10137() {
        return defaultId;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null ? entry.method_40237().method_29177() : defaultId;
    }

    @Override
    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(byValue.get(value)).map(class_6880.class_6883::method_40237);
    }

    @Override
    public int method_10206(T value) {
        return rawIds.indexOf(value);
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = byId.get(id);
        if (entry == null && defaultId != null && !defaultId.equals(id)) return method_10223(defaultId);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public T method_29107(class_5321<T> key) {
        class_6880.class_6883<T> entry = byId.get(key.method_29177());
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public Set<class_2960> method_10235() {
        return java.util.Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return Optional.ofNullable(byId.get(key.method_29177()));
    }

    @Override
    public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null ? entry : new class_6880.class_6881<>(value);
    }

    @Override
    public Iterator<T> iterator() {
        return java.util.Collections.unmodifiableList(rawIds).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key + "]";
    }
}
