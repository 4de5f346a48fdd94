// Stand-in for the game's TaskTriggerer: builds a single-tick task from memory queries and a runnable.
package net.minecraft;

import java.util.Optional;
import java.util.function.Function;

public final class class_7898 {
    private class_7898() {
    }

    public static <E extends class_1309> class_7894<E> method_47224(Function<TaskContext<E>, ? extends Built<E>> creator) {
        TaskContext<E> context = new TaskContext<>();
        Built<E> built = creator.apply(context);
        return new class_7894<E>() {
            @Override
            public boolean method_47225(class_3218 world, E entity, long time) {
                context.brain = entity.method_18868();
                for (MemoryQueryResult<?> query : built.queries) {
                    if (query.required && context.brain.method_46873(query.type) == null) return false;
                }
                return built.runnable.trigger(world, entity, time);
            }
        };
    }

    @FunctionalInterface
    public interface TaskRunnable<E extends class_1309> {
        boolean trigger(class_3218 world, E entity, long time);
    }

    public static final class TaskContext<E extends class_1309> {
        private class_4095<?> brain;

        public <U> MemoryQueryResult<U> method_47245(class_4140<U> type) {
            return new MemoryQueryResult<>(this, type, true);
        }

        /**
         * Takes one query only; the game's task context can group several.
         */
        public <A> P1<E, A> group(A a) {
            return new P1<>(a, (MemoryQueryResult<?>) a);
        }
    }

    public static final class P1<E extends class_1309, A> {
        private final A a;
        private final MemoryQueryResult<?>[] queries;

        private P1(A a, MemoryQueryResult<?>... queries) {
            this.a = a;
            this.queries = queries;
        }

        public Built<E> apply(TaskContext<E> context, Function<A, ? extends TaskRunnable<E>> function) {
            return new Built<>(function.apply(a), queries);
        }
    }

    public static final class Built<E extends class_1309> {
        private final TaskRunnable<E> runnable;
        private final MemoryQueryResult<?>[] queries;

        private Built(TaskRunnable<E> runnable, MemoryQueryResult<?>[] queries) {
            this.runnable = runnable;
            this.queries = queries;
        }
    }

    public static final class MemoryQueryResult<U> {
        private final TaskContext<?> context;
        private final class_4140<U> type;
        private final boolean required;

        private MemoryQueryResult(TaskContext<?> context, class_4140<U> type, boolean required) {
            this.context = context;
            this.type = type;
            this.required = required;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void method_47251(Optional<U> value) {
            class_4095 brain = context.brain;
            if (value.isPresent()) brain.method_18878(type, value.get());
            else brain.method_18875(type);
        }
    }
}
