package net.brarelia.adventure_catalyst.mixin;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6544;
import net.minecraft.class_6554;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * These entries are added at TAIL to the same consumer as vanilla's, so they join vanilla's list
 * without changing vanilla's entries.
 */
@Mixin(class_6554.class)
public abstract class VanillaBiomeParametersMixin {

    @Inject(method = "method_38199", at = @At("TAIL"))
    private void ac$addCaveBiomes(
            Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters,
            CallbackInfo ci
    ) {
        // Placement of the cave biomes:
        // These parameter mappings determine WHERE in the underground the cave biomes appear.
        // Depth is pinned to about 1.0 so they only appear underground.

        // Sunken Swamp placement:
        // - Temperature: -0.1 to 1.0
        // - Humidity: decent to high
        // - Continentalness: -0.5 to 0.5
        // - Erosion: -0.1 to 1.0
        // - Weirdness: -1.0 to -0.25, offset 0
        class_6544.class_6546 temperatureSS = class_6544.class_6546.method_38121(-0.10f, 1.0f);
        class_6544.class_6546 humiditySS = class_6544.class_6546.method_38121(0.05f, 1.0f);
        class_6544.class_6546 continentalnessSS = class_6544.class_6546.method_38121(-0.5f, 0.5f);
        class_6544.class_6546 erosionSS = class_6544.class_6546.method_38121(-0.1f, 1.0f);
        class_6544.class_6546 weirdnessSS = class_6544.class_6546.method_38121(-1.0f, -0.25f);
        float offset = 0.0f;

        // Build the noise hypercube for the biome
        class_6544.class_4762 sunkenParam = class_6544.method_38118(
                temperatureSS,
                humiditySS,
                continentalnessSS,
                erosionSS,
                class_6544.class_6546.method_38121(0.9999f, 1.0001f),
                weirdnessSS,
                offset
        );

        // Add Sunken Swamp into the parameters consumer
        parameters.accept(Pair.of(sunkenParam, ModBiomes.SUNKEN_SWAMP));

        // Preservation Basins placement:
        // - Temperature: cool-to-mild
        // - Humidity: low to moderate
        // - Continentalness: mid-high
        // - Erosion: -0.375 to 0.45
        // - Weirdness: -1.0 to -0.2, offset 0
        class_6544.class_6546 temperaturePB = class_6544.class_6546.method_38121(-0.35f, 0.25f);
        // These ranges overlap Sunken Swamp in every axis: temperature -0.10 to 0.25, humidity
        // 0.05 to 0.30, continentalness 0.10 to 0.5, erosion -0.1 to 0.45, weirdness -1.0 to
        // -0.25, and the same depth. Where all of these hold, both cubes match.
        class_6544.class_6546 humidityPB = class_6544.class_6546.method_38121(-0.35f, 0.30f);
        class_6544.class_6546 continentalnessPB = class_6544.class_6546.method_38121(0.10f, 1.0f);
        class_6544.class_6546 erosionPB = class_6544.class_6546.method_38121(-0.375f, 0.45f);
        class_6544.class_6546 weirdnessPB = class_6544.class_6546.method_38121(-1.0f, -0.20f);
        // The offset is set again here so that any change made for the first cube does not carry
        // over to this one.
        offset = 0.0f;

        // The depth range of 0.9999 to 1.0001 is 0.0002 wide and centred on 1.0, the same as for
        // Sunken Swamp.
        class_6544.class_4762 preservationParam = class_6544.method_38118(
                temperaturePB,
                humidityPB,
                continentalnessPB,
                erosionPB,
                class_6544.class_6546.method_38121(0.9999f, 1.0001f),
                weirdnessPB,
                offset
        );

        // Add Preservation Basins into the parameters consumer
        parameters.accept(Pair.of(preservationParam, ModBiomes.PRESERVATION_BASINS));
    }
}
