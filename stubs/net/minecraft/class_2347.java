// Stand-in for the game's ItemDispenserBehavior.
package net.minecraft;

public class class_2347 implements class_2357 {
    @Override
    public final class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_1799 result = this.method_10134(pointer, stack);
        this.method_10136(pointer);
        return result;
    }

    protected class_1799 method_10134(class_2342 pointer, class_1799 stack) {
        // This stub only shrinks the stack; the game also drops the item.
        stack.method_7934(1);
        return stack;
    }

    protected void method_10136(class_2342 pointer) {
    }
}
