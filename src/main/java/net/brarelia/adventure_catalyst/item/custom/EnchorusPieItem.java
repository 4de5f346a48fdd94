/*
 * When a class_3222 eats this where field_9236 is false, its block position, world key, yaw and
 * pitch are saved through QueuedEffectData on its IEntityDataSaver data. A countdown of
 * ENCORE_RETURN_TICKS is saved with them, and ENCORE is added for the same length. Any class_1657
 * eater also gets a cooldown of that length on this item, on both sides.
 */
package net.brarelia.adventure_catalyst.item.custom;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.brarelia.adventure_catalyst.util.QueuedEffectData;

public class EnchorusPieItem extends class_1792 {
    /**
     * One value sets the stored countdown, the ENCORE duration and the cooldown, so changing it
     * changes all three together.
     */
    private static final int ENCORE_RETURN_TICKS = 200;

    public EnchorusPieItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1799 result = super.method_7861(stack, world, user);

        if (!world.field_9236 && user instanceof class_3222 player) {
            // The cast requires the class_3222 object to implement IEntityDataSaver.
            IEntityDataSaver saver = (IEntityDataSaver) player;
            QueuedEffectData.setEncorePos(
                    saver,
                    player.method_24515(),
                    player.method_37908().method_27983(),
                    player.method_36454(),
                    player.method_36455()
            );
            QueuedEffectData.setEncoreRemainingTicks(saver, ENCORE_RETURN_TICKS);

            player.method_6092(new class_1293(
                    ModEffects.ENCORE,
                    ENCORE_RETURN_TICKS,
                    0,
                    false,
                    false,
                    true
            ));
        }

        if (user instanceof class_1657 player) {
            player.method_7357().method_7906(this, ENCORE_RETURN_TICKS);
        }

        return result;
    }
}
