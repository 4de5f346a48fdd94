// Stand-in for the game's FrogVariant.
package net.minecraft;

public record class_7106(class_2960 texture) {
    /**
     * Unlike the game's variants, which are each registered under a name, these constants are
     * plain records and are not put in any registry.
     */
    public static final class_7106 field_37464 = new class_7106(new class_2960("textures/entity/frog/temperate_frog.png"));
    public static final class_7106 field_37465 = new class_7106(new class_2960("textures/entity/frog/warm_frog.png"));
    public static final class_7106 field_37466 = new class_7106(new class_2960("textures/entity/frog/cold_frog.png"));
}
