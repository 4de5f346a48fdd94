/*
 * Read-only accessors for class_1309's forwardSpeed, sidewaysSpeed and upwardSpeed float fields,
 * for code outside that class.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    @Accessor("forwardSpeed")
    float getForwardSpeed();

    @Accessor("sidewaysSpeed")
    float getSidewaysSpeed();

    @Accessor("upwardSpeed")
    float getUpwardSpeed();
}
