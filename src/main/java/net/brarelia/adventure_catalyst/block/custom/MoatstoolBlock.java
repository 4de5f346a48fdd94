/*
 * Defines a block attached to the side of a supporting block and facing away from it, in single or
 * DOUBLE size. method_9558 looks for support behind FACING, and method_9559 turns the block into
 * field_10124 once that check fails. method_9616 and method_9605 together let a second placement
 * of the same item into a single block make it DOUBLE. method_9650 passes about 40% of the time,
 * and method_9652 calls trySpawningBigMushroom, which places the feature registered under
 * featureKey at this position.
 */
package net.brarelia.adventure_catalyst.block.custom;

import java.util.Optional;

import net.minecraft.class_10;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_2975;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class MoatstoolBlock extends class_2248 implements class_2256 {
    /**
     * Single shapes are 6 by 4 by 6 sixteenths and double ones 12 by 10 by 6, each flush with the
     * side opposite FACING. For north the box spans z 10 to 16, against the south face.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(5.0, 7.0, 10.0, 11.0, 11.0, 16.0);
    private static final class_265 NORTH_SHAPE_DOUBLE = class_2248.method_9541(2.0, 3.0, 10.0, 14.0, 13.0, 16.0);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(0.0, 7.0, 5.0, 6.0, 11.0, 11.0);
    private static final class_265 EAST_SHAPE_DOUBLE = class_2248.method_9541(0.0, 3.0, 2.0, 6.0, 13.0, 14.0);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(5.0, 7.0, 0.0, 11.0, 11.0, 6.0);
    private static final class_265 SOUTH_SHAPE_DOUBLE = class_2248.method_9541(2.0, 3.0, 0.0, 14.0, 13.0, 6.0);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(10.0, 7.0, 5.0, 16.0, 11.0, 11.0);
    private static final class_265 WEST_SHAPE_DOUBLE = class_2248.method_9541(10.0, 3.0, 2.0, 16.0, 13.0, 14.0);
    public static final class_2753 FACING;
    public static final class_2746 DOUBLE;
    /**
     * The key is resolved only when trySpawningBigMushroom runs; if nothing is registered under
     * it, that call does nothing.
     */
    private final class_5321<class_2975<?, ?>> featureKey;

    public MoatstoolBlock(class_4970.class_2251 settings, class_5321<class_2975<?, ?>> featureKey) {
        super(settings);
        this.featureKey = featureKey;
        // A new block starts facing field_11043 and single.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043).method_11657(DOUBLE, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[] { FACING, DOUBLE });
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(FACING);
        boolean isDouble = state.method_11654(DOUBLE);
        class_265 shape;
        if (!isDouble) {
            // The default branch covers field_11043 and any FACING value not listed.
            switch (direction) {
                case field_11035:
                    shape = SOUTH_SHAPE;
                    break;
                case field_11039:
                    shape = WEST_SHAPE;
                    break;
                case field_11034:
                    shape = EAST_SHAPE;
                    break;
                default:
                    shape = NORTH_SHAPE;
            }
        } else {
            switch (direction) {
                case field_11035:
                    shape = SOUTH_SHAPE_DOUBLE;
                    break;
                case field_11039:
                    shape = WEST_SHAPE_DOUBLE;
                    break;
                case field_11034:
                    shape = EAST_SHAPE_DOUBLE;
                    break;
                default:
                    shape = NORTH_SHAPE_DOUBLE;
            }
        }

        return shape;
    }

    private boolean canPlaceOn(class_1922 world, class_2338 pos, class_2350 side) {
        class_2680 blockState = world.method_8320(pos);
        return blockState.method_26206(world, pos, side);
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 direction = state.method_11654(FACING);
        // The support is the neighbour one step opposite FACING, tested on its FACING-side face.
        // With field_11043, the block one step south must offer its north face. world.method_22351
        // must also be false at pos.
        return canPlaceOn(world, pos.method_10093(direction.method_10153()), direction) && !world.method_22351(pos);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (!method_9558(state, world, pos)) {
            // A failed support check replaces this position with field_10124's default state.
            return class_2246.field_10124.method_9564();
        } else {
            return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        }
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 blockState = ctx.method_8045().method_8320(ctx.method_8037());
        // Placing into a cell that already holds this block only sets DOUBLE true and keeps its
        // FACING. method_9616 is what lets such a placement reach this line.
        if (blockState.method_27852(this)) {
            return blockState.method_11657(DOUBLE, true);
        } else {
            if (!ctx.method_7717()) {
                // When method_7717 is false, a block of this kind one step back along method_8038
                // and facing that same direction makes the placement return null.
                blockState = ctx.method_8045()
                        .method_8320(ctx.method_8037().method_10093(ctx.method_8038().method_10153()));
                if (blockState.method_27852(this) && blockState.method_11654(FACING) == ctx.method_8038()) {
                    return null;
                }
            }

            class_2680 defaultState = this.method_9564();
            class_4538 worldView = ctx.method_8045();
            class_2338 blockPos = ctx.method_8037();
            class_2350[] directions = ctx.method_7718();
            int count = directions.length;

            for (int i = 0; i < count; ++i) {
                class_2350 direction = directions[i];
                // Only horizontal entries of method_7718 are tried, in order. Each sets FACING to
                // the opposite of the entry, so an entry of south gives north, and the first state
                // that passes method_26184 is returned.
                if (direction.method_10166().method_10179()) {
                    defaultState = defaultState.method_11657(FACING,
                            direction.method_10153());
                    if (defaultState.method_26184(worldView, blockPos)) {
                        return defaultState;
                    }
                }
            }

            // No horizontal direction found valid support, so nothing is placed.
            return null;
        }
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING,
                rotation.method_10503(state.method_11654(FACING)));
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring reuses method_26186 with the value that mirror.method_10345 derives from the
        // current FACING.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    public boolean method_9616(class_2680 state, class_1750 context) {
        // Replacement is allowed only into a single block, with this block's own item and
        // method_8046 false; once the block is DOUBLE, super decides.
        if (!context.method_8046() && context.method_8041().method_31574(this.method_8389())
                && !state.method_11654(DOUBLE)) {
            return true;
        } else {
            return super.method_9616(state, context);
        }
    }

    public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        // Returns true only when the state's fluid is empty according to method_15769.
        return state.method_26227().method_15769();
    }

    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // field_51 returns true whenever field_23159 is false; any other type defers to super.
        return type == class_10.field_51 && !field_23159
                || super.method_9516(state, world, pos, type);
    }

    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) {
        return true;
    }

    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return (double) random.method_43057() < 0.4;
    }

    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        trySpawningBigMushroom(world, pos, state, random);
    }

    public void trySpawningBigMushroom(class_3218 world, class_2338 pos, class_2680 state,
            class_5819 random) {
        // featureKey is looked up in this world's field_41239 registry; an empty result skips
        // everything below.
        Optional<? extends class_6880<class_2975<?, ?>>> optional = world.method_30349().method_30530(class_7924.field_41239)
                .method_40264(this.featureKey);
        // The feature runs with method_12129 from method_14178 and the given random. If it reports
        // failure, the original state is written back at pos with flag 3.
        if (optional.isPresent() && !optional.get()
                .comp_349().method_12862(world, world.method_14178().method_12129(), random,
                        pos)) {
            world.method_8652(pos, state, 3);
        }

    }

    static {
        FACING = class_2741.field_12481;
        // DOUBLE is a boolean property named "double", while FACING reuses field_12481.
        DOUBLE = class_2746.method_11825("double");
    }
}
