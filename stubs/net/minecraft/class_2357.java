// Stand-in for the game's DispenserBehavior.
package net.minecraft;

public interface class_2357 {
    class_2357 field_16902 = (pointer, stack) -> stack;

    class_1799 method_10135(class_2342 pointer, class_1799 stack);
}
