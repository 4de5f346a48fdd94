/*
 * Creates one instance of each custom world-generation feature, each paired with an
 * adventure_catalyst identifier, and registers them into class_7923.field_41144 when
 * generateModFeatures runs. All instances are static finals built during class initialization. The
 * JVM completes that before any static method of the class runs, so the fields declared below the
 * method are already set when it reads them. Each feature is built from a codec, either a config
 * class's CODEC or a shared field of class_3111, class_5927, class_3133 or class_4638.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3111;
import net.minecraft.class_3133;
import net.minecraft.class_4638;
import net.minecraft.class_5927;
import net.minecraft.class_7923;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.AmberBeadFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.AmberMudPatchFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.AnthillFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.GiantLilypadFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.GiantMoatstoolFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.GiantMoatstoolFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.LavaPoolConversionFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.LavaPoolConversionFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.OozeMudPatchFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.PillarFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.PillarFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.PoolFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.PoolFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.RandomGradientPatchFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.StructureFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.StructureFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.SunkenMossDripleafFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.SunkenMossDripleafFeatureConfig;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.SunkenSeagrassFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.SunkenVinesCurtainFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.UnderwaterSunkenShroomlightFeature;
import net.brarelia.adventure_catalyst.world.gen.feature.configured.UnderwaterSunkenShroomlightFeatureConfig;

public class ModFeatures {

  /**
   * Registers seventeen ID and feature pairs with class_2378.method_10230, and each pair declared
   * below appears here exactly once. A new constant pair that is not added to this method is never
   * registered.
   */
  public static void generateModFeatures(){

    class_2378.method_10230(class_7923.field_41144, AMBER_BEAD_FEATURE_ID, AMBER_BEAD_FEATURE);
    // AMBER_PILLAR_FEATURE and OOZE_PILLAR_FEATURE are built the same way from
    // PillarFeatureConfig.CODEC; only their IDs tell them apart in this class.
    class_2378.method_10230(class_7923.field_41144, AMBER_PILLAR_FEATURE_ID, AMBER_PILLAR_FEATURE);
    class_2378.method_10230(class_7923.field_41144, OOZE_PILLAR_FEATURE_ID, OOZE_PILLAR_FEATURE);

    // The oozification feature here and the waterfication feature further down are two
    // LavaPoolConversionFeature instances registered under different IDs.
    class_2378.method_10230(class_7923.field_41144, LAVA_POOL_OOZIFICATION_FEATURE_ID, LAVA_POOL_OOZIFICATION_FEATURE);
    class_2378.method_10230(class_7923.field_41144, POOL_FEATURE_ID, POOL_FEATURE);

    // Both mud patch features are constructed from the same class_5927.field_29285.
    class_2378.method_10230(class_7923.field_41144, OOZE_MUD_PATCH_FEATURE_ID, OOZE_MUD_PATCH_FEATURE);
    class_2378.method_10230(class_7923.field_41144, AMBER_MUD_PATCH_FEATURE_ID, AMBER_MUD_PATCH_FEATURE);

    class_2378.method_10230(class_7923.field_41144, ANTHILL_FEATURE_ID, ANTHILL_FEATURE);
    class_2378.method_10230(class_7923.field_41144, STRUCTURE_FEATURE_ID, STRUCTURE_FEATURE);

    // The sunken, moatstool and lilypad features follow, each under its own ID; registration order
    // here has no data dependency between entries.
    class_2378.method_10230(class_7923.field_41144, UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE_ID, UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE);
    // The path registered here is sunken_seagrass, while ModConfiguredFeatures builds its seagrass
    // key from sunken_seagrass_feature under class_7924.field_41239.
    class_2378.method_10230(class_7923.field_41144, SUNKEN_SEAGRASS_FEATURE_ID, SUNKEN_SEAGRASS_FEATURE);
    class_2378.method_10230(class_7923.field_41144, GIANT_MOATSTOOL_FEATURE_ID, GIANT_MOATSTOOL_FEATURE);
    class_2378.method_10230(class_7923.field_41144, SUNKEN_VINES_CURTAIN_FEATURE_ID, SUNKEN_VINES_CURTAIN_FEATURE);
    class_2378.method_10230(class_7923.field_41144, GIANT_LILYPAD_FEATURE_ID, GIANT_LILYPAD_FEATURE);
    class_2378.method_10230(class_7923.field_41144, LAVA_POOL_WATERFICATION_FEATURE_ID, LAVA_POOL_WATERFICATION_FEATURE);
    class_2378.method_10230(class_7923.field_41144, SUNKEN_MOSS_DRIPLEAF_FEATURE_ID, SUNKEN_MOSS_DRIPLEAF_FEATURE);
    // RANDOM_GRADIENT_PATCH_FEATURE is the only feature built from class_4638.field_24902.
    class_2378.method_10230(class_7923.field_41144, RANDOM_GRADIENT_PATCH_FEATURE_ID, RANDOM_GRADIENT_PATCH_FEATURE);
  }
  /**
   * Each ID path ends in _feature except sunken_seagrass, sunken_vines_curtain,
   * sunken_moss_dripleaf and random_gradient_patch.
   */
  public static final class_2960 AMBER_BEAD_FEATURE_ID = new class_2960("adventure_catalyst", "amber_bead_feature");
  /**
   * AMBER_BEAD, ANTHILL, SUNKEN_VINES_CURTAIN and GIANT_LILYPAD are the four features constructed
   * from class_3111.field_24893 rather than a config class's CODEC.
   */
  public static final AmberBeadFeature AMBER_BEAD_FEATURE = new AmberBeadFeature(class_3111.field_24893);

  public static final class_2960 AMBER_PILLAR_FEATURE_ID = new class_2960("adventure_catalyst", "amber_pillar_feature");
  /**
   * Each pillar instance is its own object, so the two register as separate entries even though
   * their construction is identical.
   */
  public static final PillarFeature AMBER_PILLAR_FEATURE = new PillarFeature(PillarFeatureConfig.CODEC);

  public static final class_2960 OOZE_PILLAR_FEATURE_ID = new class_2960("adventure_catalyst", "ooze_pillar_feature");
  public static final PillarFeature OOZE_PILLAR_FEATURE = new PillarFeature(PillarFeatureConfig.CODEC);

  public static final class_2960 LAVA_POOL_OOZIFICATION_FEATURE_ID = new class_2960("adventure_catalyst", "lava_pool_oozification_feature");
  /**
   * Shares LavaPoolConversionFeatureConfig.CODEC with LAVA_POOL_WATERFICATION_FEATURE, so both
   * read configs of the same shape.
   */
  public static final LavaPoolConversionFeature LAVA_POOL_OOZIFICATION_FEATURE = new LavaPoolConversionFeature(LavaPoolConversionFeatureConfig.CODEC);

  public static final class_2960 POOL_FEATURE_ID = new class_2960("adventure_catalyst", "pool_feature");
  /**
   * POOL_FEATURE reads PoolFeatureConfig through its CODEC.
   */
  public static final PoolFeature POOL_FEATURE = new PoolFeature(PoolFeatureConfig.CODEC);

  public static final class_2960 OOZE_MUD_PATCH_FEATURE_ID = new class_2960("adventure_catalyst", "ooze_mud_patch_feature");
  /**
   * OOZE_MUD_PATCH_FEATURE and AMBER_MUD_PATCH_FEATURE both take class_5927.field_29285 and differ
   * only in their classes.
   */
  public static final OozeMudPatchFeature OOZE_MUD_PATCH_FEATURE = new OozeMudPatchFeature(class_5927.field_29285);

  public static final class_2960 AMBER_MUD_PATCH_FEATURE_ID = new class_2960("adventure_catalyst", "amber_mud_patch_feature");
  public static final AmberMudPatchFeature AMBER_MUD_PATCH_FEATURE = new AmberMudPatchFeature(class_5927.field_29285);

  public static final class_2960 ANTHILL_FEATURE_ID = new class_2960("adventure_catalyst", "anthill_feature");
  public static final AnthillFeature ANTHILL_FEATURE = new AnthillFeature(class_3111.field_24893);

  public static final class_2960 STRUCTURE_FEATURE_ID = new class_2960("adventure_catalyst", "structure_feature");
  /**
   * STRUCTURE_FEATURE decodes its settings through StructureFeatureConfig.CODEC.
   */
  public static final StructureFeature STRUCTURE_FEATURE = new StructureFeature(StructureFeatureConfig.CODEC);

  public static final class_2960 LAVA_POOL_WATERFICATION_FEATURE_ID = new class_2960("adventure_catalyst", "lava_pool_waterfication_feature");
  /**
   * A second LavaPoolConversionFeature object, independent of the oozification one apart from the
   * shared codec.
   */
  public static final LavaPoolConversionFeature LAVA_POOL_WATERFICATION_FEATURE = new LavaPoolConversionFeature(LavaPoolConversionFeatureConfig.CODEC);

  public static final class_2960 UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE_ID = new class_2960("adventure_catalyst", "underwater_sunken_shroomlight_feature");
  /**
   * UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE uses its own config class's CODEC.
   */
  public static final UnderwaterSunkenShroomlightFeature UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE = new UnderwaterSunkenShroomlightFeature(UnderwaterSunkenShroomlightFeatureConfig.CODEC);

  public static final class_2960 SUNKEN_SEAGRASS_FEATURE_ID = new class_2960("adventure_catalyst", "sunken_seagrass");
  /**
   * SUNKEN_SEAGRASS_FEATURE is the only feature built from class_3133.field_24899.
   */
  public static final SunkenSeagrassFeature SUNKEN_SEAGRASS_FEATURE = new SunkenSeagrassFeature(class_3133.field_24899);

  public static final class_2960 GIANT_MOATSTOOL_FEATURE_ID = new class_2960("adventure_catalyst", "giant_moatstool_feature");
  /**
   * GIANT_MOATSTOOL_FEATURE reads GiantMoatstoolFeatureConfig through its CODEC.
   */
  public static final GiantMoatstoolFeature GIANT_MOATSTOOL_FEATURE = new GiantMoatstoolFeature(GiantMoatstoolFeatureConfig.CODEC);

  public static final class_2960 SUNKEN_VINES_CURTAIN_FEATURE_ID = new class_2960("adventure_catalyst", "sunken_vines_curtain");
  public static final SunkenVinesCurtainFeature SUNKEN_VINES_CURTAIN_FEATURE = new SunkenVinesCurtainFeature(class_3111.field_24893);

  public static final class_2960 GIANT_LILYPAD_FEATURE_ID = new class_2960("adventure_catalyst", "giant_lilypad_feature");
  public static final GiantLilypadFeature GIANT_LILYPAD_FEATURE = new GiantLilypadFeature(class_3111.field_24893);

  public static final class_2960 SUNKEN_MOSS_DRIPLEAF_FEATURE_ID = new class_2960("adventure_catalyst", "sunken_moss_dripleaf");
  /**
   * SUNKEN_MOSS_DRIPLEAF_FEATURE reads SunkenMossDripleafFeatureConfig through its CODEC.
   */
  public static final SunkenMossDripleafFeature SUNKEN_MOSS_DRIPLEAF_FEATURE = new SunkenMossDripleafFeature(SunkenMossDripleafFeatureConfig.CODEC);

  public static final class_2960 RANDOM_GRADIENT_PATCH_FEATURE_ID = new class_2960("adventure_catalyst", "random_gradient_patch");
  public static final RandomGradientPatchFeature RANDOM_GRADIENT_PATCH_FEATURE = new RandomGradientPatchFeature(class_4638.field_24902);
}
