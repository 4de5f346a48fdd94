/*
 * Mixin on class_1361 that adds no members or injections.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1361;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1361.class)
public class LookAtEntityGoalMixin {

}
