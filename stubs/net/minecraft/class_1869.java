// Stand-in for the game's ShapedRecipe: pattern matching and the JSON pattern helpers.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_1869 implements class_3955 {
    private final int width;
    private final int height;
    private final class_2371<class_1856> input;
    private final class_1799 output;
    private final class_2960 id;
    private final String group;
    private final class_7710 category;
    private final boolean showNotification;

    public class_1869(class_2960 id, String group, class_7710 category, int width, int height, class_2371<class_1856> input, class_1799 output, boolean showNotification) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.input = input;
        this.output = output;
        this.showNotification = showNotification;
    }

    public class_1869(class_2960 id, String group, class_7710 category, int width, int height, class_2371<class_1856> input, class_1799 output) {
        this(id, group, category, width, height, input, output, true);
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public String method_8112() {
        return group;
    }

    @Override
    public class_7710 method_45441() {
        return category;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return input;
    }

    @Override
    public boolean method_49188() {
        return showNotification;
    }

    @Override
    public boolean method_8113(int width, int height) {
        return width >= this.width && height >= this.height;
    }

    @Override
    public boolean method_8115(class_1263 inventory, class_1937 world) {
        return inventory instanceof class_8566 recipeInput && this.method_17728(recipeInput, world);
    }

    public boolean method_17728(class_8566 inventory, class_1937 world) {
        for (int i = 0; i <= inventory.method_17398() - this.width; ++i) {
            for (int j = 0; j <= inventory.method_17397() - this.height; ++j) {
                if (this.matchesPattern(inventory, i, j, true)) return true;
                if (this.matchesPattern(inventory, i, j, false)) return true;
            }
        }
        return false;
    }

    private boolean matchesPattern(class_8566 inv, int offsetX, int offsetY, boolean flipped) {
        for (int i = 0; i < inv.method_17398(); ++i) {
            for (int j = 0; j < inv.method_17397(); ++j) {
                int k = i - offsetX;
                int l = j - offsetY;
                class_1856 ingredient = class_1856.field_9017;
                if (k >= 0 && l >= 0 && k < this.width && l < this.height) {
                    ingredient = flipped ? this.input.get(this.width - k - 1 + l * this.width) : this.input.get(k + l * this.width);
                }
                if (!ingredient.test(inv.method_5438(i + j * inv.method_17398()))) return false;
            }
        }
        return true;
    }

    public class_1799 method_17727(class_8566 inventory, class_5455 registryManager) {
        return this.method_8110(registryManager).method_7972();
    }

    public int method_8150() {
        return width;
    }

    public int method_8158() {
        return height;
    }

    public static class_2371<class_1856> method_8148(String[] pattern, Map<String, class_1856> symbols, int width, int height) {
        class_2371<class_1856> list = class_2371.method_10213(width * height, class_1856.field_9017);
        Set<String> unused = new HashSet<>(symbols.keySet());
        unused.remove(" ");
        for (int i = 0; i < pattern.length; ++i) {
            for (int j = 0; j < pattern[i].length(); ++j) {
                String symbol = pattern[i].substring(j, j + 1);
                class_1856 ingredient = symbols.get(symbol);
                if (ingredient == null) {
                    throw new JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
                }
                unused.remove(symbol);
                list.set(j + width * i, ingredient);
            }
        }
        if (!unused.isEmpty()) {
            throw new JsonSyntaxException("Key defines symbols that aren't used in pattern: " + unused);
        }
        return list;
    }

    public static String[] method_8146(String... pattern) {
        int first = Integer.MAX_VALUE;
        int last = 0;
        int leading = 0;
        int trailing = 0;
        for (int m = 0; m < pattern.length; ++m) {
            String row = pattern[m];
            first = Math.min(first, findFirstSymbol(row));
            int n = findLastSymbol(row);
            last = Math.max(last, n);
            if (n < 0) {
                if (leading == m) ++leading;
                ++trailing;
            } else {
                trailing = 0;
            }
        }
        if (pattern.length == trailing) return new String[0];
        String[] result = new String[pattern.length - trailing - leading];
        for (int o = 0; o < result.length; ++o) {
            result[o] = pattern[o + leading].substring(first, last + 1);
        }
        return result;
    }

    private static int findFirstSymbol(String line) {
        int i = 0;
        while (i < line.length() && line.charAt(i) == ' ') ++i;
        return i;
    }

    private static int findLastSymbol(String line) {
        int i = line.length() - 1;
        while (i >= 0 && line.charAt(i) == ' ') --i;
        return i;
    }

    public static String[] method_8145(JsonArray json) {
        String[] rows = new String[json.size()];
        if (rows.length > 3) throw new JsonSyntaxException("Invalid pattern: too many rows, 3 is maximum");
        if (rows.length == 0) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
        for (int i = 0; i < rows.length; ++i) {
            String row = class_3518.method_15287(json.get(i), "pattern[" + i + "]");
            if (row.length() > 3) throw new JsonSyntaxException("Invalid pattern: too many columns, 3 is maximum");
            if (i > 0 && rows[0].length() != row.length()) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
            rows[i] = row;
        }
        return rows;
    }

    public static class_1799 method_35228(JsonObject json) {
        class_1792 item = method_35227(json);
        if (json.has("data")) throw new JsonSyntaxException("Disallowed data tag found");
        int count = class_3518.method_15282(json, "count", 1);
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new class_1799(item, count);
    }

    public static class_1792 method_35227(JsonObject json) {
        String id = class_3518.method_15265(json, "item");
        class_1792 item = class_7923.field_41178.method_17966(new class_2960(id)).orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
        if (item == class_1802.field_8162) throw new JsonSyntaxException("Empty ingredient not allowed here");
        return item;
    }
}
