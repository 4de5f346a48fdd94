// Stand-in for the game's FluidBlock.
package net.minecraft;

public class class_2404 extends class_2248 implements class_2263 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);
    protected final class_3609 field_11279;

    protected class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
        this.method_9590(this.method_9564().method_11657(field_11278, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11278);
    }

    /**
     * This is always empty here. The game gives a collision shape for a still source when the
     * entity is above it and can walk on the fluid.
     */
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        if (level == 0) return field_11279.method_15729(false);
        return level >= 8 ? field_11279.method_15728(8, true) : field_11279.method_15728(8 - level, false);
    }

    @Override
    public class_1799 method_9700(class_1936 world, class_2338 pos, class_2680 state) {
        if (state.method_11654(field_11278) != 0) return class_1799.field_8037;
        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        return new class_1799(field_11279 == class_3612.field_15908 ? class_1802.field_8187 : class_1802.field_8705);
    }
}
