// Stand-in for the game's TemptationCooldownTask: counts an Integer memory down to zero, then forgets it.
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.Optional;

public class class_5753 extends class_4097<class_1309> {
    private final class_4140<Integer> moduleType;

    public class_5753(class_4140<Integer> moduleType) {
        super(ImmutableMap.of(moduleType, class_4141.field_18456));
        this.moduleType = moduleType;
    }

    private Optional<Integer> getTicks(class_1309 entity) {
        return entity.method_18868().method_18904(moduleType);
    }

    @Override
    protected boolean method_18915(long time) {
        return false;
    }

    @Override
    protected boolean method_18927(class_3218 world, class_1309 entity, long time) {
        Optional<Integer> ticks = getTicks(entity);
        return ticks.isPresent() && ticks.get() > 0;
    }

    @Override
    protected void method_18924(class_3218 world, class_1309 entity, long time) {
        @SuppressWarnings("unchecked")
        class_4095<class_1309> brain = (class_4095<class_1309>) entity.method_18868();
        brain.method_18878(moduleType, getTicks(entity).get() - 1);
    }

    @Override
    protected void method_18926(class_3218 world, class_1309 entity, long time) {
        entity.method_18868().method_18875(moduleType);
    }
}
