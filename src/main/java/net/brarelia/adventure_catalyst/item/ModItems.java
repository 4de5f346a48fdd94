/*
 * Declares and registers the mod's items as static final fields of one holder class. Each field
 * builds an item from a settings object and passes it through registerItem, which enters it into
 * the class_7923.field_41178 registry under the "adventure_catalyst" namespace and stores the
 * result in the field. Registration happens as a side effect of class initialization, so fields
 * are created and registered in source order, and a field may only read values declared above it.
 * The three pottery pattern keys are also built during initialization, but they are entered into
 * the class_7923.field_42940 registry only when registerModItems runs.
 */
package net.brarelia.adventure_catalyst.item;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1785;
import net.minecraft.class_1792;
import net.minecraft.class_1813;
import net.minecraft.class_1826;
import net.minecraft.class_1841;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3612;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8052;
import net.minecraft.class_8056;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.item.custom.BandageItem;
import net.brarelia.adventure_catalyst.item.custom.BubbleTeaItem;
import net.brarelia.adventure_catalyst.item.custom.BurntMarshmallowItem;
import net.brarelia.adventure_catalyst.item.custom.CenturyEggItem;
import net.brarelia.adventure_catalyst.item.custom.DragonflyWingItem;
import net.brarelia.adventure_catalyst.item.custom.EnchantedCenturyEggItem;
import net.brarelia.adventure_catalyst.item.custom.EnchorusPieItem;
import net.brarelia.adventure_catalyst.item.custom.GelBallItem;
import net.brarelia.adventure_catalyst.item.custom.GlowberryJamItem;
import net.brarelia.adventure_catalyst.item.custom.LustrousStewItem;
import net.brarelia.adventure_catalyst.item.custom.MarshmallowItem;
import net.brarelia.adventure_catalyst.item.custom.ModArmorItem;
import net.brarelia.adventure_catalyst.item.custom.OozeBallItem;
import net.brarelia.adventure_catalyst.item.custom.PancakeItem;
import net.brarelia.adventure_catalyst.item.custom.RoastedMarshmallow1Item;
import net.brarelia.adventure_catalyst.item.custom.RoastedMarshmallow2Item;
import net.brarelia.adventure_catalyst.item.custom.RoastedMarshmallow3Item;
import net.brarelia.adventure_catalyst.item.custom.RoastedMarshmallow4Item;
import net.brarelia.adventure_catalyst.item.custom.SlickBallItem;
import net.brarelia.adventure_catalyst.item.custom.SnarrowItem;
import net.brarelia.adventure_catalyst.item.custom.StickyBombItem;
import net.brarelia.adventure_catalyst.item.custom.SweetBerryJamItem;
import net.brarelia.adventure_catalyst.item.custom.WatercressStewItem;
import net.brarelia.adventure_catalyst.sound.ModSounds;

/**
 * Holds no instance state, since every member is static. The first static access, such as a call
 * to registerModItems, runs all field initializers before the caller continues, so every
 * registerItem call below has finished by the time any member is reachable.
 */
public class ModItems {

        /**
         * The registry id is "adventure_catalyst:" plus the string argument. Renaming that string
         * changes the id the item is registered under, while renaming the Java field does not.
         */
        public static final class_1792 PROTOTYPIUM = registerItem("prototypium",
                new class_1792(new FabricItemSettings()));

        public static final class_1792 OOZE_BALL = registerItem("ooze_ball",
                new OozeBallItem(new FabricItemSettings()));

    public static final class_1792 AMBER_SHARD = registerItem("amber_shard",
            new class_1792(new FabricItemSettings()));

    /**
     * method_7889 is called with 16 here and on STICKY_BOMB. It is called with 1 on the disc, the
     * bucket, the stews, the jams and the marshmallows. All other items keep the settings default.
     */
    public static final class_1792 ANT_PHEROMONES = registerItem("ant_pheromones",
            new class_1792(new FabricItemSettings()
                    .method_7889(16)));

    public static final class_1792 BANDAGE = registerItem("bandage",
            new BandageItem(new FabricItemSettings()));

    public static final class_1792 SNARROW = registerItem("snarrow",
            new SnarrowItem(new FabricItemSettings()));
    public static final class_1792 STICKY_BOMB = registerItem("sticky_bomb",
            new StickyBombItem(new FabricItemSettings().method_7889(16)));

