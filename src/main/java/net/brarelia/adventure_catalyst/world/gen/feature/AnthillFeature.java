/*
 * Places an ANT_HILL block and fills its block entity with 2 or 3 AMBER_ANT entries. The spot must
 * be air with air above and a non-air block below. A search of the surrounding volume must also
 * find no existing ant hill, so hills stay spaced apart.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.entity.ModBlockEntities;
import net.brarelia.adventure_catalyst.entity.ModEntities;

public class AnthillFeature extends class_3031<class_3111> {

    public AnthillFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    /**
     * Generates the feature in the specified context.
     *
     * @param context the context for the feature
     * @return true if the feature was successfully generated, false otherwise
     */
    @Override
    public boolean method_13151(class_5821<class_3111> context) {

        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();
        class_2338 toPlaceBlockPos = new class_2338(origin);
        class_2680 blockState = ModBlocks.ANT_HILL.method_9564();
        if (world.method_8320(toPlaceBlockPos).method_26215() && world.method_8320(toPlaceBlockPos.method_10084()).method_26215() && !world.method_8320(toPlaceBlockPos.method_10074()).method_26215()) {
            if (noNearbyHills(world, origin, 20)) {
                world.method_8652(toPlaceBlockPos, blockState, 2);
                world.method_35230(toPlaceBlockPos, ModBlockEntities.ANTHILL).ifPresent((blockEntity) -> {
                    // 2 + nextInt(2) gives either 2 or 3 ants. Each ant gets an NBT compound
                    // holding the ant's registry id and 10 health. The integer passed to addAnt is
                    // nextInt(299) + 20, which gives 20 to 318.
                    int numAnts = 2 + random.method_43048(2);
                    for (int k = 0; k < numAnts; ++k) {
                        class_2487 nbtCompound = new class_2487();
                        nbtCompound.method_10582("id", class_7923.field_41177.method_10221(ModEntities.AMBER_ANT).toString());
                        nbtCompound.method_10548("Health", 10.0F);
                        blockEntity.addAnt(nbtCompound, random.method_43048(299) + 20, false, false, false);
                    }
                });
                // True is returned once the block is placed, even if no ANTHILL block entity is
                // found and no ants are added.
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The vertical offset i runs 0, 1, -1, 2, -2 and so on to 20 and -20, then stops. The y
     * offsets checked are therefore i - 1, from -21 to 19. For each j from 0 to 19, the k and l
     * loops visit the square ring of x/z offsets at Chebyshev radius j. Inner k values take only l
     * = ±j, and the edge values k = ±j sweep l from -j to j. Each candidate must also pass
     * method_19771 against searchDistance. A block matches only if it is identical to ANT_HILL's
     * default state.
     */
    private boolean noNearbyHills(class_5281 world, class_2338 centerPos, int searchDistance) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        class_2680 blockState = ModBlocks.ANT_HILL.method_9564();

        for (int i = 0; i <= searchDistance; i = i > 0 ? -i : 1 - i) {
            for (int j = 0; j < searchDistance; ++j) {
                for (int k = 0; k <= j; k = k > 0 ? -k : 1 - k) {
                    for (int l = k < j && k > -j ? j : 0; l <= j; l = l > 0 ? -l : 1 - l) {
                        mutable.method_25504(centerPos, k, i - 1, l);
                        if (centerPos.method_19771(mutable, searchDistance) && world.method_8320(mutable) == blockState) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
