// Stand-in for the game's BlockTags: the vanilla block tags the mod names (members from data/minecraft/tags/blocks on the classpath).
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15463 = of("rails");
    public static final class_6862<class_2248> field_15471 = of("planks");
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_15476 = of("small_flowers");
    public static final class_6862<class_2248> field_15496 = of("tall_flowers");
    public static final class_6862<class_2248> field_16584 = of("fences");
    public static final class_6862<class_2248> field_21952 = of("climbable");
    public static final class_6862<class_2248> field_25147 = of("walls");
    public static final class_6862<class_2248> field_25588 = of("infiniburn_overworld");
    public static final class_6862<class_2248> field_25806 = of("base_stone_overworld");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33714 = of("mineable/hoe");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33716 = of("mineable/shovel");
    public static final class_6862<class_2248> field_33863 = of("geode_invalid_blocks");
    public static final class_6862<class_2248> field_39104 = of("snow_layer_cannot_survive_on");
    public static final class_6862<class_2248> field_39105 = of("snow_layer_can_survive_on");
    public static final class_6862<class_2248> field_44470 = of("replaceable_by_trees");

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.field_41254, new class_2960(id));
    }
}
