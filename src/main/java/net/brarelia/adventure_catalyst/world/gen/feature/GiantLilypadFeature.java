/*
 * Places a 2-by-2 giant lily pad on water at a random horizontal orientation. The origin is the
 * bottom-right quarter, and the other three are found from a random facing and its rotations.
 * Placement is refused if any of the four spots, or any block under them, is one of two particular
 * vanilla blocks. It is also refused unless each spot is air, has no fluid and has a water-tagged
 * fluid below. All four quarters share one facing and differ only in quarter and flower.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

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

    @Override
    public boolean method_13151(class_5821<class_3111> context) {

        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

        // Example: if bottom is NORTH, top is SOUTH and left is SOUTH turned by method_10160. Then
        // tr is one step south of the origin, bl is one step to the left, and tl is diagonal.
        class_2350 bottom = class_2350.class_2353.field_11062.method_10183(random);
        class_2350 top = bottom.method_10153();
        class_2350 left =top.method_10160();

        class_2338 tr = origin.method_10093(top);
        class_2338 tl = origin.method_10093(top).method_10093(left);
        class_2338 bl = origin.method_10093(left);

        // This check runs on the four quarter positions and the four blocks below them. The first
        // match returns false before any block is written.
        if (isDripleaf(world.method_8320(origin))||isDripleaf(world.method_8320(tr))||isDripleaf(world.method_8320(tl))||isDripleaf(world.method_8320(bl))||isDripleaf(world.method_8320(origin.method_10074()))||isDripleaf(world.method_8320(tr.method_10074()))||isDripleaf(world.method_8320(tl.method_10074()))||  isDripleaf(world.method_8320(bl.method_10074()))){
            return false;
        }else{
            if (!canPlaceQuarter(world, origin) || !canPlaceQuarter(world, tr) || !canPlaceQuarter(world, tl) || !canPlaceQuarter(world, bl)) {
                return false;
            }else{

                // Every quarter uses the same FACING, equal to the random bottom, and starts with
                // HAS_GEL and PLAYER_PLACED false. The flower goes on the diagonal pair
                // BOTTOM_RIGHT and TOP_LEFT.
                class_2680 base = ModBlocks.GIANT_LILYPAD.method_9564().method_11657(GiantLilypadBlock.FACING, bottom).method_11657(GiantLilypadBlock.HAS_GEL, false).method_11657(GiantLilypadBlock.PLAYER_PLACED, false);
                class_2680 stateBR = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.BOTTOM_RIGHT).method_11657(GiantLilypadBlock.HAS_FLOWER, true);
                class_2680 stateTR = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.TOP_RIGHT).method_11657(GiantLilypadBlock.HAS_FLOWER, false);
                class_2680 stateTL = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.TOP_LEFT).method_11657(GiantLilypadBlock.HAS_FLOWER, true);
                class_2680 stateBL = base.method_11657(GiantLilypadBlock.QUARTER, FourBlockQuarter.BOTTOM_LEFT).method_11657(GiantLilypadBlock.HAS_FLOWER, false);

                int flags = 2;

                // All four quarters are written only after every check has passed, so a failed
                // attempt leaves no partial pad.
                world.method_8652(origin, stateBR, flags);
                world.method_8652(tr, stateTR, flags);
                world.method_8652(tl, stateTL, flags);
                world.method_8652(bl, stateBL, flags);

                return true;
            }
        }
    }

    /**
     * A spot qualifies only if it is air, its fluid is empty, and the fluid directly below is in
     * the field_15517 tag.
     */
    private static boolean canPlaceQuarter(class_1936 world, class_2338 pos) {
        if (!world.method_8320(pos).method_26215()) {
            return false;
        }
        if (!world.method_8316(pos.method_10074()).method_15767(class_3486.field_15517)) {
            return false;
        }
        return world.method_8316(pos).method_15769();
    }

    private static boolean isDripleaf(class_2680 state) {
        return state.method_27852(class_2246.field_28682) || state.method_27852(class_2246.field_28683);
    }

}
