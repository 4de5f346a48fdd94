package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Optional;
import java.util.Queue;

import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5821;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Converts blocks in the replace tag near the origin into conversion_block, and lays wall_block
 * wherever the breadth-first search enters a biome other than biome_id.
 */
public class LavaPoolConversionFeature extends class_3031<LavaPoolConversionFeatureConfig> {

    private static final int MAX_FILL_DISTANCE = 1;
    /**
     * With these values, non-wall filling reaches one step from the origin, and an
     * already-converted block may spread at most two steps.
     */
    private static final int MAX_SEARCH_DISTANCE = MAX_FILL_DISTANCE + 1;
    private static final boolean DEBUG = false;

    public LavaPoolConversionFeature(Codec<LavaPoolConversionFeatureConfig> configCodec) {
        super(configCodec);
    }

    @Override
    public boolean method_13151(class_5821<LavaPoolConversionFeatureConfig> context) {
        class_5281 world = context.method_33652();
        class_2338 pos = context.method_33655();
        LavaPoolConversionFeatureConfig config = context.method_33656();
        // yLevel is an inclusive upper bound, so positions above it are never written. At exactly
        // yLevel the search only spreads sideways.
        int yLevel = context.method_33656().MaxYLevel();

        //If the feature generator has targeted a block to far above the starting a lava pool lets just exit to prevent lava pools from having
        //abnormally large hights
        if (pos.method_10264() > (world.method_31607() + 16)){
            // Example: with a world bottom of -64, any origin above y = -48 is rejected.
            return false;
        }


        // Both registries are needed only for their keys, to build the biome key and the block
        // tag. If either is missing, nothing is placed.
        Optional<class_2378<class_2248>> optionalBlockRegistry = world.method_30349().method_33310(class_7924.field_41254);
        Optional<class_2378<class_1959>> optionalBiomeRegistry = world.method_30349().method_33310(class_7924.field_41236);

        if (optionalBlockRegistry.isEmpty() || optionalBiomeRegistry.isEmpty()){
            return false;
        }


        class_2248 convertToBlock = class_7923.field_41175.method_10223(config.conversionBlock());
        class_2248 wallBlock = class_7923.field_41175.method_10223(config.wallBlock());
        class_5321<class_1959> biomeToChange =  class_5321.method_29179(optionalBiomeRegistry.get().method_30517(), config.biome());
        int wallThickness = config.wallThickness();
        boolean staysInChunk = config.staysInChunk();
        class_6862<class_2248> replaceBlockTag =  class_6862.method_40092(optionalBlockRegistry.get().method_30517(),config.blocksToReplaceTag());

        // Missing config information
        if (wallBlock == null || biomeToChange == null || replaceBlockTag == null){
            return false;
        }

        // An arithmetic shift rounds toward negative infinity, so x = -1 maps to chunk -1, where
        // division would give 0.
        int originChunkX = pos.method_10263() >> 4;  // Get the chunk X coordinate by shifting 4 bits to the right
        int originChunkZ = pos.method_10260() >> 4;  // Get the chunk Z coordinate by shifting 4 bits to the right


        // replacementBlockQueue and wallBlockQueue record every position already written, so no
        // position is written twice. alreadyChecked keeps visited positions from being enqueued
        // again.
        Queue<BlockData> queue = new LinkedList<>();
        Queue<class_2338> replacementBlockQueue = new LinkedList<>();
        Queue<class_2338> wallBlockQueue = new LinkedList<>();
        Queue<class_2338> alreadyChecked = new LinkedList<>();
        Queue<class_2338> goingToCheck = new LinkedList<>();
        class_2338 testPos = new class_2338(pos);

        //Skip if the starting position already holds the conversion block
        if (!world.method_8320(testPos).method_26164(replaceBlockTag) && world.method_8320(testPos).method_27852(convertToBlock) ){

            //We can skip performing this operation if there is already a valid conversion block in the spot since this op idempotent
            return false;
        }

        // Check if origin block is only this biome if it is than we won't generate anything
        class_2350 neighbourDir = findNeighboringBlock(world,testPos, convertToBlock);
        // An origin with no neighbouring conversion block is only used when its biome has no key
        // or matches biomeToChange.
        Optional<class_5321<class_1959>> testBiome = world.method_23753(testPos).method_40230();
        if (neighbourDir == null && testBiome.isPresent() && testBiome.get() != biomeToChange){
            //Only generate if there is already a valid block closer to the origin
            return false;
        }

        queue.add(new BlockData(0,testPos, neighbourDir, false));
        goingToCheck.add(testPos);

        while (!queue.isEmpty()) {
            BlockData blockData = queue.remove();
            class_2338 currentBlockPos = blockData.blockPos();
            class_2680 currentBlock = world.method_8320(currentBlockPos);
            class_2350 prevDir = blockData.previousDir();
            int numBlocksAway = blockData.numBlocksAway();
            boolean wall = blockData.wall();
            Optional<class_5321<class_1959>> biome = world.method_23753(currentBlockPos).method_40230();
            // A position is marked as checked when it is dequeued, not when it is enqueued.
            alreadyChecked.add(currentBlockPos);
            goingToCheck.remove(currentBlockPos);

            //We cut off how deep we check for blocks to replace in both x and z directions and do not check anything above the max y level or do not check outside the original chunk.
            if (currentBlockPos.method_10264() > yLevel || (wall && numBlocksAway > wallThickness) || (!wall && numBlocksAway > MAX_FILL_DISTANCE) || !mayWrite(currentBlockPos, staysInChunk, originChunkX, originChunkZ)){
                //Skip blocks outside of this chunk
                continue;
            }

            // current block in wall and it needs to be filled
            if (biome.isPresent() && biome.get() != biomeToChange){
                // Inside another biome, a replaceable or already-converted block becomes wall,
                // unless it is already wall.
                if ((currentBlock.method_26164(replaceBlockTag) || currentBlock.method_27852(convertToBlock)) && (!wallBlockQueue.contains(currentBlockPos))){

                    //If we are reaching the wall close to the start of a search swap wall = true.
                    // This can happen if we start in a nether fluid lake but it is adjacent to a different biome.
                    if (!wall){
                        // Restarting the count here gives the wall its full wallThickness,
                        // measured from the biome edge.
                        numBlocksAway = 0;
                        wall = true;
                    }

                    //We only want to thicken the wall if it is not vertical.
                    if (numBlocksAway + 1 >= wallThickness && !(prevDir.method_10166().method_10178())) {

                        // Thickening covers the two blocks on either side of prevDir. It only
                        // applies near the end of the wall's reach and for horizontal arrivals.
                        class_2350 left = prevDir.method_10160();
                        class_2338 leftBlock = currentBlockPos.method_10093(left);
                        class_2350 right = prevDir.method_10170();
                        class_2338 rightBlock = currentBlockPos.method_10093(right);
                        class_2680 blockState = wallBlock.method_9564();

                        // A side block is walled only if it is replaceable and not walled, checked
                        // or pending. This keeps the thickening from overwriting blocks the search
                        // has yet to visit. Like the search, it stays in the origin chunk when
                        // staysInChunk is set.
                        boolean leftPlaced = false;
                        boolean rightPlaced = false;

                        if (world.method_8320(leftBlock).method_26164(replaceBlockTag) && !wallBlockQueue.contains(leftBlock) && !alreadyChecked.contains(leftBlock)  && !goingToCheck.contains(leftBlock) && mayWrite(leftBlock, staysInChunk, originChunkX, originChunkZ)){
                            wallBlockQueue.add(leftBlock);
                            world.method_8652(leftBlock, blockState, 2);
                            leftPlaced = true;

                        }

                        if (world.method_8320(rightBlock).method_26164(replaceBlockTag) && !wallBlockQueue.contains(rightBlock) && !alreadyChecked.contains(rightBlock) && !goingToCheck.contains(rightBlock) && mayWrite(rightBlock, staysInChunk, originChunkX, originChunkZ)){
                            wallBlockQueue.add(rightBlock);
                            world.method_8652(rightBlock, blockState, 2);
                            rightPlaced = true;
                        }

                        //If only one neighbor is placed than also place the next one over since we are searching only one layer deep
                        leftBlock = leftBlock.method_10093(left);

                        if (leftPlaced && !rightPlaced && world.method_8320(leftBlock).method_26164(replaceBlockTag) && !wallBlockQueue.contains(leftBlock) && !alreadyChecked.contains(leftBlock)  && !goingToCheck.contains(leftBlock) && mayWrite(leftBlock, staysInChunk, originChunkX, originChunkZ)){
                            wallBlockQueue.add(leftBlock);
                            world.method_8652(leftBlock, blockState, 2);

                        }
                        rightBlock = rightBlock.method_10093(right);

                        if (rightPlaced && !leftPlaced && world.method_8320(rightBlock).method_26164(replaceBlockTag) && !wallBlockQueue.contains(rightBlock) && !alreadyChecked.contains(rightBlock) && !goingToCheck.contains(rightBlock) && mayWrite(rightBlock, staysInChunk, originChunkX, originChunkZ)){
                            wallBlockQueue.add(rightBlock);
                            world.method_8652(rightBlock, blockState, 2);
                        }


                    }

                    // The current block is walled after its sides, and always within this branch.
                    wallBlockQueue.add(currentBlockPos);
                    world.method_8652(currentBlockPos, wallBlock.method_9564(), 2);


                }

            }
            else if (currentBlockPos.method_10264() <= yLevel && currentBlock.method_26164(replaceBlockTag) && !replacementBlockQueue.contains(currentBlockPos)){
                // The position is recorded before the write, so a later dequeue of the same
                // position skips it.
                replacementBlockQueue.add(currentBlockPos);
                class_2680 blockState = convertToBlock.method_9564();
                world.method_8652(currentBlockPos, blockState, 2);
                wall = false;
            }

            // Only positions written on this visit or an earlier one spread further. Anything else
            // stops here.
            if (!replacementBlockQueue.contains(currentBlockPos) && !wallBlockQueue.contains(currentBlockPos)){
                continue;
            }

            int nextNumBlocksAway;
            // currentBlock is the state read before this visit's write, so this tests what the
            // block was on arrival.
            if (!wall && currentBlock.method_27852(convertToBlock)){
                nextNumBlocksAway = numBlocksAway+1;
                if ((nextNumBlocksAway) > MAX_SEARCH_DISTANCE) {
                    //Skip blocks we pathed through and replaced
                    continue;
                }

            }
            else if (wall) {
                boolean isZero = (numBlocksAway == 0);
                nextNumBlocksAway = (isZero) ? 1 : numBlocksAway + 1;
                // Wall entries keep spreading until wallThickness. With a thickness of 3, the wall
                // extends up to three steps from where it began.
                if ((nextNumBlocksAway) > wallThickness){
                    //Skip blocks we pathed outside the wall
                    continue;
                }

            }
            else{
                nextNumBlocksAway = numBlocksAway+1;

                if ((nextNumBlocksAway) > MAX_FILL_DISTANCE){
                    //Skip blocks not in the wall and more than max_distance away from the origin
                    continue;
                }
            }

            // Limiting the directions at yLevel stops the fill from climbing above it. Below
            // yLevel all six directions are tried.
            for (class_2350 dir : currentBlockPos.method_10264() == yLevel ? class_2350.class_2353.field_11062.method_29716().toList() : Arrays.stream(class_2350.values()).toList()) {
                class_2338 offsetBlockPos = currentBlockPos.method_10093(dir);
                class_2680 offsetBlock = world.method_8320(offsetBlockPos);

                if (alreadyChecked.contains(offsetBlockPos)){
                    //We don't need to recheck blocks we already identified
                    continue;
                }

                // Add replaceable blocks to our queue
                if (offsetBlock.method_26164(replaceBlockTag)) {
                    // The new entry inherits the current wall flag and the incremented distance.
                    queue.add(new BlockData(nextNumBlocksAway, offsetBlockPos, dir.method_10153(),wall));
                    goingToCheck.add(offsetBlockPos);

                }

                // Add wall blocks to our queue
                else if (offsetBlock.method_27852(convertToBlock)){
                    //If the block we are placing is of a different biome than we still generate this block.
                    Optional<class_5321<class_1959>> biomeOffset = world.method_23753(offsetBlockPos).method_40230();
                    // A conversion block is only enqueued when it lies in another biome, where it
                    // can be turned into wall.
                    if (biomeOffset.isPresent() && biomeOffset.get() != biomeToChange){
                        queue.add(new BlockData(nextNumBlocksAway, offsetBlockPos, dir.method_10153(),wall));
                        goingToCheck.add(offsetBlockPos);
                    }
                }
            }





        }
        // Returns true whenever the search ran, even if nothing was placed.
        return true;
    }

    //The chunk limit, for the blocks the search visits and for the wall blocks written beside them
    private boolean mayWrite(class_2338 blockPos, boolean staysInChunk, int originChunkX, int originChunkZ){
        return !staysInChunk || (blockPos.method_10263() >> 4 == originChunkX && blockPos.method_10260() >> 4 == originChunkZ);
    }

    //Find the first neighboring block and return its direction
    private class_2350 findNeighboringBlock(class_5281 world, class_2338 blockPos, class_2248 block){
        for (class_2350 dir: class_2350.values()){
            class_2680 neighborBlock = world.method_8320(blockPos.method_10093(dir));
            if (neighborBlock.method_27852(block)){
                return dir;
            }
        }
        return null;
    }


    /**
     * numBlocksAway counts from the origin, or from the point where the wall began when wall is
     * true.
     */
    private record BlockData(int numBlocksAway, class_2338 blockPos, class_2350 previousDir, boolean wall) {
    }
}
