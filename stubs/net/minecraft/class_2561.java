// Stand-in for the game's Text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    String getString();

    class_2583 method_10866();

    default class_5250 method_27661() {
        return new class_5250(getString()).method_10862(method_10866());
    }

    /** Text to and from JSON: a text is written as {"text": its string}. */
    class class_2562 {
        /**
         * Writes only the plain string, dropping the style, translation key, arguments and
         * siblings that the game's serializer keeps.
         */
        public static String method_10867(class_2561 text) {
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("text", text.getString());
            return json.toString();
        }

        public static class_5250 method_10877(String json) {
            if (json == null) return null;
            com.google.gson.JsonElement element = com.google.gson.JsonParser.parseString(json);
            if (element.isJsonNull()) return null;
            if (element.isJsonPrimitive()) return class_2561.method_43470(element.getAsString());
            com.google.gson.JsonObject object = element.getAsJsonObject();
            if (object.has("translate")) return class_2561.method_43471(object.get("translate").getAsString());
            return class_2561.method_43470(object.has("text") ? object.get("text").getAsString() : "");
        }
    }
}
