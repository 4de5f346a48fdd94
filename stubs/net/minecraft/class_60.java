// Stand-in for the game's LootManager: loot tables read from data/<namespace>/loot_tables on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_52 method_367(class_2960 id) {
        return tables.computeIfAbsent(id, this::load);
    }

    private class_52 load(class_2960 id) {
        String file = "data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json";
        try (InputStream in = class_60.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return class_52.field_948;
            return new class_52(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), this);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
