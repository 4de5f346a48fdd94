/*
 * Eating sweet berry jam gives the player the mod's BERRY_PICKING effect and leaves an empty bowl.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.effect.ModEffects;

public class SweetBerryJamItem extends class_1792 {

    public SweetBerryJamItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Call the original behavior (satiation, etc.)
        super.method_7861(stack, world, user);

        // The effect goes only to players, and only on the server, at amplifier 0 with particles
        // and icon shown. The bowl replaces super's result on both sides.
        if (!world.field_9236 && user instanceof class_1657 player) {
            // Apply Berry Picking effect for 20 seconds (400 ticks)
            player.method_6092(new class_1293(ModEffects.BERRY_PICKING, 400, 0, false, true, true));
        }

        // Return an empty bowl
        return new class_1799(class_1802.field_8428);
    }


}
