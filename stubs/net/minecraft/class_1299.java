// Stand-in for the game's EntityType: its factory and registry id.
package net.minecraft;

import java.util.function.Consumer;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", class_1300.<class_1657>method_5902(class_1311.field_17715));
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1300.method_5903(class_1538::new, class_1311.field_17715));
    public static final class_1299<class_1542> field_6052 = register("item", class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), builder.method_5905(id));
    }

    public static class_2960 method_5890(class_1299<?> type) {
        return class_7923.field_41177.method_10221(type);
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return class_7923.field_41177.method_47983(this).method_40220(tag);
    }

    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /**
     * Spawning just centres the entity on the block and adds it to the world; the game also gives
     * it a random yaw and runs a mob's spawn setup.
     */
    public T method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world);
        if (entity == null) return null;
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(entity);
        return entity;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>(null, spawnGroup);
        }

        /**
         * The builder passes on only the factory and spawn group, so every type registered here
         * gets the 0.6 by 1.8 default size and is not fire-immune. In the game each type carries
         * its own size (an item is 0.25 wide).
         */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup);
        }
    }

    public static java.util.Optional<class_1299<?>> method_17684(class_2487 nbt) {
        return class_7923.field_41177.method_17966(new class_2960(nbt.method_10558("id")));
    }
    private class_4048 dimensions = class_4048.method_18384(0.6F, 1.8F);
    private boolean fireImmune;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions, boolean fireImmune) {
        this(factory, spawnGroup);
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    public float method_17685() {
        return dimensions.field_18067;
    }

    public float method_17686() {
        return dimensions.field_18068;
    }

    public boolean method_19946() {
        return fireImmune;
    }

    public class_238 method_17683(double x, double y, double z) {
        return dimensions.method_30231(new class_243(x, y, z));
    }

    public static final class_1299<class_1540> field_6089 = register("falling_block", class_1300.<class_1540>method_5903(class_1540::new, class_1311.field_17715));
    public static final class_1299<class_1303> field_6044 = register("experience_orb", class_1300.<class_1303>method_5903(class_1303::new, class_1311.field_17715));
    public static final class_1299<class_1295> field_6083 = register("area_effect_cloud", class_1300.<class_1295>method_5903(class_1295::new, class_1311.field_17715));
    public static final class_1299<class_7102> field_37419 = register("frog", class_1300.<class_7102>method_5903(class_7102::new, class_1311.field_6294));
    /**
     * Enderman is registered without a factory here, so creating one gives null; in the game it
     * builds an enderman.
     */
    public static final class_1299<class_1588> field_6091 = register("enderman", class_1300.<class_1588>method_5902(class_1311.field_6302));

    public static class_1297 method_17842(class_2487 nbt, class_1937 world, java.util.function.Function<class_1297, class_1297> entityProcessor) {
        java.util.Optional<class_1299<?>> type = method_17684(nbt);
        if (type.isEmpty()) return null;
        class_1297 entity = type.get().method_5883(world);
        if (entity == null) return null;
        entity.method_5651(nbt);
        return entityProcessor.apply(entity);
    }
}
