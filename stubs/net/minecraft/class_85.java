// Stand-in for the game's LeafEntry: a weighted entry whose stacks pass through its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_85 extends class_79 {
    protected final int weight;
    protected final List<class_117> functions;

    protected class_85(int weight, List<class_5341> conditions, List<class_117> functions) {
        super(conditions);
        this.weight = weight;
        this.functions = functions;
    }

    /**
     * The game adds quality times luck and floors the result at zero; this stub has no quality and
     * ignores luck.
     */
    @Override
    int weight() {
        return weight;
    }

    @Override
    void drop(class_47 context, Consumer<class_1799> out) {
        method_433(stack -> {
            for (class_117 function : functions) stack = function.apply(stack, context);
            out.accept(stack);
        }, context);
    }

    protected abstract void method_433(Consumer<class_1799> lootConsumer, class_47 context);

    public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {
        protected int weight = 1;
        protected final List<class_117> functions = new ArrayList<>();

        public T method_438(class_117.class_118 function) {
            functions.add(function.method_515());
            return method_422();
        }

        public T method_437(int weight) {
            this.weight = weight;
            return method_422();
        }
    }
}
