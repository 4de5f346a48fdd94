// Stand-in for the game's ItemUsage.
package net.minecraft;

public class class_5328 {
    public static class_1799 method_30270(class_1799 inputStack, class_1657 player, class_1799 outputStack, boolean creativeOverride) {
        boolean creative = player.method_7337();
        if (creativeOverride && creative) {
            // Inserts even when the inventory already holds such a stack, unlike the game's
            // version, which skips the insert then.
            player.method_31548().method_7394(outputStack);
            return inputStack;
        }
        if (!creative) inputStack.method_7934(1);
        if (inputStack.method_7960()) return outputStack;
        if (!player.method_31548().method_7394(outputStack)) player.method_7328(outputStack, false);
        return inputStack;
    }

    public static class_1799 method_30012(class_1799 inputStack, class_1657 player, class_1799 outputStack) {
        return method_30270(inputStack, player, outputStack, true);
    }
}
