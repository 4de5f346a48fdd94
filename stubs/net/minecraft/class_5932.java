// Stand-in for the game's VerticalSurfaceType.
package net.minecraft;

/**
 * Unlike the game's enum, these constants hold only a direction, with no string name or vertical
 * offset.
 */
public enum class_5932 {
    field_29313(class_2350.field_11036),
    field_29314(class_2350.field_11033);

    private final class_2350 direction;

    class_5932(class_2350 direction) {
        this.direction = direction;
    }

    public class_2350 method_34379() {
        return direction;
    }
}
