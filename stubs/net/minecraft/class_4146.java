// Stand-in for the game's NearestLivingEntitiesSensor: living entities within 16 blocks, nearest first.
package net.minecraft;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class class_4146<T extends class_1309> extends class_4148<T> {
    @Override
    protected void method_19099(class_3218 world, T entity) {
        class_238 box = entity.method_5829().method_1009(16.0, 16.0, 16.0);
        List<class_1309> list = new java.util.ArrayList<>();
        for (class_1297 e : world.method_8335(entity, box)) {
            if (e instanceof class_1309 living && living.method_5805()) list.add(living);
        }
        list.sort(Comparator.comparingDouble(entity::method_5858));
        class_4095<?> brain = entity.method_18868();
        brain.method_18878(class_4140.field_18441, list);
        brain.method_18878(class_4140.field_18442, new class_6670(entity, list));
    }

    @Override
    public Set<class_4140<?>> method_19100() {
        return Set.of(class_4140.field_18441, class_4140.field_18442);
    }
}
