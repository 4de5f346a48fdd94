/*
 * Places a feature in every chunk except those where both X and Z lie within 3 of a multiple of
 * 18, the inverse of the amber modifier. Its unit codec decodes to one shared instance.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.placed;

import com.mojang.serialization.Codec;

import java.util.stream.Stream;

import net.minecraft.class_2338;
import net.minecraft.class_5444;
import net.minecraft.class_5819;
import net.minecraft.class_6798;

public class OozeChunkPlacementModifier extends ChunkModulusPlacementModifier {

    private static final OozeChunkPlacementModifier INSTANCE = new OozeChunkPlacementModifier();
    private static final int MODULUS = 18;
    public static final Codec<OozeChunkPlacementModifier> CODEC = Codec.unit(() -> INSTANCE);

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        // Chunk (9, 40) fails the X check, so its position is kept. Chunk (18, 36) matches on both
        // axes, so it yields an empty stream.
        return getPositions(pos, MODULUS, 3, true);
    }

    @Override
    public class_6798<?> method_39615() {
        return ModPlacementModifiers.OOZE_CHUNK;
    }
}
