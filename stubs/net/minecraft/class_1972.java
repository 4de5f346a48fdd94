// Stand-in for the game's BiomeKeys.
package net.minecraft;

/**
 * Only four of the game's biome keys exist here.
 */
public final class class_1972 {
    public static final class_5321<class_1959> field_9451 = of("plains");
    public static final class_5321<class_1959> field_9415 = of("badlands");
    public static final class_5321<class_1959> field_9443 = of("eroded_badlands");
    public static final class_5321<class_1959> field_35110 = of("wooded_badlands");

    private static class_5321<class_1959> of(String id) {
        return class_5321.method_29179(class_7924.field_41236, new class_2960(id));
    }
}
