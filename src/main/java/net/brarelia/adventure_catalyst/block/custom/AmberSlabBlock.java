/*
 * Slab block with an extra EXPOSED value that sets its light level and decides which neighbours
 * hide its faces. The value comes from AmberBlock.getExposedTo at placement (method_9605) and
 * again in both neighbour hooks (method_9559 and method_9612). Each of the three clamps the value
 * to EDGE unless the slab type is field_12682, so a change to that rule has to be made in all
 * three. method_9522 reads EXPOSED, the slab type and, for AMBER_STAIRS neighbours, the stair's
 * stored side values through nextToFullStair.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_4970;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class AmberSlabBlock extends class_2482 {
    /**
     * Every state of this block carries EXPOSED because method_9515 registers it; the constructor
     * makes EDGE the default.
     */
    public static final class_2754<Exposed> EXPOSED = class_2754.method_11850("exposed", Exposed.class);

    public AmberSlabBlock(class_4970.class_2251 settings) {
        // Light level: 12 for CENTER and 8 for MIDDLE, for states that carry EXPOSED. Every
        // other state gets 4.
        super(settings.method_9631(state -> {
            if (state.method_28498(EXPOSED)){
                Exposed exposure = state.method_11654(EXPOSED);
                if (exposure == Exposed.CENTER) {
                    return 12;
                }

                if (exposure == Exposed.MIDDLE) {
                    return 8;
                }
            }

            return 4;
        }));
        // The default state gets EDGE, so a slab that no update has reached yet lights at level 4,
        // not 12 or 8.
        this.method_9590(this.method_9564().method_11657(EXPOSED, Exposed.EDGE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // EXPOSED is added before the parent's properties; every read and write of EXPOSED in this
        // class depends on it being registered here.
        builder.method_11667(EXPOSED);
        super.method_9515(builder);
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        if (stateFrom.method_27852(this)) {
            if (state.method_11654(EXPOSED) == stateFrom.method_11654(EXPOSED)) {
                // With equal EXPOSED values, a slab that is not field_12682 hides its face against
                // any slab of this block, in any direction.
                if (state.method_11654(class_2741.field_12485) != class_2771.field_12682) {
                    return true;
                } else {
                    // A field_12682 slab hides only against another field_12682 slab, against a
                    // field_12681 slab when direction is field_11036, or against a field_12679
                    // slab when direction is field_11033. For example, a field_12682 slab with a
                    // field_12679 neighbour in direction field_11036 returns false.
                    return stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12682 || direction == class_2350.field_11036 && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12681 || direction == class_2350.field_11033 && stateFrom.method_11654(class_2741.field_12485) == class_2771.field_12679;
                }
            }
        } else if (stateFrom.method_27852(ModBlocks.AMBER_BLOCK)) {
            // Against AMBER_BLOCK the face is hidden only when both EXPOSED values match; a
            // mismatch falls through to false.
            if (state.method_11654(EXPOSED) == stateFrom.method_11654(EXPOSED)) {
                return true;
            }
        } else if (stateFrom.method_27852(ModBlocks.BUDDING_AMBER_BLOCK)){
            if (state.method_11654(EXPOSED) == Exposed.EDGE) {
                return true;
            }
        }

        else if (stateFrom.method_27852(ModBlocks.AMBER_STAIRS)) {
            // Against AMBER_STAIRS only EDGE slabs can hide a face; any deeper exposure returns
            // false.
            if (state.method_11654(EXPOSED) == Exposed.EDGE) {
                // sameHalf is true when this slab's half matches the stair's half. It lets a side face
                // hide against any side of that stair, even one that is not FULL.
                boolean sameHalf = nextToFullStair(state, stateFrom);

                // The vertical cases check only the stair's half. The horizontal cases read the
                // stair side that faces back toward this slab, so direction field_11043 reads
                // SOUTH_SIDE and field_11034 reads WEST_SIDE.
                switch (direction) {
                    case field_11036 -> {
                        return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12617;
                    }
                    case field_11033 -> {
                        return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12619;
                    }
                    case field_11043 -> {
                        return stateFrom.method_11654(AmberStairsBlock.SOUTH_SIDE) == StairSides.FULL || sameHalf;
                    }
                    case field_11034 -> {
                        return stateFrom.method_11654(AmberStairsBlock.WEST_SIDE) == StairSides.FULL || sameHalf;
                    }
                    case field_11035 -> {
                        return stateFrom.method_11654(AmberStairsBlock.NORTH_SIDE) == StairSides.FULL || sameHalf;
                    }
                    case field_11039 -> {
                        return stateFrom.method_11654(AmberStairsBlock.EAST_SIDE) == StairSides.FULL || sameHalf;
                    }
                }
            }
        }
        // Any other neighbour block, and every branch above that does not return, ends here with
        // false.
        return false;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Recomputed on every neighbour change, with the same field_12682 clamp as method_9612 and
        // method_9605.
        Exposed newExposure = AmberBlock.getExposedTo(world, pos);
        if (newExposure != Exposed.EDGE && state.method_11654(class_2741.field_12485) != class_2771.field_12682) {
            newExposure = Exposed.EDGE;
        }
        // The parent runs on the state that already has the new EXPOSED value, so whatever else
        // the parent changes is applied on top of it and not lost.
        return super.method_9559(state.method_11657(EXPOSED, newExposure), direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        Exposed newExposure = AmberBlock.getExposedTo(world, pos);
        // only double slabs can be exposed deeper than the edge
        if (newExposure != Exposed.EDGE && state.method_11654(class_2741.field_12485) != class_2771.field_12682) {
            newExposure = Exposed.EDGE;
        }

        // The new state is written with flag 2. The parent's method_9612 then runs with the
        // original state argument, not the state just written.
        world.method_8652(pos, state.method_11657(EXPOSED, newExposure), 2);
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = super.method_9605(ctx);
        // The parent may return null; that null is passed on before the world is read or EXPOSED
        // is set.
        if (state == null) {
            return null;
        }
        class_1936 world = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();
        Exposed exposed = AmberBlock.getExposedTo(world, blockPos);
        if (exposed != Exposed.EDGE && state.method_11654(class_2741.field_12485) != class_2771.field_12682) {
            exposed = Exposed.EDGE;
        }

        return state.method_11657(EXPOSED, exposed);
    }

    /**
     * True when the slab half matches the stair half: field_12681 with a field_12617 stair, or
     * field_12679 with a field_12619 stair. Any other slab type, such as field_12682, gives false.
     */
    private boolean nextToFullStair(class_2680 state, class_2680 stateFrom){
        if (state.method_11654(class_2741.field_12485) == class_2771.field_12681){
            return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12617;
        } else if (state.method_11654(class_2741.field_12485) == class_2771.field_12679){
            return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12619;
        }
        return false;
    }
}
