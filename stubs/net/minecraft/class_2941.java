// Stand-in for the game's TrackedDataHandler.
package net.minecraft;

public interface class_2941<T> {
    default T method_12714(T value) {
        return value;
    }
}
