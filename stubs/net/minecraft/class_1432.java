// Stand-in for the game's Flutterer.
package net.minecraft;

public interface class_1432 {
    default boolean method_6581() {
        return false;
    }
}
