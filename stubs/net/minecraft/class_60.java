// Stand-in for the game's LootManager: loot tables read from data/<namespace>/loot_tables on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_52 method_367(class_2960 id) {
        return tables.computeIfAbsent(id, this::load);
    }

    /**
     * Reads the table's file (a table the game ships, which is not on the classpath, starts empty),
     * then runs Fabric's MODIFY event on it, as Fabric does when the game loads its tables. A table
     * with no file that no listener adds to is the empty table.
     */
    private class_52 load(class_2960 id) {
        String file = "data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json";
        class_52 table;
        try (InputStream in = class_60.class.getClassLoader().getResourceAsStream(file)) {
            table = in == null ? null : new class_52(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), this);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        boolean fromFile = table != null;
        class_52.class_53 builder = class_52.class_53.copyOf(fromFile ? table : new class_52(new com.google.gson.JsonObject(), this));
        LootTableEvents.MODIFY.invoker().modifyLootTable(new class_3300() { }, this, id, builder,
                fromFile ? LootTableSource.MOD : LootTableSource.VANILLA);
        class_52 built = builder.method_338();
        return !fromFile && built.isEmpty() ? class_52.field_948 : built;
    }
}
