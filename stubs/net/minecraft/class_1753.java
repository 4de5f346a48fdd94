// Stand-in for the game's BowItem.
package net.minecraft;

import java.util.function.Predicate;

public class class_1753 extends class_1811 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (!(user instanceof class_1657 playerEntity)) return;
        boolean creative = playerEntity.method_7337();
        class_1799 itemStack = playerEntity.method_18808(stack);
        if (itemStack.method_7960() && !creative) return;
        if (itemStack.method_7960()) itemStack = new class_1799(class_1802.field_8107);
        float pullProgress = method_7722(this.method_7881(stack) - remainingUseTicks);
        if ((double) pullProgress < 0.1) return;
        // Only creative mode counts as infinite here. The game also treats a bow with the Infinity
        // enchantment as free, and lets it fire with no arrow held.
        boolean infinite = creative && itemStack.method_31574(class_1802.field_8107);
        if (!world.field_9236) {
            class_1744 arrowItem = (class_1744) (itemStack.method_7909() instanceof class_1744 ? itemStack.method_7909() : class_1802.field_8107);
            class_1665 persistentProjectileEntity = arrowItem.method_7702(world, itemStack, playerEntity);
            persistentProjectileEntity.method_24919(playerEntity, playerEntity.method_36455(), playerEntity.method_36454(), 0.0F, pullProgress * 3.0F, 1.0F);
            // At this point the game applies Power, Punch and Flame and sets the arrow's pickup
            // rule. This stub does neither, and it plays no sound.
            if (pullProgress == 1.0F) persistentProjectileEntity.method_7439(true);
            stack.method_7956(1, playerEntity, p -> p.method_20236(playerEntity.method_6058()));
            world.method_8649(persistentProjectileEntity);
        }
        if (!infinite && !creative) {
            itemStack.method_7934(1);
        }
    }

    public static float method_7722(int useTicks) {
        float f = (float) useTicks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        boolean hasArrow = !user.method_18808(stack).method_7960();
        if (!user.method_7337() && !hasArrow) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    @Override
    public int method_24792() {
        return 15;
    }
}
