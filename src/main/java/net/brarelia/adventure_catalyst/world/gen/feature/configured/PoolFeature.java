package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * A lake-shaped pool: a blob of overlapping ellipsoids inside a 16x8x16 box whose lower half is
 * filled from config.fluid() and whose upper half is hollowed to cave air. Solid blocks around the
 * fluid become config.barrier() (upper ones only half the time). The pool is skipped when its
 * shell would leak: fluid beside its upper half, or a non-solid block beside its lower half.
 */
public class PoolFeature extends class_3031<PoolFeatureConfig> {
    private static final int SIZE_XZ = 16;
    private static final int SIZE_Y = 8;
    private static final int FLUID_LEVEL = 4;
    private static final class_6862<class_2248> CANNOT_REPLACE = class_6862.method_40092(class_7924.field_41254, new class_2960("features_cannot_replace"));

    public PoolFeature(Codec<PoolFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<PoolFeatureConfig> context) {
        class_5281 world = context.method_33652();
        class_5819 random = context.method_33654();
        PoolFeatureConfig config = context.method_33656();
        class_2338 origin = context.method_33655();

        if (origin.method_10264() <= world.method_31607() + FLUID_LEVEL) {
            return false;
        }
        // The box's corner: the pool is centred on the origin column and its fluid surface sits at
        // the origin's height.
        class_2338 corner = origin.method_10069(-SIZE_XZ / 2, -FLUID_LEVEL, -SIZE_XZ / 2);

        boolean[] inside = new boolean[SIZE_XZ * SIZE_XZ * SIZE_Y];
        int blobs = random.method_43048(4) + 4;
        for (int b = 0; b < blobs; ++b) {
            double sizeX = random.method_43058() * 6.0 + 3.0;
            double sizeY = random.method_43058() * 4.0 + 2.0;
            double sizeZ = random.method_43058() * 6.0 + 3.0;
            double centerX = random.method_43058() * (SIZE_XZ - sizeX - 2.0) + 1.0 + sizeX / 2.0;
            double centerY = random.method_43058() * (SIZE_Y - sizeY - 4.0) + 2.0 + sizeY / 2.0;
            double centerZ = random.method_43058() * (SIZE_XZ - sizeZ - 2.0) + 1.0 + sizeZ / 2.0;
            for (int x = 1; x < SIZE_XZ - 1; ++x) {
                for (int z = 1; z < SIZE_XZ - 1; ++z) {
                    for (int y = 1; y < SIZE_Y - 1; ++y) {
                        double dx = (x - centerX) / (sizeX / 2.0);
                        double dy = (y - centerY) / (sizeY / 2.0);
                        double dz = (z - centerZ) / (sizeZ / 2.0);
                        if (dx * dx + dy * dy + dz * dz < 1.0) {
                            inside[index(x, y, z)] = true;
                        }
                    }
                }
            }
        }

        class_2680 fluid = config.fluid().method_23455(random, origin);

        // Leak check over the shell cells (outside the blob, next to it).
        for (int x = 0; x < SIZE_XZ; ++x) {
            for (int z = 0; z < SIZE_XZ; ++z) {
                for (int y = 0; y < SIZE_Y; ++y) {
                    if (!isShell(inside, x, y, z)) {
                        continue;
                    }
                    class_2680 state = world.method_8320(corner.method_10069(x, y, z));
                    boolean liquid = !state.method_26227().method_15769();
                    if (y >= FLUID_LEVEL && liquid) {
                        return false;
                    }
                    if (y < FLUID_LEVEL && !state.method_51366() && state != fluid) {
                        return false;
                    }
                }
            }
        }

        // Carve: fluid below the level, cave air above it.
        for (int x = 0; x < SIZE_XZ; ++x) {
            for (int z = 0; z < SIZE_XZ; ++z) {
                for (int y = 0; y < SIZE_Y; ++y) {
                    if (!inside[index(x, y, z)]) {
                        continue;
                    }
                    class_2338 pos = corner.method_10069(x, y, z);
                    if (world.method_8320(pos).method_26164(CANNOT_REPLACE)) {
                        continue;
                    }
                    world.method_8652(pos, y >= FLUID_LEVEL ? class_2246.field_10543.method_9564() : fluid, 2);
                }
            }
        }

        // Rim: solid shell blocks become the barrier; above the fluid level only every other one.
        class_2680 barrier = config.barrier().method_23455(random, origin);
        if (!barrier.method_26215()) {
            for (int x = 0; x < SIZE_XZ; ++x) {
                for (int z = 0; z < SIZE_XZ; ++z) {
                    for (int y = 0; y < SIZE_Y; ++y) {
                        if (!isShell(inside, x, y, z) || y >= FLUID_LEVEL && random.method_43048(2) == 0) {
                            continue;
                        }
                        class_2338 pos = corner.method_10069(x, y, z);
                        class_2680 state = world.method_8320(pos);
                        if (state.method_51366() && !state.method_26164(CANNOT_REPLACE)) {
                            world.method_8652(pos, barrier, 2);
                        }
                    }
                }
            }
        }
        return true;
    }

    private static int index(int x, int y, int z) {
        return (x * SIZE_XZ + z) * SIZE_Y + y;
    }

    /** Outside the blob but touching it on one of the six sides. */
    private static boolean isShell(boolean[] inside, int x, int y, int z) {
        if (inside[index(x, y, z)]) {
            return false;
        }
        return x < SIZE_XZ - 1 && inside[index(x + 1, y, z)]
                || x > 0 && inside[index(x - 1, y, z)]
                || z < SIZE_XZ - 1 && inside[index(x, y, z + 1)]
                || z > 0 && inside[index(x, y, z - 1)]
                || y < SIZE_Y - 1 && inside[index(x, y + 1, z)]
                || y > 0 && inside[index(x, y - 1, z)];
    }
}
