// Stand-in for the game's ItemEntry.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_77 extends class_85 {
    private final class_1792 item;

    /**
     * No quality value, unlike the game's entries, whose quality times luck adjusts the weight.
     */
    class_77(class_1792 item, int weight, List<class_5341> conditions, List<class_117> functions) {
        super(weight, conditions, functions);
        this.item = item;
    }

    public static class_85.class_86<?> method_411(class_1935 item) {
        return new Builder(item.method_8389());
    }

    @Override
    protected void method_433(Consumer<class_1799> lootConsumer, class_47 context) {
        lootConsumer.accept(new class_1799(item));
    }

    private static final class Builder extends class_85.class_86<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        protected Builder method_422() {
            return this;
        }

        @Override
        public class_79 method_419() {
            return new class_77(item, weight, List.copyOf(conditions), List.copyOf(functions));
        }
    }
}
