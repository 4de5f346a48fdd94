package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3031;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.util.ModTags;

/**
 * Places a big dripleaf rooted on a submerged floor block in one column.
 *
 * The block directly above the floor must be water, replaceable or sunken seagrass.
 * The leaf is placed relative to the water surface:
 *   - 25% chance  : underwater (surface - 1)
 *   - 35% → at surface
 *   - 25% → 1 above
 *   - 15% → 2 above
 *
 * Leaf candidates, where "surface" is the first air block above the floor:
 *   - surface-1          : water block (waterlogged)
 *   - surface            : air
 *   - surface+1          : air
 *   - surface+2          : air
 */
public class SunkenMossDripleafFeature extends class_3031<SunkenMossDripleafFeatureConfig> {

    /**
     * The codec decodes the config that method_13151 reads back through the context.
     */
    public SunkenMossDripleafFeature(Codec<SunkenMossDripleafFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<SunkenMossDripleafFeatureConfig> context) {
        class_5281 world = context.method_33652();
        class_2338 origin = context.method_33655();
        SunkenMossDripleafFeatureConfig config = context.method_33656();
        class_5819 random = context.method_33654();

        // ── Find the floor block below the origin ────────────────────────────
        int x = origin.method_10263();
        int z = origin.method_10260();
        class_2338 mossPos = null;

        // Scans down the origin column for a dripleaf floor. The placeable check must come before
        // the stop check, because the floor block is usually solid itself.
        for (int y = origin.method_10264(); y >= world.method_31607(); y--) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = world.method_8320(pos);
            if (isSunkenSeagrass(state)) continue;
            if (state.method_26164(ModTags.Blocks.BIG_DRIPLEAF_PLACEABLE)) {
                mossPos = pos;
                break;
            }
            // Stops on a solid block, or on a block that holds fluid but is not a plain water
            // block, such as a waterlogged block. The dripleaf never roots below either.
            if ((!state.method_26227().method_15769() && !state.method_27852(class_2246.field_10382))
                    || state.method_26212(world, pos)) {
                break;
            }
        }
        if (mossPos == null) return false;

        int mossY = mossPos.method_10264();

        // Block above must be water, replaceable or sunken seagrass
        class_2680 above = world.method_8320(mossPos.method_10084());
        if (!above.method_27852(class_2246.field_10382) && !above.method_45474() && !isSunkenSeagrass(above)) return false;

        // ── Find the surface: first air block above the floor ────────────────
        int surfaceY;
        // If the column holds no air up to the top height, surfaceY ends one past the last height
        // checked.
        for (surfaceY = mossY + 1; surfaceY <= world.method_31600(); surfaceY++) {
            class_2680 state = world.method_8320(new class_2338(x, surfaceY, z));
            if (state.method_26215()) break;
        }

        // Counts the blocks between the floor and the first air. Example: floor 60, air first at
        // 64, so waterHeight is 64 - 61 = 3.
        int waterHeight = surfaceY - (mossY + 1);
        if (waterHeight < config.minWaterHeight()) return false;

        // ── Leaf height relative to the water surface ────────────────────────
        //   offset 0 = underwater (surface-1, waterlogged)
        //   offset 1 = surface
        //   offset 2 = surface+1
        //   offset 3 = surface+2
        int dripleafOffset = weightedLeafOffset(random);
        // Offsets 0 and 1 both resolve near the surface. With surfaceY 64, offset 0 gives 63 (in
        // water), 1 gives 64, 2 gives 65 and 3 gives 66.
        int dripleafY = (dripleafOffset == 0) ? surfaceY - 1 : surfaceY + dripleafOffset - 1;
        boolean dripleafWaterlogged = (dripleafOffset == 0);
        class_2338 dripleafPos = new class_2338(x, dripleafY, z);

        // A leaf above the build limit would be rejected by the world, so the feature bails before
        // writing any stem.
        if (dripleafY > world.method_31600()) return false;
        if (!canPlaceLeafAt(world, dripleafPos, dripleafWaterlogged)) return false;

        // Random facing
        class_2350 facing = class_2350.class_2353.field_11062.method_10183(random);

        // ── Validate stem area ───────────────────────────────────────────────
        for (int y = mossY + 1; y < dripleafY; y++) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 s = world.method_8320(pos);
            if (!s.method_27852(class_2246.field_10382) && !s.method_26215() && !s.method_27852(class_2246.field_28683)
                    && !s.method_27852(ModBlocks.FROGBIT) && !s.method_45474()
                    && !isSunkenSeagrass(s)) {
                return false;
            }
        }

        // ── Place stem ───────────────────────────────────────────────────────
        for (int y = mossY + 1; y < dripleafY; y++) {
            class_2338 pos = new class_2338(x, y, z);
            class_2680 current = world.method_8320(pos);
            // Stem cells below the surface are waterlogged, except where frogbit stood.
            boolean isBelowSurface = y < surfaceY && !current.method_27852(ModBlocks.FROGBIT);
            class_2680 stem = class_2246.field_28683
                            .method_9564()
                            .method_11657(class_2741.field_12481, facing)
                            .method_11657(class_2741.field_12508, isBelowSurface);
            // This repeats the validation rule, so only the block kinds accepted above are ever
            // replaced.
            if (current.method_27852(class_2246.field_10382) || current.method_26215() || current.method_27852(class_2246.field_28683)
                    || current.method_27852(ModBlocks.FROGBIT) || current.method_45474() || isSunkenSeagrass(current)) {
                // Flag 2 notifies listeners without triggering neighbour updates, so nearby blocks
                // are not re-evaluated mid-placement.
                world.method_8652(pos, stem, 2);
            }
        }

        // ── Place dripleaf ───────────────────────────────────────────────────
        boolean shouldBeWaterlogged = (dripleafOffset == 0);
        class_2680 leaf = class_2246.field_28682
                            .method_9564()
                            .method_11657(class_2741.field_12481, facing)
                            .method_11657(class_2741.field_12508, shouldBeWaterlogged);
        world.method_8652(dripleafPos, leaf, 2);

        return true;
    }

    /**
     * Weighted offset biased toward the water surface (above-water placement preferred),
     * with a small underwater chance.
     * 25% underwater · 35% at surface · 25% 1 above · 15% 2 above
     */
    private static int weightedLeafOffset(class_5819 random) {
        // The cumulative thresholds 25/60/85 give the 25/35/25/15 split.
        int roll = random.method_43048(100);
        if (roll < 25) return 0;
        if (roll < 60) return 1;
        if (roll < 85) return 2;
        return 3;
    }

    /**
     * Checks whether the leaf may replace the block at the given position.
     */
    private static boolean canPlaceLeafAt(class_5281 world, class_2338 pos, boolean waterlogged) {
        class_2680 current = world.method_8320(pos);

        // Frogbit, sunken seagrass and replaceable blocks may be overwritten whatever the leaf
        // height.
        if (current.method_27852(ModBlocks.FROGBIT))    return true;
        if (isSunkenSeagrass(current))                   return true;
        if (current.method_45474())                      return true;

        if (waterlogged) {
            // Underwater variant: only replace water or air
            return current.method_27852(class_2246.field_10382) || current.method_26215();
        } else {
            // At or above surface: air or dripleaf stem only
            return current.method_26215() || current.method_27852(class_2246.field_28683);
        }
    }

    private static boolean isSunkenSeagrass(class_2680 state) {
        return state.method_27852(ModBlocks.SUNKEN_SEAGRASS) || state.method_27852(ModBlocks.TALL_SUNKEN_SEAGRASS);
    }
}
