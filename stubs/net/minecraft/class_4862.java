// Stand-in for the game's SmithingScreenHandler.
package net.minecraft;

public class class_4862 extends class_4861 {
    public class_4862(int syncId, class_1661 playerInventory) {
        super(null, syncId);
    }

    /**
     * An empty body; the game's uses up the inputs.
     */
    @Override
    public void method_24923(class_1657 player, class_1799 stack) {
    }
}
