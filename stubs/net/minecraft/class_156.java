// Stand-in for the game's Util.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_156 {
    public static String method_646(String type, class_2960 id) {
        if (id == null) return type + ".unregistered_sadface";
        return type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public static <T> T method_654(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static <T> T method_27173(T[] array, class_5819 random) {
        return array[random.method_43048(array.length)];
    }

    public static <T> T method_32309(List<T> list, class_5819 random) {
        return list.get(random.method_43048(list.size()));
    }
}
