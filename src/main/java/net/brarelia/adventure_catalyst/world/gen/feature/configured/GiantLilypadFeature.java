/*
 * Places a 2x2 giant lilypad on water with a random horizontal facing. The origin becomes the
 * bottom-right quarter, and the other three cells are derived from that facing. The whole group is
 * rejected if any cell, or the block beneath any cell, is a dripleaf, or if any cell fails
 * canPlaceQuarter. Only after every check passes are the four states written. They share the same
 * facing and flags and differ only in quarter and flower.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3486;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.FourBlockQuarter;
import net.brarelia.adventure_catalyst.block.custom.GiantLilypadBlock;

public class GiantLilypadFeature extends class_3031<class_3111> {
    public GiantLilypadFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 q0 = context.method_33655(); // bottom-right
        class_5819 rnd      = context.method_33654();

        /* ---------- pick facing ---------- */
        class_2350 bottom = class_2350.class_2353.field_11062.method_10183(rnd);
        // bottom is stored as FACING on every quarter; top is its opposite, and left is taken from
        // top with method_10160, so the square's layout turns with the facing.
        class_2350 top    = bottom.method_10153();
        class_2350 left   = top.method_10160();

        // q1 is one step toward top and q3 one step toward left, while q2 takes both steps and
        // sits on the diagonal; together with q0 they form a square.
        class_2338 q1 = q0.method_10093(top);
        class_2338 q2 = q0.method_10093(top).method_10093(left);
        class_2338 q3 = q0.method_10093(left);

        /* ---------- reject if anything intersects dripleaves ---------- */
        if (isDripleaf(world.method_8320(q0)) ||
                isDripleaf(world.method_8320(q1)) ||
                isDripleaf(world.method_8320(q2)) ||
                isDripleaf(world.method_8320(q3)) ||
                isDripleaf(world.method_8320(q0.method_10074())) ||
                isDripleaf(world.method_8320(q1.method_10074())) ||
                isDripleaf(world.method_8320(q2.method_10074())) ||
                isDripleaf(world.method_8320(q3.method_10074()))) {
            return false; // a dripleaf is already here
        }

        // Each quarter must pass on its own, and || stops at the first failing cell, so nothing is
        // written for a partly blocked square.
        if(
                !canPlaceQuarter(world, q0) ||
                        !canPlaceQuarter(world, q1) ||
                        !canPlaceQuarter(world, q2) ||
                        !canPlaceQuarter(world, q3)
        ){
            return false; // no room for a full lilypad
        }

        /* ---------- write 4 blocks ---------- */
        class_2680 base = ModBlocks.GIANT_LILYPAD.method_9564()
                .method_11657(GiantLilypadBlock.FACING, bottom)
                .method_11657(GiantLilypadBlock.HAS_GEL, false)
                .method_11657(GiantLilypadBlock.PLAYER_PLACED, false);

        // Flowers go on the diagonal pair, bottom-right and top-left; the other two quarters get
        // none.
        class_2680 s0 = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.BOTTOM_RIGHT).method_11657(GiantLilypadBlock.HAS_FLOWER, true);
        class_2680 s1 = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.TOP_RIGHT).method_11657(GiantLilypadBlock.HAS_FLOWER, false);
        class_2680 s2 = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.TOP_LEFT).method_11657(GiantLilypadBlock.HAS_FLOWER, true);
        class_2680 s3 = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.BOTTOM_LEFT).method_11657(GiantLilypadBlock.HAS_FLOWER, false);

        int flags = 2; // notify listeners, no neighbour updates
        world.method_8652(q0, s0, flags);
        world.method_8652(q1, s1, flags);
        world.method_8652(q2, s2, flags);
        world.method_8652(q3, s3, flags);

        return true;
    }

    /**
     * A cell qualifies only if all three checks hold; they run in order and return false at the
     * first failure.
     */
    private static boolean canPlaceQuarter(class_1936 world,
                                           class_2338 pos)
    {
        // pos itself must be air
        if (!world.method_8320(pos).method_26215()) {
            return false;
        }

        // block underneath must be water *or* waterlogged
        if (!world.method_8316(pos.method_10074()).method_15767(class_3486.field_15517)) {
            return false;
        }

        // pos itself must hold no fluid
        return world.method_8316(pos).method_15769();
    }

    /**
     * Matches either of the two dripleaf blocks by block type alone, whatever their property
     * values.
     */
    private static boolean isDripleaf(class_2680 s) {
        return s.method_27852(class_2246.field_28682)
                || s.method_27852(class_2246.field_28683);
    }
}
