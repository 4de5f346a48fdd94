/*
 * Heals a class_1657 user a little at a time while the item is held in use. method_7836 calls
 * method_6019 only where field_9236 is false and method_6032 is below method_6063. method_7852
 * then runs on each use tick. Its progress comes from the stack's method_7919 value, which the
 * server-side method_7956 call advances, not from remainingUseTicks.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BandageItem extends class_1792 {
    public static final int waitTime = 5;
    public static final int timeTillHeal = 5;
    public static final int timeTillSound = 10;

    public BandageItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1).method_7895(180));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (world.field_9236) {
            return class_1271.method_22430(user.method_5998(hand));
        } else if (user.method_6032() >= user.method_6063()) {
            return class_1271.method_22430(user.method_5998(hand));
        } else {
            user.method_6019(hand);
            return class_1271.method_22428(user.method_5998(hand));
        }
    }

    @Override
    public int method_7881(class_1799 stack) {
        return stack.method_7936() + waitTime;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8949;
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        int remainingDurability = stack.method_7936() - stack.method_7919();
        // Nothing happens until the remaining ticks drop to the max durability, so the first
        // waitTime ticks are a delay. A health at or above maximum also skips the tick.
        if (remainingUseTicks - stack.method_7936() <= 0 && user instanceof class_1657 playerEntity && user.method_6032() < user.method_6063()) {
            // Since remainingDurability is method_7936 minus method_7919, this equals method_7919
            // + 1. At 4 it is 5, which heals but plays no sound; at 9 it is 10, and both fire.
            int currentUseTicks = stack.method_7936() - remainingDurability + 1;

            boolean shouldHeal = currentUseTicks % timeTillHeal == 0;
            boolean shouldPlaySound = currentUseTicks % timeTillSound == 0;

            if (shouldHeal) {
                user.method_6025(1f);
                // The sound check sits inside the heal branch, so a sound tick must also be a heal
                // tick; with 10 and 5 every sound tick qualifies.
                if (shouldPlaySound) {
                    world.method_8396(playerEntity, user.method_24515(), class_3417.field_15048, class_3419.field_15248, 1.0f, 2.0f);
                    world.method_8396(playerEntity, user.method_24515(), class_3417.field_14560, class_3419.field_15248, 0.2f, 2.0f);
                }
            }

            if (!world.method_8608()) {
                class_1304 equipmentSlot = stack.equals(playerEntity.method_6118(class_1304.field_6171)) ? class_1304.field_6171 : class_1304.field_6173;
                stack.method_7956(1, user, living -> living.method_20235(equipmentSlot));
            }
        } else if (remainingUseTicks < 0 || !(user instanceof class_1657)) {
            user.method_6075();
        }
    }
}
