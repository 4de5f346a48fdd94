// Stand-in for the game's SetCountLootFunction.
package net.minecraft;

import java.util.List;

public class class_141 extends class_120 {
    private final class_5658 count;

    class_141(List<class_5341> conditions, class_5658 count) {
        super(conditions);
        this.count = count;
    }

    /**
     * No add mode: the count always replaces the stack's size, unlike the game's add option.
     */
    public static class_120.class_121<?> method_621(class_5658 count) {
        return new Builder(count);
    }

    @Override
    protected class_1799 method_522(class_1799 stack, class_47 context) {
        stack.method_7939(count.method_366(context));
        return stack;
    }

    private static final class Builder extends class_120.class_121<Builder> {
        private final class_5658 count;

        Builder(class_5658 count) {
            this.count = count;
        }

        @Override
        protected Builder method_523() {
            return this;
        }

        @Override
        public class_117 method_515() {
            return new class_141(List.copyOf(conditions), count);
        }
    }
}
