/*
 * Targets class_1361 but adds no fields, methods or injections.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1361;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1361.class)
public class LookAtEntityGoalMixin {
}
