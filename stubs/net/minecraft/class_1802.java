// Stand-in for the game's Items: the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item);
    }

    /** A tool material of the game's pickaxes: durability, mining speed, attack damage, mining level, enchantability, repair ingredient. */
    private record ToolMaterial(int method_8025, float method_8027, float method_8028, int method_8024, int method_8026, class_1856 method_8023) implements class_1832 {
    }
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_33401 = register("raw_copper", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_33400 = register("raw_iron", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_33402 = register("raw_gold", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8397 = register("gold_nugget", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8107 = register("arrow", new class_1744(new class_1792.class_1793()));
    public static final class_1792 field_8102 = register("bow", new class_1753(new class_1792.class_1793().method_7895(384)));
    public static final class_1792 field_8469 = register("glass_bottle", new class_1754(new class_1792.class_1793()));
    public static final class_1792 field_8428 = register("bowl", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27022 = register("copper_ingot", new class_1792(new class_1792.class_1793()));
    /**
     * None of the netherite entries call the fireproof setting, which the game's netherite items
     * use.
     */
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27063 = register("amethyst_shard", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8118 = register("oak_planks", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8067 = register("soul_sand", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8535 = register("sponge", new class_1792(new class_1792.class_1793()));
    /**
     * This is a plain item here; the game's enchanted book has its own class and uncommon rarity.
     */
    public static final class_1792 field_8598 = register("enchanted_book", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * Only durability is set here; the game's boots are armor items with the iron armor material.
     */
    public static final class_1792 field_8660 = register("iron_boots", new class_1792(new class_1792.class_1793().method_7895(195)));
    public static final class_1792 field_8868 = register("shears", new class_1792(new class_1792.class_1793().method_7895(238)));
    public static final class_1792 field_8175 = register("saddle", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * Buckets here hold no fluid and do nothing on use; the game's bucket items pick up and place
     * fluids.
     */
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7896(field_8550).method_7889(1)));
    public static final class_1792 field_8187 = register("lava_bucket", new class_1792(new class_1792.class_1793().method_7896(field_8550).method_7889(1)));
    /**
     * There is no food component here, so it cannot be eaten; in the game it is poisonous food.
     */
    public static final class_1792 field_8680 = register("spider_eye", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8790 = register("nether_wart", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8054 = register("music_disc_13", new class_1792(new class_1792.class_1793().method_7889(1)));
    /**
     * Axes here are plain damageable items with no attack stats or log stripping, unlike the
     * game's axe class.
     */
    public static final class_1792 field_8406 = register("wooden_axe", new class_1792(new class_1792.class_1793().method_7895(59)));
    public static final class_1792 field_8062 = register("stone_axe", new class_1792(new class_1792.class_1793().method_7895(131)));
    public static final class_1792 field_8475 = register("iron_axe", new class_1792(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8825 = register("golden_axe", new class_1792(new class_1792.class_1793().method_7895(32)));
    public static final class_1792 field_8556 = register("diamond_axe", new class_1792(new class_1792.class_1793().method_7895(1561)));
    public static final class_1792 field_22025 = register("netherite_axe", new class_1792(new class_1792.class_1793().method_7895(2031)));
    public static final class_1792 field_8167 = register("wooden_hoe", new class_1792(new class_1792.class_1793().method_7895(59)));
    public static final class_1792 field_8699 = register("iron_shovel", new class_1792(new class_1792.class_1793().method_7895(250)));
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1766(1.0F, -2.8F, new ToolMaterial(1561, 8.0F, 3.0F, 3, 10, class_1856.method_8091(field_8477)), class_3481.field_33715, new class_1792.class_1793()));
    public static final class_1792 field_22023 = register("netherite_shovel", new class_1792(new class_1792.class_1793().method_7895(2031)));
    public static final class_1792 field_22024 = register("netherite_pickaxe", new class_1766(1.0F, -2.8F, new ToolMaterial(2031, 9.0F, 4.0F, 4, 15, class_1856.method_8091(field_22020)), class_3481.field_33715, new class_1792.class_1793()));
    public static final class_1792 field_22026 = register("netherite_hoe", new class_1792(new class_1792.class_1793().method_7895(2031)));
}
