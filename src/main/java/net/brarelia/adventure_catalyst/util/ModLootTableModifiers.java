/*
 * Registers three Fabric loot-table modification handlers. Each runs for every loot table as it
 * loads and acts only when the table's id matches one of its targets. The first adds a gated
 * smithing-template pool to the nether bridge chest table and a biome-conditioned seed entry to
 * each existing pool of the sniffer digging table. The second and third add an extra pool to
 * chosen block loot tables, and that pool drops its item only when a condition on the mod's LUSTER
 * or GLEAM enchantment holds. modifyLootTables has to run before loot tables load, or the handlers
 * see nothing.
 */
package net.brarelia.adventure_catalyst.util;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_1802;
import net.minecraft.class_2035;
import net.minecraft.class_205;
import net.minecraft.class_2073;
import net.minecraft.class_2090;
import net.minecraft.class_2096;
import net.minecraft.class_219;
import net.minecraft.class_223;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_85;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;

public class ModLootTableModifiers {
    /**
     * These ids are compared against each loaded table's id; both name tables in the minecraft
     * namespace.
     */
    private static final class_2960 NETHER_BRIDGE_STRUCTURE_CHEST_ID = new class_2960("minecraft", "chests/nether_bridge");
    private static final class_2960 SNIFFER_DIGGING_ID = new class_2960("minecraft", "gameplay/sniffer_digging");

    public static void modifyLootTables() {
        // Built once, outside the handlers, as a location predicate builder configured with
        // ModBiomes.SUNKEN_SWAMP. Every later load of the sniffer digging table reuses this same
        // builder.
        class_2090.class_2091 predicate = class_2090.class_2091.method_22484().method_9024(ModBiomes.SUNKEN_SWAMP);

        // This handler has no source check, so it changes these two tables even when they come
        // from a data pack.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            if (NETHER_BRIDGE_STRUCTURE_CHEST_ID.equals(id)) {
                // Builds a new pool with one roll, a condition built from 0.1F, and a single
                // GOLDEN_UPGRADE_SMITHING_TEMPLATE entry whose function uses the range 1.0 to 1.0.
                // Because it is its own pool, the chest's existing pools stay as they were.
                class_55.class_56 poolBuilder = class_55.method_347().
                        method_352(class_44.method_32448(1.0F)).method_356(class_219.method_932(0.1F)).
                        method_351(class_77.method_411(ModItems.GOLDEN_UPGRADE_SMITHING_TEMPLATE)).
                        apply(class_141.method_621(class_5662.method_32462(1.0F, 1.0F)).method_515());

                tableBuilder.pool(poolBuilder.method_355());
            }

            if (SNIFFER_DIGGING_ID.equals(id)) {
                // Instead of adding a pool, modifyPools runs this consumer on each pool the table
                // already has, adding a NYMPH_LOTUS_SEEDS entry to every one. The entry is limited
                // by a location check built from the swamp predicate. With two existing pools, for
                // example, the seeds become a candidate in both.
                Consumer<? super class_55.class_56> poolBuilder = builder ->
                        builder.method_351(((class_85.class_86)class_77.method_411(ModItems.NYMPH_LOTUS_SEEDS).
                                method_421(class_205.method_884(predicate))).
                                method_438(class_141.method_621(class_5662.method_32462(1.0F, 1.0F))));

                tableBuilder.modifyPools(poolBuilder);
            }
        });

        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // isBuiltin() is false for tables that did not come from the game or a mod, so such
            // tables are left exactly as their data pack defines them.
            if (!source.isBuiltin()) {
                return;
            }
            // Targets two block tables, matched through the loot-table id each block returns from
            // method_26162(). The entry drops class_1802.field_8477 only when the item predicate
            // finds ModEnchantments.LUSTER within the level range
            // class_2096.class_2100.field_9708.
            if (class_2246.field_10442.method_26162().equals(id) || class_2246.field_29029.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_8477))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.LUSTER, class_2096.class_2100.field_9708))
                        ));
                // method_336 adds the pool next to the block's normal pools, so this is an extra
                // drop rather than a replacement.
                tableBuilder.method_336(pool);
            }
        });

        // Follows the same shape as the LUSTER handler, applied to seven target groups with
        // ModEnchantments.GLEAM. Each if is separate, so every matching block table gets its own
        // extra pool.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            if (!source.isBuiltin()) {
                return;
            }
            if (class_2246.field_27120.method_26162().equals(id)|| class_2246.field_29221.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_33401))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.GLEAM, class_2096.class_2100.field_9708))
                        ));
                tableBuilder.method_336(pool);
            }
            if (class_2246.field_10212.method_26162().equals(id)|| class_2246.field_29027.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_33400))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.GLEAM, class_2096.class_2100.field_9708))
                        ));
                tableBuilder.method_336(pool);
            }
            if (class_2246.field_10571.method_26162().equals(id)|| class_2246.field_29026.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_33402))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.GLEAM, class_2096.class_2100.field_9708))
                        ));
                tableBuilder.method_336(pool);
            }
            // This group names a single block table, unlike the pairs around it.
            if (class_2246.field_23077.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_8397))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.GLEAM, class_2096.class_2100.field_9708))
                        ));
                tableBuilder.method_336(pool);
            }
            // From here on, the entry also carries a function built from the constant 2.0F, which
            // the four GLEAM pools above lack.
            if (class_2246.field_10418.method_26162().equals(id)|| class_2246.field_29219.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_8713).method_438(class_141.method_621(class_44.method_32448(2.0F))))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.GLEAM, class_2096.class_2100.field_9708))
                        ));
                tableBuilder.method_336(pool);
            }
            if (class_2246.field_10090.method_26162().equals(id)|| class_2246.field_29028.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_8759).method_438(class_141.method_621(class_44.method_32448(2.0F))))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.GLEAM, class_2096.class_2100.field_9708))
                        ));
                tableBuilder.method_336(pool);
            }
            if (class_2246.field_10080.method_26162().equals(id)|| class_2246.field_29030.method_26162().equals(id)) {
                class_55.class_56 pool = class_55.method_347()
                        .method_351(class_77.method_411(class_1802.field_8725).method_438(class_141.method_621(class_44.method_32448(2.0F))))
                        .method_356(class_223.method_945(
                                class_2073.class_2074.method_8973().method_8978(new class_2035(ModEnchantments.GLEAM, class_2096.class_2100.field_9708))
                        ));
                tableBuilder.method_336(pool);
            }
        });
    }
}
