// Stand-in for the game's TallPlantBlock.
package net.minecraft;

/**
 * Unlike the game's TallPlantBlock, this stub has no placement logic, so placing the lower half
 * does not add the upper half.
 */
public class class_2320 extends class_2261 {
    public static final class_2754<class_2756> field_10929 = class_2741.field_12533;

    public class_2320(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_10929, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10929);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2756 half = state.method_11654(field_10929);
        if (direction.method_10166() == class_2350.class_2351.field_11052 && half == class_2756.field_12607 == (direction == class_2350.field_11036)
                && (!neighborState.method_27852(this) || neighborState.method_11654(field_10929) == half)) {
            return class_2246.field_10124.method_9564();
        }
        return half == class_2756.field_12607 && direction == class_2350.field_11033 && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        if (state.method_11654(field_10929) != class_2756.field_12609) return super.method_9558(state, world, pos);
        class_2680 below = world.method_8320(pos.method_10074());
        return below.method_27852(this) && below.method_11654(field_10929) == class_2756.field_12607;
    }
}
