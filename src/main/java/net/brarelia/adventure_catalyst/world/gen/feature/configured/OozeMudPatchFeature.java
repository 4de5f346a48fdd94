package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5922;
import net.minecraft.class_5927;
import net.brarelia.adventure_catalyst.block.ModBlocks;

/**
 * Builds a packed mud disk, turns its edge positions into OOZE_BLOCK, and scatters residue over
 * the remaining core.
 */
public class OozeMudPatchFeature extends class_5922 {

    public OozeMudPatchFeature(Codec<class_5927> codec) {
        super(codec);
    }

    @Override
    protected Set<class_2338> method_34316(class_5281 world, class_5927 config, class_5819 random, class_2338 pos, Predicate<class_2680> shouldPlaceDisk, int range, int halfHeight) {
        // Generate the natural disk of packed mud
        Set<class_2338> disk = super.method_34316(world, config, random, pos, shouldPlaceDisk, range, halfHeight);

        // Identify the edges and mark them for ooze placement.
        Set<class_2338> oozeEdgePositions = new HashSet<>();
        // One mutable position is reused for every neighbour lookup. Each isSolidBlockSide call
        // overwrites it.
        class_2338.class_2339 mutable = new class_2338.class_2339();

        // p counts as an edge only when isSolidBlockAroundPos is false, meaning method_26206 holds
        // for all five checked neighbours.
        for(class_2338 p : disk) {
            if (!isSolidBlockAroundPos(world, disk, p, mutable)) {
                oozeEdgePositions.add(p);
            }
        }

        // Now, place the ooze blocks.
        for(class_2338 p : oozeEdgePositions) {
            // Ooze is placed after the whole scan, so new ooze cannot change the edge test for
            // positions checked later.
            world.method_8652(p, ModBlocks.OOZE_BLOCK.method_9564(), 2);
        }

        // --- Place residue and modify mud blocks ---

        // Filter out the ooze edge positions from the `disk` set to get the core packed mud positions.
        Set<class_2338> corePackedMudPositions = new HashSet<>(disk);
        // Edges are removed here, so residue is only tried on core positions and the returned set
        // leaves them out.
        corePackedMudPositions.removeAll(oozeEdgePositions);

        // Chance for each core packed mud position to get residue.
        float chance = config.field_29293;

        // We need the residue to be placed on top, so we will modify the core blocks by decorating their surfaces.
        for(class_2338 groundPos : corePackedMudPositions) {
            // A core position qualifies only if it currently holds field_37556. Each one rolls
            // once against chance; for example, 0.25 hits about one in four.
            class_2680 groundState = world.method_8320(groundPos);
            boolean isPackedMud = groundState.method_27852(class_2246.field_37556);

            if (isPackedMud && random.method_43057() < chance) {
                // Find the block above to place the residue.
                class_2338 residuePos = groundPos.method_10084();
                class_2680 above = world.method_8320(residuePos);
                if (above.method_26215()) {
                    // Place the ooze residue on top of the packed mud.
                    world.method_8652(residuePos, ModBlocks.OOZE_RESIDUE.method_9564(), 2);
                    // The ground block becomes STICKY_PACKED_MUD only together with residue above
                    // it, so the two always appear as a pair.
                    world.method_8652(groundPos, ModBlocks.STICKY_PACKED_MUD.method_9564(), 2);
                }
            }
        }

        // Return the core positions, excluding the ooze edges.
        return corePackedMudPositions;
    }

    private static boolean isSolidBlockAroundPos(class_5281 world, Set<class_2338> positions, class_2338 pos, class_2338.class_2339 mutablePos) {
        return isSolidBlockSide(world, pos, mutablePos, class_2350.field_11043) || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11034) || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11035) || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11039) || isSolidBlockSide(world, pos, mutablePos, class_2350.field_11033);
    }

    private static boolean isSolidBlockSide(class_5281 world, class_2338 pos, class_2338.class_2339 mutablePos, class_2350 direction) {
        mutablePos.method_25505(pos, direction);
        // The result is negated: it is true when the neighbour fails method_26206.
        return !world.method_8320(mutablePos).method_26206(world, mutablePos, direction.method_10153());
    }

    @Override
    protected boolean method_34315(class_5281 world, class_5927 config, class_2794 chunkGenerator, class_5819 random, class_2338 pos) {
        // Always false, whatever the position.
        return false;
    }

}
