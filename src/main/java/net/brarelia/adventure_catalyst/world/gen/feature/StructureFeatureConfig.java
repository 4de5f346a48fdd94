/*
 * Holds the settings StructureFeature reads, decoded by CODEC. The compact constructor validates
 * them, so every instance, decoded or built directly, has a non-empty structures list and a
 * collision tag whenever the spacing is positive.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_3037;
import net.minecraft.class_5699;
import net.minecraft.class_6646;

public record StructureFeatureConfig(List<class_2960> structures, int yOffset, boolean requiresAir, Optional<class_2960> extendBottomStructure, Optional<class_6646> predicate, Optional<Integer> minHorizontalSpacing, Optional<class_2960> spacingCollisionTag) implements class_3037 {
    /**
     * Only structures is required. y_offset must lie in −50 to 50 and defaults to 0, requires_air
     * defaults to false, and the four optional keys stay empty when absent.
     */
    public static final Codec<StructureFeatureConfig> CODEC = RecordCodecBuilder.create((instance) -> instance.group(class_2960.field_25139.listOf().fieldOf("structures").forGetter(StructureFeatureConfig::structures), class_5699.method_48766(-50, 50).fieldOf("y_offset").orElse(0).forGetter(StructureFeatureConfig::yOffset), Codec.BOOL.fieldOf("requires_air").orElse(false).forGetter(StructureFeatureConfig::requiresAir), class_2960.field_25139.optionalFieldOf("extended_bottom_structure").forGetter(StructureFeatureConfig::extendBottomStructure), class_6646.field_35054.optionalFieldOf("predicate").forGetter(StructureFeatureConfig::predicate), Codec.INT.optionalFieldOf("min_horizontal_spacing").forGetter(StructureFeatureConfig::minHorizontalSpacing), class_2960.field_25139.optionalFieldOf("spacing_collision_tag").forGetter(StructureFeatureConfig::spacingCollisionTag)).apply(instance, StructureFeatureConfig::new));

    /**
     * Runs during codec decoding too, because apply passes this constructor. A
     * min_horizontal_spacing of 0 with no tag is accepted, since the spacing search skips
     * non-positive values.
     */
    public StructureFeatureConfig {
        if (structures.isEmpty()) {
            throw new IllegalArgumentException("Structure lists need at least one entry");
        } else if (minHorizontalSpacing.isPresent() && minHorizontalSpacing.get() > 0 && spacingCollisionTag.isEmpty()) {
            throw new IllegalArgumentException("min_horizontal_spacing requires spacing_collision_tag");
        }
    }
}
