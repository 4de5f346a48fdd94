// Stand-in for the game's GameEvent: the vanilla events the mod names.
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28155 = register("step", 16);
    public static final class_5712 field_28156 = register("hit_ground", 16);
    public static final class_5712 field_28157 = register("splash", 16);
    public static final class_5712 field_28159 = register("projectile_shoot", 16);
    public static final class_5712 field_28162 = register("block_place", 16);
    public static final class_5712 field_28164 = register("block_destroy", 16);
    public static final class_5712 field_28165 = register("block_open", 16);
    public static final class_5712 field_28736 = register("eat", 16);

    private final String id;
    private final int range;

    public class_5712(String id, int range) {
        this.id = id;
        this.range = range;
    }

    private static class_5712 register(String id, int range) {
        return class_2378.method_10230(class_7923.field_41171, new class_2960(id), new class_5712(id, range));
    }

    public int method_32941() {
        return range;
    }

    @Override
    public String toString() {
        return "Game Event{ " + id + " , " + range + "}";
    }

    public record class_7397(class_1297 comp_713, class_2680 comp_714) {
    }
}
