// Stand-in for the game's TransparentBlock.
package net.minecraft;

public class class_2373 extends class_2248 {
    public class_2373(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        return stateFrom.method_27852(this) || super.method_9522(state, stateFrom, direction);
    }
}
