/*
 * Level-2 roasted marshmallow: 3 XP times (numPlayers + 1), cut to a quarter and truncated when
 * the stack is cold.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Unique;

public class RoastedMarshmallow2Item extends RoastedMarshmallowItem {

    public RoastedMarshmallow2Item(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    @Unique
    public int calculateXP(class_1799 stack, int numPlayers, class_1657 user) {
        // Example: numPlayers 2 gives 3*3 = 9 warm, or (int)(9*0.25) = 2 cold.
        if(stack.method_7969() != null && stack.method_7969().method_10550(COLD_ID) == 1){
            return (int) (3 * (numPlayers + 1) * COLD_XP_MULTIPLIER);
        }
        else {
            return 3 * (numPlayers + 1);
        }
    }
}
