/*
 * Places one randomly chosen structure template per call, centred horizontally on the feature
 * origin and shifted vertically by yOffset. It first rejects the spot if the optional predicate
 * fails at the placement corner. It also rejects it if requiresAir finds a non-air block in the
 * origin column, or if hasTaggedBlockNearby finds a spacing-tag block within minHorizontalSpacing.
 * Writes are limited to a box around the origin's chunk. An optional bottom template is then
 * stacked below the placed structure. The method returns false only for these rejections.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.class_1923;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3341;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_3532;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6646;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class StructureFeature extends class_3031<StructureFeatureConfig> {
    public StructureFeature(Codec<StructureFeatureConfig> codec) {
        super(codec);
    }

    public boolean method_13151(class_5821<StructureFeatureConfig> context) {
        class_5819 random = context.method_33654();
        class_5281 structureWorldAccess = context.method_33652();
        class_2338 blockPos = context.method_33655();
        class_2470 blockRotation = class_2470.field_11467;
        StructureFeatureConfig structureFeatureConfig = context.method_33656();
        // The config constructor rejects an empty list, so the bound passed here is at least 1.
        int randStructureIndex = random.method_43048(structureFeatureConfig.structures().size());
        int yOffset = structureFeatureConfig.yOffset();
        class_6646 blockPredicate = structureFeatureConfig.predicate().orElse(null);
        class_1923 chunkPos = new class_1923(blockPos);
        class_3485 structureTemplateManager = structureWorldAccess.method_8410().method_8503().method_27727();
        class_3499 structureTemplate = structureTemplateManager.method_15091(structureFeatureConfig.structures().get(randStructureIndex));
        // The box spans the origin chunk widened by 16 blocks on each horizontal side, over the
        // world's full height. Both placement data objects use it to limit where template blocks
        // are written.
        class_3341 blockBox = new class_3341(chunkPos.method_8326() - 16, structureWorldAccess.method_31607(), chunkPos.method_8328() - 16, chunkPos.method_8327() + 16, structureWorldAccess.method_31600(), chunkPos.method_8329() + 16);
        class_3492 structurePlacementData = (new class_3492()).method_15123(blockRotation).method_15126(blockBox).method_15112(random);
        class_2382 vec3i = structureTemplate.method_15166(blockRotation);
        // Shifts by half the rotated footprint so the template's middle sits on the origin.
        // Integer division truncates, so a 9 by 7 footprint moves −4 in x and −3 in z.
        class_2338 centeredPos = blockPos.method_10069(-vec3i.method_10263() / 2, 0, -vec3i.method_10260() / 2);
        int anchorY = blockPos.method_10264() + yOffset;
        // The predicate and the placement use this corner, which pairs the centred x and z with
        // anchorY. The spacing search uses anchorY directly.
        class_2338 placementPos = structureTemplate.method_15167(centeredPos.method_33096(anchorY), class_2415.field_11302, blockRotation);
        if (blockPredicate != null && !blockPredicate.test(structureWorldAccess, placementPos)) {
            return false;
        } else {
            // Only the single column at the origin is tested. It runs from the origin's own y up
            // to y plus template height plus yOffset, exclusive. Origin y 64, height 10 and
            // yOffset −2 check y 64 to 71.
            if (structureFeatureConfig.requiresAir()) {
                int middleX = blockPos.method_10263();
                int middleZ = blockPos.method_10260();
                int minY = blockPos.method_10264();
                int maxY = minY + structureTemplate.method_15160().method_10264() + yOffset;

                for(int i = minY; i < maxY; ++i) {
                    if (!structureWorldAccess.method_8320(new class_2338(middleX, i, middleZ)).method_26215()) {
                        return false;
                    }
                }
            }

            // Skip placement when a block with the spacing collision tag lies within the minimum horizontal spacing.
            if (structureFeatureConfig.minHorizontalSpacing().isPresent() && structureFeatureConfig.spacingCollisionTag().isPresent()) {
                int minSpacing = structureFeatureConfig.minHorizontalSpacing().get();
                // A zero or negative spacing skips the search, matching the config rule that only
                // a positive spacing needs a tag.
                if (minSpacing > 0) {
                    class_6862<class_2248> spacingTag = class_6862.method_40092(class_7924.field_41254, structureFeatureConfig.spacingCollisionTag().get());
                    if (hasTaggedBlockNearby(structureWorldAccess, blockPos.method_10263(), blockPos.method_10260(), anchorY, vec3i.method_10264(), minSpacing, spacingTag)) {
                        return false;
                    }
                }
            }

            // Every rejection returns before this point, so a false result leaves the world
            // unchanged.
            structureTemplate.method_15172(structureWorldAccess, placementPos, placementPos, structurePlacementData, random, 2);
            if (structureFeatureConfig.extendBottomStructure().isPresent()) {
                class_3499 bottomTemplate = structureTemplateManager.method_15091(structureFeatureConfig.extendBottomStructure().get());
                class_3492 bottomPlacementData = (new class_3492()).method_15123(blockRotation).method_15126(blockBox).method_15112(random);
                class_2338 floorBlockPos = placementPos;

                // Places the bottom template at up to 8 positions, each one block lower than the
                // last, starting just under placementPos. It stops early once a position is within
                // 4 blocks of the box floor, which is the world bottom. Every path still returns
                // true, because the main structure is already placed.
                for(int i = 0; i < 8; ++i) {
                    floorBlockPos = floorBlockPos.method_10074();
                    if (floorBlockPos.method_10264() <= blockBox.method_35416() + 4) {
                        return true;
                    }

                    bottomTemplate.method_15172(structureWorldAccess, floorBlockPos, floorBlockPos, bottomPlacementData, random, 2);
                }

                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Checks every column inside a circle of spacingRadius at three heights: 8 below the anchor,
     * the template's mid height, and 12 above its top, each clamped to world limits. Radius 2
     * covers 13 columns, or at most 39 block reads. Anchor 60 with template height 10 samples y
     * 52, 65 and 82.
     */
    private static boolean hasTaggedBlockNearby(class_5281 world, int centerX, int centerZ, int yAnchor, int templateHeightY, int spacingRadius, class_6862<class_2248> tag) {
        int spacingSq = spacingRadius * spacingRadius;
        int yLow = Math.max(world.method_31607(), yAnchor - 8);
        int yHigh = Math.min(world.method_31600(), yAnchor + templateHeightY + 12);
        int yMid = class_3532.method_15340(yAnchor + templateHeightY / 2, yLow, yHigh);
        int[] ySamples = new int[] { yLow, yMid, yHigh };

        for (int dx = -spacingRadius; dx <= spacingRadius; dx++) {
            for (int dz = -spacingRadius; dz <= spacingRadius; dz++) {
                if ((dx * dx) + (dz * dz) > spacingSq) {
                    continue;
                }

                for (int y : ySamples) {
                    class_2338 checkPos = new class_2338(centerX + dx, y, centerZ + dz);
                    if (world.method_8320(checkPos).method_26164(tag)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
}
