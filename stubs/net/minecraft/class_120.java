// Stand-in for the game's ConditionalLootFunction: applies only when its conditions pass.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_120 implements class_117 {
    private final List<class_5341> conditions;

    protected class_120(List<class_5341> conditions) {
        this.conditions = conditions;
    }

    @Override
    public final class_1799 apply(class_1799 stack, class_47 context) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return stack;
        }
        return method_522(stack, context);
    }

    protected abstract class_1799 method_522(class_1799 stack, class_47 context);

    public abstract static class class_121<T extends class_121<T>> implements class_117.class_118 {
        protected final List<class_5341> conditions = new ArrayList<>();

        public T method_524(class_5341.class_210 condition) {
            conditions.add(condition.method_840());
            return method_523();
        }

        protected abstract T method_523();
    }
}
