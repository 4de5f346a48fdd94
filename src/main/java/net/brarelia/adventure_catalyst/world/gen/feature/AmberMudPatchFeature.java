/*
 * Lays a patch of AMBER_BLOCK and runs the parent's vegetation step on it. The parent supplies
 * candidate ground positions. Only those walled in on all four horizontal sides and underneath by
 * full solid faces are turned to amber and returned, so the vegetation step sees only the enclosed
 * set. That step is called one block lower than pos, and any existing false field_12508 property
 * at pos is then set to true.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2794;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5922;
import net.minecraft.class_5927;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class AmberMudPatchFeature extends class_5922 {
    public AmberMudPatchFeature(Codec<class_5927> codec) {
        super(codec);
    }

    /**
     * Filtering happens in a first pass and writing in a second, so the amber set in the second
     * pass cannot change the neighbour checks of the first. The parent's own writes happen before
     * either pass.
     */
    @Override
    protected Set<class_2338> method_34316(class_5281 world, class_5927 config, class_5819 random, class_2338 pos, Predicate<class_2680> predicate, int xRadius, int zRadius) {
        Set<class_2338> groundPositions = super.method_34316(world, config, random, pos, predicate, xRadius, zRadius);
        Set<class_2338> enclosedPositions = new HashSet<>();
        class_2338.class_2339 mutable = new class_2338.class_2339();
        Iterator<class_2338> iterator = groundPositions.iterator();

        while(iterator.hasNext()) {
            class_2338 blockPos = iterator.next();
            // The helper returns true when a side is open, so this negation keeps only positions
            // sealed on all five checked sides.
            if (!isSolidBlockAroundPos(world, blockPos, mutable)) {
                enclosedPositions.add(blockPos);
            }
        }

        iterator = enclosedPositions.iterator();

        while(iterator.hasNext()) {
            class_2338 blockPos = iterator.next();
            world.method_8652(blockPos, ModBlocks.AMBER_BLOCK.method_9564(), 2);
        }

        return enclosedPositions;
    }

    // True when a horizontal neighbour or the block below lacks a full solid face towards pos
    private static boolean isSolidBlockAroundPos(class_5281 world, class_2338 pos, class_2338.class_2339 mutablePos) {
        return isSolidBlockSide(world, pos, mutablePos, class_2350.field_11043)
                || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11034)
                || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11035)
                || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11039)
                || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11033);
    }

    /**
     * The neighbour is tested on its face pointing back at pos, for example the south face of the
     * north neighbour. The shared mutable position is overwritten on each call.
     */
    private static boolean isSolidBlockSide(class_5281 world, class_2338 pos, class_2338.class_2339 mutablePos, class_2350 direction) {
        mutablePos.method_25505(pos, direction);
        return !world.method_8320(mutablePos).method_26206(world, mutablePos, direction.method_10153());
    }

    /**
     * Passing pos.method_10074() into the parent shifts its work down one block. The property
     * fix-up at pos runs only when the parent reports success.
     */
    @Override
    protected boolean method_34315(class_5281 world, class_5927 config, class_2794 chunkGenerator, class_5819 random, class_2338 pos) {

        if(super.method_34315(world, config, chunkGenerator, random, pos.method_10074())){
            class_2680 blockState = world.method_8320(pos);
            // The block is only changed when it has the field_12508 property and it is currently
            // false. Blocks without the property are left alone.
            if (blockState.method_28498(class_2741.field_12508) && blockState.method_11654(class_2741.field_12508) == false) {
                world.method_8652(pos, blockState.method_11657(class_2741.field_12508, true), 2);
            }
            return true;
        }else{
            return false;
        }
    }
}
