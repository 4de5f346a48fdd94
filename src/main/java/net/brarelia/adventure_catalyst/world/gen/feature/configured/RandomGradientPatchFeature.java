/*
 * Places a patch by running the configured placed feature at random offsets around the origin in
 * several passes, shrinking the horizontal range each pass so attempts cluster near the centre. It
 * reports success when at least one attempt placed something.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_2338;
import net.minecraft.class_3031;
import net.minecraft.class_4638;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

public class RandomGradientPatchFeature extends class_3031<class_4638> {
    public RandomGradientPatchFeature(Codec<class_4638> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_4638> context) {
        class_4638 randomPatchFeatureConfig = context.method_33656();
        class_5819 random = context.method_33654();
        class_2338 blockPos = context.method_33655();
        class_5281 world = context.method_33652();
        int amountPlaced = 0;
        int tries = randomPatchFeatureConfig.comp_149();
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // Bounds are spread plus one, and each offset is the difference of two draws, so an axis
        // ranges from -spread to +spread with values near zero most likely.
        int randHorizontal = randomPatchFeatureConfig.comp_150() + 1;
        int randVertical = randomPatchFeatureConfig.comp_151() + 1;

        while (true) {
            // Ranges of 2 or less stop the loop; with spread 7 the passes use 8, 6, 4 and 3, since
            // round(3 * 0.7) = 2 ends it. A spread of 1 or less runs no pass and returns false.
            if (randHorizontal <= 2) {
                return amountPlaced > 0;
            }
            for (int j= 0; j < tries; ++j) {
                mutable.method_25504(
                        blockPos,
                        random.method_43048(randHorizontal) - random.method_43048(randHorizontal),
                        random.method_43048(randVertical) - random.method_43048(randVertical),
                        random.method_43048(randHorizontal) - random.method_43048(randHorizontal)
                );
                if (randomPatchFeatureConfig.comp_155().comp_349().method_39644(world, context.method_33653(), random, mutable)) {
                    ++amountPlaced;
                }
            }
        randHorizontal = Math.round(randHorizontal * 0.7f);
        }
    }

}
