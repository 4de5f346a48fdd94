// Stand-in for the game's ParticleTypes: the vanilla particles the mod names.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11214 = register("portal");
    public static final class_2400 field_11221 = register("explosion_emitter");
    public static final class_2400 field_11236 = register("explosion");
    public static final class_2400 field_23190 = register("reverse_portal");
    public static final class_2400 field_11238 = register("bubble_column_up");
    public static final class_2400 field_11247 = register("bubble");

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960(id), new class_2400(false));
    }

    public static final class_2400 field_29642 = register("wax_on");
    public static final class_2400 field_29643 = register("wax_off");
    /**
     * These ids copy the field names, not the game's particle ids, so a lookup by the game's ids
     * won't find these six.
     */
    public static final class_2400 field_11201 = register("field_11201");
    public static final class_2400 field_11205 = register("field_11205");
    public static final class_2400 field_11215 = register("field_11215");
    public static final class_2400 field_11226 = register("field_11226");
    public static final class_2400 field_11246 = register("field_11246");
    public static final class_2400 field_11251 = register("field_11251");
    public static final class_2396<class_2392> field_11218 = class_2378.method_10230(class_7923.field_41180, new class_2960("item"), new class_2396<class_2392>(false) { });
}
