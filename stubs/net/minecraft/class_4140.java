// Stand-in for the game's MemoryModuleType.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_4140<U> {
    public static final class_4140<Void> field_18437 = register("dummy");
    public static final class_4140<java.util.List<class_1309>> field_18441 = register("mobs");
    public static final class_4140<class_6670> field_18442 = register("visible_mobs");
    public static final class_4140<class_4142> field_18445 = register("walk_target");
    public static final class_4140<class_4115> field_18446 = register("look_target");
    public static final class_4140<class_1309> field_18447 = register("interaction_target");
    public static final class_4140<class_11> field_18449 = register("path");
    public static final class_4140<class_1309> field_18451 = register("hurt_by_entity");
    public static final class_4140<Long> field_19293 = register("cant_reach_walk_target_since");
    public static final class_4140<Boolean> field_39408 = register("is_in_water");
    public static final class_4140<Integer> field_28325 = register("temptation_cooldown_ticks");

    private final Optional<Codec<U>> codec;

    public class_4140(Optional<Codec<U>> codec) {
        this.codec = codec;
    }

    public Optional<Codec<U>> method_21613() {
        return codec;
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41129.method_10221(this));
    }

    /**
     * Every type gets an empty codec here, so none is saved; the game registers some, such as
     * temptation cooldown ticks, with a codec.
     */
    private static <U> class_4140<U> register(String id) {
        return class_2378.method_10230(class_7923.field_41129, new class_2960(id), new class_4140<U>(Optional.empty()));
    }
}
