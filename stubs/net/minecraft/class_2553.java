// Stand-in for the game's LilyPadBlock.
package net.minecraft;

/**
 * Unlike the game's lily pad, it has no collision override that lets a boat break it.
 */
public class class_2553 extends class_2261 {
    protected static final class_265 field_11728 = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 1.5, 15.0);

    public class_2553(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_11728;
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        class_3610 fluid = world.method_8316(pos);
        class_3610 above = world.method_8316(pos.method_10084());
        return (fluid.method_15772() == class_3612.field_15910 || floor.method_26204() instanceof class_2386) && above.method_15772() == class_3612.field_15906;
    }
}
