/*
 * Exposes class_1405's field named mob through getMob, returning it as a class_1308.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1405;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1405.class)
public interface TrackTargetGoalAccessor {
    @Accessor("mob")
    class_1308 getMob();
}
