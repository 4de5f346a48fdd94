// Stand-in for the game's GameEventListener.
package net.minecraft;

public interface class_5714 {
    class_5716 method_32946();

    int method_32948();

    interface class_8513<T extends class_5714> {
        T method_51358();
    }
}
