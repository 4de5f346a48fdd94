/*
 * Registers the mod's creative item group when the class is initialised: a static field builds the
 * group with a translated title, an icon stack and an entries callback, and holds the registered
 * result. registerItemGroups has an empty body, so calling it only triggers that initialisation.
 * The callback lists ModItems and ModBlocks entries one by one. Blocks and items go through the
 * same method_45421 call, and the call order fixes their order in the group.
 */
package net.brarelia.adventure_catalyst.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class ModItemGroup {

    /**
     * Registered in class_7923.field_44687 under the id
     * adventure_catalyst:adventure_catalyst_item_group, with its title taken from the translation
     * key itemgroup.adventure_catalyst.item_group. The icon and the entries are given as lambdas,
     * so this field's initialiser does not itself read the ModItems and ModBlocks fields they
     * name; those are read only when the lambdas run.
     */
    public static final class_1761 ADVENTURE_CATALYST_ITEM_GROUP = class_2378.method_10230(class_7923.field_44687,
            new class_2960("adventure_catalyst", "adventure_catalyst_item_group"),
            FabricItemGroup.builder().method_47321(class_2561.method_43471("itemgroup.adventure_catalyst.item_group"))
                    .method_47320(() ->  new class_1799(ModItems.PROTOTYPIUM)).method_47317((displayContext, entries) -> {
                        // Ooze entries come first: the ball item, then its blocks and the sticky
                        // blocks, followed by DRILL_BLOCK, PRESS_BLOCK and STOPLIGHT.
                        entries.method_45421(ModItems.OOZE_BALL);
                        entries.method_45421(ModBlocks.OOZE_BLOCK);
                        entries.method_45421(ModBlocks.RUNNING_OOZE_BLOCK);
                        entries.method_45421(ModBlocks.OOZE_RESIDUE);
                        entries.method_45421(ModBlocks.STICKY_PACKED_MUD);
                        entries.method_45421(ModBlocks.GLOBULE);
                        entries.method_45421(ModBlocks.STICKY_DRIPSTONE);
                        entries.method_45421(ModBlocks.DRILL_BLOCK);
                        entries.method_45421(ModBlocks.PRESS_BLOCK);
                        entries.method_45421(ModBlocks.STOPLIGHT);
                        // The AMBER entries run as glass, then the block family with stairs, slab
                        // and wall, then the brick family in the same order, then
                        // BUDDING_AMBER_BLOCK, the bead blocks and finally AMBER_SHARD.
                        entries.method_45421(ModBlocks.AMBER_GLASS);
                        entries.method_45421(ModBlocks.AMBER_GLASS_PANE);
                        entries.method_45421(ModBlocks.AMBER_BLOCK);
                        entries.method_45421(ModBlocks.AMBER_STAIRS);
                        entries.method_45421(ModBlocks.AMBER_SLAB);
                        entries.method_45421(ModBlocks.AMBER_WALL);
                        entries.method_45421(ModBlocks.AMBER_BRICKS);
                        entries.method_45421(ModBlocks.AMBER_BRICK_STAIRS);
                        entries.method_45421(ModBlocks.AMBER_BRICK_SLAB);
                        entries.method_45421(ModBlocks.AMBER_BRICK_WALL);
                        entries.method_45421(ModBlocks.BUDDING_AMBER_BLOCK);
                        entries.method_45421(ModBlocks.SMALL_AMBER_BEAD);
                        entries.method_45421(ModBlocks.MEDIUM_AMBER_BEAD);
                        entries.method_45421(ModBlocks.LARGE_AMBER_BEAD);
                        entries.method_45421(ModBlocks.AMBER_BEAD);
                        entries.method_45421(ModBlocks.RED_AMBER_BEAD);
                        entries.method_45421(ModBlocks.EXPERIENCE_AMBER_BEAD);
                        entries.method_45421(ModItems.AMBER_SHARD);
                        entries.method_45421(ModBlocks.ANT_HILL);
                        entries.method_45421(ModItems.ANT_PHEROMONES);
                        entries.method_45421(ModItems.BANDAGE);
                        entries.method_45421(ModItems.SNARROW);
                        entries.method_45421(ModItems.STICKY_BOMB);
                        // PANCAKE and CENTURY_EGG are listed here, apart from the other foods that
                        // start at MATCHA_BUBBLE_TEA, so moving them changes where they appear.
                        entries.method_45421(ModItems.PANCAKE);
                        entries.method_45421(ModItems.CENTURY_EGG);
                        entries.method_45421(ModItems.ENCHANTED_CENTURY_EGG);
                        entries.method_45421(ModItems.PANCAKE_MUSIC_DISC);
                        entries.method_45421(ModItems.BLAST_SMITHING_TEMPLATE);
                        entries.method_45421(ModItems.BABY_POTTERY_SHERD);
                        entries.method_45421(ModItems.CUBE_POTTERY_SHERD);
                        entries.method_45421(ModItems.BREATH_POTTERY_SHERD);
                        // Spawn eggs for OOZE, BOOMER, BABY_BOOMER and AMBER_ANT are grouped here,
                        // while the DRAGONFLY and DRENCHED eggs appear later in their own section.
                        entries.method_45421(ModItems.OOZE_SPAWN_EGG);
                        entries.method_45421(ModItems.BOOMER_SPAWN_EGG);
                        entries.method_45421(ModItems.BABY_BOOMER_SPAWN_EGG);
                        entries.method_45421(ModItems.AMBER_ANT_SPAWN_EGG);
                        // The SUNKEN section starts here and runs through the plant, lotus and
                        // moatstool blocks up to SUNKEN_SHROOMLIGHT.
                        entries.method_45421(ModBlocks.SUNKEN_MOSS_BLOCK);
                        entries.method_45421(ModBlocks.SUNKEN_MOSS_CARPET);
                        entries.method_45421(ModBlocks.SUNKEN_VINES);
                        entries.method_45421(ModBlocks.SUNKEN_SEAGRASS);
                        entries.method_45421(ModBlocks.FROGBIT);
                        entries.method_45421(ModBlocks.GIANT_LILYPAD);
                        entries.method_45421(ModItems.NYMPH_LOTUS_SEEDS);
                        entries.method_45421(ModBlocks.NYMPH_LOTUS);
                        entries.method_45421(ModBlocks.LESSER_LOTUS);
                        entries.method_45421(ModBlocks.MOATSTOOL);
                        entries.method_45421(ModBlocks.GIANT_MOATSTOOL_CAP);
                        entries.method_45421(ModBlocks.SUNKEN_SHROOMLIGHT);
                        entries.method_45421(ModItems.GEL_BALL);
                        entries.method_45421(ModBlocks.GEL_RESIDUE);
                        entries.method_45421(ModBlocks.POROUS_DEEPSLATE);
                        entries.method_45421(ModItems.DRAGONFLY_WING);
                        entries.method_45421(ModItems.DRENCHED_BUCKET);
                        entries.method_45421(ModItems.DRAGONFLY_SPAWN_EGG);
                        entries.method_45421(ModItems.DRENCHED_SPAWN_EGG);
                        // SLICK_BALL heads the slick blocks and SLICKSTEP items, and the GEL armor
                        // items follow; SLICK_BALL and GEL_BALL are the repair items of the
                        // SLICKSTEP and GELFIST materials.
                        entries.method_45421(ModItems.SLICK_BALL);
                        entries.method_45421(ModBlocks.SLICK_BLOCK);
                        entries.method_45421(ModBlocks.SLICK_SMEAR);
                        entries.method_45421(ModItems.SLICKSTEP_SOLES);
                        entries.method_45421(ModItems.SLICKSTEP_BOOTS);
                        entries.method_45421(ModItems.GEL_PADDED_KNUCKLES);
                        entries.method_45421(ModItems.GELFIST_GAUNTLET);
                        entries.method_45421(ModItems.GOLDEN_UPGRADE_SMITHING_TEMPLATE);
                        entries.method_45421(ModItems.MATCHA_BUBBLE_TEA);
                        entries.method_45421(ModItems.TARO_BUBBLE_TEA);
                        entries.method_45421(ModItems.ENCHORUS_PIE);
                        entries.method_45421(ModItems.LUSTROUS_STEW);
                        entries.method_45421(ModItems.GLOWBERRY_JAM);
                        entries.method_45421(ModItems.SWEET_BERRY_JAM);
                        entries.method_45421(ModItems.WATERCRESS_STEW);
                        // The marshmallow entries go from raw, through ROASTED_MARSHMALLOW_1 to
                        // _4, to BURNT_MARSHMALLOW, so the group shows them in that sequence.
                        entries.method_45421(ModItems.MARSHMALLOW);
                        entries.method_45421(ModItems.ROASTED_MARSHMALLOW_1);
                        entries.method_45421(ModItems.ROASTED_MARSHMALLOW_2);
                        entries.method_45421(ModItems.ROASTED_MARSHMALLOW_3);
                        entries.method_45421(ModItems.ROASTED_MARSHMALLOW_4);
                        entries.method_45421(ModItems.BURNT_MARSHMALLOW);
                    }).method_47324());

    /**
     * Invoking any static method of this class initialises it, which runs the registration in the
     * ADVENTURE_CATALYST_ITEM_GROUP initialiser; a second call does nothing more because a class
     * is initialised only once.
     */
    public static void registerItemGroups() {}
}
