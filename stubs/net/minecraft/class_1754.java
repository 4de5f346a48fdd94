// Stand-in for the game's GlassBottleItem.
package net.minecraft;

public class class_1754 extends class_1792 {
    public class_1754(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // This always passes; the game fills the bottle from water or dragon's breath.
        return class_1271.method_22430(user.method_5998(hand));
    }

    protected class_1799 method_7725(class_1799 stack, class_1657 player, class_1799 outputStack) {
        return class_5328.method_30012(stack, player, outputStack);
    }
}
