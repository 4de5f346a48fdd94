// Stand-in for the game's Registries.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = create(class_7924.field_41254, "air");
    public static final class_7922<class_1792> field_41178 = create(class_7924.field_41197, "air");
    public static final class_7922<class_1299<?>> field_41177 = create(class_7924.field_41266, "pig");
    public static final class_2378<class_5712> field_41171 = create(class_7924.field_41273, null);
    public static final class_2378<class_4158> field_41128 = create(class_7924.field_41212, null);
    public static final class_2378<class_3414> field_41172 = create(class_7924.field_41225, null);
    public static final class_2378<class_1291> field_41174 = create(class_7924.field_41208, null);
    public static final class_2378<class_1887> field_41176 = create(class_7924.field_41265, null);
    public static final class_7922<class_1842> field_41179 = create(class_7924.field_41213, "empty");
    public static final class_2378<class_2396<?>> field_41180 = create(class_7924.field_41210, null);
    public static final class_7922<class_1535> field_41182 = create(class_7924.field_41209, "kebab");

    /**
     * Nothing in this class registers entries; the game fills these registries with vanilla
     * entries at bootstrap.
     */
    private static <T> class_2370<T> create(class_5321<? extends class_2378<T>> key, String defaultId) {
        return new class_2370<>(key, defaultId == null ? null : new class_2960(defaultId));
    }
    public static final class_2378<class_3917<?>> field_41187 = create(class_7924.field_41207, null);
    public static final class_2378<class_1761> field_44687 = create(class_7924.field_44688, null);
    public static final class_2378<String> field_42940 = create(class_7924.field_42941, null);
    public static final class_2378<class_1865<?>> field_41189 = create(class_7924.field_41216, null);
    public static final class_2378<class_2591<?>> field_41181 = create(class_7924.field_41255, null);

    public static final class_2378<class_3031<?>> field_41144 = create(class_5321.method_29180(new class_2960("worldgen/feature")), null);
    public static final class_2378<class_6798<?>> field_41148 = create(class_5321.method_29180(new class_2960("worldgen/placement_modifier_type")), null);
    public static final class_7922<class_4140<?>> field_41129 = create(class_5321.method_29180(new class_2960("memory_module_type")), "dummy");
}
