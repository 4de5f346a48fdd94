// Stand-in for the game's LunarWorldView.
package net.minecraft;

public interface class_5424 extends class_4538 {
    long method_30271();

    class_2874 method_8597();

    default float method_30274(float tickDelta) {
        return method_8597().method_28528(method_30271());
    }
}