    /**
     * method_19265 attaches a component from ModFoodComponents, and several items share one. Both
     * century eggs use CENTURY_EGG, both bubble teas use BUBBLE_TEA, and all six marshmallow items
     * use MARSHMALLOW, so changing one of those constants changes every item that uses it.
     */
    public static final class_1792 PANCAKE = registerItem("pancake",
            new PancakeItem(new FabricItemSettings().method_19265(ModFoodComponents.PANCAKE)));

    public static final class_1792 CENTURY_EGG = registerItem("century_egg",
            new CenturyEggItem(new FabricItemSettings().method_19265(ModFoodComponents.CENTURY_EGG)));

    public static final class_1792 ENCHANTED_CENTURY_EGG = registerItem("enchanted_century_egg",
            new EnchantedCenturyEggItem(new FabricItemSettings().method_19265(ModFoodComponents.CENTURY_EGG)));

    public static final class_1792 PANCAKE_MUSIC_DISC = registerItem("pancake_music_disc",
        new class_1813(8, ModSounds.PANCAKE, new FabricItemSettings().method_7889(1), 138));

    /**
     * Only a resource key in class_7924.field_42082 with id adventure_catalyst:blast is created
     * here; nothing is registered under it in this class. It must stay above
     * BLAST_SMITHING_TEMPLATE, because that initializer reads it.
     */
    public static final class_5321<class_8056> BLAST = class_5321.method_29179(
            class_7924.field_42082, new class_2960("adventure_catalyst", "blast")
    );

    /**
     * Built by the class_8052.method_48418 factory from the BLAST key, unlike the golden upgrade
     * template further down, which calls the constructor with every text and texture spelled out.
     */
    public static final class_1792 BLAST_SMITHING_TEMPLATE = registerItem("blast_armor_trim_smithing_template",
            class_8052.method_48418(BLAST));

    /**
     * Each sherd has a key in class_7924.field_42941, declared just above its item. The key's path
     * equals the string that registerModItems later registers for it.
     */
    public static final class_5321<String> BABY_POTTERY_PATTERN_KEY =
            class_5321.method_29179(class_7924.field_42941, new class_2960("adventure_catalyst", "baby_pottery_pattern"));

    public static final class_1792 BABY_POTTERY_SHERD = registerItem("baby_pottery_sherd",
            new class_1792(new FabricItemSettings()));

    public static final class_5321<String> CUBE_POTTERY_PATTERN_KEY =
            class_5321.method_29179(class_7924.field_42941, new class_2960("adventure_catalyst", "cube_pottery_pattern"));

    public static final class_1792 CUBE_POTTERY_SHERD = registerItem("cube_pottery_sherd",
            new class_1792(new FabricItemSettings()));

    public static final class_5321<String> BREATH_POTTERY_PATTERN_KEY =
            class_5321.method_29179(class_7924.field_42941, new class_2960("adventure_catalyst", "breath_pottery_pattern"));

    public static final class_1792 BREATH_POTTERY_SHERD = registerItem("breath_pottery_sherd",
            new class_1792(new FabricItemSettings()));

    /**
     * Each spawn egg takes an entity type from ModEntities plus two hex ints. Reading a static
     * field of ModEntities here initializes that class first if it has not been initialized yet.
     */
    public static final class_1792 OOZE_SPAWN_EGG = registerItem("ooze_spawn_egg",
            new class_1826(ModEntities.OOZE, 0xFFAA33, 0xFFAA33,
                    new FabricItemSettings()));

    public static final class_1792 BOOMER_SPAWN_EGG = registerItem("boomer_spawn_egg",
            new class_1826(ModEntities.BOOMER, 0xCE8E49, 0xFF9921,
                    new FabricItemSettings()));

    public static final class_1792 BABY_BOOMER_SPAWN_EGG = registerItem("baby_boomer_spawn_egg",
            new class_1826(ModEntities.BABY_BOOMER, 0xFFAA33, 0xAAAAAA,
                    new FabricItemSettings()));

    public static final class_1792 AMBER_ANT_SPAWN_EGG = registerItem("amber_ant_spawn_egg",
            new class_1826(ModEntities.AMBER_ANT, 0x912504, 0xF98920,
                    new FabricItemSettings()));

