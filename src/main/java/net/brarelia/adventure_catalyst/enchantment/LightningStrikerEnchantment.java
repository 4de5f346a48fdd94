/*
 * Enchantment that, after its user damages a target on the server, spawns field_6112 entities at
 * the target's block position: one at level 1 and two at level 2, with 2 as its maximum level.
 */
package net.brarelia.adventure_catalyst.enchantment;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

public class LightningStrikerEnchantment extends class_1887 {
    protected LightningStrikerEnchantment(class_1887.class_1888 weight, class_1886 target, class_1304... slotTypes) {
        super(weight, target, slotTypes);
    }

    @Override
    public void method_8189(class_1309 user, class_1297 target, int level) {
        // Client worlds are skipped, which is what lets the next line cast the world to
        // class_3218.
        if(!user.method_37908().method_8608()) {
            class_3218 world = (class_3218) user.method_37908();
            class_2338 position = target.method_24515();

            // Any level other than 1 or 2 spawns nothing. Every spawn uses the reason field_16461.
            if(level == 1) class_1299.field_6112.method_47821(world, position, class_3730.field_16461);
            if(level == 2) {
                class_1299.field_6112.method_47821(world, position, class_3730.field_16461);
                class_1299.field_6112.method_47821(world, position, class_3730.field_16461);
            }
        }
        // The parent hook runs after the spawns on both sides.
        super.method_8189(user, target, level);
    }

    @Override
    public int method_8183() {
        return 2;
    }
}
