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
    public static final class_5712 field_28730 = register("shear", 16);
    public static final class_5712 field_28733 = register("fluid_pickup", 16);
    public static final class_5712 field_28166 = register("fluid_place", 16);
    public static final class_5712 field_28167 = register("item_interact_finish", 16);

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
        public static class_7397 method_43285(class_1297 sourceEntity) {
            return new class_7397(sourceEntity, null);
        }

        public static class_7397 method_43286(class_1297 sourceEntity, class_2680 affectedState) {
            return new class_7397(sourceEntity, affectedState);
        }

        public static class_7397 method_43287(class_2680 affectedState) {
            return new class_7397(null, affectedState);
        }
    }
    public static final class_5712 field_28727 = register("field_28727", 16);
    public static final class_5712 field_28735 = register("drink", 16);
    public static final class_5712 field_39446 = register("teleport", 16);
}
