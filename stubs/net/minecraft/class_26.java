// Stand-in for the game's PersistentStateManager: loaded states by id; save() keeps each one's NBT, read back on the next getOrCreate.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loadedStates = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        class_18 state = loadedStates.get(id);
        if (state == null) {
            class_2487 nbt = saved.get(id);
            state = nbt != null ? readFunction.apply(nbt.method_10562("data")) : supplier.get();
            loadedStates.put(id, state);
        }
        return (T) state;
    }

    public void method_123(String id, class_18 state) {
        loadedStates.put(id, state);
    }

    /** Writes every dirty state (as {"data": ...}) and drops the loaded copies. */
    public void method_125() {
        for (Map.Entry<String, class_18> entry : loadedStates.entrySet()) {
            if (entry.getValue().method_79()) {
                class_2487 root = new class_2487();
                root.method_10566("data", entry.getValue().method_75(new class_2487()));
                saved.put(entry.getKey(), root);
                entry.getValue().method_78(false);
            }
        }
        loadedStates.clear();
    }
}
