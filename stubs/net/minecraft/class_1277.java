// Stand-in for the game's SimpleInventory.
package net.minecraft;

/**
 * No listeners are kept: method_5431 is the empty default from class_1263, so changes notify
 * nothing, whereas the game's SimpleInventory calls its listeners.
 */
public class class_1277 implements class_1263 {
    private final int size;
    public final class_2371<class_1799> field_5828;

    public class_1277(int size) {
        this.size = size;
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return size;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : field_5828) if (!stack.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < field_5828.size() ? field_5828.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = class_1262.method_5430(field_5828, slot, amount);
        if (!stack.method_7960()) method_5431();
        return stack;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = field_5828.get(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        field_5828.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_5828.set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        method_5431();
    }

    /** Adds the stack onto matching stacks, then into empty slots; returns what did not fit. */
    public class_1799 method_5491(class_1799 stack) {
        class_1799 rest = stack.method_7972();
        for (int i = 0; i < size && !rest.method_7960(); i++) {
            class_1799 present = field_5828.get(i);
            // Matches on the item alone, where the game also requires matching NBT or components
            // before stacking.
            if (present.method_7960() || present.method_7909() != rest.method_7909()) continue;
            int move = Math.min(rest.method_7947(), Math.min(method_5444(), present.method_7914()) - present.method_7947());
            if (move > 0) {
                present.method_7933(move);
                rest.method_7934(move);
            }
        }
        for (int i = 0; i < size && !rest.method_7960(); i++) {
            if (field_5828.get(i).method_7960()) {
                field_5828.set(i, rest.method_7972());
                rest.method_7939(0);
            }
        }
        if (rest.method_7947() != stack.method_7947()) method_5431();
        return rest.method_7960() ? class_1799.field_8037 : rest;
    }

    @Override
    public void method_5448() {
        field_5828.clear();
        method_5431();
    }
}
