// Stand-in for the game's StatusEffects: the vanilla effects the mod names.
package net.minecraft;

public class class_1294 {
    /**
     * No attribute modifier is added here, unlike the game, where speed and slowness change the
     * movement-speed attribute.
     */
    public static final class_1291 field_5904 = register("speed", new class_1291(class_4081.field_18271, 3402751));
    public static final class_1291 field_5909 = register("slowness", new class_1291(class_4081.field_18272, 9154528));
    public static final class_1291 field_5925 = register("night_vision", new class_1291(class_4081.field_18271, 12779366));
    public static final class_1291 field_5920 = register("wither", new class_1291(class_4081.field_18272, 7561558));
    public static final class_1291 field_5912 = register("glowing", new class_1291(class_4081.field_18273, 9740385));
    public static final class_1291 field_38092 = register("darkness", new class_1291(class_4081.field_18272, 2696993));

    private static class_1291 register(String id, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), effect);
    }
}
