// Stand-in for the game's PointedDripstoneBlock.
package net.minecraft;

public class class_5689 extends class_2248 implements class_5688, class_3737 {
    public static final class_2753 field_28050 = class_2741.field_28062;
    public static final class_2754<class_5691> field_28051 = class_2741.field_28063;
    public static final class_2746 field_28052 = class_2741.field_12508;
    private static final class_265 TIP_SHAPE = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 11.0, 11.0);
    private static final class_265 FRUSTUM_SHAPE = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);
    private static final class_265 MIDDLE_SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 16.0, 13.0);
    private static final class_265 BASE_SHAPE = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0);

    public class_5689(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_28050, class_2350.field_11036).method_11657(field_28051, class_5691.field_28065).method_11657(field_28052, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_28050, field_28051, field_28052);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return method_32781(world, pos, state.method_11654(field_28050));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_28052)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        if (direction != class_2350.field_11036 && direction != class_2350.field_11033) return state;
        class_2350 pointing = state.method_11654(field_28050);
        if (pointing == class_2350.field_11033 && world.method_8397().method_8674(pos, this)) return state;
        if (direction == pointing.method_10153() && !this.method_9558(state, world, pos)) {
            world.method_39279(pos, this, pointing == class_2350.field_11033 ? 2 : 1);
            return state;
        }
        // The state is returned unchanged, while the game's block recomputes direction and
        // thickness here from the neighbouring dripstone.
        return state;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Unsupported dripstone is always broken with drops here, while in the game only
        // upward-pointing dripstone breaks this way and hanging dripstone falls as falling-block
        // entities.
        if (!this.method_9558(state, world, pos)) world.method_22352(pos, true);
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        if (state.method_11654(field_28050) == class_2350.field_11036 && state.method_11654(field_28051) == class_5691.field_28065) {
            entity.method_5747(fallDistance + 2.0F, 2.0F, world.method_48963().method_48827());
        } else {
            super.method_9554(world, state, pos, entity, fallDistance);
        }
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape = switch (state.method_11654(field_28051)) {
            // Merged tips share the upward tip box here whatever the direction, while the game
            // uses separate boxes for merged, up-pointing and down-pointing tips.
            case field_28064, field_28065 -> TIP_SHAPE;
            case field_28066 -> FRUSTUM_SHAPE;
            case field_28067 -> MIDDLE_SHAPE;
            case field_28068 -> BASE_SHAPE;
        };
        class_243 offset = state.method_26226(world, pos);
        return shape.method_1096(offset.field_1352, 0.0, offset.field_1350);
    }

    @Override
    public float method_32913() {
        return 0.125F;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_28052) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    private static boolean method_32781(class_4538 world, class_2338 pos, class_2350 direction) {
        class_2338 support = pos.method_10093(direction.method_10153());
        class_2680 state = world.method_8320(support);
        return state.method_26206(world, support, direction) || method_32774(state, direction);
    }

    private static boolean method_32784(class_2680 state, boolean allowMerged) {
        if (!state.method_27852(class_2246.field_28048)) return false;
        class_5691 thickness = state.method_11654(field_28051);
        return thickness == class_5691.field_28065 || allowMerged && thickness == class_5691.field_28064;
    }

    private static boolean method_32774(class_2680 state, class_2350 direction) {
        return state.method_27852(class_2246.field_28048) && state.method_11654(field_28050) == direction;
    }
}
