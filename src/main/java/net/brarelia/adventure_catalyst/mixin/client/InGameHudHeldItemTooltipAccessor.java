/*
 * Mixin accessor giving a setter for class_329's int field_2040, named as the held-item tooltip
 * fade.
 */
package net.brarelia.adventure_catalyst.mixin.client;

import net.minecraft.class_329;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_329.class)
public interface InGameHudHeldItemTooltipAccessor {
    @Accessor("field_2040")
    void setHeldItemTooltipFade(int value);
}
