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

    public static final class_5321<class_2378<class_3611>> field_41270 = of("fluid");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type");
    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.method_29180(new class_2960(id));
    }
    public static final class_5321<class_2378<class_3917<?>>> field_41207 = of("menu");
    public static final class_5321<class_2378<class_1761>> field_44688 = of("creative_mode_tab");
    public static final class_5321<class_2378<String>> field_42941 = of("decorated_pot_patterns");
    public static final class_5321<class_2378<class_1865<?>>> field_41216 = of("recipe_serializer");
    public static final class_5321<class_2378<class_8056>> field_42082 = of("trim_pattern");
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");
    public static final class_5321<class_2378<class_2975<?, ?>>> field_41239 = of("worldgen/configured_feature");
    public static final class_5321<class_2378<class_6796>> field_41245 = of("worldgen/placed_feature");
    public static final class_5321<class_2378<class_3195>> field_41246 = of("worldgen/structure");
    public static final class_5321<class_2378<class_2874>> field_41241 = of("dimension_type");
    public static final class_5321<class_2378<class_5363>> field_41224 = of("dimension");
}
