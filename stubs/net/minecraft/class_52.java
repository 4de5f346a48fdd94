// Stand-in for the game's LootTable: pools of weighted item entries, with rolls, random_chance
// conditions, set_count functions and nested tables.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class class_52 {
    public static final class_52 field_948 = new class_52(new JsonObject(), null);
    private final JsonObject json;
    private final class_60 manager;

    class_52(JsonObject json, class_60 manager) {
        this.json = json;
        this.manager = manager;
    }

    public ObjectArrayList<class_1799> method_51878(class_8567 parameters) {
        ObjectArrayList<class_1799> loot = new ObjectArrayList<>();
        class_5819 random = parameters.method_51863() != null ? parameters.method_51863().method_8409() : class_5819.method_43047();
        generate(parameters, random, loot);
        return loot;
    }

    private void generate(class_8567 parameters, class_5819 random, ObjectArrayList<class_1799> loot) {
        if (!json.has("pools")) return;
        for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            if (!passes(pool, random)) continue;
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
                        if (passes(entry, random)) addEntry(entry, parameters, random, loot);
                        break;
                    }
                }
            }
        }
    }

    private void addEntry(JsonObject entry, class_8567 parameters, class_5819 random, ObjectArrayList<class_1799> loot) {
        String type = entry.get("type").getAsString().replace("minecraft:", "");
        if (type.equals("loot_table")) {
            class_52 table = manager.method_367(new class_2960(entry.get("name").getAsString()));
            table.generate(parameters, random, loot);
        } else if (type.equals("item")) {
            class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(entry.get("name").getAsString())));
            if (entry.has("functions")) {
                for (JsonElement f : entry.getAsJsonArray("functions")) {
                    JsonObject function = f.getAsJsonObject();
                    if (function.get("function").getAsString().replace("minecraft:", "").equals("set_count")) {
                        stack.method_7939(number(function.get("count"), random));
                    }
                }
            }
            if (!stack.method_7960()) loot.add(stack);
        }
    }

    private static boolean passes(JsonObject holder, class_5819 random) {
        if (!holder.has("conditions")) return true;
        for (JsonElement c : holder.getAsJsonArray("conditions")) {
            JsonObject condition = c.getAsJsonObject();
            if (condition.get("condition").getAsString().replace("minecraft:", "").equals("random_chance")
                    && random.method_43057() >= condition.get("chance").getAsFloat()) return false;
        }
        return true;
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
}
