/*
 * Exposes a setter for class_329's heldItemTooltipFade int, so outside code can write that field
 * directly.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_329.class)
public interface InGameHudHeldItemTooltipAccessor {
    @Accessor("heldItemTooltipFade")
    void setHeldItemTooltipFade(int value);
}
