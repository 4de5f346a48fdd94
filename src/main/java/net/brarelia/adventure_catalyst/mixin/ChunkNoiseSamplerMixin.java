/*
 * Adds per-sampler storage to class_6568 and implements ModNoiseChunk, so other mixins can reach
 * that storage through a cast. NoiseChunkGeneratorMixin fills the biome source, registry and
 * sampler fields when a chunk's sampler is set up, and it overwrites the position before each
 * block state is sampled. Its redirect and CarverMixin read these fields back. Every field stays
 * null until its setter runs, and the readers test the biome source or position for null before
 * use.
 */
package net.brarelia.adventure_catalyst.mixin;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_6544;
import net.minecraft.class_6568;
import net.brarelia.adventure_catalyst.util.ModNoiseChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_6568.class)
public abstract class ChunkNoiseSamplerMixin implements ModNoiseChunk {

    @Unique
    private class_1966 chunkBiomeSource;
    @Unique
    private class_2378<class_1959> chunkBiomeRegistry;
    @Unique
    private class_6544.class_6552 chunkSampler;

    /**
     * Holds only the latest position written, so it matches the block being sampled only when it
     * is read right after the write, as the redirect in NoiseChunkGeneratorMixin does.
     */
    @Unique
    private class_2338 blockPos;

    @Override
    @Unique
    public class_1966 ac$getChunkBiomeSource() {
        return this.chunkBiomeSource;
    }

    @Override
    @Unique
    public void ac$setChunkBiomeSource(class_1966 biomeSource) {
        this.chunkBiomeSource = biomeSource;
    }

    @Override
    @Unique
    public class_2378<class_1959> ac$getChunkBiomeRegistry() {
        return this.chunkBiomeRegistry;
    }

    @Override
    @Unique
    public void ac$setChunkBiomeRegistry(class_2378<class_1959> biomeRegistry) {
        this.chunkBiomeRegistry = biomeRegistry;
    }

    @Override
    @Unique
    public class_6544.class_6552 ac$getChunkSampler() {
        return this.chunkSampler;
    }

    @Override
    @Unique
    public void ac$setChunkSampler(class_6544.class_6552 sampler) {
        this.chunkSampler = sampler;
    }


    @Override
    @Unique
    public class_2338 ac$getBlockPos() {
        return blockPos;
    }

    @Override
    @Unique
    public void ac$setBlockPos(class_2338 blockPos) {
        this.blockPos = blockPos;
    }
}