    public static final class_1792 CORE_LOADED_FISTS = registerItem("core_loaded_fists",
            new class_1792(new FabricItemSettings()));
    public static final class_1792 TURQUOISE_SHARD = registerItem("turquoise_shard",
            new class_1792(new FabricItemSettings()));
    public static final class_1792 SAPPHIRE_SHARD = registerItem("sapphire_shard",
                new class_1792(new FabricItemSettings()));
    public static final class_1792 RUBY_SHARD = registerItem("ruby_shard",
                new class_1792(new FabricItemSettings()));
    public static final class_1792 BUBBLE = registerItem("bubble",
                new class_1792(new FabricItemSettings()));
    /**
     * The seed item is bound to ModBlocks.NYMPH_LOTUS_CROP, whatever that field holds when this
     * initializer runs.
     */
    public static final class_1792 NYMPH_LOTUS_SEEDS = registerItem("nymph_lotus_seeds",
                new class_1841(ModBlocks.NYMPH_LOTUS_CROP, new FabricItemSettings()));

    /**
     * This is the only item built from class_1792.class_1793 instead of FabricItemSettings. It
     * combines the DRENCHED entity type with class_3612.field_15910 and class_3417.field_14912,
     * and the same entity type also backs DRENCHED_SPAWN_EGG below.
     */
    public static final class_1792 DRENCHED_BUCKET = registerItem("drenched_bucket",
            new class_1785(ModEntities.DRENCHED, class_3612.field_15910, class_3417.field_14912,
                    new class_1792.class_1793().method_7889(1)));

    public static final class_1792 DRENCHED_SPAWN_EGG = registerItem("drenched_spawn_egg",
            new class_1826(ModEntities.DRENCHED, 0x165709, 0xA2C62E,
                    new FabricItemSettings()));

    public static final class_1792 DRAGONFLY_SPAWN_EGG = registerItem("dragonfly_spawn_egg",
            new class_1826(ModEntities.DRAGONFLY, 0x13AFE9, 0x113C4E,
                    new FabricItemSettings()));

    public static final class_1792 DRAGONFLY_WING = registerItem("dragonfly_wing",
            new DragonflyWingItem(new FabricItemSettings()));

    public static final class_1792 SLICK_BALL = registerItem("slick_ball",
            new SlickBallItem(new FabricItemSettings()));

    public static final class_1792 SLICKSTEP_SOLES = registerItem("slickstep_soles",
            new class_1792(new FabricItemSettings()));

    /**
     * Both ModArmorItem entries use ModArmorMaterials.SLICKSTEP and differ only in the
     * class_1738.class_8051 constant: field_41937 here.
     */
    public static final class_1792 SLICKSTEP_BOOTS = registerItem("slickstep_boots",
            new ModArmorItem(ModArmorMaterials.SLICKSTEP, class_1738.class_8051.field_41937, new FabricItemSettings()));

    public static final class_1792 GEL_BALL = registerItem("gel_ball",
            new GelBallItem(new FabricItemSettings()));

    /**
     * Uses the same SLICKSTEP material as SLICKSTEP_BOOTS, but with the slot constant field_41935
     * instead of field_41937.
     */
    public static final class_1792 GELFIST_GAUNTLET = registerItem("gelfist_gauntlet",
            new ModArmorItem(ModArmorMaterials.SLICKSTEP, class_1738.class_8051.field_41935, new FabricItemSettings()));

    public static final class_1792 GEL_PADDED_KNUCKLES = registerItem("gel_padded_knuckles",
            new class_1792(new FabricItemSettings()));

    /**
     * DESCRIPTION_FORMATTING is applied to the applies-to and ingredients texts, and
     * TITLE_FORMATTING to the upgrade title. The two slot description texts get neither.
     */
    private static final class_124 DESCRIPTION_FORMATTING = class_124.field_1078;
    private static final class_124 TITLE_FORMATTING = class_124.field_1080;

