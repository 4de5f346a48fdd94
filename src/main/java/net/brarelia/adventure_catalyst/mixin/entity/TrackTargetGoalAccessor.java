/*
 * Generates a getMob getter on class_1405 that returns its field_6660 value, a class_1308.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1308;
import net.minecraft.class_1405;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1405.class)
public interface TrackTargetGoalAccessor
{
    @Accessor(value="field_6660")
    class_1308 getMob();
}
