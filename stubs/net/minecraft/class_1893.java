// Stand-in for the game's Enchantments: the vanilla enchantments the mod names.
package net.minecraft;

public class class_1893 {
    public static final class_1887 field_9099 = register("silk_touch", class_1886.field_9069, 1);
    public static final class_1887 field_9112 = register("bane_of_arthropods", class_1886.field_9074, 5);
    public static final class_1887 field_9119 = register("unbreaking", class_1886.field_9082, 3);
    public static final class_1887 field_9129 = register("feather_falling", class_1886.field_9082, 4);
    public static final class_1887 field_23071 = register("soul_speed", class_1886.field_9082, 3);
    public static final class_1887 field_9116 = register("punch", class_1886.field_9082, 2);
    public static final class_1887 field_9115 = register("sweeping", class_1886.field_9074, 3);

    private static class_1887 register(String id, class_1886 target, int maxLevel) {
        // Every entry gets the same rarity and slot here, unlike the game's per-enchantment
        // values.
        return class_2378.method_10230(class_7923.field_41176, new class_2960(id), new class_1887(class_1887.class_1888.field_9088, target, new class_1304[]{class_1304.field_6173}) {
            @Override
            public int method_8183() {
                return maxLevel;
            }
        });
    }
}
