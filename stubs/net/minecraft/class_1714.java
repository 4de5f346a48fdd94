// Stand-in for the game's CraftingScreenHandler.
package net.minecraft;

public class class_1714 extends class_1729<class_8566> {
    public class_1714(int syncId, class_1661 playerInventory) {
        // Unlike the game, which adds grid, result and inventory slots, this stub adds none and
        // passes a null type.
        super(null, syncId);
    }

    public static void method_17399(class_1703 handler, class_1937 world, class_1657 player, class_8566 craftingInventory, class_1731 resultInventory) {
    }

    @Override
    public int method_7655() {
        return 0;
    }
}
