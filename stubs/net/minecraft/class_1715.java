// Stand-in for the game's CraftingInventory: a width x height grid of stacks.
package net.minecraft;

import java.util.List;

public class class_1715 implements class_8566 {
    private final class_2371<class_1799> stacks;
    private final int width;
    private final int height;
    private final class_1703 handler;

    public class_1715(class_1703 handler, int width, int height) {
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
        this.handler = handler;
        this.width = width;
        this.height = height;
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : stacks) if (!stack.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        stacks.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 split = stack.method_7972();
        int taken = Math.min(amount, stack.method_7947());
        split.method_7939(taken);
        stack.method_7934(taken);
        if (stack.method_7960()) stacks.set(slot, class_1799.field_8037);
        return split;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // The game's grid also tells its handler that contents changed after a set or a split;
        // neither method here notifies the handler.
        stacks.set(slot, stack);
    }

    @Override
    public int method_17398() {
        return width;
    }

    @Override
    public int method_17397() {
        return height;
    }

    @Override
    public List<class_1799> method_51305() {
        return List.copyOf(stacks);
    }
}
