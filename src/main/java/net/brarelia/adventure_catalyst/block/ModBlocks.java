/*
 * Creates and registers the blocks declared here under the namespace "adventure_catalyst", as
 * public static final fields that are filled in declaration order when the class is first
 * initialized. Each field passes a name and a block to one of three helpers. The block's settings
 * usually start as a copy of an existing block's FabricBlockSettings and are then adjusted.
 * registerBlock adds a plain class_1747 item for the block, registerBlockWithCustomItem builds the
 * item through a supplied factory, and registerBlockWithoutBlockItem registers the block alone.
 * The always and never predicates serve settings that take a per-position check, and
 * registerModBlocks gives callers a way to trigger the initialization.
 */
package net.brarelia.adventure_catalyst.block;

import java.util.function.Function;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1294;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1841;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2362;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2577;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5541;
import net.minecraft.class_5542;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.block.custom.AmberBead;
import net.brarelia.adventure_catalyst.block.custom.AmberBeadBabyBlock;
import net.brarelia.adventure_catalyst.block.custom.AmberBlock;
import net.brarelia.adventure_catalyst.block.custom.AmberSlabBlock;
import net.brarelia.adventure_catalyst.block.custom.AmberStairsBlock;
import net.brarelia.adventure_catalyst.block.custom.AmberWallBlock;
import net.brarelia.adventure_catalyst.block.custom.AnthillBlock;
import net.brarelia.adventure_catalyst.block.custom.BuddingAmberBlock;
import net.brarelia.adventure_catalyst.block.custom.BuddingRubyBlock;
import net.brarelia.adventure_catalyst.block.custom.BuddingSapphireBlock;
import net.brarelia.adventure_catalyst.block.custom.DrillBlock;
import net.brarelia.adventure_catalyst.block.custom.ExperienceAmberBeadBlock;
import net.brarelia.adventure_catalyst.block.custom.FrogbitBlock;
import net.brarelia.adventure_catalyst.block.custom.GelBlock;
import net.brarelia.adventure_catalyst.block.custom.GelResidue;
import net.brarelia.adventure_catalyst.block.custom.GiantLilypadBlock;
import net.brarelia.adventure_catalyst.block.custom.Globule;
import net.brarelia.adventure_catalyst.block.custom.LesserLotusBlock;
import net.brarelia.adventure_catalyst.block.custom.LotusLilyPadBlock;
import net.brarelia.adventure_catalyst.block.custom.MoatstoolBlock;
import net.brarelia.adventure_catalyst.block.custom.MoatstoolCapBlock;
import net.brarelia.adventure_catalyst.block.custom.NymphLotusBlock;
import net.brarelia.adventure_catalyst.block.custom.NymphLotusCropBlock;
import net.brarelia.adventure_catalyst.block.custom.OozeBlock;
import net.brarelia.adventure_catalyst.block.custom.OozeResidue;
import net.brarelia.adventure_catalyst.block.custom.PorousDeepslateBlock;
import net.brarelia.adventure_catalyst.block.custom.PressBlock;
import net.brarelia.adventure_catalyst.block.custom.RedAmberBead;
import net.brarelia.adventure_catalyst.block.custom.RunningOozeBlock;
import net.brarelia.adventure_catalyst.block.custom.SlickSmear;
import net.brarelia.adventure_catalyst.block.custom.StickyDripstone;
import net.brarelia.adventure_catalyst.block.custom.StickyPackedMudBlock;
import net.brarelia.adventure_catalyst.block.custom.Stoplight;
import net.brarelia.adventure_catalyst.block.custom.SunkenMossBlock;
import net.brarelia.adventure_catalyst.block.custom.SunkenSeagrassBlock;
import net.brarelia.adventure_catalyst.block.custom.SunkenVines;
import net.brarelia.adventure_catalyst.block.custom.TallSunkenSeagrassBlock;
import net.brarelia.adventure_catalyst.item.FrogbitItem;
import net.brarelia.adventure_catalyst.item.custom.LesserLotusItem;
import net.brarelia.adventure_catalyst.world.gen.feature.ModConfiguredFeatures;

