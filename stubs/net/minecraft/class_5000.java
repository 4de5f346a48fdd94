// Stand-in for the game's JigsawOrientation: a facing and the rotation (up) direction.
package net.minecraft;

public enum class_5000 implements class_3542 {
    field_23381("down_east", class_2350.field_11033, class_2350.field_11034),
    field_23382("down_north", class_2350.field_11033, class_2350.field_11043),
    field_23383("down_south", class_2350.field_11033, class_2350.field_11035),
    field_23384("down_west", class_2350.field_11033, class_2350.field_11039),
    field_23385("up_east", class_2350.field_11036, class_2350.field_11034),
    field_23386("up_north", class_2350.field_11036, class_2350.field_11043),
    field_23387("up_south", class_2350.field_11036, class_2350.field_11035),
    field_23388("up_west", class_2350.field_11036, class_2350.field_11039),
    field_23389("west_up", class_2350.field_11039, class_2350.field_11036),
    field_23390("east_up", class_2350.field_11034, class_2350.field_11036),
    field_23391("north_up", class_2350.field_11043, class_2350.field_11036),
    field_23392("south_up", class_2350.field_11035, class_2350.field_11036);

    private final String name;
    private final class_2350 facing;
    private final class_2350 rotation;

    class_5000(String name, class_2350 facing, class_2350 rotation) {
        this.name = name;
        this.facing = facing;
        this.rotation = rotation;
    }

    public static class_5000 method_26425(class_2350 facing, class_2350 rotation) {
        for (class_5000 o : values()) if (o.facing == facing && o.rotation == rotation) return o;
        throw new IllegalArgumentException("No orientation for " + facing + " " + rotation);
    }

    public class_2350 method_26426() {
        return facing;
    }

    public class_2350 method_26428() {
        return rotation;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