    /**
     * These texture ids carry no namespace. They, and the texts below, sit above
     * GOLDEN_UPGRADE_SMITHING_TEMPLATE because its initializer reads them and static fields
     * initialize top to bottom.
     */
    private static final class_2960 EMPTY_ARMOR_SLOT_HELMET_TEXTURE = new class_2960("item/empty_armor_slot_helmet");
    private static final class_2960 EMPTY_ARMOR_SLOT_CHESTPLATE_TEXTURE = new class_2960("item/empty_armor_slot_chestplate");
    private static final class_2960 EMPTY_ARMOR_SLOT_LEGGINGS_TEXTURE = new class_2960("item/empty_armor_slot_leggings");
    private static final class_2960 EMPTY_ARMOR_SLOT_BOOTS_TEXTURE = new class_2960("item/empty_armor_slot_boots");
    private static final class_2960 EMPTY_SLOT_AMETHYST_SHARD_TEXTURE = new class_2960("item/empty_slot_amethyst_shard");
    /**
     * Each text is a translatable component whose key class_156.method_646 builds from a prefix
     * and an adventure_catalyst id. The prefix is "item" for every text except
     * GOLDEN_UPGRADE_TEXT, which uses "upgrade", so the language entries must match the keys these
     * calls produce.
     */
    private static final class_2561 GOLDEN_UPGRADE_APPLIES_TO_TEXT = class_2561.method_43471(
            class_156.method_646("item", new class_2960("adventure_catalyst","smithing_template.golden_upgrade.applies_to"))
    ).method_27692(DESCRIPTION_FORMATTING);
    private static final class_2561 GOLDEN_UPGRADE_INGREDIENTS_TEXT = class_2561.method_43471(
            class_156.method_646("item", new class_2960("adventure_catalyst","smithing_template.golden_upgrade.ingredients"))
    ).method_27692(DESCRIPTION_FORMATTING);
    private static final class_2561 GOLDEN_UPGRADE_TEXT = class_2561.method_43471(class_156.method_646(
            "upgrade", new class_2960("adventure_catalyst","golden_upgrade"))
    ).method_27692(TITLE_FORMATTING);
    /**
     * Unlike the three texts above, the slot description texts are built without method_27692, so
     * they keep the component's default style.
     */
    private static final class_2561 GOLDEN_UPGRADE_BASE_SLOT_DESCRIPTION_TEXT = class_2561.method_43471(
            class_156.method_646("item", new class_2960("adventure_catalyst","smithing_template.golden_upgrade.base_slot_description"))
    );
    private static final class_2561 GOLDEN_UPGRADE_ADDITIONS_SLOT_DESCRIPTION_TEXT = class_2561.method_43471(
            class_156.method_646("item", new class_2960("adventure_catalyst","smithing_template.golden_upgrade.additions_slot_description"))
    );
    /**
     * The constructor takes the five texts in this order: applies-to, ingredients, title, base
     * slot description, additions slot description. It then takes a four-element list of empty
     * armor slot textures (helmet, chestplate, leggings, boots) and a one-element list holding the
     * amethyst shard texture. Swapping two text arguments still compiles, since they share a type,
     * but the texts would show in the wrong places.
     */
    public static final class_1792 GOLDEN_UPGRADE_SMITHING_TEMPLATE = registerItem("golden_upgrade_smithing_template",
            new class_8052(GOLDEN_UPGRADE_APPLIES_TO_TEXT,
                    GOLDEN_UPGRADE_INGREDIENTS_TEXT, GOLDEN_UPGRADE_TEXT, GOLDEN_UPGRADE_BASE_SLOT_DESCRIPTION_TEXT,
                    GOLDEN_UPGRADE_ADDITIONS_SLOT_DESCRIPTION_TEXT,
                    List.of(
                            EMPTY_ARMOR_SLOT_HELMET_TEXTURE,
                            EMPTY_ARMOR_SLOT_CHESTPLATE_TEXTURE,
                            EMPTY_ARMOR_SLOT_LEGGINGS_TEXTURE,
                            EMPTY_ARMOR_SLOT_BOOTS_TEXTURE
                    ),
                    List.of(EMPTY_SLOT_AMETHYST_SHARD_TEXTURE)));

    /**
     * The two bubble teas share one class and one food component and differ only in their registry
     * id.
     */
    public static final class_1792 MATCHA_BUBBLE_TEA = registerItem("matcha_bubble_tea",
            new BubbleTeaItem(new FabricItemSettings().method_19265(ModFoodComponents.BUBBLE_TEA)));
    public static final class_1792 TARO_BUBBLE_TEA = registerItem("taro_bubble_tea",
            new BubbleTeaItem(new FabricItemSettings().method_19265(ModFoodComponents.BUBBLE_TEA)));
    public static final class_1792 ENCHORUS_PIE = registerItem("enchorus_pie",
            new EnchorusPieItem(new FabricItemSettings().method_19265(ModFoodComponents.ENCHORUS_PIE)));
    public static final class_1792 LUSTROUS_STEW = registerItem("lustrous_stew",
            new LustrousStewItem(new FabricItemSettings().method_19265(ModFoodComponents.LUSTROUS_STEW).method_7889(1)));
    public static final class_1792 GLOWBERRY_JAM = registerItem("glowberry_jam",
            new GlowberryJamItem(new FabricItemSettings().method_19265(ModFoodComponents.GLOWBERRY_JAM).method_7889(1)));
    public static final class_1792 SWEET_BERRY_JAM = registerItem("sweet_berry_jam",
            new SweetBerryJamItem(new FabricItemSettings().method_19265(ModFoodComponents.SWEET_BERRY_JAM).method_7889(1)));
    public static final class_1792 WATERCRESS_STEW = registerItem("watercress_stew",
            new WatercressStewItem(new FabricItemSettings().method_19265(ModFoodComponents.WATERCRESS_STEW).method_7889(1)));

