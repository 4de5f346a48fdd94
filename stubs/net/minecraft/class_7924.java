// Stand-in for the game's RegistryKeys.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    public static final class_5321<class_2378<class_5712>> field_41273 = of("game_event");
    public static final class_5321<class_2378<class_4158>> field_41212 = of("point_of_interest_type");
    public static final class_5321<class_2378<class_3414>> field_41225 = of("sound_event");
    public static final class_5321<class_2378<class_1291>> field_41208 = of("mob_effect");
    public static final class_5321<class_2378<class_1887>> field_41265 = of("enchantment");
    public static final class_5321<class_2378<class_1842>> field_41213 = of("potion");
    public static final class_5321<class_2378<class_1535>> field_41209 = of("painting_variant");
    public static final class_5321<class_2378<class_2396<?>>> field_41210 = of("particle_type");
    public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");

    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.method_29180(new class_2960(id));
    }
}
