// Stand-in for the game's EntityAttributeInstance: a base value and its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.method_6169();
    }

    public class_1320 method_6198() {
        return attribute;
    }

    public double method_6201() {
        return baseValue;
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_26835(class_1322 modifier) {
        // A modifier with an ID already present silently replaces the old one here, unlike the
        // game, which throws IllegalArgumentException.
        modifiers.put(modifier.method_6189(), modifier);
    }

    public void method_6202(class_1322 modifier) {
        modifiers.remove(modifier.method_6189());
    }

    public class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    public double method_6194() {
        double value = baseValue;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) value += m.method_6186();
        double result = value;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) result += value * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) result *= 1.0 + m.method_6186();
        // Returned unclamped here, unlike the game, which passes the total through the attribute's
        // clamp and caches it.
        return result;
    }
}
