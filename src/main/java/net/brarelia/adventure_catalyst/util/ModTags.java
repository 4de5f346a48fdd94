/*
 * Declares tag keys, grouped in one nested class per registry, each built from a registry key plus
 * an identifier. Every group has a private helper that fixes the adventure_catalyst namespace, so
 * each field passes only a path. The keys hold no members themselves; what a tag contains comes
 * from tag data.
 */
package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4158;
import net.minecraft.class_5712;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static class Blocks {
        public static final class_6862<class_2248> CLUSTER_GROWABLE = createBlockTag("cluster_growable");
        public static final class_6862<class_2248> PILLAR_REPLACEABLE = createBlockTag("pillar_replaceable");
        public static final class_6862<class_2248> NO_COLLISION_HURTABLE = createBlockTag("no_collision_hurtable");
        /**
         * Unlike the other keys, this one is built inline under the minecraft namespace, so it
         * names the vanilla tag of that path rather than a mod tag.
         */
        public static final class_6862<class_2248> BIG_DRIPLEAF_PLACEABLE = class_6862.method_40092(net.minecraft.class_7924.field_41254, new class_2960("minecraft", "big_dripleaf_placeable"));

        /**
         * Shared by the block fields above, so they all land in registry field_41254 and the mod
         * namespace; for example, "cluster_growable" becomes adventure_catalyst:cluster_growable.
         */
        private static class_6862<class_2248> createBlockTag(String name) {
            return class_6862.method_40092(net.minecraft.class_7924.field_41254, new class_2960("adventure_catalyst", name));
        }
    }

    public static class Items {
        public static final class_6862<class_1792> ANT_HARVESTABLE = createItemTag("ant_harvestable");
        public static final class_6862<class_1792> ANT_REPLANTABLE = createItemTag("ant_replantable");

        private static class_6862<class_1792> createItemTag(String name) {
            return class_6862.method_40092(net.minecraft.class_7924.field_41197, new class_2960("adventure_catalyst", name));
        }
    }

    public static class EntityTypes {
        public static final class_6862<class_1299<?>> FLYING = createEntityTypeTag("flying");
        public static final class_6862<class_1299<?>> IMMUNE_TO_OOZE = createEntityTypeTag("immune_to_ooze");

        private static class_6862<class_1299<?>> createEntityTypeTag(String name) {
            return class_6862.method_40092(net.minecraft.class_7924.field_41266, new class_2960("adventure_catalyst", name));
        }
    }

    public static class GameEvents {
        public static final class_6862<class_5712> SCARES_AMBER_ANT = createGameEventTag("scares_amber_ant");

        private static class_6862<class_5712> createGameEventTag(String name) {
            return class_6862.method_40092(net.minecraft.class_7924.field_41273, new class_2960("adventure_catalyst", name));
        }
    }

    public static class PointOfInterestTypes {
        /**
         * Same registry and id as ModRegistries.ANT_HOME, but this is a tag key rather than a
         * registry key, so it names a group of types instead of the one registered type.
         */
        public static final class_6862<class_4158> ANT_HOME = createPointOfInterestTypeTag("ant_home");

        private static class_6862<class_4158> createPointOfInterestTypeTag(String name) {
            return class_6862.method_40092(net.minecraft.class_7924.field_41212, new class_2960("adventure_catalyst", name));
        }
    }
}
