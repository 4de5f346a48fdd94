/*
 * Implements a two-block-tall water crop with ages 0 to 5 and a lower and an upper half. Random
 * ticks and growth calls always act through the lower half. That lower half raises its age one
 * step at a time, and from age 3 it places an upper half with the same age in the block above.
 * Neighbour updates, placement checks and breaking keep the two halves linked, so that losing one
 * removes the other once the plant is tall. Light level, outline shape and render offset all
 * depend on age and half.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.jetbrains.annotations.Nullable;

public class NymphLotusCropBlock extends class_2302 {
    public static final int MAX_AGE = 5;
    private static final int GROW_AMOUNT = 1;
    private static final int GROW_CHANCE = 5;
    public static final class_2758 AGE = class_2741.field_12482;
    public static final class_2754<class_2756> HALF = class_2741.field_12533;
    /**
     * Both arrays are indexed by age 0 to 5, so they must each keep six entries to match the age
     * range.
     */
    private static final class_265[] LOWER_SHAPES = {class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 4.0, 11.0), class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 8.0, 11.0), class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 11.0, 14.0), class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 16.0, 14.0), class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0), class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 16.0, 15.0)};
    private static final class_265[] UPPER_SHAPES = {class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0), class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0), class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0), class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 3.0, 14.0), class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 10.0, 15.0), class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 10.0, 15.0)};

    public NymphLotusCropBlock(class_4970.class_2251 settings) {
        // Light output depends on age alone: age 4 gives 4, age 5 gives 8, and every other age
        // gives 0.
        super(settings.method_9631(state -> {
            if (state.method_26204() instanceof NymphLotusCropBlock) {
                int age = state.method_11654(NymphLotusCropBlock.AGE);
                if (age == 4) {
                    return 4;
                }
                if (age == 5) {
                    return 8;
                }
            }
            return 0;
        }));
        // New states start as the lower half. The growth and break logic treat anything that is
        // not the upper half as the plant's base.
        method_9590(this.field_10647.method_11664().method_11657(HALF, class_2756.field_12607));
    }

    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // The crop must stand directly on a water block, not on farmland.
        return floor.method_27852(class_2246.field_10382);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{AGE, HALF});
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The model offset is applied to the chosen box, so the outline follows any offset of the
        // rendered plant.
        class_243 vec3d = state.method_26226(world, pos);
        switch (state.method_11654(HALF)) {
            case field_12607:
                return LOWER_SHAPES[method_9829(state)].method_1096(vec3d.method_10216(), vec3d.method_10214(), vec3d.method_10215());
            case field_12609:
                return UPPER_SHAPES[method_9829(state)].method_1096(vec3d.method_10216(), vec3d.method_10214(), vec3d.method_10215());
            default:
                return class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 16.0);
        }
    }

    protected class_2758 method_9824() {
        return AGE;
    }

    @Override
    public int method_9827() {  // getMaxAge
        return MAX_AGE;
    }

    protected class_1935 method_9832() {  // getSeedsItem
        return ModItems.NYMPH_LOTUS_SEEDS;
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Each random tick has a 1 in 5 chance to try growing, and growth stops once the age
        // reaches 5.
        if (random.method_43048(GROW_CHANCE) == 0) {
            int age = method_9829(state);
            if (age < method_9827()) {
                method_9826(world, pos, state);
            }
        }
    }

    public void method_9826(class_1937 world, class_2338 pos, class_2680 state) {
        // Growth is driven only from the lower half. The upper half is rewritten as a side effect.
        if (state.method_11654(HALF) == class_2756.field_12609) return;

        int newAge = method_9829(state) + method_9831(world);
        int maxAge = method_9827();
        if (newAge > maxAge) newAge = maxAge;
        // Below age 3 the plant fits in one block. From age 3 it needs the space above to be empty
        // or to already hold this plant. For example, growing from age 2 to 3 under a solid block
        // does nothing.
        if (newAge < 3 || world.method_8320(pos.method_10084()).method_26215() || world.method_8320(pos.method_10084()).method_27852(this)) {
            // Flag 2 sends the change to clients. The upper half gets the same age, so both halves
            // index the same shape entry.
            world.method_8652(pos, method_9828(newAge), 2);
            if (newAge >= 3) {
                world.method_8652(pos.method_10084(), method_9828(newAge).method_11657(HALF, class_2756.field_12609), 2);
            }
        }
    }

    @Override
    protected int method_9831(class_1937 world) { // getGrowthAmount
        return GROW_AMOUNT;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2756 doubleBlockHalf = state.method_11654(HALF);
        // Matches the case where the other half's side changed, meaning the lower half looking up
        // or the upper half looking down. It applies when that neighbour is no longer this plant
        // or is the same half, so the partner is gone.
        if (direction.method_10166() == class_2350.class_2351.field_11052 && doubleBlockHalf == class_2756.field_12607 == (direction == class_2350.field_11036)
                && (!neighborState.method_27852(this) || neighborState.method_11654(HALF) == doubleBlockHalf)) {
            // A lower half at age 2 or less never had an upper half, so it survives without one.
            // In any other case the orphaned half turns into air.
            if (doubleBlockHalf == class_2756.field_12607 && state.method_11654(AGE) <= 2) {
                return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
            } else {
                return class_2246.field_10124.method_9564();
            }
        } else if (neighborState.method_27852(this) && direction == class_2350.field_11033) {
            // An upper half resting on this plant keeps its state unchanged.
            return state;
        } else {
            return doubleBlockHalf == class_2756.field_12607 && direction == class_2350.field_11033 && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
        }
    }

    // canPlaceAt
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // The lower half follows the normal crop rule, which is water below. The upper half is
        // valid only directly above this plant's lower half.
        if (state.method_11654(HALF) != class_2756.field_12609) return super.method_9558(state, world, pos);
        class_2680 blockState = world.method_8320(pos.method_10074());
        return blockState.method_27852(this) && blockState.method_11654(HALF) == class_2756.field_12607;
    }

    // onBreak
    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // Drops come only from the lower half, on the server, for non-creative players, using the
        // main-hand item.
        if (!world.field_9236 && state.method_11654(HALF) != class_2756.field_12609 && !player.method_7337()) {
            method_9511(state, world, pos, null, player, player.method_6047());
        }
        // A creative player breaking the upper half also clears the lower half without drops.
        if (!world.field_9236 && player.method_7337() && state.method_11654(HALF) == class_2756.field_12609) {
            class_2338 below = pos.method_10074();
            class_2680 belowState = world.method_8320(below);
            if (belowState.method_27852(this) && belowState.method_11654(HALF) == class_2756.field_12607) {
                // Flags 35 apply the removal without drops. Event 2001 then plays the break effect
                // for the lower block's state.
                world.method_8652(below, class_2246.field_10124.method_9564(), 35);
                world.method_8444(player, 2001, below, class_2248.method_9507(belowState));
            }
        }
        super.method_9576(world, pos, state, player);
    }

    // afterBreak
    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        // Air is passed instead of the real state, so the superclass drop logic sees air. The
        // drops already produced in the break handler are therefore not repeated.
        super.method_9556(world, player, pos, class_2246.field_10124.method_9564(), blockEntity, tool);
    }

    // Both halves use the lower half's position so their offsets match
    @Override
    public long method_9535(class_2680 state, class_2338 pos) {
        // For example, an upper half at y 65 hashes the position at y 64, the same as its lower
        // half.
        return class_3532.method_15371(pos.method_10263(), pos.method_10087(state.method_11654(HALF) == class_2756.field_12607 ? 0 : 1).method_10264(), pos.method_10260());
    }
}
