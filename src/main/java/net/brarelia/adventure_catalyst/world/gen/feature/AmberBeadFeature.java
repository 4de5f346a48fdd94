/*
 * Grows a short column of amber beads down from the underside of an amber block into open air. It
 * can also grow a second column up from the ground below. It only starts where the origin is air
 * and the block directly above is AMBER_BLOCK. It counts the air below the origin, up to 8 blocks,
 * and picks a random bead length that fits in that gap, capped at 5. When the full 8 blocks are
 * open, a coin flip may search down to the first non-air block and stack 1 to 3 upward-facing
 * beads on it.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5691;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;

public class AmberBeadFeature extends class_3031<class_3111> {

    public AmberBeadFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {

        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

       class_2338 startPos = new class_2338(origin);
       // Gate for the whole feature: if the origin is not air or the block above it is not
       // AMBER_BLOCK, nothing is written and false is returned.
       if (world.method_8320(startPos).method_26215() && world.method_8320(startPos.method_10084()).method_27852(ModBlocks.AMBER_BLOCK)) {

           int maxLength = 0;
           var testPos = startPos;
           boolean drip = false;

           // The count includes startPos itself, so maxLength is at least 1 once the gate has
           // passed. Example: three air blocks and then stone give maxLength 3, with testPos
           // resting on the stone.
           while (world.method_8320(testPos).method_26215() && maxLength < 8) {

               maxLength++;
               testPos = testPos.method_10074();

           }

           // Reaching 8 means the loop stopped on the cap, not on a block, so startPos through
           // startPos-7 are all air. Only this case allows the upward column.
           if(maxLength == 8) {
               drip = true;
           }

           // The cap keeps the downward column at 5 beads or fewer. Because maxLength never
           // exceeds the counted air, every bead lands in a block already seen to be air.
           if (maxLength > 5) {
               maxLength = 5;
           }


           // Both bounds are inclusive, so with maxLength 3 the length is 1, 2 or 3. A maxLength
           // of 1 always gives a single bead.
           var length = random.method_39332(1, maxLength);
           var placementPos = startPos;
           // Each length branch writes from startPos downward and leaves placementPos on the
           // lowest bead, which the drip search below depends on. Every bead faces DOWN. A single
           // bead uses field_28064.
           if(length == 1) {
               world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28064), 1);
           }

           // For two or more beads, the lowest always gets field_28065. Length 2 puts field_28066
           // above it. Lengths 3 to 5 put field_28068 at the top and field_28067 on every bead in
           // between.
           if(length == 2) {
               world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28066), 1);
               placementPos = placementPos.method_10074();
               world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);

           }
           if(length == 3) {
               world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
               placementPos = placementPos.method_10074();
               world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
               placementPos = placementPos.method_10074();
               world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);

           }

           if(length == 4) {
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);

           }

            if(length == 5) {
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033).method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);

            }

            // Happens half the time when drip is set. The search begins one block below the lowest
            // bead and stops at the first non-air block or the world's bottom.
            if(drip) {
                // There is no overlap with the downward column. The lowest downward bead is at
                // most startPos-4, while the searched block is at or below startPos-8, so upward
                // beads at found+1 to found+3 reach no higher than startPos-5.
                if (random.method_43056()){
                    do {
                            placementPos = placementPos.method_10074();
                    } while(placementPos.method_10264() > world.method_31607() && world.method_8320(placementPos).method_26215());
                    // The found block must pass method_26234 at its own position and must not be
                    // OOZE_BLOCK or RUNNING_OOZE_BLOCK. A search that ended on air at the world
                    // bottom usually fails this check, so no upward beads are placed.
                    if (world.method_8320(placementPos).method_26234(world, placementPos) && !world.method_8320(placementPos).method_27852(ModBlocks.OOZE_BLOCK) && !world.method_8320(placementPos).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) {
                        // This mirrors the downward pattern but faces UP, with the tip value
                        // field_28065 at the top. Each bead is placed relative to the found block
                        // rather than by moving placementPos.
                        int uplength = random.method_39332(1, 3);

                        if(uplength == 2) {
                            world.method_8652(placementPos.method_10084(), ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036).method_11657(AmberBead.THICKNESS, class_5691.field_28066), 1);
                            world.method_8652(placementPos.method_10084().method_10084(), ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036).method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);

                        }else if (uplength == 1) {
                            world.method_8652(placementPos.method_10084(), ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036).method_11657(AmberBead.THICKNESS, class_5691.field_28064), 1);

                        }else if (uplength == 3) {
                            world.method_8652(placementPos.method_10084(), ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036).method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
                            world.method_8652(placementPos.method_10084().method_10084(), ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036).method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                            world.method_8652(placementPos.method_10084().method_10084().method_10084(), ModBlocks.AMBER_BEAD.method_9564().method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036).method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);

                        }
                    }
                }
            }


            // True is returned whenever the starting gate passed, even when the coin flip or the
            // ground check skipped the upward column.
            return true;
       }else{
           return false;
       }
    }

}
