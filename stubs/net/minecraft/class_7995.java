// Stand-in for the game's ValueLists: id-to-value lookups.
package net.minecraft;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class class_7995 {
    public static <T> IntFunction<T> method_47914(ToIntFunction<T> valueToIdFunction, T[] values, class_7996 outOfBoundsHandling) {
        if (values.length == 0) throw new IllegalArgumentException("Empty value list");
        int max = 0;
        for (T v : values) max = Math.max(max, valueToIdFunction.applyAsInt(v));
        Object[] byId = new Object[max + 1];
        // Unlike the game, duplicate ids and gaps are not rejected: a later value overwrites an
        // earlier one, and a gap stays null.
        for (T v : values) byId[valueToIdFunction.applyAsInt(v)] = v;
        @SuppressWarnings("unchecked")
        T[] table = (T[]) byId;
        return id -> switch (outOfBoundsHandling) {
            case field_41664 -> table[id >= 0 && id < table.length && table[id] != null ? id : 0];
            case field_41665 -> table[Math.floorMod(id, table.length)];
            case field_41666 -> table[class_3532.method_15340(id, 0, table.length - 1)];
        };
    }

    public enum class_7996 {
        field_41664, field_41665, field_41666
    }
}
