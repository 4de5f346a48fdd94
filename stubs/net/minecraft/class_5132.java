// Stand-in for the game's DefaultAttributeContainer: base values per attribute.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> values;

    public class_5132(Map<class_1320, Double> values) {
        this.values = Map.copyOf(values);
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    public boolean method_27310(class_1320 attribute) {
        return values.containsKey(attribute);
    }

    public double method_26864(class_1320 attribute) {
        Double v = values.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute.method_26830());
        return v;
    }

    public Map<class_1320, Double> values() {
        return values;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 attribute) {
            values.put(attribute, attribute.method_6169());
            return this;
        }

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }

        /**
         * The builder stays changeable after this call here, unlike the game's builder, which
         * throws on any later addition.
         */
        public class_5132 method_26866() {
            return new class_5132(values);
        }
    }
}
