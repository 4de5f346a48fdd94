/*
 * Returns class_1271.method_22431 with the stack in the hand in three cases: a BandageItem in
 * method_6047 during a field_5810 use while method_6032 is below method_6063 or the player is
 * using the field_5808 hand, a field_5810 use while method_6059 holds for ModEffects.SLIDING, and
 * any use while method_5854 is a DragonflyEntity. Everything else returns method_22430 with
 * class_1799.field_8037.
 */
package net.brarelia.adventure_catalyst.event;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.custom.BandageItem;

public class UseItemHandler implements UseItemCallback {
    @Override
    public class_1271<class_1799> interact(class_1657 player, class_1937 world, class_1268 hand) {
        if(hand == class_1268.field_5810 && !player.method_6047().method_7960() && player.method_6047().method_7909() instanceof BandageItem) {
            if(player.method_6032() < player.method_6063() || (player.method_6115() && player.method_6058() == class_1268.field_5808)) {
                return class_1271.method_22431(player.method_5998(hand));
            }
        }
        if(hand == class_1268.field_5810 && player.method_6059(ModEffects.SLIDING)) {
            return class_1271.method_22431(player.method_5998(hand));
        }
        // This check ignores hand, so it applies to any hand value.
        if(player.method_5854() instanceof DragonflyEntity) {
            return class_1271.method_22431(player.method_5998(hand));
        }
        return class_1271.method_22430(class_1799.field_8037);
    }
}
