// Stand-in for the game's WallBlock.
package net.minecraft;

public class class_2544 extends class_2248 implements class_3737 {
    public static final class_2746 field_11717 = class_2746.method_11825("up");
    public static final class_2754<class_4778> field_22156 = class_2754.method_11850("east", class_4778.class);
    public static final class_2754<class_4778> field_22157 = class_2754.method_11850("north", class_4778.class);
    public static final class_2754<class_4778> field_22158 = class_2754.method_11850("south", class_4778.class);
    public static final class_2754<class_4778> field_22159 = class_2754.method_11850("west", class_4778.class);
    public static final class_2746 field_22160 = class_2741.field_12508;
    private static final class_265 POST = class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);

    public class_2544(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_11717, true).method_11657(field_22157, class_4778.field_22178).method_11657(field_22156, class_4778.field_22178)
                .method_11657(field_22158, class_4778.field_22178).method_11657(field_22159, class_4778.field_22178).method_11657(field_22160, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11717, field_22157, field_22156, field_22159, field_22158, field_22160);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape = state.method_11654(field_11717) ? POST : class_259.method_1073();
        if (state.method_11654(field_22157) != class_4778.field_22178) shape = class_259.method_1084(shape, class_2248.method_9541(5.0, 0.0, 0.0, 11.0, 14.0, 11.0));
        if (state.method_11654(field_22158) != class_4778.field_22178) shape = class_259.method_1084(shape, class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 14.0, 16.0));
        if (state.method_11654(field_22159) != class_4778.field_22178) shape = class_259.method_1084(shape, class_2248.method_9541(0.0, 0.0, 5.0, 11.0, 14.0, 11.0));
        if (state.method_11654(field_22156) != class_4778.field_22178) shape = class_259.method_1084(shape, class_2248.method_9541(5.0, 0.0, 5.0, 16.0, 14.0, 11.0));
        return shape;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The game's wall has a collision shape 24 pixels tall so that entities cannot jump over
        // it; here collision uses the 16-pixel outline shape.
        return method_9530(state, world, pos, context);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_22160) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(field_22160)) world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        if (direction == class_2350.field_11033) return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        // Sides become only LOW or NONE here, never TALL, and the up property is never recomputed,
        // whereas the game derives both from the neighbors.
        boolean connects = neighborState.method_26204() instanceof class_2544 || neighborState.method_26206(world, neighborPos, direction.method_10153());
        class_4778 shape = connects ? class_4778.field_22179 : class_4778.field_22178;
        return switch (direction) {
            case field_11043 -> state.method_11657(field_22157, shape);
            case field_11035 -> state.method_11657(field_22158, shape);
            case field_11039 -> state.method_11657(field_22159, shape);
            case field_11034 -> state.method_11657(field_22156, shape);
            default -> state;
        };
    }
}
