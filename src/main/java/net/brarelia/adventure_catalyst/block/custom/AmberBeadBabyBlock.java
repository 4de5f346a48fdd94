/*
 * A small single bead that stands up or hangs down depending on the face it is placed against, and
 * can hold water. Its size comes from the height given at construction, and the up and down boxes
 * are built once from it. It reuses AmberBead.VERTICAL_DIRECTION but has no THICKNESS. Its support
 * check accepts the same blocks as AmberBead's, except another bead. When a vertical neighbor
 * change leaves it unsupported, the update replaces it with the default state of field_10124.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3481;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class AmberBeadBabyBlock extends class_2248 implements class_3737{
    public static final class_2746 WATERLOGGED;
    protected final class_265 upShape;
    protected final class_265 downShape;

    public AmberBeadBabyBlock(int height, class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(WATERLOGGED, false).method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036));
        // Centres the box horizontally. Height 6 gives width (16 - 6) / 2 = 5, so both boxes run
        // from 5 to 11 on x and z; the up box covers y 0 to 6 and the down box y 10 to 16.
        double width = (16.0 - height) / 2.0;
        this.upShape = class_2248.method_9541(width, 0.0, width, 16.0 - width, height, 16.0 - width);
        this.downShape = class_2248.method_9541(width, 16 - height, width, 16.0 - width, 16.0, 16.0 - width);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{WATERLOGGED, AmberBead.VERTICAL_DIRECTION});
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(AmberBead.VERTICAL_DIRECTION) == class_2350.field_11036 ? this.upShape : this.downShape;
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 direction = state.method_11654(AmberBead.VERTICAL_DIRECTION);
        // The support is the block on the side opposite the stored direction, so an upward bead
        // rests on the block below.
        class_2338 blockPos = pos.method_10093(direction.method_10153());
        class_2680 blockState = world.method_8320(blockPos);
        return blockState.method_26206(world, blockPos, direction) || blockState.method_26164(class_3481.field_16584) || blockState.method_27852(class_2246.field_23985) || blockState.method_27852(class_2246.field_10576) || blockState.method_26164(class_3481.field_25147);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // A waterlogged bead schedules a field_15910 fluid tick at its position on every
            // neighbor change, before any direction filtering.
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        if (direction != class_2350.field_11036 && direction != class_2350.field_11033) {
            return state;
        } else {
            // Only up or down changes re-check support through method_26184. Failure returns the
            // field_10124 default state, and success defers to the parent.
            return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        }
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_1936 worldAccess = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();
        class_2350 direction = ctx.method_8038();
        // Placement on a face whose axis fails method_10178 returns null and is refused. Otherwise
        // the clicked face becomes VERTICAL_DIRECTION, and WATERLOGGED is set when the fluid
        // already at the position is field_15910.
        if (!direction.method_10166().method_10178()) {
            return null;
        } else {
            return this.method_9564().method_11657(WATERLOGGED, worldAccess.method_8316(blockPos).method_15772() == class_3612.field_15910).method_11657(AmberBead.VERTICAL_DIRECTION, ctx.method_8038());
        }
    }

    public class_3610 method_9545(class_2680 state) {
        // Waterlogged states report a field_15910 fluid; others use the parent's fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    static {
        WATERLOGGED = class_2741.field_12508;
    }
}
