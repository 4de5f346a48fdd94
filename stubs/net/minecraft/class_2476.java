// Stand-in for the game's SeagrassBlock.
package net.minecraft;

public class class_2476 extends class_2261 implements class_2256, class_2402 {
    protected static final class_265 field_11485 = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 12.0, 14.0);

    protected class_2476(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_11485;
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_26206(world, pos, class_2350.field_11036) && !floor.method_27852(class_2246.field_10092);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_3610 fluid = ctx.method_8045().method_8316(ctx.method_8037());
        return fluid.method_15767(class_3486.field_15517) && fluid.method_15761() == 8 ? super.method_9605(ctx) : null;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2680 updated = super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        if (!updated.method_26215()) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        return updated;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return class_3612.field_15910.method_15729(false);
    }

    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) {
        return world.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        class_2680 lower = class_2246.field_10238.method_9564();
        class_2680 upper = lower.method_11657(class_2320.field_10929, class_2756.field_12609);
        class_2338 above = pos.method_10084();
        if (world.method_8320(above).method_27852(class_2246.field_10382)) {
            world.method_8652(pos, lower, 2);
            world.method_8652(above, upper, 2);
        }
    }

    @Override
    public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return false;
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        return false;
    }
}
