/*
 * Placement filter that lets a position through only in chunks whose X and Z chunk coordinates
 * each lie within 3 of a multiple of a configured modulus. This clusters generation into
 * 7-by-7-chunk blocks on a grid. The modulus comes from the "modulus" field through CODEC. A
 * passing position is returned unchanged, and a failing one yields an empty stream.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_5444;
import net.minecraft.class_5819;
import net.minecraft.class_6797;
import net.minecraft.class_6798;

/**
 * The modulus must not be zero, because the remainder checks would throw ArithmeticException.
 */
public class AmberChunkPlacementModifier extends class_6797 {
    public static final Codec<AmberChunkPlacementModifier> CODEC = RecordCodecBuilder.create((instance) -> {
        return instance.group(Codec.INT.fieldOf("modulus").forGetter((modifier) -> {
            return modifier.modulus;
        })).apply(instance, AmberChunkPlacementModifier::new);
    });
    private final int modulus;

    public AmberChunkPlacementModifier(int modulus) {
        this.modulus = modulus;
    }

    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {

        class_1923 chunkPos = new class_1923(pos);

        // Only chunks within 3 of a multiple of the modulus on both axes pass
        if ((chunkPos.field_9180 - 3) % modulus == 0 || (chunkPos.field_9180 - 2) % modulus == 0 || (chunkPos.field_9180 - 1) % modulus == 0 || chunkPos.field_9180 % modulus == 0 || (chunkPos.field_9180 + 1) % modulus == 0 || (chunkPos.field_9180 + 2) % modulus == 0 || (chunkPos.field_9180 + 3) % modulus == 0) {
            if ((chunkPos.field_9181 - 3) % modulus == 0 || (chunkPos.field_9181 - 2) % modulus == 0 || (chunkPos.field_9181 - 1) % modulus == 0 || chunkPos.field_9181 % modulus == 0 || (chunkPos.field_9181 + 1) % modulus == 0 || (chunkPos.field_9181 + 2) % modulus == 0 || (chunkPos.field_9181 + 3) % modulus == 0) {
                return Stream.of(pos);

            } else {

                return Stream.empty();
            }

        } else {
            return Stream.empty();
        }
    }

    public class_6798<?> method_39615() {
        return ModPlacementModifiers.AMBER_CHUNK;
    }
}
