// Stand-in for the game's ParticleTypes: the vanilla particles the mod names.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11214 = register("portal");
    public static final class_2400 field_11221 = register("explosion_emitter");
    public static final class_2400 field_11236 = register("explosion");
    public static final class_2400 field_23190 = register("reverse_portal");

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960(id), new class_2400(false));
    }
}
