// Stand-in for the game's LootPoolEntry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_79 {
    protected final List<class_5341> conditions;

    protected class_79(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    /** Whether this entry's conditions pass in the context. */
    boolean passes(class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return false;
        }
        return true;
    }

    /** This entry's weight in its pool's draw. */
    abstract int weight();

    /** Hands the stacks this entry drops to the consumer. */
    abstract void drop(class_47 context, Consumer<class_1799> out);

    public abstract static class class_80<T extends class_80<T>> {
        protected final List<class_5341> conditions = new ArrayList<>();

        protected abstract T method_422();

        public T method_421(class_5341.class_210 condition) {
            conditions.add(condition.method_840());
            return method_422();
        }

        public abstract class_79 method_419();
    }
}
