/*
 * Builds a brain task that asks method_31527 for a spot and stores it as the entity's field_18445
 * walk target. The three public create overloads differ only in the center used for the range
 * check: the entity's own position, a position held in a memory module, or a fixed vector. Each
 * passes a run predicate and a position finder to the private create. When the entity has a hill
 * position, the finder keeps a candidate only if it is near the center and above a block with no
 * fluid.
 */
package net.brarelia.adventure_catalyst.entity.ai;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_1314;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_4140;
import net.minecraft.class_4142;
import net.minecraft.class_4208;
import net.minecraft.class_5534;
import net.minecraft.class_7894;
import net.minecraft.class_7898;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;

import org.jetbrains.annotations.Nullable;

public class StrollWithinRangeTask {

    public static class_7894<class_1314> create(float walkSpeed, int radius, boolean strollInsideWater) {
        // With strollInsideWater false, the task refuses to run while method_5816 is true.
        return create(walkSpeed, entity -> findStrollPos(entity, entity.method_19538(), radius), strollInsideWater ? entity -> true : entity -> !entity.method_5816());
    }

    public static class_7894<class_1314> create(float walkSpeed, class_4140<class_4208> posModule, int radius, boolean strollInsideWater) {
        return create(walkSpeed, entity -> findStrollPosFromMemory(entity, posModule, radius), strollInsideWater ? entity -> true : entity -> !entity.method_5816());
    }

    public static class_7894<class_1314> create(float walkSpeed, class_243 pos, int radius, boolean strollInsideWater) {
        return create(walkSpeed, entity -> findStrollPos(entity, pos, radius), strollInsideWater ? entity -> true : entity -> !entity.method_5816());
    }

    private static class_7894<class_1314> create(float walkSpeed, Function<class_1314, class_243> targetFactory, Predicate<class_1314> runPredicate) {
        return class_7898.method_47224(instance -> {
            return instance.group(
                            instance.method_47245(class_4140.field_18445))
                    .apply(instance,
                            walkTarget ->
                                    (world, entity, time) -> {
                                        if (!runPredicate.test(entity)) {
                                            return false;
                                        } else {

                                            // targetFactory may return null. That yields an empty
                                            // Optional, which is passed on without building a
                                            // class_4142, and the run still returns true.
                                            Optional<class_243> optional = Optional.ofNullable(targetFactory.apply(entity));
                                            walkTarget.method_47251(
                                                    optional.map(targetPos -> new class_4142(targetPos, walkSpeed, 0))
                                            );
                                            return true;
                                        }
                                    }
                    );
        });
    }

    @Nullable
    private static class_243 findStrollPosFromMemory(class_1314 entity, class_4140<class_4208> posModule, int radius) {
        Optional<class_4208> optional = entity.method_18868().method_46873(posModule);
        if (optional.isEmpty()) {
            // With nothing stored in posModule, the entity's current position serves as the
            // center.
            return findStrollPos(entity, entity.method_19538(), radius);
        } else {
            // Only the method_19446 part of the stored value is used, turned into a vector by
            // method_46558.
            class_243 vec3dFromMemory = optional.get().method_19446().method_46558();
            return findStrollPos(entity, vec3dFromMemory, radius);
        }

    }

    @Nullable
    private static class_243 findStrollPos(class_1314 entity, class_243 pos, int radius) {
        class_243 vec3d = class_5534.method_31527(entity, 10, 7);
        // The cast requires every entity passed here to be an AmberAntEntity.
        class_4208 hillPos = ((AmberAntEntity)entity).getHillPos();
        if(hillPos!=null && vec3d!=null){
            // Example: with radius 8, a candidate 12 blocks from pos fails the range test and null
            // is returned.
            if(vec3d.method_24802(pos, radius) && entity.method_37908().method_8316(class_2338.method_49638(vec3d).method_10074()).method_15769()){
                return vec3d;
            }else{
                return null;
            }
        }else{
            // Without a hill position the candidate is returned unchecked, so pos and radius have
            // no effect.
            return vec3d;
        }

    }
}
