/*
 * Rewrites the block state a carver returns from class_2939.method_36418, running after that
 * method and either keeping or replacing its result. It reads the biome source, biome registry and
 * sampler that NoiseChunkGeneratorMixin stores on the chunk's class_6568 through ModNoiseChunk, so
 * nothing changes until those are set. Only positions with method_10264 at -48 or lower in
 * PRESERVATION_BASINS or SUNKEN_SWAMP are altered.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2939;
import net.minecraft.class_5321;
import net.minecraft.class_5871;
import net.minecraft.class_5873;
import net.minecraft.class_6350;
import net.minecraft.class_6544;
import net.minecraft.class_6880;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.RunningOozeBlock;
import net.brarelia.adventure_catalyst.util.ModNoiseChunk;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2939.class)
public abstract class CarverMixin<C extends class_5871> {
    @Inject(method = "method_36418", at = @At("RETURN"), cancellable = true)
    private void inject(class_5873 context, C config, class_2338 pos, class_6350 sampler,
                        CallbackInfoReturnable<class_2680> cir) {


        // Cancelling without a new value keeps the state method_36418 produced, and every branch
        // below relies on method_10264 being at most -48.
        if (pos.method_10264() > -48) {
            cir.cancel();
            return;
        }
        boolean debug = false;

        class_2680 original = cir.getReturnValue();
        // The cast works because ChunkNoiseSamplerMixin makes class_6568 implement ModNoiseChunk.
        ModNoiseChunk noiseChunk = (ModNoiseChunk) context.field_35703;
        class_1966 biomeSource = noiseChunk.ac$getChunkBiomeSource();
        if (biomeSource != null) {
            class_2378<class_1959> biomes = noiseChunk.ac$getChunkBiomeRegistry();
            class_6544.class_6552 multiNoiseSampler = noiseChunk.ac$getChunkSampler();
            // The key comes from the first holder only, while the allMatch checks below test every
            // holder in the set.
            Set<class_6880<class_1959>> biome = biomeSource.method_8763(pos.method_10263(), pos.method_10264(), pos.method_10260(), 1, multiNoiseSampler);
            Optional<class_5321<class_1959>> biomeKey = biomes.method_29113(biome.iterator().next().comp_349());


            if (biomeKey.isEmpty()) {
                cir.cancel();
                return;
            }

            class_5321<class_1959> foundBiome = biomeKey.get();
            if (foundBiome == ModBiomes.PRESERVATION_BASINS) {
                // This is an identity check against the default state, so other states of
                // class_2246.field_10164 never match.
                if (original == class_2246.field_10164.method_9564()) {
                    if (pos.method_10264() < -59) {
                        cir.setReturnValue(class_2246.field_28888.method_9564());
                        return;
                    }
                    boolean onlyPres = biome.stream().allMatch(s -> s.method_40225(ModBiomes.PRESERVATION_BASINS));
                    if(onlyPres) {
                        // Positions under -59 returned above, so -59 to -52 becomes running ooze
                        // and -51 to -48 becomes field_10124. For example, -55 gives ooze and -50
                        // gives field_10124, while a mixed biome set keeps the original.
                        if (pos.method_10264() < -51) {
                            if(debug){
                                cir.setReturnValue(class_2246.field_10272.method_9564());

                            }else{
                                cir.setReturnValue(ModBlocks.RUNNING_OOZE_BLOCK.method_9564().method_11657(RunningOozeBlock.TOP, false));

                            }
                        }else {
                            cir.setReturnValue(class_2246.field_10124.method_9564());

                        }
                    }
                }
            } else if (foundBiome == ModBiomes.SUNKEN_SWAMP) {
                // Because higher positions returned earlier, this matches every position from -49
                // down, and matches -48 only when the original is the field_10164 default.
                if (original == class_2246.field_10164.method_9564() || pos.method_10264() < -48) {
                    if (pos.method_10264() < -59) {
                        cir.setReturnValue(class_2246.field_28888.method_9564());
                        return;
                    }
                    boolean onlySunken = biome.stream().allMatch(s -> s.method_40225(ModBiomes.SUNKEN_SWAMP));
                    // A set made only of SUNKEN_SWAMP gives field_10382, and a mixed set gives
                    // field_28888, the same state used below -59.
                    if(onlySunken){
                        if(debug){
                            cir.setReturnValue(class_2246.field_10060.method_9564());
                        }else{
                            cir.setReturnValue(class_2246.field_10382.method_9564());
                        }
                    }else {
                        cir.setReturnValue(class_2246.field_28888.method_9564());
                    }
                }
            }
        }
    }
}
