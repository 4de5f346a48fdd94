/*
 * Provides a helper that registers a potion into class_7923.field_41179 under the
 * adventure_catalyst namespace and returns the registered potion.
 */
package net.brarelia.adventure_catalyst.potion;

import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModPotions {
    private static class_1842 registerPotion(String name, class_1842 potion) {
        return class_2378.method_10230(class_7923.field_41179, new class_2960("adventure_catalyst",name), potion);
    }

    public static void registerPotions() {
    }
}
