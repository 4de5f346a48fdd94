/*
 * Screen handler that lays out 41 slots in a fixed order: indices 0 to 4 are the press inventory,
 * 5 to 31 the player's main inventory and 32 to 40 the hotbar. Shift-click (method_7601) depends
 * on that order because it splits the slot list at PRESS_SLOTS. The block-item filter from
 * PressBlockEntity is applied both inside each press slot and before any shift-click into the
 * press.
 */
package net.brarelia.adventure_catalyst.screen;

import net.brarelia.adventure_catalyst.block.entity.PressBlockEntity;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/**
 * The press's five slots in a row, then the player's 27 inventory and 9 hotbar slots. The press
 * slots take block items only.
 */
public class PressScreenHandler extends class_1703 {
    private static final int PRESS_SLOTS = 5;
    private final class_1263 inventory;

    /**
     * The client side opens on an empty inventory; the server's contents are synced into it.
     */
    public PressScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(PRESS_SLOTS));
    }

    public PressScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(ModScreenHandlers.PRESS_SCREEN_HANDLER, syncId);
        method_17359(inventory, PRESS_SLOTS);
        this.inventory = inventory;

        for (int i = 0; i < PRESS_SLOTS; i++) {
            // Five press slots 18 pixels apart starting at x 44; slot i is backed by index i of
            // the inventory.
            this.method_7621(new class_1735(inventory, i, 44 + i * 18, 20) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return PressBlockEntity.isPressInventoryBlockItem(stack);
                }
            });
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9 to 35 are mapped row by row: row 1, col 2 is index
                // 20, drawn at (44, 69).
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 109));
        }
    }

    /**
     * Shift-click moves press slots to the player's inventory, and block items from the player's
     * inventory into the press.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 moved = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot.method_7681()) {
            class_1799 stack = slot.method_7677();
            // moved is taken with method_7972 before the transfer and is what the method returns
            // on success; any failed move returns field_8037 instead.
            moved = stack.method_7972();
            if (index < PRESS_SLOTS) {
                if (!this.method_7616(stack, PRESS_SLOTS, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (!PressBlockEntity.isPressInventoryBlockItem(stack) || !this.method_7616(stack, 0, PRESS_SLOTS, false)) {
                return class_1799.field_8037;
            }

            if (stack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return moved;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
