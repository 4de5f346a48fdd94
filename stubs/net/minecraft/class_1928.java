// Stand-in for the game's GameRules: boolean rules with their defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313<class_4310> field_19388 = new class_4313<>("mobGriefing", true);
    public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory", false);
    public static final class_4313<class_4310> field_19391 = new class_4313<>("doMobLoot", true);
    public static final class_4313<class_4310> field_19392 = new class_4313<>("doTileDrops", true);
    public static final class_4313<class_4310> field_19393 = new class_4313<>("doEntityDrops", true);
    public static final class_4313<class_4310> field_19396 = new class_4313<>("doDaylightCycle", true);
    public static final class_4313<class_4310> field_19401 = new class_4313<>("reducedDebugInfo", false);
    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        return (T) rules.computeIfAbsent(key, k -> new class_4310(k.defaultValue));
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final boolean defaultValue;

        public class_4313(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String method_20771() {
            return name;
        }
    }

    public abstract static class class_4315<T extends class_4315<T>> {
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        class_4310(boolean value) {
            this.value = value;
        }

        public boolean method_20753() {
            return value;
        }

        /**
         * The server argument is ignored here, whereas the game also runs the rule's change
         * callback with it.
         */
        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) {
            this.value = value;
        }
    }
}
