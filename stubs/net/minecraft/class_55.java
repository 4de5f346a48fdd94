// Stand-in for the game's LootPool: rolls, weighted entries, conditions and functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    final List<class_79> entries;
    final List<class_5341> conditions;
    final List<class_117> functions;
    final class_5658 rolls;

    class_55(List<class_79> entries, List<class_5341> conditions, List<class_117> functions, class_5658 rolls) {
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
        this.rolls = rolls;
    }

    public static class_55.class_56 method_347() {
        return new class_56();
    }

    /** Rolls this pool: each roll draws one entry by weight among those whose conditions pass. */
    void generate(class_47 context, Consumer<class_1799> out) {
        for (class_5341 condition : conditions) {
            if (!condition.test(context)) return;
        }
        Consumer<class_1799> apply = stack -> {
            for (class_117 function : functions) stack = function.apply(stack, context);
            out.accept(stack);
        };
        // The roll count comes from rolls alone; the game's pool also adds bonus rolls scaled by
        // the context's luck.
        int count = rolls.method_366(context);
        for (int i = 0; i < count; i++) {
            List<class_79> choices = new ArrayList<>();
            int total = 0;
            for (class_79 entry : entries) {
                // Weights ignore luck here; the game's pool adds each entry's quality times the
                // context's luck to its weight.
                if (entry.passes(context) && entry.weight() > 0) {
                    choices.add(entry);
                    total += entry.weight();
                }
            }
            if (total == 0) continue;
            int pick = context.method_294().method_43048(total);
            for (class_79 entry : choices) {
                pick -= entry.weight();
                if (pick < 0) {
                    entry.drop(context, apply);
                    break;
                }
            }
        }
    }

    public static class class_56 {
        private final List<class_79> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_117> functions = new ArrayList<>();
        private class_5658 rolls = class_44.method_32448(1.0F);

        /** A builder holding the pool's rolls, entries, conditions and functions (Fabric's copyOf). */
        static class_56 copyOf(class_55 pool) {
            class_56 builder = new class_56();
            builder.entries.addAll(pool.entries);
            builder.conditions.addAll(pool.conditions);
            builder.functions.addAll(pool.functions);
            builder.rolls = pool.rolls;
            return builder;
        }

        public class_55.class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_55.class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry.method_419());
            return this;
        }

        public class_55.class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.method_840());
            return this;
        }

        public class_55.class_56 method_353(class_117.class_118 function) {
            functions.add(function.method_515());
            return this;
        }

        public class_55 method_355() {
            return new class_55(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls);
        }

        // Fabric API's FabricLootPoolBuilder, injected into this class.
        public class_55.class_56 with(class_79 entry) {
            entries.add(entry);
            return this;
        }

        public class_55.class_56 conditionally(class_5341 condition) {
            conditions.add(condition);
            return this;
        }

        public class_55.class_56 apply(class_117 function) {
            functions.add(function);
            return this;
        }
    }
}
