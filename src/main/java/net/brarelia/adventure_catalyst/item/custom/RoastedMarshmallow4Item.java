/*
 * Level-4 roasted marshmallow: 5 XP times (numPlayers + 1), quartered and truncated when cold. At
 * five or more counted players it also grants an advancement.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;

public class RoastedMarshmallow4Item extends RoastedMarshmallowItem {

    public RoastedMarshmallow4Item(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public int calculateXP(class_1799 stack, int numPlayers, class_1657 user) {
        // This runs before the cold check, so the advancement is granted whether the marshmallow
        // is warm or cold.
        if(numPlayers >= 5) {
            AdventureCatalystMod.grantAdvancement(user, "adventure/gather_around", "feast");
        }
        // Example: numPlayers 5 gives 5*6 = 30 warm, or (int)(30*0.25) = 7 cold.
        if(stack.method_7969() != null && stack.method_7969().method_10550(COLD_ID) == 1){
            return (int) (5 * (numPlayers + 1) * COLD_XP_MULTIPLIER);
        }
        else {
            return 5 * (numPlayers + 1);
        }
    }
}
