// Stand-in for the game's WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924, class_3746, class_1945, class_5424 {
    MinecraftServer method_8503();

    class_5819 method_8409();

    @Override
    default boolean method_16358(class_2338 pos, java.util.function.Predicate<class_2680> state) {
        return state.test(method_8320(pos));
    }

    default class_6756<class_2248> method_8397() {
        return (pos, block) -> false;
    }

    /**
     * Ticks scheduled through these defaults are dropped, though the game queues them; class_1937
     * overrides both.
     */
    default void method_39279(class_2338 pos, class_2248 block, int delay) {
    }

    default void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }

    default void method_20290(int eventId, class_2338 pos, int data) {
    }

    default void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {
    }

    default void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    default void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    default void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
    }

    default void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
    }

    default void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) {
    }

    default void method_43275(class_1297 entity, class_5712 event, class_243 pos) {
    }
    /**
     * This is always the same difficulty, where the game reads the level's own setting.
     */
    default class_1267 method_8407() {
        return class_1267.field_5802;
    }
}
