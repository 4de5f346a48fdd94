// Stand-in for the game's ItemTags: the vanilla item tags the mod names.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_42614 = class_6862.method_40092(class_7924.field_41197, new class_2960("cluster_max_harvestables"));
    public static final class_6862<class_1792> field_15537 = class_6862.method_40092(class_7924.field_41197, new class_2960("planks"));
    public static final class_6862<class_1792> field_42615 = class_6862.method_40092(class_7924.field_41197, new class_2960("shovels"));
    public static final class_6862<class_1792> field_18317 = class_6862.method_40092(class_7924.field_41197, new class_2960("arrows"));
    public static final class_6862<class_1792> field_41662 = class_6862.method_40092(class_7924.field_41197, new class_2960("creeper_igniters"));
}
