// Stand-in for the game's LootContextParameterSet.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.parameters = parameters;
    }

    public class_3218 method_51863() {
        return world;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_51868(class_169<T> parameter) {
        return (T) parameters.get(parameter);
    }

    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public <T> class_8568 method_51877(class_169<T> parameter, T value) {
            if (value != null) parameters.put(parameter, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T method_51876(class_169<T> parameter) {
            return (T) parameters.get(parameter);
        }

        /**
         * Ignores the type, where the game throws if a required parameter is missing or a
         * parameter outside the type is present.
         */
        public class_8567 method_51875(class_176 type) {
            return new class_8567(world, parameters);
        }
    }
}
