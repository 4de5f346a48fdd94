/*
 * Searches every slot of a player's inventory in order for a stack of a given item. One method
 * answers yes or no, and the other gives the first matching slot index.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class InventoryUtil {
    public static boolean hasPlayerStackInInventory(class_1657 player, class_1792 item){
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 currentStack = player.method_31548().method_5438(i);
            if (!currentStack.method_7960() && currentStack.method_31574(item)) {
                return true;
            }
        }
        return false;
    }

    public static int getFirstInventoryIndex(class_1657 player, class_1792 item){
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 currentStack = player.method_31548().method_5438(i);
            if (!currentStack.method_7960() && currentStack.method_31574(item)) {
                return i;
            }
        }
        // A result of -1 means no non-empty stack of the item was found, which includes the case
        // of an inventory with no slots.
        return -1;
    }
}
