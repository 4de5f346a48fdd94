// Stand-in for the game's TagKey: members are read from the mod's data/<namespace>/tags files on the classpath.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Set<String> PLURAL = Set.of("block", "item", "entity_type", "fluid", "game_event");

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    public class_2960 comp_327() {
        return comp_327;
    }

    /** Whether the id is a member, this tag's file and the tags it names read from the classpath. */
    boolean has(class_2960 id) {
        return MEMBERS.computeIfAbsent(comp_326.method_29177() + " " + comp_327, k -> members(comp_327, new HashSet<>())).contains(id.toString());
    }

    /** Each tag's members, read once (the classpath's data files do not change). */
    private static final java.util.Map<String, Set<String>> MEMBERS = new java.util.concurrent.ConcurrentHashMap<>();

    private Set<String> members(class_2960 tag, Set<String> seen) {
        Set<String> out = new HashSet<>();
        if (!seen.add(tag.toString())) return out;
        String registry = comp_326.method_29177().method_12832();
        String dir = PLURAL.contains(registry) ? registry + "s" : registry;
        String file = "data/" + tag.method_12836() + "/tags/" + dir + "/" + tag.method_12832() + ".json";
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return out;
            for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                String name = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (name.startsWith("#")) out.addAll(members(new class_2960(name.substring(1)), seen));
                else out.add(new class_2960(name).toString());
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out;
    }
}
