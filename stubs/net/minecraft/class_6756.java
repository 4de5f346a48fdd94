// Stand-in for the game's QueryableTickScheduler.
package net.minecraft;

public interface class_6756<T> {
    boolean method_8674(class_2338 pos, T type);

    default boolean method_8677(class_2338 pos, T type) {
        return method_8674(pos, type);
    }
}
