// Stand-in for the game's ModifiableWorld.
package net.minecraft;

public interface class_1945 {
    /**
     * Returns false here; the game's worlds implement it.
     */
    default boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return false;
    }

    default boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        return method_8652(pos, state, flags);
    }

    default boolean method_8650(class_2338 pos, boolean move) {
        return false;
    }

    default boolean method_22352(class_2338 pos, boolean drop) {
        return false;
    }

    default boolean method_8649(class_1297 entity) {
        return false;
    }
}
