/*
 * Eating a pancake gives the player a 300-tick status effect at amplifier 1, hidden particles and
 * a shown icon. It also stores a 300-tick queued timer named PancakeCrash, which matches that
 * duration.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.brarelia.adventure_catalyst.util.QueuedEffectData;

public class PancakeItem extends class_1792 {
    public PancakeItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // super handles normal food consumption, and its returned stack is passed back unchanged.
        class_1799 itemStack = super.method_7861(stack, world, user);

        if (!world.field_9236 && user instanceof class_1657 player) {
            // Apply effects
            player.method_6092(new class_1293(class_1294.field_5904, 300, 1, false, false, true));

            // Queue the pancake crash for when the first effect expires
            IEntityDataSaver saver = (IEntityDataSaver) player;
            // The cast requires the player object to implement IEntityDataSaver.
            QueuedEffectData.setQueuedEffectTimer(saver, "PancakeCrash", 300);
        }

        return itemStack;
    }
}
