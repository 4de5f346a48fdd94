// Stand-in for the game's SlabBlock.
package net.minecraft;

public class class_2482 extends class_2248 implements class_3737 {
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;
    public static final class_2746 field_11502 = class_2741.field_12508;
    protected static final class_265 field_11500 = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);
    protected static final class_265 field_11499 = class_2248.method_9541(0.0, 8.0, 0.0, 16.0, 16.0, 16.0);

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, field_11502);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12682 -> class_259.method_1077();
            case field_12679 -> field_11499;
            case field_12681 -> field_11500;
        };
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_2680 existing = ctx.method_8045().method_8320(pos);
        if (existing.method_27852(this)) return existing.method_11657(field_11501, class_2771.field_12682).method_11657(field_11502, false);
        class_2680 state = this.method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, ctx.method_8045().method_8316(pos).method_15772() == class_3612.field_15910);
        class_2350 side = ctx.method_8038();
        return side != class_2350.field_11033 && (side == class_2350.field_11036 || !(ctx.method_17698().field_1351 - pos.method_10264() > 0.5)) ? state : state.method_11657(field_11501, class_2771.field_12679);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        class_2771 type = state.method_11654(field_11501);
        if (type == class_2771.field_12682 || !context.method_8041().method_31574(this.method_8389())) return false;
        if (!context.method_7717()) return true;
        boolean upper = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
        class_2350 side = context.method_8038();
        if (type == class_2771.field_12681) return side == class_2350.field_11036 || upper && side.method_10166().method_10179();
        return side == class_2350.field_11033 || !upper && side.method_10166().method_10179();
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_11502) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        return state.method_11654(field_11501) != class_2771.field_12682 && class_3737.super.method_10311(world, pos, state, fluidState);
    }

    @Override
    public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return state.method_11654(field_11501) != class_2771.field_12682 && class_3737.super.method_10310(world, pos, state, fluid);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_11502)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
}
