/*
 * Scans a cube of block positions around a point for the two campfire block types, measures from
 * each block's center, and stops at the first match.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;

/** Checks whether a campfire or soul campfire block lies within a given distance of a point. */
public final class CampfireProximity {

    public static final double MARSHMALLOW_CAMPFIRE_RANGE = 2.5D;

    private CampfireProximity() {
    }

    public static boolean isNearCampfire(class_1937 world, class_243 pos, double maxBlocks) {
        class_2338 center = class_2338.method_49638(pos);
        // The half-width is rounded up so that no block whose center is in range gets skipped. For
        // MARSHMALLOW_CAMPFIRE_RANGE 2.5, r is 3, which gives 7x7x7 = 343 positions, while maxSq
        // is 6.25.
        int r = (int) Math.ceil(maxBlocks);
        double maxSq = maxBlocks * maxBlocks;
        for (class_2338 bp : class_2338.method_10097(center.method_10069(-r, -r, -r), center.method_10069(r, r, r))) {
            class_2680 state = world.method_8320(bp);
            if (!state.method_27852(class_2246.field_17350) && !state.method_27852(class_2246.field_23860)) {
                continue;
            }
            double dx = (bp.method_10263() + 0.5D) - pos.field_1352;
            double dy = (bp.method_10264() + 0.5D) - pos.field_1351;
            double dz = (bp.method_10260() + 0.5D) - pos.field_1350;
            // Comparing squared distances avoids a square root. For example, a block offset by
            // (2,1,0) from a point at its own block's center gives 4+1+0 = 5, which is at most
            // 6.25 and so counts as a match.
            if (dx * dx + dy * dy + dz * dz <= maxSq) {
                return true;
            }
        }
        return false;
    }
}
