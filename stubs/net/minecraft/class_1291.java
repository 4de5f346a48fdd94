// Stand-in for the game's StatusEffect.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final Map<class_1320, class_1322> attributeModifiers = new LinkedHashMap<>();
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public void method_5572(class_1309 entity, int amplifier) {
    }

    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public boolean method_5561() {
        return false;
    }

    public class_4081 method_18792() {
        return category;
    }

    public int method_5556() {
        return color;
    }

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new class_1322(UUID.fromString(uuid), uuid, amount, operation));
        return this;
    }

    public Map<class_1320, class_1322> method_5565() {
        return attributeModifiers;
    }

    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        // Both this and method_5555 use the looked-up instance without a null check; the game's
        // StatusEffect skips attributes the entity lacks.
        attributeModifiers.forEach((attribute, modifier) -> attributes.method_26842(attribute).method_6202(modifier));
    }

    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, modifier) -> {
            class_1324 instance = attributes.method_26842(attribute);
            instance.method_6202(modifier);
            instance.method_26835(new class_1322(modifier.method_6189(), "effect", modifier.method_6186() * (amplifier + 1), modifier.method_6182()));
        });
    }
}
