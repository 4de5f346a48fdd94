// Stand-in for the game's StructureTemplate: a size and the blocks saved from a world, placed back rotated.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3499 {
    private final List<Object[]> blocks = new ArrayList<>();
    private class_2382 size = new class_2382(0, 0, 0);

    public class_2382 method_15160() {
        return size;
    }

    public class_2382 method_15166(class_2470 rotation) {
        return rotation == class_2470.field_11463 || rotation == class_2470.field_11465
                ? new class_2382(size.method_10260(), size.method_10264(), size.method_10263()) : size;
    }

    public class_2338 method_15167(class_2338 pos, class_2415 mirror, class_2470 rotation) {
        int i = size.method_10263() - 1;
        int j = size.method_10260() - 1;
        int k = mirror == class_2415.field_11301 ? i : 0;
        int l = mirror == class_2415.field_11300 ? j : 0;
        return switch (rotation) {
            case field_11465 -> pos.method_10069(l, 0, i - k);
            case field_11463 -> pos.method_10069(j - l, 0, k);
            case field_11464 -> pos.method_10069(i - k, 0, j - l);
            default -> pos.method_10069(k, 0, l);
        };
    }

    /** Saves the blocks of the box from start (size dimensions), leaving out ignoredBlock. */
    public void method_15174(class_1937 world, class_2338 start, class_2382 dimensions, boolean includeEntities, class_2248 ignoredBlock) {
        // In this stub, includeEntities is ignored and only block states are kept, while the game
        // also saves block entity data and, when asked, entities.
        blocks.clear();
        size = dimensions;
        for (int x = 0; x < dimensions.method_10263(); ++x) {
            for (int y = 0; y < dimensions.method_10264(); ++y) {
                for (int z = 0; z < dimensions.method_10260(); ++z) {
                    class_2680 state = world.method_8320(start.method_10069(x, y, z));
                    if (ignoredBlock == null || !state.method_27852(ignoredBlock)) blocks.add(new Object[]{new class_2338(x, y, z), state});
                }
            }
        }
    }

    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) {
        if (blocks.isEmpty()) return false;
        class_2470 rotation = placementData.method_15113();
        class_3341 box = placementData.method_15124();
        for (Object[] block : blocks) {
            class_2338 offset = (class_2338) block[0];
            int x = offset.method_10263(), z = offset.method_10260();
            // This stub turns each block about pos and ignores pivot and mirror, while the game
            // rotates about pivot and applies the placement's mirror.
            class_2338 target = switch (rotation) {
                case field_11465 -> pos.method_10069(z, offset.method_10264(), -x);
                case field_11463 -> pos.method_10069(-z, offset.method_10264(), x);
                case field_11464 -> pos.method_10069(-x, offset.method_10264(), -z);
                default -> pos.method_10081(offset);
            };
            if (box != null && !box.method_14662(target)) continue;
            world.method_8652(target, (class_2680) block[1], flags);
        }
        return true;
    }
}
