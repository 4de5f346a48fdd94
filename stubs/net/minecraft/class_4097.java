// Stand-in for the game's MultiTickTask: starts when its memories and shouldRun allow, runs until its time is up.
package net.minecraft;

import java.util.Map;

public abstract class class_4097<E extends class_1309> implements class_7893<E> {
    protected final Map<class_4140<?>, class_4141> field_18333;
    private class_4098 status = class_4098.field_18337;
    private long endTime;
    private final int minRunTime;
    private final int maxRunTime;

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryState) {
        this(requiredMemoryState, 60);
    }

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryState, int runTime) {
        this(requiredMemoryState, runTime, runTime);
    }

    public class_4097(Map<class_4140<?>, class_4141> requiredMemoryState, int minRunTime, int maxRunTime) {
        this.minRunTime = minRunTime;
        this.maxRunTime = maxRunTime;
        this.field_18333 = requiredMemoryState;
    }

    @Override
    public class_4098 method_18921() {
        return status;
    }

    @Override
    public final boolean method_18922(class_3218 world, E entity, long time) {
        if (hasRequiredMemoryState(entity) && method_18919(world, entity)) {
            this.status = class_4098.field_18338;
            int runTime = minRunTime + world.method_8409().method_43048(maxRunTime + 1 - minRunTime);
            this.endTime = time + runTime;
            method_18920(world, entity, time);
            return true;
        }
        return false;
    }

    protected void method_18920(class_3218 world, E entity, long time) {
    }

    @Override
    public final void method_18923(class_3218 world, E entity, long time) {
        if (!method_18915(time) && method_18927(world, entity, time)) {
            method_18924(world, entity, time);
        } else {
            method_18925(world, entity, time);
        }
    }

    protected void method_18924(class_3218 world, E entity, long time) {
    }

    @Override
    public final void method_18925(class_3218 world, E entity, long time) {
        this.status = class_4098.field_18337;
        method_18926(world, entity, time);
    }

    protected void method_18926(class_3218 world, E entity, long time) {
    }

    protected boolean method_18927(class_3218 world, E entity, long time) {
        return false;
    }

    protected boolean method_18915(long time) {
        return time > endTime;
    }

    protected boolean method_18919(class_3218 world, E entity) {
        return true;
    }

    @Override
    public String method_46910() {
        return getClass().getSimpleName();
    }

    private boolean hasRequiredMemoryState(E entity) {
        for (Map.Entry<class_4140<?>, class_4141> e : field_18333.entrySet()) {
            if (!entity.method_18868().method_18876(e.getKey(), e.getValue())) return false;
        }
        return true;
    }

    public enum class_4098 {
        field_18337, field_18338
    }
}
