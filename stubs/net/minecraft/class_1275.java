// Stand-in for the game's Nameable.
package net.minecraft;

public interface class_1275 {
    class_2561 method_5477();

    default boolean method_16914() {
        return method_5797() != null;
    }

    default class_2561 method_5476() {
        return method_5477();
    }

    default class_2561 method_5797() {
        return null;
    }
}
