/*
 * Keeps a feature only in chunks whose X and Z are both exact multiples of a configurable
 * frequency, which is read from and written to a "frequency" integer field by the record codec.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.placed;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.class_2338;
import net.minecraft.class_5444;
import net.minecraft.class_5819;
import net.minecraft.class_6798;

public class EveryOtherChunkPlacementModifier extends ChunkModulusPlacementModifier {

    public static final Codec<EveryOtherChunkPlacementModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("frequency").forGetter(modifier -> modifier.frequency)
    ).apply(instance, EveryOtherChunkPlacementModifier::new));
    private final int frequency;

    /**
     * The constructor parameter is stored as frequency, which the codec's getter reads back when
     * encoding.
     */
    public EveryOtherChunkPlacementModifier(int modulus) {
        this.frequency = modulus;
    }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        // Spread 0 tests only offset 0, so with frequency 2, chunk (4, -6) passes and chunk (4, 3)
        // fails. floorMod handles negative coordinates, and a frequency of 0 makes it throw
        // ArithmeticException.
        return getPositions(pos, frequency, 0, false);
    }

    @Override
    public class_6798<?> method_39615() {
        return ModPlacementModifiers.EVERY_OTHER_CHUNK;
    }
}
