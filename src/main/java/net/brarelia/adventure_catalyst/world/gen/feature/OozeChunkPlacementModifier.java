/*
 * Placement modifier that passes its position through or drops it based on the chunk it lies in,
 * with modulus read from the config by CODEC. A position is dropped only when both chunk
 * coordinates are within 3 of a multiple of modulus, leaving 7x7-chunk gaps around each grid
 * point.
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

public class OozeChunkPlacementModifier extends class_6797 {
	public static final Codec<OozeChunkPlacementModifier> CODEC = RecordCodecBuilder.create(
			instance -> instance.group(
							Codec.INT.fieldOf("modulus").forGetter(modifier -> modifier.modulus)
					)
					.apply(instance, OozeChunkPlacementModifier::new)
	);

	private final int modulus;

	public OozeChunkPlacementModifier(int modulus) {
		this.modulus = modulus;
	}

	@Override
	public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
		var chunkPos = new class_1923(pos);
		// With modulus 16, chunk (18, 40) is kept: 16 lies within 3 of 18, but nothing from 37 to
		// 43 divides by 16. A zero modulus makes % throw ArithmeticException.
		if (((chunkPos.field_9181 - 3) % modulus != 0 && (chunkPos.field_9181 - 2) % modulus != 0 && (chunkPos.field_9181 - 1) % modulus != 0 && chunkPos.field_9181 % modulus != 0 && (chunkPos.field_9181 + 1) % modulus != 0 && (chunkPos.field_9181 + 2) % modulus != 0 && (chunkPos.field_9181 + 3) % modulus != 0) || ((chunkPos.field_9180 - 3) % modulus != 0 && (chunkPos.field_9180 - 2) % modulus != 0 && (chunkPos.field_9180 - 1) % modulus != 0 && chunkPos.field_9180 % modulus != 0 && (chunkPos.field_9180 + 1) % modulus != 0 && (chunkPos.field_9180 + 2) % modulus != 0 && (chunkPos.field_9180 + 3) % modulus != 0)) {
			return Stream.of(pos);
		}
		return Stream.empty();
	}

	@Override
	public class_6798<?> method_39615() {
		return ModPlacementModifiers.OOZE_CHUNK;
	}
}
