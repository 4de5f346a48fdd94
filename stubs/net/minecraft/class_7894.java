// Stand-in for the game's SingleTickTask: one trigger per tick, never stays running.
package net.minecraft;

public abstract class class_7894<E extends class_1309> implements class_7893<E> {
    private class_4097.class_4098 status = class_4097.class_4098.field_18337;

    @Override
    public final class_4097.class_4098 method_18921() {
        return status;
    }

    @Override
    public final boolean method_18922(class_3218 world, E entity, long time) {
        if (method_47225(world, entity, time)) {
            this.status = class_4097.class_4098.field_18338;
            return true;
        }
        return false;
    }

    public abstract boolean method_47225(class_3218 world, E entity, long time);

    @Override
    public final void method_18923(class_3218 world, E entity, long time) {
        method_18925(world, entity, time);
    }

    @Override
    public final void method_18925(class_3218 world, E entity, long time) {
        this.status = class_4097.class_4098.field_18337;
    }

    @Override
    public String method_46910() {
        return getClass().getSimpleName();
    }
}
