/*
 * Clears the block at the origin and lays a flat disc of provider-chosen blocks around a centre up
 * to one block away. When the origin is a moatstool, the centre moves one block against its
 * facing. Otherwise it moves toward the first horizontal side that is filled while the opposite
 * side is air. The radius is drawn from the config's range, and only positions accepted by the
 * shared predicate are overwritten. The result reports whether at least one block was written.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import java.util.Iterator;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3031;
import net.minecraft.class_3481;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6646;
import net.minecraft.class_6647;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class GiantMoatstoolFeature extends class_3031<GiantMoatstoolFeatureConfig> {
    /**
     * Shared filter for disc cells: a position passes only when it holds block field_10124 or a
     * block in tag field_44470, so anything else inside the disc is kept.
     */
    final class_6646 predicate = new class_6646() {
        @Override
        public class_6647<?> method_38873() {
            return null;
        }

        @Override
        public boolean test(class_5281 structureWorldAccess, class_2338 blockPos) {
            return structureWorldAccess.method_8320(blockPos).method_27852(class_2246.field_10124) ||
                    structureWorldAccess.method_8320(blockPos).method_26164(class_3481.field_44470);
        }
    };

    public GiantMoatstoolFeature(Codec<GiantMoatstoolFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<GiantMoatstoolFeatureConfig> context) {
        class_5281 world = context.method_33652();
        class_2338 blockPos = context.method_33655();
        class_2680 blockState = world.method_8320(blockPos);
        int offsetX = 0;
        int offsetZ = 0;

        if (blockState.method_27852(ModBlocks.MOATSTOOL)) {
            // For example, a moatstool facing east gives offsetX = -1, and one facing north gives
            // offsetZ = 1, so the centre moves one block opposite the facing; other values leave
            // the offset at 0.
            offsetX = switch (blockState.method_11654(class_2741.field_12481)) {
                case field_11034 -> -1;
                case field_11039 -> 1;
                default -> 0;
            };
            offsetZ = switch (blockState.method_11654(class_2741.field_12481)) {
                case field_11043 -> 1;
                case field_11035 -> -1;
                default -> 0;
            };
        } else {
            Iterator directions = class_2350.class_2353.field_11062.iterator();

            // shift towards the first side that is solid while its opposite side is air
            while (directions.hasNext()) {
                class_2350 direction = (class_2350)directions.next();
                class_2680 neighborState = world.method_8320(blockPos.method_10093(direction));

                {
                    if (!neighborState.method_26215() && world.method_8320(blockPos.method_10093(direction.method_10153())).method_26215()) {
                        switch (direction) {
                            // Here the offset points toward the filled side, so a filled east
                            // neighbour with air to the west gives offsetX = 1.
                            case field_11034 -> offsetX = 1;
                            case field_11039 -> offsetX = -1;
                            case field_11043 -> offsetZ = -1;
                            case field_11035 -> offsetZ = 1;
                        }
                        break;
                    }
                }
            }
        }

        // Clearing happens before the centre is shifted, so it always hits the original origin,
        // whichever branch ran.
        world.method_8650(blockPos, false);
        blockPos = blockPos.method_10069(offsetX, 0, offsetZ);
        class_5819 random = context.method_33654();

        GiantMoatstoolFeatureConfig config = context.method_33656();
        boolean placed = false;
        int minRadius = config.blockMinRadius();
        int maxRadius = config.blockMaxRadius();
        int radius = random.method_39332(minRadius, maxRadius);
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // The box spans radius blocks each way at the centre's height only, so the disc is a
        // single block thick.
        Iterator iterator = class_2338.method_10097(blockPos.method_10069(-radius, 0, -radius), blockPos.method_10069(radius, 0, radius)).iterator();

        while(true) {
            class_2338 columnPos;
            while(iterator.hasNext()) {
                columnPos = (class_2338)iterator.next();
                int dx = columnPos.method_10263() - blockPos.method_10263();
                int dz = columnPos.method_10260() - blockPos.method_10260();
                class_2338 pos = mutable.method_10101(columnPos);
                int dxSquared = dx * dx;
                int dzSquared = dz * dz;
                int distanceSquared = dxSquared + dzSquared;
                int radiusSquared = radius * radius;
                // The second test implies the first, so a cell is used when dx² + dz² < r² - 1.
                // With radius 4, offset (3, 2) gives 13 + 1 < 16 and is placed, while (4, 0) gives
                // 16 and (3, 3) gives 18, and both are skipped.
                if (distanceSquared < radiusSquared && distanceSquared + 1 < radiusSquared && this.predicate.test(world, pos)) {
                    class_2680 providedState = config.blockProvider().method_23455(random, pos);
                    world.method_8652(pos, providedState, 2);
                    placed = true;
                }
            }

            // The surrounding while(true) ends after one pass over the iterator, returning whether
            // any cell was written.
            return placed;
        }
    }

}
