/*
 * Status effect that works on every tick while it is active on a player, because method_5552
 * always returns true. If the main-hand item is in tag class_3489.field_42614, has no LUSTER and
 * no level-1 field_9099, it gets LUSTER at level 1.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3489;
import net.minecraft.class_4081;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;

public class LustrousEffect extends class_1291
{
    protected LustrousEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier)
    {
        if (entity instanceof class_1657) {
            var player = (class_1657) entity;

            var heldItemStack = player.method_6047();

            if(heldItemStack.method_31573(class_3489.field_42614))
            {
                // A level of 0 means LUSTER is absent. Once LUSTER has been added this check
                // fails, so the stack is enchanted once and no NBT mark is needed.
                var lacksLuster = class_1890.method_8225(ModEnchantments.LUSTER,heldItemStack) == 0;
                // Only exactly level 1 of field_9099 blocks the enchantment.
                var IsSilk = class_1890.method_8225(class_1893.field_9099,heldItemStack) == 1;
                if (lacksLuster && !IsSilk) {
                    heldItemStack.method_7978(ModEnchantments.LUSTER, 1);
                }
            }
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
