// Stand-in for the game's Registry.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.method_30517(), id), entry);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        ((class_2370<V>) registry).add(key, entry);
        return entry;
    }

    class_5321<? extends class_2378<T>> method_30517();

    class_2960 method_10221(T value);

    Optional<class_5321<T>> method_29113(T value);

    int method_10206(T value);

    T method_10223(class_2960 id);

    T method_29107(class_5321<T> key);

    Set<class_2960> method_10235();

    boolean method_10250(class_2960 id);

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    class_6880<T> method_47983(T value);

    default Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(method_10223(id));
    }

    default T method_31140(class_5321<T> key) {
        T value = method_29107(key);
        if (value == null) throw new IllegalStateException("Missing key in " + method_30517() + ": " + key);
        return value;
    }

    default Stream<T> method_10220() {
        return StreamSupport.stream(spliterator(), false);
    }

    /**
     * This is built by testing every value for membership, so a tag with no members gives empty.
     * The game instead looks up bound tags, where a bound but empty tag is still present.
     */
    default Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {
        java.util.List<class_6880<T>> entries = new java.util.ArrayList<>();
        for (T value : this) {
            class_6880<T> entry = method_47983(value);
            if (entry.method_40220(tag)) entries.add(entry);
        }
        return entries.isEmpty() ? Optional.empty() : Optional.of(new class_6885.class_6888<>(tag, entries));
    }

    default class_7225.class_7226<T> method_46771() {
        return key -> method_17966(key.method_29177()).map(value -> new class_6880.class_6883<>(key, value));
    }
}
