// Stand-in for the game's SimpleOption (client only): only its tooltip factory type is used.
package net.minecraft;

public final class class_7172<T> {
    @FunctionalInterface
    public interface class_7277<T> {
        class_7919 apply(T value);
    }
}
