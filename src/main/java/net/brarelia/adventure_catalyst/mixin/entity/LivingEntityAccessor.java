/*
 * Generated getters expose three private float fields of the living entity class, so other code
 * can read an entity's forward, sideways and upward movement values.
 */
package net.brarelia.adventure_catalyst.mixin.entity;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {

    @Accessor("field_6250")
    public float getForwardSpeed();

    @Accessor("field_6212")
    public float getSidewaysSpeed();

    @Accessor("field_6227")
    public float getUpwardSpeed();
}
