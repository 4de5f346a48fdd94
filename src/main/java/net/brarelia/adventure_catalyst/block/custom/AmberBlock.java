/*
 * An amber block whose EXPOSED value (EDGE, MIDDLE or CENTER) is worked out from its neighbors and
 * sets its light level. getExposedTo does the calculation, and placement, shape updates and
 * neighbor updates all call it and store the result. Each recalculation reads the neighbors'
 * stored exposure, so changes spread inward as neighbors update in turn. method_9522 compares this
 * block with a neighbor, using both EXPOSED values, to decide whether a shared face matches.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2373;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_2769;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class AmberBlock extends class_2373 {
    public static final class_2754<Exposed> EXPOSED = class_2754.method_11850("exposed", Exposed.class);

    // light level grows the less exposed the block is
    public AmberBlock(class_4970.class_2251 settings) {
        // The light function runs per state: CENTER gives 12, MIDDLE gives 8, and EDGE or a state
        // of another block gives 4.
        super(settings.method_9631(state -> {
            if (state.method_26204() instanceof AmberBlock) {
                Exposed exposure = state.method_11654(EXPOSED);
                if (exposure == Exposed.CENTER) {
                    return 12;
                } else if (exposure == Exposed.MIDDLE) {
                    return 8;
                }
            }
            return 4;
        }));
        this.method_9590(this.field_10647.method_11664().method_11657(EXPOSED, Exposed.EDGE));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{EXPOSED});
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Any neighbor change, from any direction, recomputes exposure from scratch and ignores
        // the neighbor state passed in.
        Exposed newExposure = getExposedTo(world, pos);

        return state.method_11657(EXPOSED, newExposure);
    }

    // hide faces shared with amber of the same exposure, budding amber or full stair sides
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Returns true when the neighbor is this block, or an amber slab whose field_12485 is
        // field_12682, and both share the same EXPOSED value. Otherwise only an EDGE block can
        // still return true, against budding amber or a stairs side.
        if (!stateFrom.method_27852(this) && (!stateFrom.method_27852(ModBlocks.AMBER_SLAB) || stateFrom.method_11654(class_2741.field_12485) != class_2771.field_12682) || state.method_11654(EXPOSED) != stateFrom.method_11654(EXPOSED)) {
            if (stateFrom.method_27852(ModBlocks.BUDDING_AMBER_BLOCK) && state.method_11654(EXPOSED) == Exposed.EDGE) {
                return true;
            } else if (stateFrom.method_27852(ModBlocks.AMBER_STAIRS) && state.method_11654(EXPOSED) == Exposed.EDGE) {
                // Each horizontal case needs the stairs side property named in that case to be
                // FULL; the two vertical cases need the field_12518 property at the listed value.
                switch (direction) {
                    case field_11043:
                        return stateFrom.method_11654(AmberStairsBlock.SOUTH_SIDE) == StairSides.FULL;
                    case field_11034:
                        return stateFrom.method_11654(AmberStairsBlock.WEST_SIDE) == StairSides.FULL;
                    case field_11035:
                        return stateFrom.method_11654(AmberStairsBlock.NORTH_SIDE) == StairSides.FULL;
                    case field_11039:
                        return stateFrom.method_11654(AmberStairsBlock.EAST_SIDE) == StairSides.FULL;
                    case field_11036:
                        return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12617;
                    case field_11033:
                        return stateFrom.method_11654(class_2741.field_12518) == class_2760.field_12619;
                    default:
                        return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        Exposed newExposure = getExposedTo(world, pos);
        // Stores the new exposure with flag 2 through method_8652, and then the parent's neighbor
        // handling still runs.
        world.method_8652(pos, state.method_11657(EXPOSED, newExposure), 2);
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify);
    }

    // edge if any outer faces revealed, middle if only inner faces or edge blocks revealed, center if fully enclosed by amber
    public static Exposed getExposedTo(class_1936 world, class_2338 pos) {
        // Scans each direction and stops at the first open side, which makes the block EDGE. A
        // side is covered by an amber block, by amber slab or stairs whose facing side is sturdy,
        // or by any block whose facing side passes the sturdy check and method_26225.
        boolean isAmberOuter = false;
        boolean isAmberInner = false;
        boolean isAmberCore = false;
        for (class_2350 direction : class_2350.values()) {
            class_2680 neighborState = world.method_8320(pos.method_10093(direction));
            boolean isSideSolid = neighborState.method_26206(world, pos.method_10093(direction), direction.method_10153());
            if ((!isSideSolid || !neighborState.method_26225()) && !neighborState.method_27852(ModBlocks.AMBER_BLOCK) && (!neighborState.method_27852(ModBlocks.AMBER_SLAB) || !isSideSolid) && (!neighborState.method_27852(ModBlocks.AMBER_STAIRS) || !isSideSolid)) {
                isAmberOuter = true;
                break;
            }

            // Covered sides then grade the result: an EDGE amber block or slab, or sturdy amber
            // stairs, makes the block MIDDLE, while a MIDDLE neighbor only sets isAmberCore.
            if (neighborState.method_27852(ModBlocks.AMBER_BLOCK) || (neighborState.method_27852(ModBlocks.AMBER_SLAB)) && isSideSolid) {
                Exposed neighborExposure = neighborState.method_11654(EXPOSED);
                if (neighborExposure == Exposed.EDGE) {
                    isAmberInner = true;
                } else if (neighborExposure == Exposed.MIDDLE) {
                    isAmberCore = true;
                }
            } else if (neighborState.method_27852(ModBlocks.AMBER_STAIRS) && isSideSolid) {
                isAmberInner = true;
            }
        }
        if (isAmberOuter) {
            return Exposed.EDGE;
        } else if (isAmberInner) {
            return Exposed.MIDDLE;
        } else if (isAmberCore) {
            return Exposed.CENTER;
        }
        // Any case without an open side or an EDGE-level neighbor ends as CENTER. For example, a
        // block whose neighbors are all MIDDLE amber blocks is CENTER, and a block fully enclosed
        // by non-amber blocks that pass both checks is CENTER too.
        return Exposed.CENTER;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1936 world = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();
        Exposed exposed = getExposedTo(world, blockPos);
        return this.method_9564().method_11657(EXPOSED, exposed);
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Passes its own position as both the target and the source of method_8492 on each call.
        world.method_8492(pos, this, pos);
    }
}
