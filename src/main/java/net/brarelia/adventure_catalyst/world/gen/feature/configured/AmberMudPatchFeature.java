/*
 * Places amber blocks only at patch positions walled in on four sides and underneath, by filtering
 * the positions chosen by the parent patch logic. The position override keeps those whose
 * horizontal and lower neighbours all show a full face toward them, turns just those into
 * AMBER_BLOCK and returns that smaller set. A second override shifts the parent's per-position
 * step one block down.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import java.util.HashSet;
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

    @Override
    protected Set<class_2338> method_34316(class_5281 world, class_5927 config, class_5819 random, class_2338 pos, Predicate<class_2680> replaceable, int radiusX, int radiusZ) {
        Set<class_2338> positions = super.method_34316(world, config, random, pos, replaceable, radiusX, radiusZ);
        Set<class_2338> enclosedPositions = new HashSet<>();

        // One mutable position is shared by every neighbour check; isSolidBlockSide overwrites it
        // each call, so its value means nothing between calls.
        class_2338.class_2339 newPos = new class_2338.class_2339();

        for (class_2338 blockPos : positions) {
            // A position whose north neighbour is air fails and is dropped, while one open only
            // above is kept, since the upward side is never tested.
            if (!isSolidBlockAroundPos(world, blockPos, newPos)) {
                enclosedPositions.add(blockPos);
            }
        }

        for (class_2338 blockPos : enclosedPositions) {
            world.method_8652(blockPos, ModBlocks.AMBER_BLOCK.method_9564(), 2);
        }

        return enclosedPositions;
    }

    // True when any horizontal neighbour or the block below lacks a full face toward pos
    private static boolean isSolidBlockAroundPos(class_5281 world, class_2338 pos, class_2338.class_2339 newPos) {
        return isSolidBlockSide(world, pos, newPos, class_2350.field_11043) || isSolidBlockSide(world, pos, newPos, class_2350.field_11034) || isSolidBlockSide(world, pos, newPos, class_2350.field_11035) || isSolidBlockSide(world, pos, newPos, class_2350.field_11039) || isSolidBlockSide(world, pos, newPos, class_2350.field_11033);
    }

    /**
     * Moves newPos one block from pos toward side and tests that neighbour's face pointing back at
     * pos, via side.method_10153.
     */
    private static boolean isSolidBlockSide(class_5281 world, class_2338 pos, class_2338.class_2339 newPos, class_2350 side) {
        newPos.method_25505(pos, side);
        return !world.method_8320(newPos).method_26206(world, newPos, side.method_10153());
    }

    @Override
    protected boolean method_34315(class_5281 world, class_5927 config, class_2794 chunkGenerator, class_5819 random, class_2338 blockPos) {
        // The parent step runs on the block below blockPos; only when it succeeds is
        // class_2741.field_12508 set to true on the state at blockPos, and only if that state has
        // the property and it is currently false.
        if (super.method_34315(world, config, chunkGenerator, random, blockPos.method_10074())) {
            class_2680 blockState = world.method_8320(blockPos);
            if (blockState.method_28498(class_2741.field_12508) && !blockState.method_11654(class_2741.field_12508)) {
                world.method_8652(blockPos, blockState.method_11657(class_2741.field_12508, true), 2);
            }

            return true;
        } else {
            return false;
        }
    }
}
