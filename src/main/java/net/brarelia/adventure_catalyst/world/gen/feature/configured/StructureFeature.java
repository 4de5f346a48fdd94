/*
 * Places one randomly chosen structure template centred on the feature origin after checks that
 * can each reject the spot: an optional block predicate at the placement corner, the 3x3 chunks
 * around the origin and the chunks at both template corners reaching the required status, and
 * optional air checks above the centre and on widening rings. After placing, it can stack copies
 * of a second template below the structure. The same fixed rotation and a clipping box spanning
 * those 3x3 chunks are used for every template placed.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3341;
import net.minecraft.class_3485;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6646;
import net.brarelia.adventure_catalyst.AdventureCatalystMod;

public class StructureFeature extends class_3031<StructureFeatureConfig > {
    public StructureFeature(Codec<StructureFeatureConfig> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<StructureFeatureConfig> context) {
        class_5819 random = context.method_33654();
        class_5281 structureWorldAccess = context.method_33652();
        //We got the chunk ceneter the handy way:
        class_2338 centerBlockPos = context.method_33655();
        //Set the init rotation for the structure
        class_2470 blockRotation =  class_2470.field_11467;
        StructureFeatureConfig structureFeatureConfig = context.method_33656();

        //Choose which structure from our list we create with a uh randomnum
        int randStructureIndex = random.method_43048(structureFeatureConfig.structures().size());
        //Set a y offset
        int yOffset = structureFeatureConfig.yOffset();


        // Optional placement predicate
        class_6646 blockPredicate = structureFeatureConfig.predicate().orElse(null);

        class_1923 chunkPos = new class_1923(centerBlockPos);
        //We get the sturcture template
        class_3485 structureTemplateManager = structureWorldAccess.method_8410().method_8503().method_27727();
        class_3499 structureTemplate = structureTemplateManager.method_15091(structureFeatureConfig.structures().get(randStructureIndex));

        // Sets the bounding box for the new structure we are making
        class_3341 blockBox = new class_3341(
                (chunkPos.method_8326() - 16),
                structureWorldAccess.method_31607(),
                (chunkPos.method_8328() - 16),
                (chunkPos.method_8327() + 16),
                structureWorldAccess.method_31600(),
                (chunkPos.method_8329()+  16)
        );

        // The structure placer and spawner, essentially. Setting boudning box, rotation, etc.
        class_3492 structurePlacementData = new class_3492()
                .method_15123(blockRotation)
                .method_15126(blockBox)
                .method_15112(random);

        // Getting sizes of the structures and adjust them so they are centered. Not just in corner.
        class_2382 vec3i = structureTemplate.method_15166(blockRotation);
        // Integer division centres the footprint: a size of 11 by 7 moves the base by -5 in x and
        // -3 in z.
        class_2338 centeredPos = centerBlockPos.method_10069(-vec3i.method_10263() / 2, 0, -vec3i.method_10260() / 2);
        // Further adjust the y spawn spot if the structure should be buried a bit
        int baseY = centerBlockPos.method_10264() + yOffset;
        //This is the corrner ong blockpos without lowering into the ground
        class_2338 cornerBlockPos = structureTemplate.method_15167(
                centeredPos.method_33096(baseY),
                class_2415.field_11302,
                blockRotation
        );
        // The predicate is tested at the placement corner before any chunk status is read; if it
        // fails or any of the nine chunks is not ready, nothing is placed.
        if (blockPredicate == null || blockPredicate.test(structureWorldAccess, cornerBlockPos)) {
            if(!checkSurroundingChunks(structureWorldAccess, chunkPos)) return false;
        }else{
            return false;
        }
        // Both corners must lie in chunks that have reached the required status
        int minX = cornerBlockPos.method_10263();
        int minZ = cornerBlockPos.method_10260();
        // Chunk lookup depends only on x and z, so the origin's y is reused for both corners.
        if(!structureWorldAccess.method_22350(new class_2338(minX, centerBlockPos.method_10264(), minZ)).method_12009().method_12165(class_2806.field_12801)) {
            return false;
        }
        //Get the other corner
        class_2338 otherCornerBlockPos = cornerBlockPos.method_10081(structureTemplate.method_15160());
        int maxX = otherCornerBlockPos.method_10263();
        int maxZ = otherCornerBlockPos.method_10260();
        if(!structureWorldAccess.method_22350(new class_2338(maxX, centerBlockPos.method_10264(), maxZ)).method_12009().method_12165(class_2806.field_12801)) {
            return false;
        }
        // Example: origin y 64, template height 10 and yOffset -3 test y 64 to 70 in the centre
        // column; any block other than air or cave air rejects the spot.
        if(structureFeatureConfig.requiresAir()) {
            // The column above the center must be air or cave air
            int middleX = centerBlockPos.method_10263();
            int middleZ = centerBlockPos.method_10260();
            int minY = centerBlockPos.method_10264();
            int maxY = minY + structureTemplate.method_15160().method_10264() + yOffset;
            for(int i = minY; i < maxY; ++i) {
                class_2680 blockState = structureWorldAccess.method_8320(new class_2338(middleX, i, middleZ));
                if(!blockState.method_27852(class_2246.field_10124) && !blockState.method_27852(class_2246.field_10543)) {
                    return false;
                }
            }
        }
        // Checks the edges of a widening square for air or cave air
        if(structureFeatureConfig.extraAirCheckAmount().isPresent()) {
            int numChecks = structureFeatureConfig.extraAirCheckAmount().get();
            // Spacing defaults to 2 when absent; an amount of 0 or less skips the rings.
            int spacing = structureFeatureConfig.extraAirCheckSpacing().isPresent() ? structureFeatureConfig.extraAirCheckSpacing().get() : 2;
            for(int check = 0; check < numChecks; ++check) {
                // Ring n shrinks the footprint by spacing * n on every side and raises the top by
                // the same amount, so rings narrow while reaching higher; with x from 100 to 112
                // and spacing 2, the x bounds are 100 to 112, 102 to 110 and 104 to 108, end
                // excluded.
                int grow = spacing * check;
                int x = minX + grow;
                int horizontalMaxX = maxX - grow;
                int y = centerBlockPos.method_10264();
                int verticalMaxY = y + structureTemplate.method_15160().method_10264() + yOffset + grow;
                int z = minZ + grow;
                int horizontalMaxZ = maxZ - grow;
                // Layers and edge positions step by 2, so only every other block is sampled; once
                // grow closes the footprint the edge loops run zero times.
                for (int yi = y; yi < verticalMaxY; yi += 2) {
                    for (int tracker = x; tracker < horizontalMaxX; tracker += 2) {
                        class_2680 blockState1 = structureWorldAccess.method_8320(new class_2338(tracker, yi, z));
                        class_2680 blockState2 = structureWorldAccess.method_8320(new class_2338(tracker, yi, horizontalMaxZ));

                        if (!blockState1.method_27852(class_2246.field_10124) &&
                                !blockState1.method_27852(class_2246.field_10543)) {
                            return false;
                        }

                        // Checks the other side of the cube.
                        // Only need to check the sides not the middle part so no repeat code
                        if (!blockState2.method_27852(class_2246.field_10124) &&
                                !blockState2.method_27852(class_2246.field_10543)) {
                            return false;
                        }
                    }
                    // The loop above covers the two z edges and this one the two x edges, together
                    // tracing the ring's outline without its interior.
                    for (int tracker = z; tracker < horizontalMaxZ; tracker += 2) {
                        class_2680 blockState1 = structureWorldAccess.method_8320(new class_2338(x, yi, tracker));
                        class_2680 blockState2 = structureWorldAccess.method_8320(new class_2338(horizontalMaxX, yi, tracker));

                        if (!blockState1.method_27852(class_2246.field_10124) &&
                                !blockState1.method_27852(class_2246.field_10543)) {
                            return false;
                        }

                        // Checks the other side of the cube.
                        // Only need to check the sides not the middle part so no repeat code
                        if (!blockState2.method_27852(class_2246.field_10124) &&
                                !blockState2.method_27852(class_2246.field_10543)) {
                            return false;
                        }
                    }
                }
            }
        }
        // Placement uses update flag 2 and its result is ignored, so the feature reports success
        // once the checks pass.
        structureTemplate.method_15172(structureWorldAccess, cornerBlockPos, cornerBlockPos, structurePlacementData, random, 2);

        if (structureFeatureConfig.extendBottomStructure().isPresent()) {
            class_3499 bottomTemplate = structureTemplateManager.method_15091(structureFeatureConfig.extendBottomStructure().get());
            // The structure placer and spawner, essentially. Setting boudning box, rotation, etc.
            class_3492 bottomPlacementData = new class_3492()
                    .method_15123(blockRotation)
                    .method_15126(blockBox)
                    .method_15112(random);
            class_2338 floorBlockPos = cornerBlockPos;
            // Up to eight copies of the bottom template go below the corner, each one block lower
            // than the last, and no copy is placed at or below the box's bottom y plus 4.
            for (int i = 0; i < 8; i++) {
                floorBlockPos = floorBlockPos.method_10074();
                if (floorBlockPos.method_10264() <= blockBox.method_35416() + 4) {
                    break;
                }
                bottomTemplate.method_15172(structureWorldAccess, floorBlockPos, floorBlockPos, bottomPlacementData, random, 2);
            }
        }

        AdventureCatalystMod.LOGGER.debug(
                "STRUCTURE:  {}  AT: {} {} {}",
                structureFeatureConfig.structures().get(randStructureIndex),
                cornerBlockPos.method_10263(),
                cornerBlockPos.method_10264(),
                cornerBlockPos.method_10260()

        );
        return true;
    }


    /**
     * Checks the origin chunk and its eight neighbours, returning false at the first one whose
     * status is not at least the required one; these are the chunks the clipping box spans.
     */
    private boolean checkSurroundingChunks( class_5281 structureWorldAccess, class_1923 chunkPos) {
        if(!structureWorldAccess.method_8392(chunkPos.field_9181, chunkPos.field_9180).method_12009().method_12165(class_2806.field_12801)) { //Center
            return false;
        }
        if(!structureWorldAccess.method_8392(chunkPos.field_9181-1, chunkPos.field_9180).method_12009().method_12165(class_2806.field_12801)) { //West
            return false;
        }
        if(!structureWorldAccess.method_8392(chunkPos.field_9181+1, chunkPos.field_9180).method_12009().method_12165(class_2806.field_12801)) { //East
            return false;
        }

        if(!structureWorldAccess.method_8392(chunkPos.field_9181, chunkPos.field_9180-1).method_12009().method_12165(class_2806.field_12801)) { //NOrth
            return false;
        }

        if(!structureWorldAccess.method_8392(chunkPos.field_9181, chunkPos.field_9180+1).method_12009().method_12165(class_2806.field_12801)) { //South
            return false;
        }
        if(!structureWorldAccess.method_8392(chunkPos.field_9181-1, chunkPos.field_9180+1).method_12009().method_12165(class_2806.field_12801)) { //SouthWest
            return false;
        }
        if(!structureWorldAccess.method_8392(chunkPos.field_9181+1, chunkPos.field_9180+1).method_12009().method_12165(class_2806.field_12801)) { //SouthEast
            return false;
        }
        if(!structureWorldAccess.method_8392(chunkPos.field_9181-1, chunkPos.field_9180-1).method_12009().method_12165(class_2806.field_12801)) { //NorthWest
            return false;
        }
        if(!structureWorldAccess.method_8392(chunkPos.field_9181+1, chunkPos.field_9180-1).method_12009().method_12165(class_2806.field_12801)) { //NorthEast
            return false;
        }

        return true;
    }


}
