// Stand-in for the game's StairsBlock.
package net.minecraft;

public class class_2510 extends class_2248 implements class_3737 {
    public static final class_2753 field_11571 = class_2741.field_12481;
    public static final class_2754<class_2760> field_11572 = class_2741.field_12518;
    public static final class_2754<class_2778> field_11565 = class_2741.field_12503;
    public static final class_2746 field_11573 = class_2741.field_12508;
    private final class_2248 baseBlock;
    private final class_2680 baseBlockState;

    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_11571, class_2350.field_11043).method_11657(field_11572, class_2760.field_12617).method_11657(field_11565, class_2778.field_12710).method_11657(field_11573, false));
        this.baseBlock = baseBlockState.method_26204();
        this.baseBlockState = baseBlockState;
    }

    public static boolean method_10676(class_2680 state) {
        return state.method_26204() instanceof class_2510;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11571, field_11572, field_11565, field_11573);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        class_2338 pos = ctx.method_8037();
        class_3610 fluid = ctx.method_8045().method_8316(pos);
        // Unlike the game's stairs, this placement never looks at neighboring stairs, so the shape
        // property keeps its default instead of becoming an inner or outer corner.
        return this.method_9564().method_11657(field_11571, ctx.method_8042())
                .method_11657(field_11572, side != class_2350.field_11033 && (side == class_2350.field_11036 || !(ctx.method_17698().field_1351 - pos.method_10264() > 0.5)) ? class_2760.field_12617 : class_2760.field_12619)
                .method_11657(field_11573, fluid.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_11573)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        // The game's stairs also recompute the shape property here when a horizontal neighbor
        // changes; this stub only schedules water ticks, so the shape never changes.
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_11573) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11571, rotation.method_10503(state.method_11654(field_11571)));
    }
}
