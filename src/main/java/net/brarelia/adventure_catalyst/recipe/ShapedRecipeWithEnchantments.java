/*
 * Defines a shaped crafting recipe whose ingredients can require enchantments on the placed items,
 * along with the serializer that builds it from JSON and sends it over the network. The JSON
 * reader turns each "key" symbol into an ingredient made from one item stack, with any listed
 * enchantments set on that stack. It then passes the pattern to inherited shaped-recipe helpers,
 * which lay out a width-by-height ingredient list. Matching slides that layout over the crafting
 * grid at every offset, tries a mirrored and a plain reading, and checks each slot with the
 * enchantment-aware test. The packet reader and writer must keep the same field order.
 */
package net.brarelia.adventure_catalyst.recipe;

import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1869;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8566;
import net.brarelia.adventure_catalyst.util.ModRegistries;

import org.jetbrains.annotations.Nullable;

public class ShapedRecipeWithEnchantments extends class_1869 {

    /**
     * These are kept alongside the values passed to the superclass so the matcher and packet
     * writer here can read them directly. Input holds width * height ingredients row by row, at
     * index column + row * width.
     */
    final int width;
    final int height;
    final class_2371<class_1856> input;
    final class_1799 output;
    private final class_2960 id;
    final String group;
    final class_7710 category;
    final boolean showNotification;

    public ShapedRecipeWithEnchantments(class_2960 id, String group, class_7710 category, int width, int height, class_2371<class_1856> input, class_1799 output, boolean showNotification) {
        super(id, group, category, width, height, input, output, showNotification);
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.input = input;
        this.output = output;
        this.showNotification = showNotification;
    }

