package net.brarelia.adventure_catalyst.world.gen.feature.placed;

import java.util.stream.Stream;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_6797;

public abstract class ChunkModulusPlacementModifier extends class_6797 {
    /**
     * Only the chunk containing pos matters; pos is returned unchanged or dropped. A modulus of 0
     * throws from floorMod, and a spread of modulus/2 or more lets every chunk match.
     */
    public Stream<class_2338> getPositions(class_2338 pos, int modulus, int spread, boolean invert){
        class_1923 chunkPos = new class_1923(pos);

        boolean xMatches = false;
        boolean zMatches = false;

        // Check if the chunk X lies within spread of a multiple of the modulus
        for (int offsetSize = 0; offsetSize <= spread; offsetSize++) {
            // floorMod rather than % keeps negative chunks aligned: -19 gives 17, not -1, so -18
            // and 18 both count as multiples.
            if (Math.floorMod(chunkPos.field_9181 - offsetSize, modulus) == 0) {
                xMatches = true;
                break;
            }
            if (Math.floorMod(chunkPos.field_9181 + offsetSize, modulus) == 0) {
                xMatches = true;
                break;
            }
        }

        // Check if the chunk Z lies within spread of a multiple of the modulus
        for (int offsetSize = 0; offsetSize <= spread; offsetSize++) {
            if (Math.floorMod(chunkPos.field_9180 - offsetSize, modulus) == 0) {
                zMatches = true;
                break;
            }
            if (Math.floorMod(chunkPos.field_9180 + offsetSize, modulus) == 0) {
                zMatches = true;
                break;
            }
        }

        // Normal: place only where both axes match; inverted: place everywhere else

        if(invert) {
            if(xMatches && zMatches){
                return Stream.empty();
            } else {
                return Stream.of(pos);
            }
        } else {
            if (xMatches && zMatches) {
                return Stream.of(pos);
            } else {
                return Stream.empty();
            }
        }
    }
}
