/*
 * Wall block with two extra booleans, TOP_PILLAR and BOTTOM_PILLAR, which method_9559 sets after
 * the parent's update by checking the blocks directly above and below. Both shape methods force
 * the two values to true before calling the parent, so the flags never change a shape. method_9522
 * decides hidden faces against another wall of this block, against AMBER_BLOCK or a field_12682
 * AMBER_SLAB with EDGE exposure, and against AMBER_STAIRS through the stair's stored side values
 * and half.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2544;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_3726;
import net.minecraft.class_4778;
import net.minecraft.class_4970;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class AmberWallBlock extends class_2544 {
    public static final class_2746 TOP_PILLAR = class_2746.method_11825("top_pillar");
    public static final class_2746 BOTTOM_PILLAR = class_2746.method_11825("bottom_pillar");
    public AmberWallBlock(class_4970.class_2251 settings) {
        super(settings);
        // Both flags default to true, the value method_9559 gives a wall that has no wall of this
        // block above or below it.
        this.method_9590(this.method_9564().method_11657(TOP_PILLAR, true).method_11657(BOTTOM_PILLAR, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // These are registered before the parent's properties; the defaults above and the writes
        // in method_9559 depend on that.
        builder.method_11667(TOP_PILLAR, BOTTOM_PILLAR);
        super.method_9515(builder);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Every TOP_PILLAR and BOTTOM_PILLAR combination is looked up as the state with both set
        // to true, so all four combinations get the same shape from the parent.
        return super.method_9530(state.method_11657(TOP_PILLAR, true).method_11657(BOTTOM_PILLAR, true), world, pos, context);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The same forcing is applied in this second shape method, so both shapes stay the same
        // across pillar values.
        return super.method_9549(state.method_11657(TOP_PILLAR, true).method_11657(BOTTOM_PILLAR, true), world, pos, context);
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        if (stateFrom.method_27852(this)){
            // A post wall keeps its top and bottom faces when the wall above or below has no post.
            if (state.method_11654(field_11717)){
                if (!stateFrom.method_11654(field_11717)) {
                    // Horizontal directions still go on to the switch, even when this wall has
                    // field_11717 and the neighbour does not.
                    if (direction.method_10166().method_10178()) {
                        return false;
                    }
                }
            }

            // A side is hidden when this side and the neighbour's facing side are both
            // field_22180, or when this side is field_22179. Vertical faces are otherwise hidden
            // only when both walls have arms on the same sides.
            switch (direction){
                // For example, field_22157 set to field_22180 on this wall and field_22158 set to
                // field_22180 on the neighbour hides the field_11043 face. field_22157 set to
                // field_22179 hides it whatever the neighbour has.
                case field_11043 -> {
                    return state.method_11654(class_2544.field_22157) == class_4778.field_22180 && stateFrom.method_11654(class_2544.field_22158) == class_4778.field_22180 || state.method_11654(class_2544.field_22157) == class_4778.field_22179;
                }
                case field_11034 -> {
                    return state.method_11654(class_2544.field_22156) == class_4778.field_22180 && stateFrom.method_11654(class_2544.field_22159) == class_4778.field_22180 || state.method_11654(class_2544.field_22156) == class_4778.field_22179;
                }
                case field_11035 -> {
                    return state.method_11654(class_2544.field_22158) == class_4778.field_22180 && stateFrom.method_11654(class_2544.field_22157) == class_4778.field_22180 || state.method_11654(class_2544.field_22158) == class_4778.field_22179;
                }
                case field_11039 -> {
                    return state.method_11654(class_2544.field_22159) == class_4778.field_22180 && stateFrom.method_11654(class_2544.field_22156) == class_4778.field_22180 || state.method_11654(class_2544.field_22159) == class_4778.field_22179;
                }
                default -> {
                    // In the vertical case each of the four side properties must be field_22178 on
                    // both walls or on neither. A single mismatch, such as field_22156 being
                    // field_22178 on this wall only, returns false.
                    return (state.method_11654(class_2544.field_22157) == class_4778.field_22178) == (stateFrom.method_11654(class_2544.field_22157) == class_4778.field_22178) && (state.method_11654(class_2544.field_22156) == class_4778.field_22178) == (stateFrom.method_11654(class_2544.field_22156) == class_4778.field_22178) && (state.method_11654(class_2544.field_22158) == class_4778.field_22178) == (stateFrom.method_11654(class_2544.field_22158) == class_4778.field_22178) && (state.method_11654(class_2544.field_22159) == class_4778.field_22178) == (stateFrom.method_11654(class_2544.field_22159) == class_4778.field_22178);
                }
            }


        } else if (stateFrom.method_27852(ModBlocks.AMBER_BLOCK) || stateFrom.method_27852(ModBlocks.AMBER_SLAB) && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12682) {
            // Because && binds before ||, the field_12682 test applies only to AMBER_SLAB. The
            // face is hidden only when the neighbour's AmberBlock.EXPOSED is EDGE.
            if (stateFrom.method_11654(AmberBlock.EXPOSED) == Exposed.EDGE){
                return true;
            }
        } else if (stateFrom.method_27852(ModBlocks.AMBER_STAIRS)){
            // Horizontal faces read the stair side that faces this wall, so field_11043 reads
            // SOUTH_SIDE and needs FULL. Vertical faces depend only on the stair's half.
            switch (direction){
                case field_11043 -> {
                    return stateFrom.method_11654(AmberStairsBlock.SOUTH_SIDE) == StairSides.FULL;
                }
                case field_11034 -> {
                    return stateFrom.method_11654(AmberStairsBlock.WEST_SIDE) == StairSides.FULL;
                }
                case field_11035 -> {
                    return stateFrom.method_11654(AmberStairsBlock.NORTH_SIDE) == StairSides.FULL;
                }
                case field_11039 -> {
                    return stateFrom.method_11654(AmberStairsBlock.EAST_SIDE) == StairSides.FULL;
                }
                case field_11036 -> {
                    return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12617;
                }
                case field_11033 -> {
                    return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12619;
                }
            }
        }

        // Any other neighbour, and an amber block or slab whose exposure is not EDGE, ends here
        // with false.
        return false;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // a pillar end is set where the wall above/below is missing or differs in its post
        class_2680 updated = super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        // Each flag is true when the block there is not this wall, or has a different field_11717
        // from the updated state. For example, a wall of this block above with the same
        // field_11717 sets TOP_PILLAR to false. Reading updated rather than state means a
        // field_11717 change the parent made in this same call is already counted.
        return updated.method_11657(TOP_PILLAR, !world.method_8320(pos.method_10084()).method_27852(this) || world.method_8320(pos.method_10084()).method_11654(field_11717) != updated.method_11654(field_11717)).method_11657(BOTTOM_PILLAR, !world.method_8320(pos.method_10074()).method_27852(this) || world.method_8320(pos.method_10074()).method_11654(field_11717) != updated.method_11654(field_11717));
    }
}
