// Stand-in for the game's LootContextParameters.
package net.minecraft;

public class class_181 {
    public static final class_169<class_1297> field_1226 = new class_169<>(new class_2960("this_entity"));
    public static final class_169<class_1657> field_1233 = new class_169<>(new class_2960("last_damage_player"));
    public static final class_169<class_1282> field_1231 = new class_169<>(new class_2960("damage_source"));
    public static final class_169<class_1297> field_1230 = new class_169<>(new class_2960("killer_entity"));
    public static final class_169<class_243> field_24424 = new class_169<>(new class_2960("origin"));
    public static final class_169<class_2680> field_1224 = new class_169<>(new class_2960("block_state"));
    public static final class_169<class_1799> field_1229 = new class_169<>(new class_2960("tool"));
    public static final class_169<class_2586> field_1228 = new class_169<>(new class_2960("block_entity"));
}
