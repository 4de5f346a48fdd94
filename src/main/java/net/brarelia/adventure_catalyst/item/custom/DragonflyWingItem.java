/*
 * Launches a class_1657 in the direction it faces. The call is refused while the DRAGONFLY_WING
 * cooldown is not 0, or while method_24828 is true without method_5681. Otherwise the flap sound
 * plays, and where field_9236 is false, GELATINOUS_I is removed and a 20-tick cooldown is set. The
 * stack then takes 1 from method_7956 and method_18799 sets the new velocity.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.sound.ModSounds;

public class DragonflyWingItem extends class_1792 {
    public DragonflyWingItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1).method_7895(16));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        if (user.method_7357().method_7905(ModItems.DRAGONFLY_WING, 1.0F) != 0.0F || (user.method_24828() && !user.method_5681())) {
            return class_1271.method_22430(itemStack);
        }
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                ModSounds.DRAGONFLY_WING_FLAP, class_3419.field_15248, 1f, 1.4F + world.method_8409().method_43057() * 0.4F);
        if (!world.field_9236) {
            if(user.method_6059(ModEffects.GELATINOUS_I)) {
                user.method_6016(ModEffects.GELATINOUS_I);
            }
            user.method_7357().method_7906(ModItems.DRAGONFLY_WING, 20);

            // Converts degrees to radians; the lines below build the facing vector from yaw and
            // pitch, and method_1029 scales it to length 1.
            float yawRad = user.method_5791() * 0.017453292F;
            float pitchRad = user.method_36455() * 0.017453292F;
            double x = -class_3532.method_15374(yawRad) * class_3532.method_15362(pitchRad);
            double y = -class_3532.method_15374(pitchRad);
            double z = class_3532.method_15362(yawRad) * class_3532.method_15362(pitchRad);
            class_243 dir = new class_243(x, y, z).method_1029();

            double maxSpeed = 1.05;
            double minSpeed = 0.7;

            // When method_5681 is true the launch is faster, and wear applies only on a true
            // method_43056.
            if (user.method_5681()) {
                maxSpeed = 1.25;
                minSpeed = 0.9;
                if(user.field_5974.method_43056()) {
                    itemStack.method_7956(1, user, living -> living.method_20236(hand));
                }
            } else {
                itemStack.method_7956(1, user, living -> living.method_20236(hand));
            }

            double absY = class_3532.method_15350(Math.abs(dir.field_1351), 0.0, 1.0);
            // Speed falls linearly as the aim gets more vertical. Level aim (absY 0) gives 1.05
            // and straight up or down gives 0.7; absY 0.5 gives 1.05 - 0.35 * 0.5 = 0.875.
            double speed = maxSpeed - (maxSpeed - minSpeed) * absY;

            user.method_18799(dir.method_1021(speed));
            user.field_6037 = true;
        }
        return class_1271.method_29237(itemStack, world.method_8608());
    }
}
