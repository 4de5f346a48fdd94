// Stand-in for the game's LootTable: pools of weighted item entries, with rolls, random_chance and
// block_state_property conditions, set_count functions and nested tables.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_52 {
    public static final class_52 field_948 = new class_52(new JsonObject(), null);
    private final JsonObject json;
    private final class_60 manager;
    /** Pools built in code (by a loot-table event), rolled after the JSON pools. */
    private final List<class_55> pools;

    class_52(JsonObject json, class_60 manager) {
        this(json, manager, List.of());
    }

    class_52(JsonObject json, class_60 manager, List<class_55> pools) {
        this.json = json;
        this.manager = manager;
        this.pools = pools;
    }

    /** Whether this table has no pools at all. */
    boolean isEmpty() {
        return pools.isEmpty() && (!json.has("pools") || json.getAsJsonArray("pools").isEmpty());
    }

    public ObjectArrayList<class_1799> method_51878(class_8567 parameters) {
        ObjectArrayList<class_1799> loot = new ObjectArrayList<>();
        class_5819 random = parameters.method_51863() != null ? parameters.method_51863().method_8409() : class_5819.method_43047();
        generate(parameters, random, loot);
        return loot;
    }

    private void generate(class_8567 parameters, class_5819 random, ObjectArrayList<class_1799> loot) {
        class_47 context = new class_47(parameters, random);
        for (class_55 pool : pools) pool.generate(context, stack -> {
            if (!stack.method_7960()) loot.add(stack);
        });
        if (!json.has("pools")) return;
        for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!passes(pool, random, parameters)) continue;
            // Rolls come only from rolls, and entry weights only from weight; the game adds
            // bonus_rolls times luck to the rolls and quality times luck to each weight.
            int rolls = number(pool.get("rolls"), random);
            for (int i = 0; i < rolls; i++) {
                int total = 0;
                for (JsonElement e : pool.getAsJsonArray("entries")) total += weight(e.getAsJsonObject());
                if (total <= 0) continue;
                int pick = random.method_43048(total);
                for (JsonElement e : pool.getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    pick -= weight(entry);
                    if (pick < 0) {
                        // An entry is drawn by weight before its conditions are checked, so a
                        // drawn entry that fails gives nothing for that roll; the game leaves out
                        // failing entries before weighing.
                        if (passes(entry, random, parameters)) addEntry(entry, parameters, random, loot);
                        break;
                    }
                }
            }
        }
    }

    private void addEntry(JsonObject entry, class_8567 parameters, class_5819 random, ObjectArrayList<class_1799> loot) {
        String type = entry.get("type").getAsString().replace("minecraft:", "");
        // Only loot_table and item entries yield stacks here; other entry types, such as tag or
        // alternatives, add nothing, unlike the game.
        if (type.equals("loot_table")) {
            class_52 table = manager.method_367(new class_2960(entry.get("name").getAsString()));
            table.generate(parameters, random, loot);
        } else if (type.equals("item")) {
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(entry.get("name").getAsString())));
            if (entry.has("functions")) {
                for (JsonElement f : entry.getAsJsonArray("functions")) {
                    JsonObject function = f.getAsJsonObject();
                    // Only set_count is applied; every other item function is skipped.
                    if (function.get("function").getAsString().replace("minecraft:", "").equals("set_count") && passes(function, random, parameters)) {
                        stack.method_7939(number(function.get("count"), random));
                    }
                }
            }
            if (!stack.method_7960()) loot.add(stack);
        }
    }

    private static boolean passes(JsonObject holder, class_5819 random, class_8567 parameters) {
        if (!holder.has("conditions")) return true;
        for (JsonElement c : holder.getAsJsonArray("conditions")) {
            JsonObject condition = c.getAsJsonObject();
            String name = condition.get("condition").getAsString().replace("minecraft:", "");
            // Only random_chance and block_state_property are tested; any other condition counts
            // as passed, whereas the game evaluates it.
            if (name.equals("random_chance")
                    && random.method_43057() >= condition.get("chance").getAsFloat()) return false;
            if (name.equals("block_state_property") && !stateMatches(condition, parameters.method_51868(class_181.field_1224))) return false;
        }
        return true;
    }

    /** The block_state_property condition: the broken state is of the named block and has the listed property values. */
    private static boolean stateMatches(JsonObject condition, class_2680 state) {
        if (state == null || !class_7923.field_41175.method_10221(state.method_26204()).equals(new class_2960(condition.get("block").getAsString()))) return false;
        if (!condition.has("properties")) return true;
        for (var wanted : condition.getAsJsonObject("properties").entrySet()) {
            if (state.method_28501().stream().noneMatch(p -> p.method_11899().equals(wanted.getKey()) && valueName(state, p).equals(wanted.getValue().getAsString()))) return false;
        }
        return true;
    }

    private static <T extends Comparable<T>> String valueName(class_2680 state, class_2769<T> property) {
        return property.method_11901(state.method_11654(property));
    }

    private static int weight(JsonObject entry) {
        return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
    }

    private static int number(JsonElement value, class_5819 random) {
        if (value == null) return 1;
        if (value.isJsonPrimitive()) return (int) value.getAsFloat();
        JsonObject range = value.getAsJsonObject();
        int min = (int) range.get("min").getAsFloat(), max = (int) range.get("max").getAsFloat();
        return min + random.method_43048(max - min + 1);
    }

    public static class class_53 {
        private JsonObject json = new JsonObject();
        private class_60 manager;
        private final List<class_55> pools = new ArrayList<>();

        public class_52.class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.method_355());
            return this;
        }

        public class_52 method_338() {
            return new class_52(json, manager, List.copyOf(pools));
        }

        // Fabric API's FabricLootTableBuilder, injected into this class.
        public class_52.class_53 pool(class_55 pool) {
            pools.add(pool);
            return this;
        }

        /** Rebuilds each code-built pool through the modifier (the JSON pools are kept as they are). */
        public class_52.class_53 modifyPools(Consumer<? super class_55.class_56> modifier) {
            for (int i = 0; i < pools.size(); i++) {
                class_55.class_56 builder = class_55.class_56.copyOf(pools.get(i));
                modifier.accept(builder);
                pools.set(i, builder.method_355());
            }
            return this;
        }

        public static class_52.class_53 copyOf(class_52 table) {
            class_53 builder = new class_53();
            builder.json = table.json;
            builder.manager = table.manager;
            builder.pools.addAll(table.pools);
            return builder;
        }
    }
}
