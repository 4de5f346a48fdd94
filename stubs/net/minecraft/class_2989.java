// Stand-in for the game's ServerAdvancementLoader: advancements read from data/<namespace>/advancements on the classpath.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2989 {
    private final Map<class_2960, class_161> loaded = new HashMap<>();

    public class_161 method_12896(class_2960 id) {
        return loaded.computeIfAbsent(id, k -> {
            String file = "data/" + id.method_12836() + "/advancements/" + id.method_12832() + ".json";
            try (InputStream in = class_2989.class.getClassLoader().getResourceAsStream(file)) {
                if (in == null) return null;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                // Only criterion names are read; the game's loader also reads the parent, display
                // and rewards.
                return new class_161(id, json.getAsJsonObject("criteria").keySet());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
