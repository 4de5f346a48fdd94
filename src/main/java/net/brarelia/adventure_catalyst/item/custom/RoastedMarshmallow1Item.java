/*
 * Level-1 roasted marshmallow: 2 XP times (numPlayers + 1), cut to a quarter and truncated when
 * the stack is cold.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class RoastedMarshmallow1Item extends RoastedMarshmallowItem {

    public RoastedMarshmallow1Item(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int calculateXP(class_1799 stack, int numPlayers, class_1657 user) {
        // Example: numPlayers 2 gives 2*3 = 6 warm, or (int)(6*0.25) = 1 cold.
        if(stack.method_7969() != null && stack.method_7969().method_10550(COLD_ID) == 1){
            return (int) (2 * (numPlayers + 1) * COLD_XP_MULTIPLIER);
        }
        else {
            return 2 * (numPlayers + 1);
        }
    }
}
