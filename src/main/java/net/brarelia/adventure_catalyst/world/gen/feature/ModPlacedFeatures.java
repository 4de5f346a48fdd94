/*
 * Declares the placed-feature keys for the mod's world generation, each built once, as a static
 * final field, by registerKey from a fixed id string. The keys only name entries, and
 * ModUndergroundDecorationsGeneration passes some of them to Fabric's
 * BiomeModifications.addFeature to attach them to biomes. All fields are initialized when the
 * class is first loaded, so a failure while building any one key stops the whole class from
 * initializing.
 */
package net.brarelia.adventure_catalyst.world.gen.feature;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public class ModPlacedFeatures {
    /**
     * The string, not the field name, is the id the key resolves to, so renaming a field changes
     * nothing while editing the string changes which entry the key points to.
     */
    public static final class_5321<class_6796> UNDERWATER_SUNKEN_SHROOMLIGHT_FEATURE_KEY = registerKey("underwater_sunken_shroomlight_placed");
    public static final class_5321<class_6796> SUNKEN_MOSS_DRIPLEAF_PLACED_KEY = registerKey("sunken_moss_dripleaf_placed");
    public static final class_5321<class_6796> SUNKEN_SEAGRASS_FEATURE_KEY = registerKey("sunken_seagrass_placed");
    public static final class_5321<class_6796> GIANT_MOATSTOOL_FEATURE_KEY = registerKey("giant_moatstool_placed");
    public static final class_5321<class_6796> GIANT_LILYPAD_FEATURE_KEY = registerKey("giant_lilypad_placed");
    public static final class_5321<class_6796> SUNKEN_VINES_CURTAIN_FEATURE_KEY = registerKey("sunken_vines_curtain_placed");
    public static final class_5321<class_6796> LAVA_POOL_WATERFICATION_FEATURE_KEY = registerKey("lava_pool_waterfication_placed");
    public static final class_5321<class_6796> PACKED_MUD_POCKET_KEY = registerKey("packed_mud_pocket_placed");
    public static final class_5321<class_6796> TUFF_POCKET_KEY = registerKey("tuff_pocket_placed");
    public static final class_5321<class_6796> AMBER_MUD_PATCH_FEATURE_KEY = registerKey("amber_mud_patch_placed");
    public static final class_5321<class_6796> OOZE_MUD_PATCH_FEATURE_KEY = registerKey("ooze_mud_patch_placed");
    public static final class_5321<class_6796> OOZE_PATCH_CEILING_KEY = registerKey("ooze_patch_ceiling_placed");
    public static final class_5321<class_6796> AMBER_PATCH_CEILING_KEY = registerKey("amber_patch_ceiling_placed");
    public static final class_5321<class_6796> MUD_TERRAIN_FEATURE_KEY = registerKey("mud_terrain_placed");
    public static final class_5321<class_6796> TUFF_TERRAIN_FEATURE_KEY = registerKey("tuff_terrain_placed");
    /**
     * The pillar ids end in feature_placed, and the two pool ids below end in _underground rather
     * than _placed; any entry meant for these keys must use exactly these paths.
     */
    public static final class_5321<class_6796> AMBER_PILLAR_FEATURE_KEY = registerKey("amber_pillar_feature_placed");
    public static final class_5321<class_6796> OOZE_PILLAR_FEATURE_KEY = registerKey("ooze_pillar_feature_placed");
    public static final class_5321<class_6796> AMBER_POOL_2_FEATURE_KEY = registerKey("amber_pools_2_underground");
    public static final class_5321<class_6796> OOZE_POOL_2_FEATURE_KEY = registerKey("ooze_pools_2_underground");
    public static final class_5321<class_6796> LAVA_POOL_OOZIFICATION_FEATURE_KEY = registerKey("lava_pool_oozification_placed");
    public static final class_5321<class_6796> RUBY_GEODE_FEATURE_KEY = registerKey("ruby_geode_placed");
    public static final class_5321<class_6796> SAPPHIRE_GEODE_FEATURE_KEY = registerKey("sapphire_geode_placed");

    /**
     * Builds the key from the adventure_catalyst namespace plus name, scoped by
     * class_7924.field_41245 through class_5321.method_29179; for example
     * registerKey("tuff_pocket_placed") yields the id adventure_catalyst:tuff_pocket_placed.
     */
    public static class_5321<class_6796> registerKey(String name) {
        return class_5321.method_29179(class_7924.field_41245, new class_2960("adventure_catalyst", name));
    }
}
