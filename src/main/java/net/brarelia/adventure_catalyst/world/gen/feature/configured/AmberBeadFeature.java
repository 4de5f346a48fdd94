/*
 * Generates a hanging column of amber beads under an amber block, and sometimes a shorter matching
 * column rising from the floor below it. The generate method checks its anchor, measures the air
 * below, draws a random length that fits, and writes one bead per block with a thickness chosen by
 * its place in the column. The optional floor column starts its downward search from where the
 * hanging column ended, so the hanging writes must come first.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5691;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;

/**
 * Takes the class_3111 config type but reads nothing from the config; only the world, origin and
 * random source from the context are used.
 */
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
        // Anchors only where the origin is air and the block directly above is AMBER_BLOCK;
        // otherwise nothing is written and the method reports false.
        if (world.method_8320(startPos).method_26215() && world.method_8320(startPos.method_10084()).method_27852(ModBlocks.AMBER_BLOCK)) {
            class_2338 testPos = startPos;
            int maxLength;
            // Counts consecutive air blocks from startPos downward, stopping at the first non-air
            // block or after eight. For example, three air blocks above a stone floor give
            // maxLength 3, and since startPos was already checked to be air, the count is at least
            // 1.
            for(maxLength = 0; world.method_8320(testPos).method_26215() && maxLength < 8; ++maxLength) {
                testPos = testPos.method_10074();
            }
            // A full run of air below allows a matching bead to grow up from the floor
            boolean drip = maxLength == 8;
            // The hanging column is capped at five blocks, so when drip is set (eight air blocks)
            // at least three air blocks remain below the lowest hanging bead.
            if (maxLength > 5) {
                maxLength = 5;
            }
            // Drawing between 1 and maxLength keeps the column within the counted air run; with
            // maxLength 3 the column stops above the floor.
            int length = random.method_39332(1, maxLength);
            class_2338 placementPos = startPos;
            // The branch matching length writes that many beads from startPos downward and leaves
            // placementPos on the lowest one. A lone bead uses thickness field_28064, while longer
            // columns end with field_28065 at the bottom.
            if (length == 1) {
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28064), 1);
                }
            if (length == 2) {
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28066), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);
                }
            // From three beads upward the top bead is field_28068 and every bead between top and
            // bottom is field_28067, so length 5 gives one field_28068, three field_28067 and one
            // field_28065.
            if (length == 3) {
            world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
            placementPos = placementPos.method_10074();
            world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
            placementPos = placementPos.method_10074();
            world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);
                }
            if (length == 4) {
            world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
            placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
            placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
            placementPos = placementPos.method_10074();
            world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);
                }
            if (length == 5) {
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                placementPos = placementPos.method_10074();
                world.method_8652(placementPos, ModBlocks.AMBER_BEAD.method_9564()
                        .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11033)
                        .method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);
                }
            // placementPos still holds the lowest hanging bead. The loop steps down from there to
            // the first non-air block or the world's bottom, which becomes the floor.
            if (drip && random.method_43056()) {
                // placementPos moves down before each air test, so the first block examined is the
                // one just below the lowest bead; if the loop stops at world.method_31607 the
                // position may still be air, and the check below decides whether anything grows.
                while(placementPos.method_10264() > world.method_31607() && world.method_8320(placementPos = placementPos.method_10074()).method_26215()) {
                }
                // The floor must pass method_26234 and be neither OOZE_BLOCK nor
                // RUNNING_OOZE_BLOCK; otherwise no upward column is placed, though the method
                // still reports true.
                if (world.method_8320(placementPos).method_26234(world, placementPos) && !world.method_8320(placementPos).method_27852(ModBlocks.OOZE_BLOCK) && !world.method_8320(placementPos).method_27852(ModBlocks.RUNNING_OOZE_BLOCK)) {
                    // The rising column is one to three beads stacked on the floor with direction
                    // field_11036, in the same thickness order as the hanging one. Since startPos
                    // and the seven blocks below it were air, a non-air floor lies at least eight
                    // below startPos, so three rising beads reach at most five below it, just
                    // under the lowest possible hanging bead, and the columns never overlap.
                    int uplength = random.method_39332(1,3);
                    if (uplength == 2) {
                        world.method_8652(placementPos.method_10084(), ModBlocks.AMBER_BEAD.method_9564()
                                .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036)
                                .method_11657(AmberBead.THICKNESS, class_5691.field_28066), 1);
                        world.method_8652(placementPos.method_10084().method_10084(), ModBlocks.AMBER_BEAD.method_9564()
                                .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036)
                                .method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);
                    } else if (uplength == 1) {
                        world.method_8652(placementPos.method_10084(), ModBlocks.AMBER_BEAD.method_9564()
                                .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036)
                                .method_11657(AmberBead.THICKNESS, class_5691.field_28064), 1);
                    } else if (uplength == 3) {
                        world.method_8652(placementPos.method_10084(), ModBlocks.AMBER_BEAD.method_9564()
                                .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036)
                                .method_11657(AmberBead.THICKNESS, class_5691.field_28068), 1);
                        world.method_8652(placementPos.method_10084().method_10084(), ModBlocks.AMBER_BEAD.method_9564()
                                .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036)
                                .method_11657(AmberBead.THICKNESS, class_5691.field_28067), 1);
                        world.method_8652(placementPos.method_10084().method_10084().method_10084(), ModBlocks.AMBER_BEAD.method_9564()
                                .method_11657(AmberBead.VERTICAL_DIRECTION, class_2350.field_11036)
                                .method_11657(AmberBead.THICKNESS, class_5691.field_28065), 1);
                    }
                }
            }
            // Reports true whenever the anchor check passed, regardless of how many beads were
            // written or whether the floor column grew.
            return true;
        } else {
            return false;
        }
    }
}
