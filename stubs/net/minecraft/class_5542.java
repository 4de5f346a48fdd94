// Stand-in for the game's AmethystClusterBlock.
package net.minecraft;

public class class_5542 extends class_5541 implements class_3737 {
    public static final class_2746 field_27086 = class_2741.field_12508;
    public static final class_2753 field_27087 = class_2741.field_12525;
    /**
     * The height and offset are stored but shape nothing here, unlike the game's block, which
     * builds its outline shapes from them.
     */
    protected final int height;
    protected final int xzOffset;

    public class_5542(int height, int xzOffset, class_4970.class_2251 settings) {
        super(settings);
        this.height = height;
        this.xzOffset = xzOffset;
        this.method_9590(this.method_9564().method_11657(field_27086, false).method_11657(field_27087, class_2350.field_11036));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_27086, field_27087);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 direction = state.method_11654(field_27087);
        class_2338 support = pos.method_10093(direction.method_10153());
        return world.method_8320(support).method_26206(world, support, direction);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_27086)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        return direction == state.method_11654(field_27087).method_10153() && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(field_27086, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910).method_11657(field_27087, ctx.method_8038());
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_27086) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
}
