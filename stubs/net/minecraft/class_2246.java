// Stand-in for the game's Blocks: the vanilla blocks the mod names (ids and settings as in the game, trimmed).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.method_9637().method_9634().method_51371()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10474 = register("granite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10508 = register("diorite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10115 = register("andesite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    /**
     * Grass block and farmland are plain blocks here; the game gives grass its snowy property and
     * farmland its moisture level and lowered collision shape.
     */
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637().method_9640().method_9632(0.6F)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_10520 = register("podzol", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_10362 = register("farmland", new class_2248(class_4970.class_2251.method_9637().method_9640().method_9632(0.6F)));
    /**
     * Plain here, so it never falls; the game's gravel is a falling block.
     */
    public static final class_2248 field_10255 = register("gravel", new class_2248(class_4970.class_2251.method_9637().method_9632(0.6F)));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637().method_9634().method_51371().method_51177().method_9632(100.0F)));
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908, class_4970.class_2251.method_9637().method_9634().method_51371().method_51177().method_9640().method_9632(100.0F).method_9631(state -> 15)));
    /**
     * These ores are plain blocks here; the game makes coal, lapis, diamond and nether gold ores
     * experience-dropping blocks and redstone ore a block that lights when touched.
     */
    public static final class_2248 field_10571 = register("gold_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_10212 = register("iron_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_10418 = register("coal_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_10090 = register("lapis_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_10080 = register("redstone_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9640().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_10442 = register("diamond_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_27120 = register("copper_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_29026 = register("deepslate_gold_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_29027 = register("deepslate_iron_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_29219 = register("deepslate_coal_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_29028 = register("deepslate_lapis_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_29030 = register("deepslate_redstone_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9640().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_29029 = register("deepslate_diamond_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_29221 = register("deepslate_copper_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_23077 = register("nether_gold_ore", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 3.0F)));
    /**
     * A plain block here, so standing on it does no harm, unlike the game's magma block.
     */
    public static final class_2248 field_10092 = register("magma_block", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9640().method_9632(0.5F).method_9631(state -> 3)));
    public static final class_2248 field_10036 = register("fire", new class_2358(class_4970.class_2251.method_9637().method_9634().method_51371().method_9618().method_9631(state -> 15)));
    /**
     * Plain here; the game's bush has an age property and slows and hurts entities inside it.
     */
    public static final class_2248 field_16999 = register("sweet_berry_bush", new class_2248(class_4970.class_2251.method_9637().method_9640().method_9634()));
    public static final class_2248 field_27114 = register("tuff", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_27165 = register("calcite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(0.75F)));
    public static final class_2248 field_28888 = register("deepslate", new class_2465(class_4970.class_2251.method_9637().method_29292().method_9629(3.0F, 6.0F)));
    public static final class_2248 field_29032 = register("cobbled_deepslate", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(3.5F, 6.0F)));
    public static final class_2248 field_10060 = register("red_stained_glass", new class_2506(class_1767.field_7964, class_4970.class_2251.method_9637().method_9632(0.3F).method_22488()));
    public static final class_2248 field_10272 = register("blue_stained_glass", new class_2506(class_1767.field_7966, class_4970.class_2251.method_9637().method_9632(0.3F).method_22488()));
    public static final class_2248 field_10227 = register("orange_stained_glass", new class_2506(class_1767.field_7946, class_4970.class_2251.method_9637().method_9632(0.3F).method_22488()));
    public static final class_2248 field_10496 = register("orange_stained_glass_pane", new class_2504(class_1767.field_7946, class_4970.class_2251.method_9637().method_9632(0.3F).method_22488()));
    public static final class_2248 field_10049 = register("lime_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F)));
    public static final class_2248 field_10248 = register("light_blue_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F)));
    public static final class_2248 field_10555 = register("pink_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F)));
    public static final class_2248 field_9996 = register("yellow_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F)));
    public static final class_2248 field_10271 = register("purple_wool", new class_2248(class_4970.class_2251.method_9637().method_9632(0.8F)));
    public static final class_2248 field_10376 = register("seagrass", new class_2476(class_4970.class_2251.method_9637().method_9634().method_9618().method_51371()));
    public static final class_2248 field_10238 = register("tall_seagrass", new class_2320(class_4970.class_2251.method_9637().method_9634().method_9618().method_51371()));
    public static final class_2248 field_10588 = register("lily_pad", new class_2553(class_4970.class_2251.method_9637().method_9618()));
    public static final class_2248 field_28681 = register("moss_block", new class_2248(class_4970.class_2251.method_9637().method_9632(0.1F)));
    public static final class_2248 field_28680 = register("moss_carpet", new class_2577(class_4970.class_2251.method_9637().method_9632(0.1F)));
    public static final class_2248 field_28677 = register("spore_blossom", new class_2248(class_4970.class_2251.method_9637().method_9618().method_9634()));
    /**
     * The game's big dripleaf also carries a tilt property and tips under an entity; the stem's
     * facing and waterlogged pair matches the game.
     */
    public static final class_2248 field_28682 = register("big_dripleaf", facingWaterlogged(class_4970.class_2251.method_9637().method_9632(0.1F)));
    public static final class_2248 field_28683 = register("big_dripleaf_stem", facingWaterlogged(class_4970.class_2251.method_9637().method_9634().method_9632(0.1F)));
    public static final class_2248 field_27159 = register("amethyst_block", new class_5541(class_4970.class_2251.method_9637().method_29292().method_9632(1.5F)));
    public static final class_2248 field_27160 = register("budding_amethyst", new class_5543(class_4970.class_2251.method_9637().method_29292().method_9640().method_9632(1.5F)));
    public static final class_2248 field_27161 = register("amethyst_cluster", new class_5542(7, 3, class_4970.class_2251.method_9637().method_51369().method_9632(1.5F).method_9631(state -> 5)));
    /**
     * Slime and honey blocks keep only their movement factors here; the game's slime block also
     * bounces and the honey block slows sliding down its sides.
     */
    public static final class_2248 field_10030 = register("slime_block", new class_2248(class_4970.class_2251.method_9637().method_9628(0.8F).method_22488()));
    public static final class_2248 field_21211 = register("honey_block", new class_2248(class_4970.class_2251.method_9637().method_23351(0.4F).method_23352(0.5F).method_22488()));
    public static final class_2248 field_28048 = register("pointed_dripstone", new class_5689(class_4970.class_2251.method_9637().method_22488().method_9629(1.5F, 3.0F).method_49229(class_4970.class_2250.field_10657)));
    public static final class_2248 field_37576 = register("mud", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_37556 = register("packed_mud", new class_2248(class_4970.class_2251.method_9637().method_9629(1.0F, 3.0F)));
    public static final class_2248 field_37574 = register("pearlescent_froglight", new class_2465(class_4970.class_2251.method_9637().method_9632(0.3F).method_9631(state -> 15)));
    /**
     * No stew effect is given, where the game's blue orchid passes saturation.
     */
    public static final class_2248 field_10086 = register("blue_orchid", new class_2356(null, 7, class_4970.class_2251.method_9637().method_9634().method_9618().method_49229(class_4970.class_2250.field_10657)));
    public static final class_2248 field_33918 = register("potted_azalea_bush", new class_2248(class_4970.class_2251.method_9637().method_9618().method_22488()));
    public static final class_2248 field_10251 = register("brown_mushroom", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9640().method_9618().method_9631(state -> 1)));
    /**
     * Plain here; the game's mushroom stem has one connection property per face.
     */
    public static final class_2248 field_10126 = register("mushroom_stem", new class_2248(class_4970.class_2251.method_9637().method_9632(0.2F)));
    public static final class_2248 field_22122 = register("shroomlight", new class_2248(class_4970.class_2251.method_9637().method_9632(1.0F).method_9631(state -> 15)));
    /**
     * Glass pane, iron bars and chain are plain blocks here; the game gives panes and bars
     * side-connection and waterlogged properties and the chain an axis.
     */
    public static final class_2248 field_10285 = register("glass_pane", new class_2248(class_4970.class_2251.method_9637().method_9632(0.3F).method_22488()));
    public static final class_2248 field_10312 = register("dispenser", new class_2315(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F)));
    public static final class_2248 field_10085 = register("emerald_block", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(5.0F, 6.0F)));
    public static final class_2248 field_42749 = register("torchflower_crop", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9640().method_9618()));
    public static final class_2248 field_10576 = register("iron_bars", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(5.0F, 6.0F).method_22488()));
    public static final class_2248 field_23985 = register("chain", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(5.0F, 6.0F).method_22488()));
    public static final class_2248 field_27115 = register("tinted_glass", new class_2248(class_4970.class_2251.method_9637().method_9632(0.3F).method_22488()));
    /**
     * The portal and gateway are plain blocks here, without the game's portal axis or gateway
     * block entity.
     */
    public static final class_2248 field_10316 = register("nether_portal", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9640().method_9632(-1.0F).method_9631(state -> 11)));
    public static final class_2248 field_10613 = register("end_gateway", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9629(-1.0F, 3600000.0F).method_9631(state -> 15)));
    public static final class_2248 field_10453 = register("iron_trapdoor", new class_2533(class_4970.class_2251.method_9637().method_9632(5.0F).method_22488()));
    public static final class_2248 field_10543 = register("cave_air", new class_2189(class_4970.class_2251.method_9637().method_9634().method_51371()));
    /**
     * No velocity multiplier is set, so it does not slow entities as the game's soul sand does.
     */
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_9974 = register("nether_wart", new class_2421(class_4970.class_2251.method_9637().method_9634().method_9640().method_9618()));
    public static final class_2248 field_22110 = register("warped_roots", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618().method_51371()));
    public static final class_2248 field_17350 = register("campfire", new class_3922(true, 1, class_4970.class_2251.method_9637().method_9632(2.0F).method_9631(state -> state.method_11654(class_2741.field_12548) ? 15 : 0).method_22488()));
    public static final class_2248 field_23860 = register("soul_campfire", new class_3922(false, 2, class_4970.class_2251.method_9637().method_9632(2.0F).method_9631(state -> state.method_11654(class_2741.field_12548) ? 10 : 0).method_22488()));
    public static final class_2248 field_10002 = register("redstone_block", redstoneBlock(class_4970.class_2251.method_9637().method_29292().method_9629(5.0F, 6.0F)));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }

    /** A block with a horizontal facing and a waterlogged flag (the big dripleaf and its stem). */
    private static class_2248 facingWaterlogged(class_4970.class_2251 settings) {
        return new class_2248(settings) {
            @Override
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(class_2741.field_12481, class_2741.field_12508);
            }

            @Override
            public class_3610 method_9545(class_2680 state) {
                return state.method_11654(class_2741.field_12508) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
            }
        };
    }

    /** The redstone block: full weak power to every side. */
    private static class_2248 redstoneBlock(class_4970.class_2251 settings) {
        return new class_2248(settings) {
            @Override
            public boolean method_9506(class_2680 state) {
                return true;
            }

            @Override
            public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
                return 15;
            }
        };
    }
}
