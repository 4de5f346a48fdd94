/*
 * Feeds biome data into noise generation and replaces sampled block states in the lowest layers of
 * two biomes. After method_38327 returns, the chunk's class_6568 receives a biome source, a biome
 * registry and a sampler through ModNoiseChunk. Inside method_33754, each block's position is
 * stored just before method_40536 is called, and the redirect of that same call reads the position
 * and biome data back to pick a state. CarverMixin reads the same stored data, so both depend on
 * the first step having run for the chunk.
 */
package net.brarelia.adventure_catalyst.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_3754;
import net.minecraft.class_5138;
import net.minecraft.class_5284;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_6568;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_7138;
import net.minecraft.class_7924;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.RunningOozeBlock;
import net.brarelia.adventure_catalyst.util.ModNoiseChunk;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3754.class)
public abstract class NoiseChunkGeneratorMixin extends class_2794 {
    @Shadow
    @Final
    private class_6880<class_5284> field_24774;
    /**
     * Positions with method_10264 at or below presYLevel check both biomes, while those above it
     * but at or below swampYLevel check only SUNKEN_SWAMP.
     */
    @Unique
    int presYLevel = -52;
    @Unique
    int swampYLevel = -49;


    public NoiseChunkGeneratorMixin(class_1966 biomeSource) {
        super(biomeSource);
    }

    @Shadow
    protected abstract class_6568 method_41537(class_2791 chunk, class_5138 structureAccessor, class_6748 blender, class_7138 noiseConfig);

    // Hands the biome source, biome registry and sampler to the chunk's noise sampler for later lookups
    @Inject(method = "method_38327", at = @At("RETURN"))
    private void inject(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk, CallbackInfo ci) {
        // method_38255 is given a factory that calls the shadowed method_41537. The data stored
        // below reaches method_33754 and the carver only if they use this same sampler object.
        class_6568 chunkNoiseSampler = chunk.method_38255(loadingChunk -> this.method_41537(loadingChunk, structureAccessor, blender, noiseConfig));
        ModNoiseChunk noiseChunk = (ModNoiseChunk) chunkNoiseSampler;

        noiseChunk.ac$setChunkBiomeSource(this.field_12761);
        // Later lookups turn a biome value into its key through this registry, so a biome with no
        // entry yields no key and leaves the state unchanged.
        noiseChunk.ac$setChunkBiomeRegistry(structureAccessor.method_41036().method_30530(class_7924.field_41236));
        noiseChunk.ac$setChunkSampler(chunkNoiseSampler.method_40531(noiseConfig.method_42370(), field_24774.comp_349().comp_538()));
    }

    // Records the position of the block about to be sampled
    @Inject(method = "method_33754", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_6568;method_40536()Lnet/minecraft/class_2680;", shift = At.Shift.BEFORE))
    private void inject(class_6748 blender, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk, int minimumCellY, int cellHeight,
                        CallbackInfoReturnable<class_2791> cir,
                        @Local class_6568 chunkNoiseSampler,
                        @Local(ordinal = 13) int blockY,
                        @Local(ordinal = 17) int blockX,
                        @Local(ordinal = 20) int blockZ) {
        // The @Local ordinals select the 14th, 18th and 21st int locals of method_33754, so this
        // handler depends on that method's exact local layout.
        ModNoiseChunk noiseChunk = (ModNoiseChunk) chunkNoiseSampler;
        class_2338 blockPos = new class_2338(blockX, blockY, blockZ);
        // Because this code is inserted just before the invoke, the write happens before the
        // redirect below reads the position for the same call.
        noiseChunk.ac$setBlockPos(blockPos);
    }

    /**
     * The handler calls method_40536 itself first, so the sampler's normal work always runs and
     * only the returned state may be swapped.
     */
    @Redirect(method = "method_33754", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_6568;method_40536()Lnet/minecraft/class_2680;"))
    private class_2680 inject(class_6568 instance) {

        ModNoiseChunk noiseChunk = (ModNoiseChunk) instance;
        class_2338 blockPos = noiseChunk.ac$getBlockPos();
        class_2680 blockState = instance.method_40536();
        // A null position means nothing has been written yet for this sampler, and a null state is
        // passed on as it is.
        if (blockPos == null || blockState == null) {
            return blockState;
        }
        boolean debug = false;


        // At -52 or lower the state is replaced whatever it was: PRESERVATION_BASINS gives running
        // ooze with TOP false, SUNKEN_SWAMP gives class_2246.field_10382, and other biomes keep
        // the sampled state. For example, -60 in SUNKEN_SWAMP becomes field_10382.
        if (blockPos.method_10264() <= presYLevel) {
            class_1966 biomeSource = noiseChunk.ac$getChunkBiomeSource();
            class_2378<class_1959> biomes = noiseChunk.ac$getChunkBiomeRegistry();
            class_6544.class_6552 sampler = noiseChunk.ac$getChunkSampler();
            if (biomeSource == null) {
                return blockState;
            }

            Set<class_6880<class_1959>> biome = biomeSource.method_8763(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260(), 0, sampler);
            Optional<class_5321<class_1959>> biomeKey = biomes.method_29113(biome.iterator().next().comp_349());
            if (biomeKey.isPresent() && biomeKey.get() == ModBiomes.PRESERVATION_BASINS) {
                if(debug){
                  return class_2246.field_10227.method_9564();

                }else{
                    return ModBlocks.RUNNING_OOZE_BLOCK.method_9564().method_11657(RunningOozeBlock.TOP, false);

                }
            }else if (biomeKey.isPresent() && biomeKey.get() == ModBiomes.SUNKEN_SWAMP) {
                if(debug){
                    return class_2246.field_10271.method_9564();
                }else{
                    return class_2246.field_10382.method_9564();
                }

            }
        }
        else if (blockPos.method_10264() <= swampYLevel) {
            class_1966 biomeSource = noiseChunk.ac$getChunkBiomeSource();
            class_2378<class_1959> biomes = noiseChunk.ac$getChunkBiomeRegistry();
            class_6544.class_6552 sampler = noiseChunk.ac$getChunkSampler();
            if (biomeSource == null) {
                return blockState;
            }

            Set<class_6880<class_1959>> biome = biomeSource.method_8763(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260(), 0, sampler);
            Optional<class_5321<class_1959>> biomeKey = biomes.method_29113(biome.iterator().next().comp_349());
            if (biomeKey.isPresent() && biomeKey.get() == ModBiomes.SUNKEN_SWAMP) {
                if(debug){
                    return class_2246.field_10271.method_9564();
                }else{
                    return class_2246.field_10382.method_9564();
                }

            }
        }
        return blockState;
    }
}
