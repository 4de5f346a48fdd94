/*
 * Stair block that stores, for each horizontal side, whether that face is FULL, HALF or L_SHAPE.
 * Placement (method_9605) and horizontal neighbour updates (method_9559) find the shape with
 * getStairShape, then turn it into four side values with getStairSide. These stored values let
 * method_9522 here and in the slab and wall blocks judge a neighbouring stair's face without
 * recomputing its shape. method_9522 decides hidden faces against another stair of this block,
 * against AMBER_BLOCK or field_12682 AMBER_SLAB states, and against other AMBER_SLAB states by
 * half.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4970;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class AmberStairsBlock extends class_2510 {
    /**
     * The four side properties are public so AmberSlabBlock and AmberWallBlock can read the face a
     * stair shows them.
     */
    public static final class_2754<StairSides> NORTH_SIDE = class_2754.method_11850("north_side", StairSides.class);
    public static final class_2754<StairSides> EAST_SIDE = class_2754.method_11850("east_side", StairSides.class);
    public static final class_2754<StairSides> SOUTH_SIDE = class_2754.method_11850("south_side", StairSides.class);
    public static final class_2754<StairSides> WEST_SIDE = class_2754.method_11850("west_side", StairSides.class);


    public AmberStairsBlock(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(baseBlockState, settings);
        // These defaults equal what getStairSide returns for shape field_12710 with facing
        // field_11043: FULL on the facing side, HALF opposite it, and L_SHAPE on the other two.
        this.method_9590(this.method_9564().method_11657(NORTH_SIDE, StairSides.FULL).method_11657(EAST_SIDE, StairSides.L_SHAPE).method_11657(SOUTH_SIDE, StairSides.HALF).method_11657(WEST_SIDE, StairSides.L_SHAPE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All four side properties are registered before the parent's own; every side lookup in
        // these blocks depends on that.
        builder.method_11667(NORTH_SIDE, EAST_SIDE, SOUTH_SIDE, WEST_SIDE);
        super.method_9515(builder);
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        if (stateFrom.method_27852(this)) {
            StairSides side = null;
            StairSides sideFrom = null;
            // side is this stair's face in direction, and sideFrom is the neighbour's opposite
            // face. For field_11036 and field_11033 both stay null, so the equality test below
            // passes and the decision falls to the half and shape checks.
            switch (direction){
                case field_11043 -> {
                    side = state.method_11654(NORTH_SIDE);
                    sideFrom = stateFrom.method_11654(SOUTH_SIDE);
                }
                case field_11034 -> {
                    side = state.method_11654(EAST_SIDE);
                    sideFrom = stateFrom.method_11654(WEST_SIDE);
                }
                case field_11035 -> {
                    side = state.method_11654(SOUTH_SIDE);
                    sideFrom = stateFrom.method_11654(NORTH_SIDE);
                }
                case field_11039 -> {
                    side = state.method_11654(WEST_SIDE);
                    sideFrom = stateFrom.method_11654(EAST_SIDE);
                }
            }

            // Entered when the neighbour's face is FULL or both faces match. For example, this
            // side HALF against a neighbour side L_SHAPE skips straight to false.
            if (sideFrom == StairSides.FULL || side == sideFrom) {
                // When side is FULL here, the neighbour's face is FULL as well, so the face is
                // fully covered.
                if (side == StairSides.FULL) {
                    return true;
                } else {
                    // Stairs on different halves never hide each other's faces in this branch.
                    if (state.method_11654(class_2741.field_12518) == stateFrom.method_11654(class_2741.field_12518)){
                        class_2778 shape = state.method_11654(class_2741.field_12503);
                        class_2778 shapeFrom = stateFrom.method_11654(class_2741.field_12503);
                        // getStairSide marks field_12708 and field_12709 HALF on two sides. If
                        // either stair has one of these shapes, the face is hidden unless the
                        // method_10153 turn of this stair's facing equals the neighbour's facing.
                        if (shapeFrom == class_2778.field_12708 || shapeFrom == class_2778.field_12709) {
                            return state.method_11654(class_2383.field_11177).method_10153() != stateFrom.method_11654(class_2383.field_11177);
                        } else if (shape == class_2778.field_12708 || shape == class_2778.field_12709) {
                            return state.method_11654(class_2383.field_11177).method_10153() != stateFrom.method_11654(class_2383.field_11177);
                        } else if (side == StairSides.HALF && sideFrom == StairSides.HALF){
                            // Only field_12710 among the remaining shapes yields HALF, so this
                            // case is two straight stairs on the same half whose HALF faces meet.
                            return true;
                        } else {
                            // The remaining cases compare the faces in this stair's facing
                            // direction, not the faces in direction.
                            StairSides facingSide = null;
                            StairSides facingFromSide = null;
                            switch (state.method_11654(class_2383.field_11177)){
                                case field_11043 -> {
                                    facingSide = state.method_11654(NORTH_SIDE);
                                    facingFromSide = stateFrom.method_11654(SOUTH_SIDE);
                                }
                                case field_11034 -> {
                                    facingSide = state.method_11654(EAST_SIDE);
                                    facingFromSide = stateFrom.method_11654(WEST_SIDE);
                                }
                                case field_11035 -> {
                                    facingSide = state.method_11654(SOUTH_SIDE);
                                    facingFromSide = stateFrom.method_11654(NORTH_SIDE);
                                }
                                case field_11039 -> {
                                    facingSide = state.method_11654(WEST_SIDE);
                                    facingFromSide = stateFrom.method_11654(EAST_SIDE);
                                }
                            }
                            // The face is hidden unless both of those faces are FULL. Even then it
                            // is hidden when both shapes are field_12712 or field_12713.
                            return facingSide != StairSides.FULL || facingFromSide != StairSides.FULL || (shape == class_2778.field_12712 || shape == class_2778.field_12713) && (shapeFrom == class_2778.field_12712 || shapeFrom == class_2778.field_12713);
                        }
                    }
                }
            }
        } else if ((stateFrom.method_27852(ModBlocks.AMBER_BLOCK) || stateFrom.method_27852(ModBlocks.AMBER_SLAB) && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12682) && stateFrom.method_11654(AmberBlock.EXPOSED) == Exposed.EDGE) {
            // Reached for AMBER_BLOCK, or for an AMBER_SLAB of type field_12682, whose
            // AmberBlock.EXPOSED is EDGE. Because && binds before ||, the type test applies only
            // to the slab.
            return true;
        } else if (stateFrom.method_27852(ModBlocks.AMBER_SLAB)) {
            // A field_12681 slab in direction field_11036, or a field_12679 slab in direction
            // field_11033, hides the face whatever the stair's shape.
            if (direction == class_2350.field_11036 && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12681) {
                return true;
            } else if (direction == class_2350.field_11033 && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12679) {
                return true;
            } else if (direction.method_10166().method_10179() && (state.method_11654(class_2741.field_12518) == class_2760.field_12619 && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12679 || state.method_11654(class_2741.field_12518) == class_2760.field_12617 && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12681)) {
                // For a horizontal neighbour slab on the same half as the stair, the side is
                // recomputed from the stored shape and hidden only when it is HALF. For shape
                // field_12710 facing field_11034, that is the field_11039 side.
                StairSides stairSide = getStairSide(state.method_11654(class_2741.field_12503), state, direction);
                return stairSide == StairSides.HALF;
            }
        }
        return false;
    }

    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        // Half is field_12617 when the clicked face is field_11036, or when it is not field_11033
        // and the hit point is at most 0.5 above the block's base. A click on a side face 0.7 up
        // gives field_12619. field_11573 is true only when the fluid at the position is
        // field_15910.
        class_2680 blockState = this.method_9564().method_11657(field_11571, ctx.method_8042()).method_11657(field_11572, direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - (double)blockPos.method_10264() > 0.5)) ? class_2760.field_12617 : class_2760.field_12619).method_11657(field_11573, fluidState.method_15772() == class_3612.field_15910);
        // The shape is found from the surrounding world before the sides, because each side value
        // is derived from it.
        class_2778 shape = getStairShape(blockState, ctx.method_8045(), blockPos);
        StairSides north = getStairSide(shape, blockState, class_2350.field_11043);
        StairSides east = getStairSide(shape, blockState, class_2350.field_11034);
        StairSides south = getStairSide(shape, blockState, class_2350.field_11035);
        StairSides west = getStairSide(shape, blockState, class_2350.field_11039);

        return blockState.method_11657(field_11565, shape).method_11657(NORTH_SIDE, north).method_11657(EAST_SIDE, east).method_11657(SOUTH_SIDE, south).method_11657(WEST_SIDE, west);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only horizontal neighbours can change the shape. Those updates return here, after the
        // parent method has run as well.
        if (direction.method_10166().method_10179()) {
            // Shape and sides are recomputed from the current world around pos, not taken from
            // neighborState.
            class_2778 shape = getStairShape(state, world, pos);
            StairSides north = getStairSide(shape, state, class_2350.field_11043);
            StairSides east = getStairSide(shape, state, class_2350.field_11034);
            StairSides south = getStairSide(shape, state, class_2350.field_11035);
            StairSides west = getStairSide(shape, state, class_2350.field_11039);

            // This class's shape and side values overwrite the parent's result, so the parent's
            // own field_11565 value does not survive.
            return super.method_9559(state, direction, neighborState, world, pos, neighborPos).method_11657(field_11565, shape).method_11657(NORTH_SIDE, north).method_11657(EAST_SIDE, east).method_11657(SOUTH_SIDE, south).method_11657(WEST_SIDE, west);
        }
        // Vertical updates leave the stored shape and side values unchanged.
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    /**
     * The front block, in the facing direction, is checked first and wins. A stair there with the
     * same half and a facing on the other axis gives field_12708 or field_12709, unless
     * isDifferentOrientation finds a matching stair beside this one. Otherwise the back block
     * gives field_12712 or field_12713 under the same rule, and field_12710 is returned if neither
     * applies.
     */
    private static class_2778 getStairShape(class_2680 state, class_1922 world, class_2338 pos) {
        class_2350 direction = state.method_11654(field_11571);
        class_2680 frontState = world.method_8320(pos.method_10093(direction));
        if (class_2510.method_10676(frontState) && state.method_11654(field_11572) == frontState.method_11654(field_11572)) {
            class_2350 frontFacing = frontState.method_11654(field_11571);
            if (frontFacing.method_10166() != state.method_11654(field_11571).method_10166() && isDifferentOrientation(state, world, pos, frontFacing.method_10153())) {
                if (frontFacing == direction.method_10160()){
                    return class_2778.field_12708;
                }
                return class_2778.field_12709;
            }
        }

        class_2680 backState = world.method_8320(pos.method_10093(direction.method_10153()));
        if (class_2510.method_10676(backState) && state.method_11654(field_11572) == backState.method_11654(field_11572)) {
            class_2350 backFacing = backState.method_11654(field_11571);
            if (backFacing.method_10166() != state.method_11654(field_11571).method_10166() && isDifferentOrientation(state, world, pos, backFacing)) {
                if (backFacing == direction.method_10160()){
                    return class_2778.field_12712;
                }
                return class_2778.field_12713;
            }

        }
        return class_2778.field_12710;
    }

    /**
     * Maps a shape and this stair's facing to the look of one side. field_12710 is FULL on the
     * facing side, HALF opposite and L_SHAPE elsewhere. field_12712 and field_12713 add a second
     * FULL side, found by turning facing about field_11052 with method_35834 or method_35833.
     * field_12708 and field_12709 are HALF on all but those two sides, which are L_SHAPE. Null is
     * returned only for a shape outside these five.
     */
    private static StairSides getStairSide(class_2778 shape, class_2680 state, class_2350 direction){
        class_2350 facing = state.method_11654(field_11571);
        switch (shape) {
            case field_12710 -> {
                if(direction == facing) {
                    return StairSides.FULL;
                } else if (direction == facing.method_10153()) {
                    return StairSides.HALF;
                }
                return StairSides.L_SHAPE;
            }
            case field_12712 -> {
                if (direction == facing || direction == facing.method_35834(class_2350.class_2351.field_11052)) {
                    return StairSides.FULL;
                }
                return StairSides.L_SHAPE;
            }
            case field_12713 -> {
                if (direction == facing || direction == facing.method_35833(class_2350.class_2351.field_11052)) {
                    return StairSides.FULL;
                }
                return StairSides.L_SHAPE;
            }
            case field_12708 -> {
                if (direction != facing && direction != facing.method_35834(class_2350.class_2351.field_11052)) {
                    return StairSides.HALF;
                }
                return StairSides.L_SHAPE;
            }
            case field_12709 -> {
                if (direction != facing && direction != facing.method_35833(class_2350.class_2351.field_11052)) {
                    return StairSides.HALF;
                }
                return StairSides.L_SHAPE;
            }
        }
        return null;
    }

    /**
     * True when the block at pos moved by dir is not a stair, or is a stair with a different
     * facing or half. It is false only for a stair matching both, and that false blocks the corner
     * shape in getStairShape.
     */
    private static boolean isDifferentOrientation(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) {
        class_2680 blockState = world.method_8320(pos.method_10093(dir));
        return !class_2510.method_10676(blockState) || blockState.method_11654(field_11571) != state.method_11654(field_11571) || blockState.method_11654(field_11572) != state.method_11654(field_11572);
    }
}
