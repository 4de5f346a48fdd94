// Stand-in for the game's StringIdentifiable.
package net.minecraft;

public interface class_3542 {
    String method_15434();

    static <E extends Enum<E> & class_3542> class_7292<E> method_28140(java.util.function.Supplier<E[]> values) {
        return new class_7292<>(values.get());
    }

    class class_7292<E extends Enum<E> & class_3542> implements com.mojang.serialization.Codec<E> {
        private final E[] values;

        class_7292(E[] values) {
            this.values = values;
        }

        public E method_42633(String id) {
            for (E value : values) if (value.method_15434().equals(id)) return value;
            return null;
        }

        public E method_47920(String id, E fallback) {
            E value = id == null ? null : method_42633(id);
            return value != null ? value : fallback;
        }
    }
}
