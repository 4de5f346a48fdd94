/*
 * Gives the targeted entity class a generated setter for its onGround field, callable through a
 * cast to this interface.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityAccessor {
    @Accessor("onGround")
    void setOnGround(boolean onGround);

}
