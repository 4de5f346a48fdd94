// Stand-in for the game's ForgingScreenHandler.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    public class_4861(class_3917<?> type, int syncId) {
        super(type, syncId);
    }

    /**
     * An empty body here; the game declares this method abstract.
     */
    public void method_24923(class_1657 player, class_1799 stack) {
    }
}
