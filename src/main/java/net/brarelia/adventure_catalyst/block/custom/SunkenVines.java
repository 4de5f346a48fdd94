/*
 * A wall vine that attaches to the block on the side opposite its FACING, or hangs from another
 * sunken vine above. VINE_CONNECTION stores one of eight edge variants, chosen from same-facing
 * vines below it and to its left and right. getVineConnectionTo is the one place the variant is
 * chosen. Placement, neighbour changes, random ticks and bonemeal growth all call it and store the
 * result. Losing support turns the block to air in method_9559, and growing extends the vine
 * straight down by a random number of blocks.
 */
package net.brarelia.adventure_catalyst.block.custom;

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
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class SunkenVines extends class_2248 implements class_2256 {


    /**
     * The edge variant, recomputed from neighbours; TIP is the default for a lone vine.
     */
    public static final class_2754<VineConnection> VINE_CONNECTION = class_2754.method_11850("vine_connection", VineConnection.class);
    /**
     * Horizontal facing; the supporting block lies on the opposite side.
     */
    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * Thin outline shapes, one per facing, assigned in the static block.
     */
    private static final class_265 EAST_SHAPE;
    private static final class_265 WEST_SHAPE;
    private static final class_265 SOUTH_SHAPE;
    private static final class_265 NORTH_SHAPE;

    public SunkenVines(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(VINE_CONNECTION, VineConnection.TIP));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{VINE_CONNECTION}).method_11667(new class_2769[]{FACING});
    }

    /**
     * For a vine facing EAST, the test block is the one to the west. Either a sturdy face toward
     * the vine or method_26234 on that block is enough. Otherwise, any sunken vine directly above
     * holds it up, whatever that vine's facing.
     */
    private boolean isOnSupportingBlock(final class_2680 state, final class_1936 world, final class_2338 pos) {
        final class_2350 direction = state.method_11654(FACING);
        final class_2338 testPos = pos.method_10093(direction.method_10153());
        final class_2680 testBlockState = world.method_8320(testPos);
        if (testBlockState.method_26206(world, testPos, direction) || testBlockState.method_26234(world, testPos)) {
            return true;
        }
        final class_2680 aboveBlockState = world.method_8320(pos.method_10093(class_2350.field_11036));
        return aboveBlockState.method_27852(ModBlocks.SUNKEN_VINES);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // An unsupported vine becomes air, so a vine held only by the one above it breaks in turn.
        if (!this.isOnSupportingBlock(state, world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        // A change from any side refreshes the variant.
        VineConnection newConnection = getVineConnectionTo(state, world, pos);
        return state.method_11657(VINE_CONNECTION, newConnection);
    }

    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(FACING);
        class_265 shape;
        // Each shape is a two-pixel slab against the supporting side; facing EAST puts it at x
        // 0..2, next to the block to the west. NORTH and any other value take the default.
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

        return shape;
    }

    public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        VineConnection newConnection = getVineConnectionTo(state, world, pos);
        // Flag 2 sends the new variant to clients without the neighbour-notify bit.
        world.method_8652(pos, state.method_11657(VINE_CONNECTION, newConnection), 2);
        super.method_9612(state, world, pos, sourceBlock, sourcePos, notify);
    }

    public class_2680 method_9605(class_1750 ctx) {
        // Reads the clicked block; placement is refused when it is a sunken vine whose facing
        // matches the clicked face.
        class_2680 blockState = ctx.method_8045().method_8320(ctx.method_8037().method_10093(ctx.method_8038().method_10153()));
        if (blockState.method_27852(this) && blockState.method_11654(FACING) == ctx.method_8038()) {
            return null;
        } else {
            class_2680 state = this.method_9564();
            class_1936 worldView = ctx.method_8045();
            class_2338 blockPos = ctx.method_8037();
            class_2350[] directions = ctx.method_7718();
            int count = directions.length;

            for(int i = 0; i < count; ++i) {
                class_2350 direction = directions[i];
                // Only horizontal directions are tried, in the context's preference order. The
                // vine faces away from each direction it checks, so its support is the block that
                // way.
                if (direction.method_10166().method_10179()) {
                    state = state.method_11657(FACING, direction.method_10153());
                    // The connection is computed for each candidate facing.
                    VineConnection newConnection = getVineConnectionTo(state, worldView, blockPos);
                    // Returns the first facing whose support check passes, with the variant
                    // already computed. If none passes, null cancels placement.
                    if (this.isOnSupportingBlock(state.method_11657(VINE_CONNECTION, newConnection), worldView, blockPos)) {
                        return state.method_11657(VINE_CONNECTION, newConnection);
                    }
                }
            }

            return null;
        }
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    static {
        // Coordinates are in sixteenths of a block, and each slab is 2 thick along its facing axis
        // and full height.
        EAST_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 2.0, 16.0, 16.0);
        WEST_SHAPE = class_2248.method_9541(14.0, 0.0, 0.0, 16.0, 16.0, 16.0);
        SOUTH_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 2.0);
        NORTH_SHAPE = class_2248.method_9541(0.0, 0.0, 14.0, 16.0, 16.0, 16.0);
    }

    // Picks the texture variant from same-facing vines below and to either side.
    public static VineConnection getVineConnectionTo(class_2680 state, class_1936 world, class_2338 pos) {
        // Each flag starts true and is cleared only by a same-facing sunken vine on that side; a
        // vine with another facing counts as air.
        boolean isRightAir = true;
        boolean isDownAir = true;
        boolean isLeftAir = true;
        class_2350 facing = state.method_11654(FACING);

        if (isSameFacingVine(world, pos, class_2350.field_11033, facing)) {
            isDownAir = false;
        }

        // Right and left are as seen by a viewer looking at the vine's face. For NORTH, right is
        // west and left is east, and the pair rotates with the facing.
        if (facing == class_2350.field_11043) {
            if (isSameFacingVine(world, pos, class_2350.field_11039, facing)) {
                isRightAir = false;
            }
            if (isSameFacingVine(world, pos, class_2350.field_11034, facing)) {
                isLeftAir = false;
            }
        } else if (facing == class_2350.field_11034) {
            if (isSameFacingVine(world, pos, class_2350.field_11043, facing)) {
                isRightAir = false;
            }
            if (isSameFacingVine(world, pos, class_2350.field_11035, facing)) {
                isLeftAir = false;
            }
        } else if (facing == class_2350.field_11035) {
            if (isSameFacingVine(world, pos, class_2350.field_11034, facing)) {
                isRightAir = false;
            }
            if (isSameFacingVine(world, pos, class_2350.field_11039, facing)) {
                isLeftAir = false;
            }
        } else if (facing == class_2350.field_11039) {
            if (isSameFacingVine(world, pos, class_2350.field_11035, facing)) {
                isRightAir = false;
            }
            if (isSameFacingVine(world, pos, class_2350.field_11043, facing)) {
                isLeftAir = false;
            }
        }

        // Each of the eight flag combinations maps to one variant. Vines below and on both sides
        // give MIDDLE, a vine only below gives FRUSTUM, and a vine only to the right gives
        // BOTTOMLEFT.
        if (isDownAir && isRightAir && isLeftAir) {
            return VineConnection.TIP;
        }
        if (!isDownAir && isRightAir && isLeftAir) {
            return VineConnection.FRUSTUM;
        }
        if (!isDownAir && !isRightAir && !isLeftAir) {
            return VineConnection.MIDDLE;
        }
        if (isDownAir && !isRightAir && !isLeftAir) {
            return VineConnection.BOTTOMMIDDLE;
        }
        if (isDownAir && !isRightAir) {
            return VineConnection.BOTTOMLEFT;
        }
        if (isDownAir && isRightAir) {
            return VineConnection.BOTTOMRIGHT;
        }
        // Here a vine is always below. A right neighbour alone gives TOPLEFT, and a left neighbour
        // alone gives TOPRIGHT.
        if (!isRightAir) {
            return VineConnection.TOPLEFT;
        }
        if (!isDownAir) {
            return VineConnection.TOPRIGHT;
        }
        return VineConnection.MIDDLE;
    }

    private static boolean isSameFacingVine(class_1936 world, class_2338 pos, class_2350 side, class_2350 facing) {
        // Checks the block type first, so FACING is read only from sunken vines.
        return world.method_8320(pos.method_10093(side)).method_27852(ModBlocks.SUNKEN_VINES)
                && world.method_8320(pos.method_10093(side)).method_11654(FACING) == facing;
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Runs a neighbour update on its own position, so method_9612 refreshes the variant at
        // random intervals.
        world.method_8492(pos, this, pos);
    }

    /**
     * Bonemeal is always accepted, and method_9650 always lets it grow; method_9652 decides how
     * much.
     */
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) {
        return true;
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    /**
     * The threshold halves after each success, and the first draw is always below 1.0, so the
     * result is at least 1. For draws 0.3, 0.2, 0.9 the result is 2: 0.3 < 1 and 0.2 < 0.5, but
     * 0.9 is not below 0.25.
     */
    public static int getGrowthLength(class_5819 random) {
        double chance = 1.0;

        int length;
        for(length = 0; random.method_43058() < chance; ++length) {
            chance *= 0.5;
        }

        return length;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        class_2338 blockPos = pos.method_10093(class_2350.field_11033);
        int growthLength = getGrowthLength(random);
        int k = 0;

        while(true) {
            // Stops at the planned length or at the first non-air block, so growth replaces
            // nothing.
            if (k >= growthLength || !world.method_8320(blockPos).method_26215()) {
                return;
            }
            // The connection is computed at the new position with this state's FACING. New vines
            // copy that FACING, and later neighbor updates refresh their connection.
            VineConnection newConnection = getVineConnectionTo(state, world, blockPos);
            // Each new vine copies this state's FACING and hangs from the vine above, which
            // satisfies isOnSupportingBlock.
            world.method_8501(blockPos, state.method_11657(VINE_CONNECTION, newConnection));
            // Moves down one block per step.
            blockPos = blockPos.method_10093(class_2350.field_11033);
            ++k;
        }
    }
}
