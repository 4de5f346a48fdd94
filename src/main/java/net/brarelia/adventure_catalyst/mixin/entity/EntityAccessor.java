package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
/**
 * Exposes the entity's on-ground flag for writing.
 */
public interface EntityAccessor {
    /**
     * Mixin generates this setter; the string must match the target field exactly or the mixin
     * fails to apply.
     */
    @Accessor("field_5952")
    void setOnGround(boolean onGround);
}
