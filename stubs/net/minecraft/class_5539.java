// Stand-in for the game's HeightLimitView (a world of 384 blocks from y -64, as the overworld).
package net.minecraft;

public interface class_5539 {
    default int method_31605() {
        return 384;
    }

    default int method_31607() {
        return -64;
    }

    default int method_31600() {
        return method_31607() + method_31605();
    }

    default boolean method_31601(int y) {
        return y < method_31607() || y >= method_31600();
    }
}
