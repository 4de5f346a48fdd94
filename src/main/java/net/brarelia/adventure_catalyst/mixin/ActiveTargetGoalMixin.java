/*
 * Mixin applied to class_1400 that adds no fields, methods or injections.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1400;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1400.class)
public abstract class ActiveTargetGoalMixin<T extends class_1309> {
}
