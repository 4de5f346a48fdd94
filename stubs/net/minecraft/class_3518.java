// Stand-in for the game's JsonHelper.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class class_3518 {
    public static boolean method_15289(JsonObject object, String element) {
        return object.has(element) && object.get(element).isJsonPrimitive() && object.getAsJsonPrimitive(element).isString();
    }

    public static String method_15287(JsonElement element, String name) {
        if (element.isJsonPrimitive()) return element.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + element);
    }

    public static String method_15265(JsonObject object, String element) {
        if (object.has(element)) return method_15287(object.get(element), element);
        throw new JsonSyntaxException("Missing " + element + ", expected to find a string");
    }

    public static String method_15253(JsonObject object, String element, String defaultStr) {
        return object.has(element) ? method_15287(object.get(element), element) : defaultStr;
    }

    public static boolean method_15258(JsonObject object, String element, boolean defaultBoolean) {
        // This stub does no primitive check, while the game throws JsonSyntaxException for a value
        // that is not a primitive.
        return object.has(element) ? object.get(element).getAsBoolean() : defaultBoolean;
    }

    public static int method_15260(JsonObject object, String element) {
        // This stub does no type check: Gson's getAsInt also parses a numeric string such as "5".
        // The game accepts only JSON numbers and otherwise throws JsonSyntaxException.
        if (object.has(element)) return object.get(element).getAsInt();
        throw new JsonSyntaxException("Missing " + element + ", expected to find a Int");
    }

    public static int method_15282(JsonObject object, String element, int defaultInt) {
        return object.has(element) ? object.get(element).getAsInt() : defaultInt;
    }

    public static JsonObject method_15296(JsonObject object, String element) {
        if (object.has(element) && object.get(element).isJsonObject()) return object.getAsJsonObject(element);
        throw new JsonSyntaxException("Missing " + element + ", expected to find a JsonObject");
    }

    public static JsonArray method_15261(JsonObject object, String element) {
        if (object.has(element) && object.get(element).isJsonArray()) return object.getAsJsonArray(element);
        throw new JsonSyntaxException("Missing " + element + ", expected to find a JsonArray");
    }
}
