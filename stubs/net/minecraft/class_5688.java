// Stand-in for the game's LandingBlock.
package net.minecraft;

public interface class_5688 {
    default void method_10127(class_1937 world, class_2338 pos, class_2680 fallingBlockState, class_2680 currentStateInPos, class_1540 fallingBlockEntity) {
    }

    default void method_10129(class_1937 world, class_2338 pos, class_1540 fallingBlockEntity) {
    }

    default class_1282 method_32898(class_1297 attacker) {
        return attacker.method_37908().method_48963().method_48827();
    }
}
