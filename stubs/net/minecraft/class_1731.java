// Stand-in for the game's CraftingResultInventory.
package net.minecraft;

public class class_1731 implements class_1263 {
    private class_1799 stack = class_1799.field_8037;
    private class_1860<?> lastRecipe;

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public boolean method_5442() {
        return stack.method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Other slots read as empty here; the game returns its single stack for any index.
        return slot == 0 ? stack : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return method_5441(slot);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 old = method_5438(slot);
        if (slot == 0) stack = class_1799.field_8037;
        return old;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot == 0) this.stack = stack;
    }

    public void method_7662(class_1860<?> recipe) {
        this.lastRecipe = recipe;
    }

    public class_1860<?> method_7663() {
        return lastRecipe;
    }
}
