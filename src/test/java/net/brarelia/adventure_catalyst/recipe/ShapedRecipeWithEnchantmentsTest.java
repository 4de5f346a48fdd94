/*
 * Checks the shaped recipe whose key entries may demand enchantments. It reads a JSON recipe
 * through the serializer registered as adventure_catalyst:crafting_shaped_with_enchants and
 * matches it against a 3x3 crafting grid. The tests vary the pickaxe's Unbreaking level, add a
 * stray stick, send the recipe through a packet buffer, or swap in an unknown enchantment id.
 */
package net.brarelia.adventure_catalyst.recipe;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import net.brarelia.adventure_catalyst.TestGame;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1715;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** The shaped recipe whose key can ask for enchantments, read through its registered serializer. */
class ShapedRecipeWithEnchantmentsTest {
    private static final class_2960 ID = new class_2960("adventure_catalyst", "test");
    /**
     * The pattern is a pickaxe over a stick, and the pickaxe must carry minecraft:unbreaking at
     * level 2.
     */
    private static final String JSON = "{\"type\":\"adventure_catalyst:crafting_shaped_with_enchants\",\"pattern\":[\"P\",\"S\"],"
            + "\"key\":{\"P\":{\"id\":\"minecraft:diamond_pickaxe\",\"enchantments\":[{\"id\":\"minecraft:unbreaking\",\"level\":2}]},"
            + "\"S\":{\"id\":\"minecraft:stick\"}},\"result\":{\"item\":\"minecraft:diamond\"}}";
    private final class_1937 world = TestGame.world();

    @SuppressWarnings("unchecked")
    private static class_1865<ShapedRecipeWithEnchantments> serializer() {
        // The cast is unchecked: the registry entry for this id is taken to be a serializer for
        // ShapedRecipeWithEnchantments.
        return (class_1865<ShapedRecipeWithEnchantments>) class_7923.field_41189.method_10223(new class_2960("adventure_catalyst", "crafting_shaped_with_enchants"));
    }

    private static ShapedRecipeWithEnchantments read(String json) {
        // The text is parsed to a JsonObject first and passed to the serializer with the fixed ID.
        return serializer().method_8121(ID, JsonParser.parseString(json).getAsJsonObject());
    }

    /** A 3x3 grid with the pickaxe (Unbreaking at the given level, 0 for none) over a stick in the right column. */
    private boolean matches(class_1860<?> recipe, int unbreaking, boolean extraStick) {
        // The grid has a null handler; it only holds stacks for method_8115.
        class_1715 grid = new class_1715(null, 3, 3);
        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        if (unbreaking > 0) {
            pickaxe.method_7978(class_1893.field_9119, unbreaking);
        }
        // Slots 2 and 5 are the top two cells of the right column, so the one-column pattern must
        // match away from the left edge.
        grid.method_5447(2, pickaxe);
        grid.method_5447(5, new class_1799(class_1802.field_8600));
        if (extraStick) {
            // Slot 0, the top-left cell, lies outside the pattern's column.
            grid.method_5447(0, new class_1799(class_1802.field_8600));
        }
        return recipe.method_8115(grid, world);
    }

    @Test
    void matchesOnlyWhenTheInputCarriesTheEnchantmentAtLeastAtItsLevel() {
        ShapedRecipeWithEnchantments recipe = read(JSON);

        // Levels 3 and 2 match while 1 and none fail, so the key needs the enchantment at least at
        // level 2.
        assertTrue(matches(recipe, 3, false));
        assertTrue(matches(recipe, 2, false));
        assertFalse(matches(recipe, 1, false));
        assertFalse(matches(recipe, 0, false));
        assertFalse(matches(recipe, 3, true), "a cell outside the pattern must be empty");
    }

    @Test
    void theEnchantmentDemandSurvivesThePacket() {
        class_2540 buf = PacketByteBufs.create();
        // The recipe is written into a new buffer and read back from the same buffer with the same
        // ID.
        serializer().method_8124(buf, read(JSON));
        ShapedRecipeWithEnchantments received = serializer().method_8122(ID, buf);

        // The copy must keep the level-2 demand: level 2 still matches and level 1 still fails.
        assertTrue(matches(received, 2, false));
        assertFalse(matches(received, 1, false));
    }

    @Test
    void anUnknownEnchantmentIsRefused() {
        // A key naming minecraft:nothing must make reading throw JsonSyntaxException rather than
        // build a recipe.
        assertThrows(JsonSyntaxException.class, () -> read(JSON.replace("minecraft:unbreaking", "minecraft:nothing")));
    }
}
