/*
 * A pointed amber bead that sits on or hangs from a support and stacks into columns, keeping
 * VERTICAL_DIRECTION, THICKNESS and WATERLOGGED in its state. Placement picks a supported
 * direction and derives thickness from the beads above and below. When a vertical neighbor
 * changes, the bead either recomputes its thickness or, if the support behind it is gone,
 * schedules this block. The scheduled callback removes an upward bead or turns a downward column
 * into falling entities through spawnFallingBlock, giving the tip its damage values. A projectile
 * hit removes the bead at the hit position.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_10;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1540;
import net.minecraft.class_1676;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5688;
import net.minecraft.class_5691;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

import org.jetbrains.annotations.Nullable;

public class AmberBead extends class_2248 implements class_5688 {
    public static final class_2753 VERTICAL_DIRECTION;
    public static final class_2746 WATERLOGGED;
    public static final class_2754<class_5691> THICKNESS;
    /**
     * Filled in the static block at the end; the base, frustum and middle boxes all have the same
     * size.
     */
    private static final class_265 UP_TIP_SHAPE;
    private static final class_265 DOWN_TIP_SHAPE;
    private static final class_265 BASE_SHAPE;
    private static final class_265 FRUSTUM_SHAPE;
    private static final class_265 MIDDLE_SHAPE;

    public AmberBead(class_4970.class_2251 settings) {
        super(settings);
        // Default state is not waterlogged, points up (field_11036, the value isPointingUp checks)
        // and has thickness field_28065.
        this.method_9590(this.field_10647.method_11664().method_11657(WATERLOGGED, false).method_11657(VERTICAL_DIRECTION, class_2350.field_11036).method_11657(THICKNESS, class_5691.field_28065));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{VERTICAL_DIRECTION, THICKNESS, WATERLOGGED});
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return canPlaceAtWithDirection(world, pos, state.method_11654(VERTICAL_DIRECTION));
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only updates from the block above or below matter; horizontal neighbor changes return
        // the state untouched.
        if (direction != class_2350.field_11036 && direction != class_2350.field_11033) {
            return state;
        } else {
            class_2350 verticalDirection = state.method_11654(VERTICAL_DIRECTION);
            // a downward bead that already has a tick scheduled stays unchanged
            if (verticalDirection == class_2350.field_11033 && world.method_8397().method_8674(pos, this)) {
                return state;
            } else {
                // Support is re-checked only when the changed neighbor is the one behind the bead,
                // e.g. the block above a downward bead. If the check fails, the state is kept and
                // this block is scheduled, with delay 2 when pointing down and 1 when pointing up,
                // so the scheduled callback decides what happens.
                if (direction == verticalDirection.method_10153()) {
                    if (!this.method_9558(state, world, pos)) {
                        if (verticalDirection == class_2350.field_11033) {
                            world.method_39279(pos, this, 2);
                        } else {
                            world.method_39279(pos, this, 1);
                        }

                        return state;
                    }
                }

                // Every other vertical change, including one that leaves the bead supported, just
                // refreshes THICKNESS from the current neighbors.
                class_5691 thickness = this.getThickness(world, pos, verticalDirection);
                return state.method_11657(THICKNESS, thickness);
            }
        }
    }

    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        class_2338 blockPos = hit.method_17777();
        world.method_22352(blockPos, false);
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // An upward bead without support is removed at once. Everything else goes to
        // spawnFallingBlock, which leaves a supported upward bead unchanged because its loop only
        // runs for downward states.
        if (isPointingUp(state) && !this.method_9558(state, world, pos)) {
            world.method_22352(pos, false);
        } else {
            this.spawnFallingBlock(state, world, pos);
        }

    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_1936 worldAccess = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();
        // The direction from ctx is reversed before use, and getDirectionToPlaceAt may flip it
        // back if only the other way is supported; null from it cancels placement.
        class_2350 direction = ctx.method_32760().method_10153();
        class_2350 placeDirection = this.getDirectionToPlaceAt(worldAccess, blockPos, direction);
        if (placeDirection == null) {
            return null;
        } else {
            class_5691 thickness = this.getThickness(worldAccess, blockPos, placeDirection);
            return thickness == null ? null : this.method_9564().method_11657(VERTICAL_DIRECTION, placeDirection).method_11657(THICKNESS, thickness);
        }
    }

    public class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        return class_259.method_1073();
    }

    // shape depends on the direction and thickness, shifted by the block's random offset
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_5691 thickness = state.method_11654(THICKNESS);
        // Both tip values (field_28064 and field_28065) choose the down or up tip box by
        // direction; field_28066 gives the frustum, field_28067 the middle, and any other value
        // the base box.
        class_265 voxelShape = thickness == class_5691.field_28064 ? (state.method_11654(VERTICAL_DIRECTION) == class_2350.field_11033 ? DOWN_TIP_SHAPE : UP_TIP_SHAPE) : (thickness == class_5691.field_28065 ? (state.method_11654(VERTICAL_DIRECTION) == class_2350.field_11033 ? DOWN_TIP_SHAPE : UP_TIP_SHAPE) : (thickness == class_5691.field_28066 ? FRUSTUM_SHAPE : (thickness == class_5691.field_28067 ? MIDDLE_SHAPE : BASE_SHAPE)));
        class_243 offset = state.method_26226(world, pos);
        // Only the x and z parts of the per-position offset are applied; the box is never shifted
        // vertically.
        return voxelShape.method_1096(offset.field_1352, 0.0, offset.field_1350);
    }

    public boolean method_37403(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    public float method_32913() {
        return 0.0F;
    }

    public class_1282 method_32898(class_1297 attacker) {
        return attacker.method_48923().method_48814(attacker);
    }

    /**
     * Walks down from pos while the current state is a downward bead, creating a falling entity at
     * each position and moving the cursor one block down. The next state is read at the new
     * position, so the loop ends at the first non-downward state or right after the tip.
     */
    private void spawnFallingBlock(class_2680 state, class_3218 world, class_2338 pos) {
        class_2338.class_2339 mutable = pos.method_25503();

        for(class_2680 blockState = state; isPointingDown(blockState); blockState = world.method_8320(mutable)) {
            class_1540 fallingBlockEntity = class_1540.method_40005(world, mutable, blockState);
            if (isTip(blockState)) {
                // The damage value grows with column length but never drops below 3. A tip 3
                // blocks below pos gives (1 + 3) / 3 = 1, raised to 3; a tip 11 blocks below gives
                // (1 + 11) / 3 = 4.
                int damage = Math.max((1 + pos.method_10264() - mutable.method_10264()) / 3, 3);
                fallingBlockEntity.method_6965(damage, 9);
                break;
            }

            mutable.method_10098(class_2350.field_11033);
        }

    }

    /**
     * Tries the requested direction first and then its opposite, returning null only when neither
     * passes canPlaceAtWithDirection.
     */
    @Nullable
    private class_2350 getDirectionToPlaceAt(class_4538 world, class_2338 pos, class_2350 direction) {
        if (canPlaceAtWithDirection(world, pos, direction)) {
            return direction;
        } else {
            return canPlaceAtWithDirection(world, pos, direction.method_10153()) ? direction.method_10153() : null;
        }
    }

    /**
     * Looks at the neighbor in the pointing direction (ahead) and the one on the opposite side
     * (behind). If the bead ahead points back at this one, the two tips meet, and this bead copies
     * field_28064 from it or otherwise takes field_28065. If nothing ahead is a bead pointing the
     * same way, this bead is a tip: field_28064 with no bead behind, field_28065 with one.
     */
    public class_5691 getThickness(class_4538 world, class_2338 pos, class_2350 direction) {
        class_2350 oppositeDirection = direction.method_10153();
        class_2680 blockState = world.method_8320(pos.method_10093(direction));
        if (isAmberBeadFacingDirection(blockState, oppositeDirection)) {
            return blockState.method_11654(THICKNESS) == class_5691.field_28064 ? class_5691.field_28064 : class_5691.field_28065;
        } else if (!isAmberBeadFacingDirection(blockState, direction)) {
            return !world.method_8320(pos.method_10093(oppositeDirection)).method_27852(ModBlocks.AMBER_BEAD) ? class_5691.field_28064 : class_5691.field_28065;
        } else {
            class_5691 thickness = blockState.method_11654(THICKNESS);
            // Example: three downward beads at y 10, 9 and 8 under a solid block. y 8 has air
            // ahead and a bead behind, so it gets field_28065. y 9 has that tip ahead and a
            // downward bead behind, so it is middle. y 10 has a middle ahead and the solid block
            // behind, so it is base. A tip ahead with no bead behind gives frustum.
            if (thickness != class_5691.field_28065 && thickness != class_5691.field_28064 || world.method_8320(pos.method_10093(oppositeDirection)).method_27852(ModBlocks.AMBER_BEAD)) {
               class_2680 oppositeState = world.method_8320(pos.method_10093(oppositeDirection));
               if (!isAmberBeadFacingDirection(oppositeState, direction)) {
                   return class_5691.field_28068;  // base
               } else {
                   return class_5691.field_28067;  // middle
               }
            } else {
                return class_5691.field_28066;  // frustum
            }
        }
    }

    /**
     * Support comes from the block behind the bead. It counts when it has a sturdy face toward
     * direction, carries either of two tags, is one of two specific blocks, or is another bead
     * pointing the same way; that last case is what lets a column extend from an anchored bead.
     */
    private boolean canPlaceAtWithDirection(class_4538 world, class_2338 pos, class_2350 direction) {
        class_2338 blockPos = pos.method_10093(direction.method_10153());
        class_2680 blockState = world.method_8320(blockPos);
        return blockState.method_26206(world, blockPos, direction) || blockState.method_26164(class_3481.field_16584) || blockState.method_27852(class_2246.field_23985) || blockState.method_27852(class_2246.field_10576) || blockState.method_26164(class_3481.field_25147) || isAmberBeadFacingDirection(blockState, direction);
    }

    /**
     * Any state of another block is not a tip; for beads, both field_28065 and field_28064 count
     * as tips.
     */
    public boolean isTip(class_2680 state) {
        if (state.method_27852(ModBlocks.AMBER_BEAD)) {
            class_5691 thickness = state.method_11654(THICKNESS);
            return thickness == class_5691.field_28065 || thickness == class_5691.field_28064;
        } else {
            return false;
        }
    }

    private boolean isPointingDown(class_2680 state) {
        return isAmberBeadFacingDirection(state, class_2350.field_11033);
    }

    private boolean isPointingUp(class_2680 state) {
        return isAmberBeadFacingDirection(state, class_2350.field_11036);
    }

    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        return false;
    }

    public boolean isAmberBeadFacingDirection(class_2680 state, class_2350 direction) {
        // The block check comes first, so VERTICAL_DIRECTION is only read from bead states and any
        // other block gives false.
        return state.method_27852(ModBlocks.AMBER_BEAD) && state.method_11654(VERTICAL_DIRECTION) == direction;
    }

    static {
        VERTICAL_DIRECTION = class_2741.field_28062;
        WATERLOGGED = class_2741.field_12508;
        THICKNESS = class_2741.field_28063;
        // Every box spans 3 to 13 on x and z. The up tip covers y 0 to 11 and the down tip y 5 to
        // 16, while the base, frustum and middle boxes fill 0 to 16.
        UP_TIP_SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 11.0, 13.0);
        DOWN_TIP_SHAPE = class_2248.method_9541(3.0, 5.0, 3.0, 13.0, 16.0, 13.0);
        BASE_SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 16.0, 13.0);
        FRUSTUM_SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 16.0, 13.0);
        MIDDLE_SHAPE = class_2248.method_9541(3.0, 0.0, 3.0, 13.0, 16.0, 13.0);
    }
}
