/*
 * Constructs its base with the DRILL_BLOCK type from ModBlockEntities and answers
 * ImplementedInventory's getItems.
 */
package net.brarelia.adventure_catalyst.block.entity;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class DrillBlockEntity extends class_2586 implements ImplementedInventory {
    public DrillBlockEntity(class_2338 pos, class_2680 state) {
        // The type is fixed here, so callers supply only position and state.
        super(ModBlockEntities.DRILL_BLOCK, pos, state);
    }

    @Override
    public class_2371<class_1799> getItems() {
        return null;
    }
}
