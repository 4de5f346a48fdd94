// Stand-in for the game's ScreenHandlerProvider (client only).
package net.minecraft;

public interface class_3936<T extends class_1703> {
    T method_17577();
}
