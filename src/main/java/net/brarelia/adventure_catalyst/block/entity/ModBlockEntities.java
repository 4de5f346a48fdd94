/*
 * Registers four block entity types in class_7923.field_41181 under the adventure_catalyst
 * namespace, each tied to its constructor and to one block from ModBlocks. Registration happens in
 * the static field initializers, so it takes place when this class is first initialized.
 */
package net.brarelia.adventure_catalyst.block.entity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class ModBlockEntities {

        public static final class_2591<AnthillBlockEntity> ANTHILL =
                        class_2378.method_10230(class_7923.field_41181,
                                        new class_2960("adventure_catalyst", "anthill_block_entity"),
                                        FabricBlockEntityTypeBuilder.create(AnthillBlockEntity::new,
                                                        ModBlocks.ANT_HILL).build(null));

        public static final class_2591<PorousDeepslateBlockEntity> POROUS_DEEPSLATE =
                        class_2378.method_10230(
                                        class_7923.field_41181,
                                        new class_2960("adventure_catalyst", "porous_deepslate_block_entity"),
                                        FabricBlockEntityTypeBuilder.create(PorousDeepslateBlockEntity::new,
                                                        ModBlocks.POROUS_DEEPSLATE).build(null));

        public static final class_2591<PressBlockEntity> PRESS_BLOCK_ENTITY =
                class_2378.method_10230(
                        class_7923.field_41181,
                        new class_2960("adventure_catalyst", "press_block_entity"),
                        FabricBlockEntityTypeBuilder.create(PressBlockEntity::new, ModBlocks.PRESS_BLOCK).build()
                );

        /**
         * The id string is the key this type is registered under, so changing it changes that key.
         */
        public static final class_2591<ExperienceAmberBeadBlockEntity> EXPERIENCE_AMBER_BEAD =
                class_2378.method_10230(
                        class_7923.field_41181,
                        new class_2960("adventure_catalyst", "experience_amber_bead"),
                        FabricBlockEntityTypeBuilder.create(ExperienceAmberBeadBlockEntity::new,
                                ModBlocks.EXPERIENCE_AMBER_BEAD).build()
                );


        /**
         * The body is empty: calling it only triggers class initialization, which runs the
         * registrations above.
         */
        public static void registerBlockEntities() {
        }
}
