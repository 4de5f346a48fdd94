// Stand-in for the game's NbtList.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    @Override
    public byte method_10711() {
        return 9;
    }

    public int method_10601() {
        return values.isEmpty() ? 0 : values.get(0).method_10711();
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        values.forEach(v -> copy.values.add(v.method_10707()));
        return copy;
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < values.size() && values.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public class_2520 get(int index) {
        return values.get(index);
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        return values.set(index, element);
    }

    /**
     * The game's list throws UnsupportedOperationException when an element's type differs from the
     * list's type; this stub adds any element without a check.
     */
    @Override
    public void add(int index, class_2520 element) {
        values.add(index, element);
    }

    @Override
    public class_2520 remove(int index) {
        return values.remove(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
