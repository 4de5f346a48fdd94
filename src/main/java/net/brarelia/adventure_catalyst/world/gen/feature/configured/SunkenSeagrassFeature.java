/*
 * Scatters single and tall sunken seagrass on water-covered floors inside the sunken swamp biome.
 * The generator makes up to ten attempts. Each picks a random column near the origin, uses
 * findWaterAboveSolid to locate the water block resting on a solid floor, and then places two to
 * four clusters around that spot. Each cluster becomes one block or a multi-block column, with the
 * height chosen by weightedHeight. Columns holding big dripleaf are avoided, both here and in
 * placeTallColumn, so seagrass never stacks on or into a dripleaf. The first attempt that places
 * anything ends generation with true.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3133;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.TallSunkenSeagrassBlock;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

import org.jetbrains.annotations.Nullable;

public class SunkenSeagrassFeature extends class_3031<class_3133> {

    public SunkenSeagrassFeature(Codec<class_3133> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3133> context) {
        class_5819 random = context.method_33654();
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();

        // Shifting right by 4 floors a block coordinate to its 16-wide chunk index, negative
        // values included: 17 gives 1 and -1 gives -1.
        int originChunkX = origin.method_10263() >> 4;
        int originChunkZ = origin.method_10260() >> 4;

        // Attempts are independent, and a failed attempt writes nothing. The loop only continues
        // when the previous attempt placed no block.
        for (int attempt = 0; attempt < 10; attempt++) {
            // The difference of two nextInt(16) rolls spans -15 to 15, and small offsets are more
            // likely than large ones.
            int baseX = origin.method_10263() + random.method_43048(16) - random.method_43048(16);
            int baseZ = origin.method_10260() + random.method_43048(16) - random.method_43048(16);
            // The returned position is the water cell itself, not the solid block beneath it.
            // Seagrass therefore replaces that water.
            class_2338 floorPos = findWaterAboveSolid(world, baseX, baseZ);

            if (floorPos == null) continue;
            if (!world.method_23753(floorPos).method_40225(ModBiomes.SUNKEN_SWAMP)) continue;

            int chunkX = floorPos.method_10263() >> 4;
            int chunkZ = floorPos.method_10260() >> 4;
            if (chunkX != originChunkX && chunkZ != originChunkZ) continue;

            boolean anyPlaced = false;
            // Gives 2, 3 or 4 clusters for this attempt.
            int density = 2 + random.method_43048(3);
            for (int cluster = 0; cluster < density; cluster++) {
                // First cluster uses the verified base position; extras scatter nearby
                int cx = cluster == 0 ? baseX : baseX + random.method_43048(5) - random.method_43048(5);
                int cz = cluster == 0 ? baseZ : baseZ + random.method_43048(5) - random.method_43048(5);
                // Scattered clusters repeat the column search, because their floor can sit at a
                // different height from the base floor. A null result means that column has no
                // full water above a solid block.
                class_2338 cp = (cluster == 0) ? floorPos : findWaterAboveSolid(world, cx, cz);
                if (cp == null) continue;
                if (!world.method_23753(cp).method_40225(ModBiomes.SUNKEN_SWAMP)) continue;
                // Skip columns occupied by big dripleaf (stem/leaf) at the base or just above it
                if (isDripleaf(world.method_8320(cp))) continue;
                if (isDripleaf(world.method_8320(cp.method_10084()))) continue;

                // A height of 1 places a single block. Any larger height goes through
                // placeTallColumn.
                int height = weightedHeight(random);
                if (height == 1) {
                    class_2680 state = ModBlocks.SUNKEN_SEAGRASS.method_9564();
                    if (state.method_26184(world, cp)) {
                        world.method_8652(cp, state, 2);
                        anyPlaced = true;
                    }
                } else {
                    class_2680 tallBase = ModBlocks.TALL_SUNKEN_SEAGRASS.method_9564()
                            .method_11657(TallSunkenSeagrassBlock.PART, TallSunkenSeagrassBlock.TallSunkenSeagrassPart.BASE);
                    // Only the base part is tested for placement here. The cells above it are
                    // checked inside placeTallColumn before anything is written.
                    if (tallBase.method_26184(world, cp)) {
                        if (placeTallColumn(world, cp, height)) anyPlaced = true;
                    }
                }
            }
            if (anyPlaced) return true;
        }
        return false;
    }

    @Nullable
    private class_2338 findWaterAboveSolid(class_5281 world, int x, int z) {
        for (int y = world.method_31600() - 1; y > world.method_31607(); y--) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = world.method_8320(pos);
            class_2680 below = world.method_8320(pos.method_10074());
            if (state.method_27852(class_2246.field_10382)
                    && state.method_26227().method_15761() == 8
                    && below.method_26212(world, pos.method_10074())) {
                return pos;
            }
        }
        return null;
    }

    /**
     * Validates the whole column before writing, so a rejected column leaves no partial seagrass.
     * Example: height 3 from y=60 requires y=63 to hold no dripleaf and y=60 to 62 to hold water.
     * It then writes BASE at 60, MIDDLE at 61 and TOP at 62.
     */
    private boolean placeTallColumn(class_5281 world, class_2338 basePos, int height) {
        // Refuse to place if big dripleaf is at the top or anywhere along the column —
        // tall seagrass must never grow on top of dripleaf stems/leaves
        if (isDripleaf(world.method_8320(basePos.method_10086(height)))) return false;
        for (int i = 0; i < height; i++) {
            class_2338 p = basePos.method_10086(i);
            class_2680 s = world.method_8320(p);
            if (!s.method_27852(class_2246.field_10382) || isDripleaf(s)) return false;
        }
        for (int i = 0; i < height; i++) {
            // A height of 2 produces BASE then TOP with no MIDDLE. Any larger height fills every
            // cell between them with MIDDLE.
            var part = (i == 0) ? TallSunkenSeagrassBlock.TallSunkenSeagrassPart.BASE :
                       (i == height - 1) ? TallSunkenSeagrassBlock.TallSunkenSeagrassPart.TOP :
                                           TallSunkenSeagrassBlock.TallSunkenSeagrassPart.MIDDLE;
            world.method_8652(basePos.method_10086(i),
                    ModBlocks.TALL_SUNKEN_SEAGRASS.method_9564()
                            .method_11657(TallSunkenSeagrassBlock.PART, part), 2);
        }
        return true;
    }

    private static boolean isDripleaf(class_2680 state) {
        return state.method_27852(class_2246.field_28683) || state.method_27852(class_2246.field_28682);
    }

    /**
     * Maps a roll of 0 to 99 as follows: 0 to 4 gives 1 (5%), 5 to 44 gives 2 (40%), 45 to 89
     * gives 3 (45%), and 90 to 99 gives 4 to 10 (10% in total).
     */
    private static int weightedHeight(class_5819 random) {
        int roll = random.method_43048(100);
        if (roll < 5) return 1;
        if (roll < 45) return 2;
        if (roll < 90) return 3;
        return 4 + random.method_43048(7);
    }
}
