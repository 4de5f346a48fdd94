// Stand-in for the game's FireBlock.
package net.minecraft;

public class class_2358 extends class_2248 {
    public class_2358(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // This stub gives a fixed shape; the game's depends on the block state.
        return class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);
    }
}
