/*
 * Declares keys that name configured features in the adventure_catalyst namespace, one static
 * field per key. Each field calls registerKey during class initialization. registerKey ties the
 * path string to the registry given by class_7924.field_41239, so that string alone decides which
 * configured feature a key identifies.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModConfiguredFeatures {

  /**
   * Field names and paths do not always line up: GIANT_MOATSTOOL maps to giant_moatstool_feature,
   * and SUNKEN_VINES_CURTAIN and SUNKEN_MOSS_PATCH carry no _feature suffix.
   */
  public static final class_5321<class_2975<?, ?>> SUNKEN_SEAGRASS_FEATURE_KEY = registerKey("sunken_seagrass_feature");
  public static final class_5321<class_2975<?, ?>> GIANT_MOATSTOOL= registerKey("giant_moatstool_feature");
  public static final class_5321<class_2975<?, ?>> GIANT_LILYPAD = registerKey("giant_lilypad_feature");
  public static final class_5321<class_2975<?, ?>> SUNKEN_VINES_CURTAIN = registerKey("sunken_vines_curtain");
  public static final class_5321<class_2975<?, ?>> GIANT_LILYPAD_FEATURE = registerKey("giant_lilypad_feature");
  public static final class_5321<class_2975<?, ?>> LAVA_POOL_WATERFICATION_FEATURE_KEY = registerKey("lava_pool_waterfication_feature");

  public static final class_5321<class_2975<?, ?>> AMBER_POCKET_KEY = registerKey("amber_pocket");
  public static final class_5321<class_2975<?, ?>> PACKED_MUD_POCKET_KEY = registerKey("packed_mud_pocket");
  public static final class_5321<class_2975<?, ?>> MUD_POCKET_KEY = registerKey("mud_pocket");

  public static final class_5321<class_2975<?, ?>> OOZE_MUD_PATCH_FEATURE_KEY = registerKey("ooze_mud_patch_feature");
  public static final class_5321<class_2975<?, ?>> AMBER_MUD_PATCH_FEATURE_KEY = registerKey("amber_mud_patch_feature");
  public static final class_5321<class_2975<?, ?>> LAVA_POOL_OOZIFICATION_FEATURE_KEY = registerKey("lava_pool_oozification_feature");

  public static final class_5321<class_2975<?, ?>> OOZE_POOL_FEATURE_KEY = registerKey("ooze_pools");
  public static final class_5321<class_2975<?, ?>> OOZE_POOL_2_FEATURE_KEY = registerKey("ooze_pools_2");

  public static final class_5321<class_2975<?, ?>> SUNKEN_MOSS_PATCH = registerKey("sunken_moss_patch");



  /**
   * The path is used exactly as passed, with no suffix or prefix added, so the string here must
   * match wherever the key is looked up.
   */
  public static class_5321<class_2975<?, ?>> registerKey(String name) {
    return class_5321.method_29179(class_7924.field_41239, new class_2960("adventure_catalyst", name));
  }
}