    /**
     * Tries every offset where the pattern fits inside the grid, checking the mirrored reading
     * first and then the plain one, and stops at the first success. For example, a 2x2 pattern in
     * a 3x3 grid gives offsets 0..1 on each axis, which is four positions. A pattern larger than
     * the grid makes a loop bound negative, so nothing matches.
     */
    public boolean method_17728(class_8566 recipeInputInventory, class_1937 world) {
        for(int i = 0; i <= recipeInputInventory.method_17398() - this.width; ++i) {
            for(int j = 0; j <= recipeInputInventory.method_17397() - this.height; ++j) {
                if (this.matchesPattern(recipeInputInventory, i, j, true)) {
                    return true;
                }

                if (this.matchesPattern(recipeInputInventory, i, j, false)) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Walks every grid slot, column i and row j, and maps it into pattern coordinates k, l by
     * subtracting the offset. Slots outside the pattern are tested against the empty ingredient,
     * so a stray item anywhere rejects this placement.
     */
    private boolean matchesPattern(class_8566 inv, int offsetX, int offsetY, boolean flipped) {
        for(int i = 0; i < inv.method_17398(); ++i) {

            for(int j = 0; j < inv.method_17397(); ++j) {
                int k = i - offsetX;
                int l = j - offsetY;
                class_1856 ingredient = class_1856.field_9017;
                if (k >= 0 && l >= 0 && k < this.width && l < this.height) {
                    if (flipped) {
                        // The mirrored reading takes column width - k - 1. With width 3, the cell
                        // k = 0, l = 1 reads index 5 instead of the plain index 3.
                        ingredient = this.input.get(this.width - k - 1 + l * this.width);
                    } else {
                        ingredient = this.input.get(k + l * this.width);
                    }
                }

                // Grid slots are indexed row by row using the grid's own width, not the pattern's.
                if (!this.testIngredient(inv.method_5438(i + j * inv.method_17398()), ingredient)) {
                    return false;
                }
            }
        }

        return true;
    }

    // Enchanted ingredients only match inputs carrying each listed enchantment at least at the given level.
    private boolean testIngredient(@Nullable class_1799 input, class_1856 ingredient) {
        // A missing stack fails outright rather than counting as an empty slot.
        if(input == null){
            return false;
        }
        // An empty ingredient matches only an empty slot, which is how the padding around the
        // pattern and the space symbol reject stray items.
        if (ingredient.method_8103()) {
            return input.method_7960();
        } else {
            // Candidate stacks are scanned in order, and the first one whose item equals the
            // input's decides the result. An enchanted candidate checks its enchantments and
            // returns either way, while a plain candidate accepts at once.
            for(class_1799 ingredientItemStack: ingredient.method_8105()){
                if(!class_1890.method_8222(ingredientItemStack).isEmpty() && ingredientItemStack.method_31574(input.method_7909())) {

                    Map<class_1887, Integer> enchantments = class_1890.method_8222(ingredientItemStack);
                    for(Map.Entry<class_1887, Integer> entry : enchantments.entrySet()){
                        class_1887 enchant = entry.getKey();
                        int level = entry.getValue();

                        // Suppose a candidate needs level 3 of an enchantment. It accepts an input
                        // with level 4, rejects level 2, and rejects an input lacking that
                        // enchantment. Extra enchantments on the input are never checked.
                        if(!class_1890.method_8222(input).containsKey(enchant)){
                            return false;
                        } else {
                            if(class_1890.method_8222(input).get(enchant) < level){
                                return false;
                            }
                        }
                    }
                    return true;
                } else{
                    if(ingredientItemStack.method_31574(input.method_7909())){
                        return true;
                    }
                }
            }
        }
        return false;
    }


    public class_1865<?> method_8119() {
        return ModRegistries.SHAPED_RECIPE_WITH_ENCHANTS;
    }

    /**
     * Builds the pattern's symbol table from the "key" object. Each entry must be a one-character
     * symbol other than space, and its value must be an object with an item "id" and an optional
     * "enchantments" array. A bad symbol, a missing id, or an unknown item or enchantment id
     * aborts parsing with a JsonSyntaxException.
     */
    private static Map<String, class_1856> readSymbols(JsonObject json) {
        Map<String, class_1856> map = Maps.newHashMap();

        for(Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if ((entry.getKey()).length() != 1) {
                throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
            }

            if (" ".equals(entry.getKey())) {
                throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
            }
            // A value that is not a JSON object makes Gson throw here instead of producing a
            // JsonSyntaxException.
            JsonObject obj = entry.getValue().getAsJsonObject();

            if (!obj.has("id")){
                throw new JsonSyntaxException("Item \"id\" not found for '"+entry.getKey()+"'");
            }

            String json_id = class_3518.method_15265(obj,"id");
            class_1792 item = class_7923.field_41178.method_17966(class_2960.method_12829(json_id)).orElseThrow(() -> new JsonSyntaxException("Unknown item '" + json_id + "'"));

            class_1799 itemStack = item.method_7854();
            if(obj.has("enchantments")){
                // If an enchantment id repeats within one list, the last level wins, because each
                // put replaces the earlier entry.
                Map<class_1887, Integer> newEnchants = Maps.newHashMap();
                JsonArray enchants = obj.getAsJsonArray("enchantments");
                for(JsonElement enchant: enchants.asList()){
                    JsonObject enchant_obj = enchant.getAsJsonObject();

                    if (!enchant_obj.has("id")){
                        throw new JsonSyntaxException("Enchantment \"id\" not found for '"+json_id+"'");
                    }
                    String enchant_string = class_3518.method_15265(enchant_obj,"id");
                    // A missing "level" defaults to 1, so any level of that enchantment on the
                    // input passes.
                    int enchant_level = 1;
                    if (enchant_obj.has("level")) {
                        enchant_level = class_3518.method_15260(enchant_obj,"level");
                    }
                    class_1887 enchant_enchant = class_7923.field_41176.method_17966(class_2960.method_12829(enchant_string)).orElseThrow(() -> new JsonSyntaxException("Unknown enchantment '" + enchant_string + "'"));
                    newEnchants.put(enchant_enchant, enchant_level);
                }
                // The enchantments are written onto the single stack the ingredient is built from,
                // which is where the slot test later reads the required levels.
                class_1890.method_8214(newEnchants, itemStack);
            }
            map.put(entry.getKey(), class_1856.method_8101(itemStack));
        }

        // Space is added after the loop as the blank cell and matches only empty slots.
        map.put(" ", class_1856.field_9017);
        return map;
    }

    public boolean method_8115(class_1263 inventory, class_1937 world) {
        // Delegates to the grid matcher, casting the inventory to the grid type that matcher
        // reads.
        return this.method_17728((class_8566) inventory, world);
    }

    public static class Serializer implements class_1865<ShapedRecipeWithEnchantments> {
        public Serializer() {}

        /**
         * Reads a recipe from JSON. The group defaults to an empty string, a missing or unknown
         * category falls back to a default value, and show_notification defaults to true.
         */
        public ShapedRecipeWithEnchantments method_8121(class_2960 identifier, JsonObject jsonObject) {
            String group = class_3518.method_15253(jsonObject, "group", "");

            class_7710 craftingRecipeCategory = class_7710.field_40252.method_47920(class_3518.method_15253(jsonObject, "category", (String)null), class_7710.field_40251);
            Map<String, class_1856> map = ShapedRecipeWithEnchantments.readSymbols(class_3518.method_15296(jsonObject, "key"));
            String[] strings = ShapedRecipeWithEnchantments.method_8146(ShapedRecipeWithEnchantments.method_8145(class_3518.method_15261(jsonObject, "pattern")));
            // Width comes from the first processed pattern row and height from the row count.
            // Together they fix the size of the ingredient list built next.
            int width = strings[0].length();
            int height = strings.length;
            class_2371<class_1856> defaultedList = ShapedRecipeWithEnchantments.method_8148(strings, map, width, height);
            class_1799 itemStack = ShapedRecipeWithEnchantments.method_35228(class_3518.method_15296(jsonObject, "result"));
            boolean showNotification = class_3518.method_15258(jsonObject, "show_notification", true);

            return new ShapedRecipeWithEnchantments(identifier, group, craftingRecipeCategory, width, height, defaultedList, itemStack, showNotification);
        }

        /**
         * Reads fields in exactly the order the writer below emits them: width, height, group,
         * category, width * height ingredients, the result, and the notification flag. A 3x3
         * recipe therefore reads nine ingredients.
         */
        public ShapedRecipeWithEnchantments method_8122(class_2960 identifier, class_2540 packetByteBuf) {
            int width = packetByteBuf.method_10816();
            int height = packetByteBuf.method_10816();
            String group = packetByteBuf.method_19772();
            class_7710 craftingRecipeCategory = packetByteBuf.method_10818(class_7710.class);
            class_2371<class_1856> defaultedList = class_2371.method_10213(width * height, class_1856.field_9017);
            // The list starts as width * height empty placeholders, and each is replaced in index
            // order by the next ingredient from the buffer. This keeps the list order the same as
            // the writer's iteration order.
            defaultedList.replaceAll((ignored) -> {
                return class_1856.method_8086(packetByteBuf);
            });
            class_1799 itemStack = packetByteBuf.method_10819();
            boolean showNotification = packetByteBuf.readBoolean();
            return new ShapedRecipeWithEnchantments(identifier, group, craftingRecipeCategory, width, height, defaultedList, itemStack, showNotification);
        }

        /**
         * Any change to the fields written here, or their order, must be made in the packet reader
         * above as well. Otherwise the reader misreads every field after the first mismatch.
         */
        public void method_8124(class_2540 packetByteBuf, ShapedRecipeWithEnchantments recipe) {
            packetByteBuf.method_10804(recipe.width);
            packetByteBuf.method_10804(recipe.height);
            packetByteBuf.method_10814(recipe.group);
            packetByteBuf.method_10817(recipe.category);
            Iterator<class_1856> iterator = recipe.input.iterator();

            while(iterator.hasNext()) {
                class_1856 ingredient = iterator.next();
                ingredient.method_8088(packetByteBuf);
            }

            packetByteBuf.method_10793(recipe.output);
            packetByteBuf.writeBoolean(recipe.showNotification);
        }
    }

}
