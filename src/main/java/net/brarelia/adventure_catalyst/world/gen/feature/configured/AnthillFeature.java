/*
 * Places one ant hill block at the generation origin. The origin and the block above it must be
 * air, the block below must not be, at least one horizontal neighbour must pass isBlockSafe, and
 * no other hill may be nearby. The cheap air checks run first, then the neighbour test, then the
 * costly spacing search. After writing the block, it looks up the hill's block entity and fills it
 * with two or three amber ant entries built as NBT compounds. The method returns true only when
 * the block was written.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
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
import net.brarelia.adventure_catalyst.util.ModTags;

public class AnthillFeature  extends class_3031<class_3111> {
    /**
     * Horizontal radius for the hill spacing search; it also bounds how many layers above and
     * below the origin that search covers.
     */
    private static final int MIN_DISTANCE_BETWEEN_HILLS = 20;


    public AnthillFeature(Codec<class_3111> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

        class_2338 toPlaceBlockPos = new class_2338(origin);
        class_2680 blockState = ModBlocks.ANT_HILL.method_9564();

        if (world.method_8320(toPlaceBlockPos).method_26215()
                && world.method_8320(toPlaceBlockPos.method_10084()).method_26215()
                && !world.method_8320(toPlaceBlockPos.method_10074()).method_26215()) {

            // The && short-circuit keeps the large ring search in noNearbyHills from running when
            // no neighbour qualifies.
            if(hasSideBlock(world, toPlaceBlockPos) && noNearbyHills(world, toPlaceBlockPos)) {
                world.method_8652(toPlaceBlockPos, blockState, 2);

                // The lambda runs only if a block entity of the ANTHILL type is found at the
                // position; otherwise the hill stays empty and true is still returned.
                world.method_35230(toPlaceBlockPos, ModBlockEntities.ANTHILL).ifPresent(blockEntity -> {
                    int numAnts = 2 + random.method_43048(2); // Randomly generate between 2-3 ants
                    for (int j = 0; j < numAnts; ++j) {
                        class_2487 nbtCompound = new class_2487();
                        nbtCompound.method_10582("id", class_7923.field_41177.method_10221(ModEntities.AMBER_ANT).toString());
                        nbtCompound.method_10548("Health", 10.0F);
                        // method_43048(299) yields 0 to 298, so the value passed here ranges from
                        // 20 to 318; the meaning of it and of the two false flags is defined by
                        // addAnt.
                        blockEntity.addAnt(nbtCompound, random.method_43048(299) + 20, false, false);
                    }
                });
                return true;
            }
        }
        return false;
    }

    private boolean noNearbyHills(class_5281 world, class_2338 centerPos) {
        class_2338.class_2339 mutable = new class_2338.class_2339();
        class_2680 blockState = ModBlocks.ANT_HILL.method_9564();

        // Layers are visited outward from the start: i runs 0, 1, -1, 2, -2, ... 20, -20, and the
        // next value, 21, ends the loop. With the i - 1 offset, the checked heights run from 21
        // below to 19 above the origin.
        for (int i = 0; i <= MIN_DISTANCE_BETWEEN_HILLS; i = i > 0 ? -i : 1 - i) {
            for (int j = 0; j < MIN_DISTANCE_BETWEEN_HILLS; j++) {
                // For each ring j, k sweeps 0, 1, -1, ... j, -j, and l starts at j when k lies
                // strictly inside the ring, so only the ring's edge is tested. For example, with j
                // = 2, k = 1 tests l = 2 and -2, while k = 2 tests l = 0, 1, -1, 2, -2.
                for (int k = 0; k <= j; k = k > 0 ? -k : 1 - k) {
                    for (int l = k < j && k > -j ? j : 0; l <= j; l = l > 0 ? -l : 1 - l) {
                        mutable.method_25504(centerPos, k, i - 1, l);
                        // The distance test trims the square rings to a radius of 20, and ==
                        // matches only the hill's default state, so a hill in any other state is
                        // not counted.
                        if (centerPos.method_19771(mutable, MIN_DISTANCE_BETWEEN_HILLS) && world.method_8320(mutable) == blockState) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    private boolean hasSideBlock(class_5281 world, class_2338 centerPos) {
        // Returns at the first qualifying horizontal neighbour, so one open side is enough.
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 pos = centerPos.method_10093(dir);
            if(isBlockSafe(world, pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A position qualifies when it has an empty collision shape, holds no fluid, is not tagged
     * NO_COLLISION_HURTABLE, and the block below reports a full solid face either up or down at
     * this position.
     */
    private static boolean isBlockSafe(class_5281 world, class_2338 blockPos) {
        boolean safeBelow = world.method_8320(blockPos.method_10074()).method_26206(world, blockPos, class_2350.field_11036)
                || world.method_8320(blockPos.method_10074()).method_26206(world, blockPos, class_2350.field_11033);

        return world.method_8320(blockPos).method_26220(world, blockPos).method_1110()
                && world.method_8316(blockPos).method_15769()
                && !world.method_8320(blockPos).method_26164(ModTags.Blocks.NO_COLLISION_HURTABLE)
                && safeBelow;
    }
}
