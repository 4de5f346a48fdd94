// Stand-in for the game's PlayerInventory: 36 main slots, armour and the off hand.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() {
        // No hotbar range check: field_7545 outside 0 to 8 still reads a main slot, where the game
        // gives an empty stack.
        return field_7547.get(field_7545);
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) if (!method_5438(i).method_7960()) return false;
        return true;
    }

    private class_2371<class_1799> list(int slot) {
        return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544;
    }

    private int index(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return list(slot).get(index(slot));
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        class_1799 split = stack.method_7972();
        split.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(split.method_7947());
        return split;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        list(slot).set(index(slot), stack);
    }

    public boolean method_7394(class_1799 stack) {
        // Only the first empty main slot takes the whole stack; the game first merges into
        // matching stacks and can place a part.
        for (int i = 0; i < 36; i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
                return true;
            }
        }
        return false;
    }

    public class_1799 method_7372(int slot) {
        return field_7548.get(slot);
    }
}
