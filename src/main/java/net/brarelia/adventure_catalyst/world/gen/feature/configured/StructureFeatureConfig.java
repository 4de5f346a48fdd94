/*
 * Configuration for the structure feature, decoded by CODEC and validated by the compact
 * constructor so every instance holds at least one template id.
 */
package net.brarelia.adventure_catalyst.world.gen.feature.configured;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_3037;
import net.minecraft.class_5699;
import net.minecraft.class_6646;

public record StructureFeatureConfig(List<class_2960> structures, int yOffset, boolean requiresAir, Optional<class_2960> extendBottomStructure, Optional<class_6646> predicate, Optional<Integer> extraAirCheckAmount, Optional<Integer> extraAirCheckSpacing) implements class_3037 {


    /**
     * y_offset is bounded to -50..50 by the ranged codec and defaults to 0, requires_air defaults
     * to false, and the four optional keys decode to Optional.empty when absent.
     */
    public static final Codec<StructureFeatureConfig> CODEC = RecordCodecBuilder.create((instance) ->
            instance.group(
                            class_2960.field_25139.listOf().fieldOf("structures").forGetter(StructureFeatureConfig::structures),
                            class_5699.method_48766(-50, 50).fieldOf("y_offset").orElse(0).forGetter(StructureFeatureConfig::yOffset),
                            Codec.BOOL.fieldOf("requires_air").orElse(false).forGetter(StructureFeatureConfig::requiresAir),
                            class_2960.field_25139.optionalFieldOf("extended_bottom_structure").forGetter(StructureFeatureConfig::extendBottomStructure),
                            class_6646.field_35054.optionalFieldOf("predicate").forGetter(StructureFeatureConfig::predicate),
                            Codec.INT.optionalFieldOf("extra_air_check_amount").forGetter(StructureFeatureConfig::extraAirCheckAmount),
                            Codec.INT.optionalFieldOf("extra_air_check_spacing").forGetter(StructureFeatureConfig::extraAirCheckSpacing)
                    )
                    .apply(instance, StructureFeatureConfig::new)
    );

    /**
     * Because the codec builds instances through this constructor, a config with an empty
     * structures list fails while decoding with IllegalArgumentException instead of reaching the
     * feature, where its size is the bound of a random draw.
     */
    public StructureFeatureConfig{
        if( structures.isEmpty() )
        {
            throw new IllegalArgumentException( "Structure lists need at least one entry" );
        }
    }
}
