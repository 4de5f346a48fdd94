/*
 * Restricts a feature to chunks whose chunk X and chunk Z both lie within 3 of a multiple of 18,
 * either passing the input position through or dropping it. Codec.unit gives it no fields, so
 * decoding always yields the one shared instance.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.placed;

import com.mojang.serialization.Codec;

import java.util.stream.Stream;

import net.minecraft.class_2338;
import net.minecraft.class_5444;
import net.minecraft.class_5819;
import net.minecraft.class_6798;

public class AmberChunkPlacementModifier extends ChunkModulusPlacementModifier {

    private static final AmberChunkPlacementModifier INSTANCE = new AmberChunkPlacementModifier();
    /**
     * Together with spread 3, this value matches the ooze modifier, which makes the two chunk sets
     * exact complements.
     */
    private static final int MODULUS = 18;
    public static final Codec<AmberChunkPlacementModifier> CODEC = Codec.unit(() -> INSTANCE);

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        // Chunk X 20 matches at offset 2 (20 - 2 = 18). Chunk X 9 checks 6 through 12 and fails,
        // so 7 of every 18 chunks pass on each axis.
        return getPositions(pos, MODULUS, 3, false);
    }

    @Override
    public class_6798<?> method_39615() {
        return ModPlacementModifiers.AMBER_CHUNK;
    }
}
