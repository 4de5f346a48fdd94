/*
 * Declares paired getters and setters for a biome source, a biome registry, a sampler and a block
 * position, so callers can store these four values on an implementing object and read them back
 * later.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_6544;

public interface ModNoiseChunk {
    class_1966 ac$getChunkBiomeSource();
    class_2378<class_1959> ac$getChunkBiomeRegistry();
    class_6544.class_6552 ac$getChunkSampler();
    class_2338 ac$getBlockPos();

    void ac$setChunkBiomeSource(class_1966 biomeSource);
    void ac$setChunkBiomeRegistry(class_2378<class_1959> biomeRegistry);
    void ac$setChunkSampler(class_6544.class_6552 sampler);
    void ac$setBlockPos(class_2338 blockPos);
}