    /**
     * The marshmallow, the four roasted stages and the burnt marshmallow all share the MARSHMALLOW
     * component and the method_7889(1) setting; they differ only in the class each one constructs.
     */
    public static final class_1792 MARSHMALLOW = registerItem("marshmallow",
            new MarshmallowItem(new FabricItemSettings().method_19265(ModFoodComponents.MARSHMALLOW).method_7889(1)));
    public static final class_1792 ROASTED_MARSHMALLOW_1 = registerItem("roasted_marshmallow_1",
            new RoastedMarshmallow1Item(new FabricItemSettings().method_19265(ModFoodComponents.MARSHMALLOW).method_7889(1)));
    public static final class_1792 ROASTED_MARSHMALLOW_2 = registerItem("roasted_marshmallow_2",
            new RoastedMarshmallow2Item(new FabricItemSettings().method_19265(ModFoodComponents.MARSHMALLOW).method_7889(1)));
    public static final class_1792 ROASTED_MARSHMALLOW_3 = registerItem("roasted_marshmallow_3",
            new RoastedMarshmallow3Item(new FabricItemSettings().method_19265(ModFoodComponents.MARSHMALLOW).method_7889(1)));
    public static final class_1792 ROASTED_MARSHMALLOW_4 = registerItem("roasted_marshmallow_4",
            new RoastedMarshmallow4Item(new FabricItemSettings().method_19265(ModFoodComponents.MARSHMALLOW).method_7889(1)));

    /**
     * Compares references with the four ROASTED_MARSHMALLOW fields, so it returns true only for
     * those exact objects. MARSHMALLOW, BURNT_MARSHMALLOW, any other item and null all give false,
     * and a new roasting stage counts only once it is added to this chain.
     */
    public static boolean isRoastedMarshmallow (class_1792 item) {
        return item == ROASTED_MARSHMALLOW_1 || item == ROASTED_MARSHMALLOW_2 || item == ROASTED_MARSHMALLOW_3 || item == ROASTED_MARSHMALLOW_4;
    }

    /**
     * It is declared after isRoastedMarshmallow, which has no effect on a method, and that check
     * excludes it.
     */
    public static final class_1792 BURNT_MARSHMALLOW = registerItem("burnt_marshmallow",
            new BurntMarshmallowItem(new FabricItemSettings().method_19265(ModFoodComponents.MARSHMALLOW).method_7889(1)));


    /**
     * Passes the item to class_2378.method_10230 with registry class_7923.field_41178 and id
     * adventure_catalyst:name, and returns that call's result, which the calling field stores.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
            return class_2378.method_10230(class_7923.field_41178, new class_2960("adventure_catalyst", name), item);
        }
    /**
     * Enters the pattern string into class_7923.field_42940 under the given key via
     * class_2378.method_39197. The key's own path and the string are supplied separately, so
     * callers must keep them equal.
     */
    private static void registerSherd(class_5321<String> sherdKey, String sherd) {
        class_2378.method_39197(class_7923.field_42940, sherdKey, sherd);
    }

        /**
         * Calling this forces class initialization, so every item field above is registered before
         * the body runs; the body itself adds only the three pottery pattern entries.
         */
        public static void registerModItems() {
            // Decorated pot patterns for the custom sherds
            registerSherd(ModItems.BABY_POTTERY_PATTERN_KEY, "baby_pottery_pattern");
            registerSherd(ModItems.CUBE_POTTERY_PATTERN_KEY, "cube_pottery_pattern");
            registerSherd(ModItems.BREATH_POTTERY_PATTERN_KEY, "breath_pottery_pattern");

        }
    }