/**
 * Some fields read fields declared above them. The two potted blocks wrap LESSER_LOTUS and
 * NYMPH_LOTUS, AMBER_STAIRS takes a state of AMBER_BLOCK, and the slab, wall and brick variants
 * derive settings from AMBER_BLOCK, AMBER_STAIRS or AMBER_BRICKS. Moving one of these above its
 * source would either fail to compile, for the unqualified references, or read null during static
 * initialization, for the ModBlocks-qualified ones.
 */
public class ModBlocks {
    public static final class_2248 SUNKEN_MOSS_BLOCK = registerBlock("sunken_moss_block", new SunkenMossBlock(FabricBlockSettings.copyOf(class_2246.field_28681).mapColor(class_3620.field_16004).sounds(class_2498.field_37640)));
    public static final class_2248 SUNKEN_MOSS_CARPET = registerBlock("sunken_moss_carpet", new class_2577(FabricBlockSettings.copyOf(class_2246.field_28680).mapColor(class_3620.field_16004).sounds(class_2498.field_37640)));
    public static final class_2248 SUNKEN_SEAGRASS = registerBlock("sunken_seagrass", new SunkenSeagrassBlock(FabricBlockSettings.copyOf(class_2246.field_10376)));
    /**
     * Goes through registerBlockWithoutBlockItem, so no item is registered under
     * "tall_sunken_seagrass"; unlike the plain seagrass above, the copied settings also get
     * ticksRandomly.
     */
    public static final class_2248 TALL_SUNKEN_SEAGRASS = registerBlockWithoutBlockItem("tall_sunken_seagrass", new TallSunkenSeagrassBlock(FabricBlockSettings.copyOf(class_2246.field_10238).ticksRandomly()));
    public static final class_2248 SUNKEN_VINES = registerBlock("sunken_vines", new SunkenVines(FabricBlockSettings.copyOf(class_2246.field_28681).mapColor(class_3620.field_16004).ticksRandomly().burnable().pistonBehavior(class_3619.field_15971).noCollision().nonOpaque()));
    /**
     * The FrogbitItem factory receives this FrogbitBlock instance, and the item is registered
     * under the same name as the block.
     */
    public static final class_2248 FROGBIT = registerBlockWithCustomItem("frogbit", new FrogbitBlock(FabricBlockSettings.copyOf(class_2246.field_10588).mapColor(class_3620.field_15995).noCollision()), block -> new FrogbitItem(block, new FabricItemSettings()));
    /**
     * Luminance depends on the state: a state whose HAS_FLOWER property is true gives 8 and any
     * other gives 0. The item is a class_1841 built by the factory rather than the default
     * class_1747.
     */
    public static final class_2248 GIANT_LILYPAD = registerBlockWithCustomItem("giant_lilypad", new GiantLilypadBlock(FabricBlockSettings.copyOf(class_2246.field_10588).mapColor(class_3620.field_15995).luminance(state -> state.method_11654(GiantLilypadBlock.HAS_FLOWER) ? 8 : 0).ticksRandomly().strength(5, 8)), block -> new class_1841(block, new FabricItemSettings()));
    /**
     * No item is registered for this block; it ticks randomly and has a fixed luminance of 6.
     */
    public static final class_2248 LOTUS_LILY_PAD = registerBlockWithoutBlockItem("lotus_lily_pad", new LotusLilyPadBlock(FabricBlockSettings.copyOf(class_2246.field_10588).ticksRandomly().luminance(6)));
    /**
     * The LesserLotusBlock constructor takes class_1294.field_5925 and 60 ahead of its settings,
     * and its item comes from LesserLotusItem instead of the default wrapper.
     */
    public static final class_2248 LESSER_LOTUS = registerBlockWithCustomItem("lesser_lotus", new LesserLotusBlock(class_1294.field_5925, 60, FabricBlockSettings.copyOf(class_2246.field_10086).mapColor(class_3620.field_16026).luminance(6).ticksRandomly()), block -> new LesserLotusItem(block, new FabricItemSettings()));
    /**
     * Wraps the LESSER_LOTUS field, which has already been assigned by the line above, and gets no
     * item of its own.
     */
    public static final class_2248 POTTED_LESSER_LOTUS = registerBlockWithoutBlockItem("potted_lesser_lotus", new class_2362(ModBlocks.LESSER_LOTUS, FabricBlockSettings.copyOf(class_2246.field_33918).breakInstantly().nonOpaque().pistonBehavior(class_3619.field_15971)));
    /**
     * The item factory adds a method_7894 call with class_1814.field_8903 to its
     * FabricItemSettings, which no other item built here receives.
     */
    public static final class_2248 NYMPH_LOTUS = registerBlockWithCustomItem("nymph_lotus", new NymphLotusBlock(FabricBlockSettings.copyOf(class_2246.field_28677).luminance(8)), block -> new class_1841(block, new FabricItemSettings().method_7894(class_1814.field_8903)));
    /**
     * Repeats NYMPH_LOTUS's luminance of 8 and passes the method_26232 method reference to
     * emissiveLighting, so the pot keeps the settings that differ from a plain copy of
     * class_2246.field_33918.
     */
    public static final class_2248 POTTED_NYMPH_LOTUS = registerBlockWithoutBlockItem("potted_nymph_lotus", new class_2362(ModBlocks.NYMPH_LOTUS, FabricBlockSettings.copyOf(class_2246.field_33918).breakInstantly().nonOpaque().pistonBehavior(class_3619.field_15971).luminance(8).emissiveLighting(class_4970.class_4971::method_26232)));
    /**
     * The crop has no item and sets offset to class_4970.class_2250.field_10657, a different
     * offset value from the one the amber beads use.
     */
    public static final class_2248 NYMPH_LOTUS_CROP = registerBlockWithoutBlockItem("nymph_lotus_crop", new NymphLotusCropBlock(FabricBlockSettings.copyOf(class_2246.field_42749).luminance(8).offset(class_4970.class_2250.field_10657)));
    /**
     * Luminance reads the DOUBLE property: a state where it is true gives 8, otherwise 6.
     * postProcess receives always, so its check returns true for every state and position.
     * ModConfiguredFeatures.GIANT_MOATSTOOL is handed to the constructor as a second argument, so
     * that class's field is read while this one initializes.
     */
    public static final class_2248 MOATSTOOL = registerBlock("moatstool", new MoatstoolBlock(FabricBlockSettings.copyOf(class_2246.field_10251).luminance(state -> state.method_11654(MoatstoolBlock.DOUBLE) ? 8 : 6).mapColor(class_3620.field_16026).nonOpaque().noCollision().ticksRandomly().breakInstantly().sounds(class_2498.field_11535).postProcess(ModBlocks::always).pistonBehavior(class_3619.field_15971) , ModConfiguredFeatures.GIANT_MOATSTOOL));
    public static final class_2248 GIANT_MOATSTOOL_CAP = registerBlock("giant_moatstool_cap",new MoatstoolCapBlock(FabricBlockSettings.copyOf(class_2246.field_10126).luminance(8).mapColor(class_3620.field_16026).instrument(class_2766.field_12651).strength(0.2f).sounds(class_2498.field_11547).burnable()));
    /**
     * A plain class_2248 whose luminance lambda ignores the state and always returns 8, unlike the
     * state-dependent lambdas above.
     */
    public static final class_2248 SUNKEN_SHROOMLIGHT = registerBlock("sunken_shroomlight", new class_2248(FabricBlockSettings.copyOf(class_2246.field_22122).mapColor(class_3620.field_16026).luminance(state -> 8)));
    public static final class_2248 TURQUOISE_BLOCK = registerBlock("turquoise_block", new class_5541(FabricBlockSettings.copyOf(class_2246.field_27159).mapColor(class_3620.field_16026)));
    public static final class_2248 SAPPHIRE_BLOCK = registerBlock("sapphire_block", new class_5541(FabricBlockSettings.copyOf(class_2246.field_27159).mapColor(class_3620.field_15984)));
    /**
     * BuddingSapphireBlock copies class_2246.field_27160 while the plain and cluster blocks around
     * it copy field_27159 and field_27161, all recolored with field_15984.
     */
    public static final class_2248 BUDDING_SAPPHIRE = registerBlock("budding_sapphire", new BuddingSapphireBlock(FabricBlockSettings.copyOf(class_2246.field_27160).mapColor(class_3620.field_15984)));
    /**
     * The cluster and the three bud sizes below form a series on the first constructor argument,
     * 7, 5, 4 and 3, while the second stays 3. The cluster sets luminance 5 through the named
     * Fabric setter.
     */
    public static final class_2248 SAPPHIRE_CLUSTER = registerBlock("sapphire_cluster", new class_5542(7, 3, FabricBlockSettings.copyOf(class_2246.field_27161).mapColor(class_3620.field_15984).luminance(state -> 5).pistonBehavior(class_3619.field_15971)));
    /**
     * The bud lines build their settings with the chained method_9630, method_31710, method_51369,
     * method_9631 and method_50012 calls instead of copyOf and the named setters. The constant
     * lambda they pass to method_9631 steps down 4, 2, 1 for large, medium and small.
     */
    public static final class_2248 LARGE_SAPPHIRE_BUD = registerBlock("large_sapphire_bud", new class_5542(5, 3, FabricBlockSettings.method_9630(class_2246.field_27161).method_31710(class_3620.field_15984).method_51369().method_9631(state -> 4).method_50012(class_3619.field_15971)));
    public static final class_2248 MEDIUM_SAPPHIRE_BUD = registerBlock("medium_sapphire_bud", new class_5542(4, 3, FabricBlockSettings.method_9630(class_2246.field_27161).method_31710(class_3620.field_15984).method_51369().method_9631(state -> 2).method_50012(class_3619.field_15971)));
    public static final class_2248 SMALL_SAPPHIRE_BUD = registerBlock("small_sapphire_bud", new class_5542(3, 3, FabricBlockSettings.method_9630(class_2246.field_27161).method_31710(class_3620.field_15984).method_51369().method_9631(state -> 1).method_50012(class_3619.field_15971)));
    public static final class_2248 RUBY_BLOCK = registerBlock("ruby_block", new class_5541(FabricBlockSettings.copyOf(class_2246.field_27159).mapColor(class_3620.field_16020)));
    public static final class_2248 BUDDING_RUBY = registerBlock("budding_ruby", new BuddingRubyBlock(FabricBlockSettings.copyOf(class_2246.field_27160).mapColor(class_3620.field_16020)));
    public static final class_2248 RUBY_CLUSTER = registerBlock("ruby_cluster", new class_5542(7, 3, FabricBlockSettings.copyOf(class_2246.field_27161).mapColor(class_3620.field_16020).luminance(state -> 5).pistonBehavior(class_3619.field_15971)));
    public static final class_2248 LARGE_RUBY_BUD = registerBlock("large_ruby_bud", new class_5542(5, 3, FabricBlockSettings.method_9630(class_2246.field_27161).method_31710(class_3620.field_16020).method_51369().method_9631(state -> 4).method_50012(class_3619.field_15971)));
    public static final class_2248 MEDIUM_RUBY_BUD = registerBlock("medium_ruby_bud", new class_5542(4, 3, FabricBlockSettings.method_9630(class_2246.field_27161).method_31710(class_3620.field_16020).method_51369().method_9631(state -> 2).method_50012(class_3619.field_15971)));
    public static final class_2248 SMALL_RUBY_BUD = registerBlock("small_ruby_bud", new class_5542(3, 3, FabricBlockSettings.method_9630(class_2246.field_27161).method_31710(class_3620.field_16020).method_51369().method_9631(state -> 1).method_50012(class_3619.field_15971)));
    public static final class_2248 RED_LIMESTONE = registerBlock("red_limestone", new class_2248(FabricBlockSettings.copyOf(class_2246.field_27114)));
    public static final class_2248 POROUS_DEEPSLATE = registerBlock("porous_deepslate", new PorousDeepslateBlock(FabricBlockSettings.copyOf(class_2246.field_28888).ticksRandomly()));
    /**
     * SLICK_BLOCK and SLICK_SMEAR copy the same source block; the smear adds notSolid,
     * breakInstantly, a different sound group and slipperiness 0.9F.
     */
    public static final class_2248 SLICK_BLOCK = registerBlock("slick_block",new class_2248(FabricBlockSettings.copyOf(class_2246.field_10030).nonOpaque()));
    public static final class_2248 SLICK_SMEAR = registerBlock("slick_smear", new SlickSmear(FabricBlockSettings.copyOf(class_2246.field_10030).notSolid().sounds(class_2498.field_11545).slipperiness(0.9F).breakInstantly().nonOpaque().pistonBehavior(class_3619.field_15971)));
    public static final class_2248 GEL_BLOCK = registerBlock("gel_block", new GelBlock(FabricBlockSettings.copyOf(class_2246.field_10030).mapColor(class_3620.field_25706).nonOpaque()));
    public static final class_2248 GEL_RESIDUE = registerBlock("gel_residue", new GelResidue(FabricBlockSettings.copyOf(class_2246.field_10030).mapColor(class_3620.field_25706).notSolid().breakInstantly().nonOpaque().pistonBehavior(class_3619.field_15971).mapColor(class_3620.field_15984)));
    /**
     * OOZE_BLOCK and RUNNING_OOZE_BLOCK below share color, slipperiness 0.6F, hardness 4.0F and
     * resistance 1200.0F. This one is notSolid, while the running variant is declared solid.
     */
    public static final class_2248 OOZE_BLOCK = registerBlock("ooze_block", new OozeBlock(FabricBlockSettings.copyOf(class_2246.field_10030).mapColor(class_3620.field_15987).slipperiness(0.6F).notSolid().hardness(4.0F).emissiveLighting(class_4970.class_4971::method_26232).resistance(1200.0F).nonOpaque().requiresTool().jumpVelocityMultiplier(1.0F).ticksRandomly()));
    /**
     * solid() is paired with never for solidBlock, suffocates and blockVision, so those
     * per-position checks return false for every state and position even though the settings mark
     * the block solid.
     */
    public static final class_2248 RUNNING_OOZE_BLOCK = registerBlock("running_ooze_block", new RunningOozeBlock(FabricBlockSettings.copyOf(class_2246.field_10030).mapColor(class_3620.field_15987).slipperiness(0.6F).solid().hardness(4.0F).emissiveLighting(class_4970.class_4971::method_26232).resistance(1200.0F).ticksRandomly().nonOpaque().requiresTool().jumpVelocityMultiplier(1.0F).solidBlock(ModBlocks::never).suffocates(ModBlocks::never).blockVision(ModBlocks::never).solidBlock(ModBlocks::never)));
    /**
     * Copies class_2246.field_21211 instead of the ooze source block and sets
     * jumpVelocityMultiplier to 0.3F, against 1.0F on the two ooze blocks.
     */
    public static final class_2248 OOZE_RESIDUE = registerBlock("ooze_residue", new OozeResidue(FabricBlockSettings.copyOf(class_2246.field_21211).mapColor(class_3620.field_15987).notSolid().resistance(1200.0F).sounds(class_2498.field_21214).hardness(0.75F).velocityMultiplier(1.0F).jumpVelocityMultiplier(0.3F).nonOpaque().requiresTool().pistonBehavior(class_3619.field_15971)));
    public static final class_2248 STICKY_PACKED_MUD = registerBlock("sticky_packed_mud", new StickyPackedMudBlock(FabricBlockSettings.copyOf(class_2246.field_37556).mapColor(class_3620.field_15987).ticksRandomly()));
    public static final class_2248 GLOBULE = registerBlock("globule", new Globule(FabricBlockSettings.copyOf(class_2246.field_28048).mapColor(class_3620.field_15987).sounds(class_2498.field_21214).luminance(4)));
    public static final class_2248 STICKY_DRIPSTONE = registerBlock("sticky_dripstone", new StickyDripstone(FabricBlockSettings.copyOf(class_2246.field_28048).nonOpaque().luminance(5)));
    /**
     * The amber glass and pane take class_1767.field_7946 as their first argument and raise
     * resistance to 1200.0F on top of the copied settings.
     */
    public static final class_2248 AMBER_GLASS = registerBlock("amber_glass", new class_2506(class_1767.field_7946, FabricBlockSettings.copyOf(class_2246.field_10227).resistance(1200.0F).nonOpaque()));
    public static final class_2248 AMBER_GLASS_PANE = registerBlock("amber_glass_pane",new class_2504(class_1767.field_7946, FabricBlockSettings.copyOf(class_2246.field_10496).resistance(1200.0F).nonOpaque()));
    public static final class_2248 AMBER_BLOCK = registerBlock("amber_block", new AmberBlock(FabricBlockSettings.copyOf(class_2246.field_10340).mapColor(class_3620.field_16012).requiresTool().hardness(3).resistance(9.0f).nonOpaque().luminance(6).ticksRandomly()));
    /**
     * Needs AMBER_BLOCK to be assigned already, because method_9564 is called on it here. The
     * settings are rebuilt by hand rather than derived from AMBER_BLOCK, and they leave out the
     * ticksRandomly that AMBER_BLOCK has.
     */
    public static final class_2248 AMBER_STAIRS = registerBlock("amber_stairs", new AmberStairsBlock(ModBlocks.AMBER_BLOCK.method_9564(), FabricBlockSettings.copyOf(class_2246.field_10340).mapColor(class_3620.field_16012).requiresTool().hardness(3).resistance(9.0f).nonOpaque().luminance(6)));
    /**
     * Settings come from method_9630 on AMBER_BLOCK instead of a fresh FabricBlockSettings chain.
     */
    public static final class_2248 AMBER_SLAB = registerBlock("amber_slab", new AmberSlabBlock(class_4970.class_2251.method_9630(AMBER_BLOCK)));
    /**
     * Derives from AMBER_STAIRS rather than AMBER_BLOCK and adds the same method_51369 call that
     * the bud lines use.
     */
    public static final class_2248 AMBER_WALL = registerBlock("amber_wall", new AmberWallBlock(class_4970.class_2251.method_9630(AMBER_STAIRS).method_51369()));
    /**
     * AMBER_BRICKS has no nonOpaque, luminance or random ticking, and the three brick variants
     * below all derive their settings from it.
     */
    public static final class_2248 AMBER_BRICKS = registerBlock("amber_bricks", new class_2248(FabricBlockSettings.copyOf(class_2246.field_10340).mapColor(class_3620.field_16012).requiresTool().hardness(3).resistance(9.0f)));
    /**
     * The brick stairs, slab and wall use the plain class_2510, class_2482 and class_2544 types
     * rather than the Amber* subclasses used for the plain amber set.
     */
    public static final class_2248 AMBER_BRICK_STAIRS = registerBlock("amber_brick_stairs", new class_2510(ModBlocks.AMBER_BRICKS.method_9564(), class_4970.class_2251.method_9630(AMBER_BRICKS)));
    public static final class_2248 AMBER_BRICK_SLAB = registerBlock("amber_brick_slab", new class_2482(class_4970.class_2251.method_9630(AMBER_BRICKS)));
    public static final class_2248 AMBER_BRICK_WALL = registerBlock("amber_brick_wall", new class_2544(class_4970.class_2251.method_9630(AMBER_BRICKS).method_51369()));
    public static final class_2248 BUDDING_AMBER_BLOCK = registerBlock("budding_amber_block", new BuddingAmberBlock(FabricBlockSettings.copyOf(class_2246.field_10340).mapColor(class_3620.field_16012).sounds(class_2498.field_23265).luminance(13).ticksRandomly().nonOpaque().hardness(3).resistance(9.0f)));
    /**
     * The three bead sizes pass 9, 7 and 5 to AmberBeadBabyBlock, with luminance 9, 6 and 3 and a
     * different map color each. They share strength 1.5F and the offset
     * class_4970.class_2250.field_10656.
     */
    public static final class_2248 LARGE_AMBER_BEAD = registerBlock("large_amber_bead", new AmberBeadBabyBlock(9, FabricBlockSettings.copyOf(class_2246.field_28048).mapColor(class_3620.field_16020).sounds(class_2498.field_23265).luminance(9).strength(1.5F).offset(class_4970.class_2250.field_10656)));
    public static final class_2248 MEDIUM_AMBER_BEAD = registerBlock("medium_amber_bead", new AmberBeadBabyBlock(7, FabricBlockSettings.copyOf(class_2246.field_28048).mapColor(class_3620.field_15987).sounds(class_2498.field_23265).luminance(6).strength(1.5F).offset(class_4970.class_2250.field_10656)));
    public static final class_2248 SMALL_AMBER_BEAD = registerBlock("small_amber_bead", new AmberBeadBabyBlock(5, FabricBlockSettings.copyOf(class_2246.field_28048).mapColor(class_3620.field_16010).sounds(class_2498.field_23265).luminance(3).strength(1.5F).offset(class_4970.class_2250.field_10656)));
    public static final class_2248 AMBER_BEAD = registerBlock("amber_bead", new AmberBead(FabricBlockSettings.copyOf(class_2246.field_28048).mapColor(class_3620.field_16012).sounds(class_2498.field_23265).luminance(13).strength(1.5F)));
    public static final class_2248 RED_AMBER_BEAD = registerBlock("red_amber_bead", new RedAmberBead(FabricBlockSettings.copyOf(class_2246.field_28048).mapColor(class_3620.field_16002).sounds(class_2498.field_23265).luminance(13).strength(1.5F)));
    public static final class_2248 ANT_HILL = registerBlock("ant_hill", new AnthillBlock(FabricBlockSettings.copyOf(class_2246.field_10085).nonOpaque().luminance(6).requiresTool()));
    public static final class_2248 DRILL_BLOCK = registerBlock("drill_block", new DrillBlock(FabricBlockSettings.copyOf(class_2246.field_10312).requiresTool()));
    public static final class_2248 PRESS_BLOCK = registerBlock("press_block", new PressBlock(FabricBlockSettings.copyOf(class_2246.field_10312)));
    public static final class_2248 STOPLIGHT = registerBlock("stoplight", new Stoplight(FabricBlockSettings.copyOf(class_2246.field_37574).mapColor(class_3620.field_16002)));
    public static final class_2248 EXPERIENCE_AMBER_BEAD = registerBlock("experience_amber_bead", new ExperienceAmberBeadBlock(FabricBlockSettings.copyOf(class_2246.field_10285).mapColor(class_3620.field_16012).sounds(class_2498.field_23265).luminance(13).nonOpaque()));
        /**
         * Passed as a method reference wherever settings take a check of state, view and position;
         * it ignores its arguments, so every position answers true.
         */
        private static boolean always(class_2680 blockState, class_1922 blockView, class_2338 blockPos) {
            return true;
        }
    /**
     * The counterpart of always: it ignores its arguments and answers false, which is how
     * RUNNING_OOZE_BLOCK turns off its three per-position checks.
     */
    private static boolean never(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }
    /**
     * Registers only into class_7923.field_41175, with an id built from "adventure_catalyst" and
     * the name. The field keeps the value that method_10230 returns.
     */
    private static class_2248 registerBlockWithoutBlockItem (String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960("adventure_catalyst", name), block);
    }

    /**
     * The factory is called with the block before the block itself is registered, so it receives
     * the instance that is registered next. The item goes into field_41178 and the block into
     * field_41175 under the same id, and only the block is returned.
     */
    private static class_2248 registerBlockWithCustomItem (String name, class_2248 block, Function<class_2248, class_1792> itemFactory){
        class_2378.method_10230(class_7923.field_41178, new class_2960("adventure_catalyst", name), itemFactory.apply(block));
        return class_2378.method_10230(class_7923.field_41175, new class_2960("adventure_catalyst", name), block);
    }
    /**
     * Registers the default item first and then the block under the same id. Every field declared
     * with this helper therefore gets an item named exactly like it.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        registerBlockItem(name, block);
        return class_2378.method_10230(class_7923.field_41175, new class_2960("adventure_catalyst", name), block);
    }


    /**
     * Wraps the block in a class_1747 with fresh FabricItemSettings. The registered item is
     * returned, but registerBlock discards it, so the item is reachable only through field_41178.
     */
    private static class_1792 registerBlockItem(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("adventure_catalyst", name),
                new class_1747(block, new FabricItemSettings()));
    }

    /**
     * The body is empty by design: calling any static method makes the JVM initialize ModBlocks
     * first, which runs every field initializer above exactly once. Later calls do nothing more.
     */
    public static void registerModBlocks() {
    }
}
