// Stand-in for the game's RegistryEntry.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(k -> k == key).orElse(false);
    }

    default boolean method_40220(class_6862<T> tag) {
        // Answers from the tag files on the classpath; the game checks the tags bound to the entry
        // when data loads.
        return method_40230().map(k -> tag.has(k.method_29177())).orElse(false);
    }

    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    class class_6881<T> implements class_6880<T> {
        private final T value;

        public class_6881(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.empty();
        }
    }

    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }
    }
}
