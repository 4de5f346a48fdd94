/*
 * Status effect that, on each tick while it is active on a player, works on the main-hand item. If
 * the item matches class_1886.field_9069 and has neither field_9099 nor the BerryPicking NBT flag,
 * it gets field_9099 at level 1 and the flag is set. Ticks run every time because method_5552
 * always returns true.
 */
package net.brarelia.adventure_catalyst.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1886;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_4081;

public class BerryPickingEffect extends class_1291 {

    protected BerryPickingEffect(class_4081 category, int color) {
        super(category, color);
    }
    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_1657) {
            var player = (class_1657) entity;

            var heldItemStack = player.method_6047();

            if(class_1886.field_9069.method_8177(heldItemStack.method_7909()))
            {
                var nbtCompound = heldItemStack.method_7948();

                // Any level above 0 counts here.
                var IsSilk = class_1890.method_8225(class_1893.field_9099,heldItemStack) > 0;
                // Together with the level check, this flag makes the enchantment go onto a stack
                // at most once.
                var berryPickingNBT = nbtCompound.method_10577("BerryPicking");
                if (!IsSilk && !berryPickingNBT) {
                    heldItemStack.method_7978(class_1893.field_9099, 1);
                    // The flag is never cleared here, so a marked stack is skipped even if its
                    // enchantment is later removed.
                    nbtCompound.method_10556("BerryPicking", true);
                }
            }
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }







    /**
     * Holds the same key as the literal used for the NBT flag above.
     */
    public static final String BERRY_PICKING = "BerryPicking";
}
