/*
 * Hangs a curtain of sunken vines down a wall face. First it finds an air block beside a solid
 * block near the origin. From there it lays out a row of columns along the wall. Each column gets
 * a target depth that is greatest at a random arc center and shorter toward the sides. A column is
 * kept only when it has at least three air blocks below a wall-backed attach point. Generation
 * goes ahead only if three or more kept columns are adjacent. Vines are written with a provisional
 * MIDDLE connection, and a second pass replaces it once every vine in the curtain exists.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.SunkenVines;
import net.brarelia.adventure_catalyst.block.custom.VineConnection;

public class SunkenVinesCurtainFeature extends class_3031<class_3111> {

    public SunkenVinesCurtainFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> ctx) {
        class_5281 world = ctx.method_33652();
        class_5819 random = ctx.method_33654();
        class_2338 origin = ctx.method_33655();

        // Track origin chunk — only write blocks whose chunk X and chunk Z match the origin's
        int originChunkX = origin.method_10263() >> 4;
        int originChunkZ = origin.method_10260() >> 4;

        // --- Find a valid wall anchor position ---
        class_2338 anchor = null;
        class_2350 facing = null;

        // Makes up to 32 tries at random offsets of -4 to 4 on x and z and -2 to 2 on y, all
        // inclusive. It stops at the first air candidate that touches a solid horizontal neighbor.
        for (int tries = 0; tries < 32 && anchor == null; tries++) {
            class_2338 candidate = origin.method_10069(
                    random.method_39332(-4, 4),
                    random.method_39332(-2, 2),
                    random.method_39332(-4, 4)
            );

            if (!world.method_22347(candidate)) continue;

            // Uses the first horizontal direction that has a solid neighbor. Facing is set
            // opposite to it, so facing points from the wall out into the open space.
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                class_2338 wall = candidate.method_10093(dir);
                if (world.method_8320(wall).method_26212(world, wall)) {
                    anchor = candidate;
                    facing = dir.method_10153();
                    break;
                }
            }
        }

        if (anchor == null || facing == null) return false;

        // Columns step along the wall, at right angles to facing, starting at the anchor.
        class_2350 right = facing.method_10170();

        // Gives 4 to 15 columns inclusive, with each column at most 4 to 10 blocks deep.
        int sideExtent = random.method_39332(4, 15);
        int maxDescent = random.method_39332(4, 10);

        class_2338[] columnTops = new class_2338[sideExtent];
        int[] depths = new int[sideExtent];

        int arcCenter = random.method_39332(0, sideExtent - 1);
        // Peak depth at the arc center. Its lower bound is capped at maxDescent, so the range is
        // never empty.
        int maxDepth = random.method_39332(Math.min(5, maxDescent), maxDescent);

        int topSearchDown = 2;
        int topSearchUp = 2;

        for (int i = 0; i < sideExtent; i++) {
            class_2338 panelBase = anchor.method_10079(right, i);

            int dist = Math.abs(i - arcCenter);
            // Depth falls by one per column away from the center, with a jitter of -1 to 1, and is
            // then clamped to 3 through maxDescent. Example: maxDepth 8, arcCenter 5, i=2 gives
            // 8-3 = 5, then 4 to 6.
            int target = maxDepth - dist + random.method_39332(-1, 1);
            target = Math.max(3, Math.min(target, maxDescent));

            class_2338 attach = null;
            // Checks from two below to two above the panel base. It takes the lowest air cell
            // whose block on the wall side is solid.
            for (int dy = -topSearchDown; dy <= topSearchUp; dy++) {
                class_2338 check = panelBase.method_10086(dy);
                if (world.method_22347(check)) {
                    class_2338 behind = check.method_10093(facing.method_10153());
                    if (world.method_8320(behind).method_26212(world, behind)) {
                        attach = check;
                        break;
                    }
                }
            }
            if (attach == null) {
                columnTops[i] = null;
                depths[i] = 0;
                continue;
            }

            // Counts consecutive air cells downward from the attach point, stopping at the first
            // non-air cell or at the target.
            int validDepth = 0;
            for (int dy = 0; dy < target; dy++) {
                class_2338 p = attach.method_10087(dy);
                if (!world.method_22347(p)) break;
                validDepth++;
            }

            // A column shorter than 3 is cleared in both arrays, so the run check and the
            // placement loop treat it as absent.
            if (validDepth < 3) {
                columnTops[i] = null;
                depths[i] = 0;
            } else {
                columnTops[i] = attach;
                depths[i] = validDepth;
            }
        }

        // Require a run of at least 3 adjacent valid columns
        boolean anyColumn = false;
        int runLen = 0;
        int maxRun = 0;
        // Tracks the longest streak of adjacent columns at least 3 deep. For example, depths
        // 4,5,0,3,3,3 give runs of 2 and 3, so maxRun is 3.
        for (int i = 0; i < sideExtent; i++) {
            boolean valid = depths[i] >= 3;
            if (valid) {
                anyColumn = true;
                runLen++;
                maxRun = Math.max(maxRun, runLen);
            } else {
                runLen = 0;
            }
        }
        if (!anyColumn || maxRun < 3) return false;

        // Every vine first gets MIDDLE. The real connection depends on neighboring vines that are
        // not yet placed.
        class_2680 base = ModBlocks.SUNKEN_VINES.method_9564()
                .method_11657(SunkenVines.FACING, facing)
                .method_11657(SunkenVines.VINE_CONNECTION, VineConnection.MIDDLE);

        List<class_2338> placedVines = new ArrayList<>();

        for (int i = 0; i < sideExtent; i++) {
            class_2338 top = columnTops[i];
            int depth = depths[i];
            if (top == null || depth < 3) continue;

            for (int d = 0; d < depth; d++) {
                class_2338 p = top.method_10087(d);
                if (!world.method_22347(p)) break;
                // A cell is skipped when either chunk coordinate differs. Since this is
                // continue, lower cells in the same column are still tried.
                if (p.method_10263() >> 4 != originChunkX || p.method_10260() >> 4 != originChunkZ) continue;
                world.method_8652(p, base, 2);
                placedVines.add(p.method_10062());
            }
        }

        // If every cell of every column lay outside the origin chunk, nothing was written and the
        // feature reports false.
        if (placedVines.isEmpty()) return false;

        // Runs only after all writes, so SunkenVines.getVineConnectionTo sees the finished curtain
        // around each position when choosing its connection value.
        for (class_2338 p : placedVines) {
            class_2680 st = world.method_8320(p);
            if (!st.method_27852(ModBlocks.SUNKEN_VINES)) continue;
            VineConnection conn = SunkenVines.getVineConnectionTo(st, world, p);
            world.method_8652(p, st.method_11657(SunkenVines.VINE_CONNECTION, conn), 2);
        }

        return true;
    }
}
