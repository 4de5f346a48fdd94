/*
 * Gives extra loot when a server player kills an entity of group class_1310.field_6293 with a
 * weapon carrying enchantment class_1893.field_9112. afterDeath rolls a chance by level, then
 * selectTable picks a per-entity basic or premium table, or at level 5 possibly a global book
 * table. Premium drops are tracked per player UUID: two within 300 ticks start a 300-tick cooldown
 * that forces basic tables. Times use the Overworld clock.
 */
package net.brarelia.adventure_catalyst.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_8567;
import net.minecraft.server.MinecraftServer;
import net.brarelia.adventure_catalyst.util.BaneSweepKillAccess;

public class BaneArthropodLootHandler implements ServerLivingEntityEvents.AfterDeath {
    // Chance scales by Bane level (I-V). Levels I/II are basic-only, III/IV add premium, V adds global book tables.
    public static final float[] PROC_CHANCE_BY_LEVEL = {
            0.0f,   // 0 levels
            0.50f,  // Level I
            0.66f,  // Level II
            0.66f,  // Level III
            0.75f,  // Level IV
            0.75f   // Level V
    };

    // Level V premium logic
    private static final int LEVEL_FIVE_PREMIUM_LT_WEIGHT = 950; // out of 1000 => 95%
    private static final int LEVEL_FIVE_BOOK_WEIGHT = 30;        // out of 1000 => 3%
    private static final int LEVEL_FIVE_BOOK_30_WEIGHT = 20;     // out of 1000 => 2%

    // Premium cooldown windows (15s, tracked on the Overworld clock so they persist across dimensions)
    private static final int COOLDOWN_TICKS = 300;
    /**
     * Gap in ticks within which two premium drops count as a pair; the check uses <=, so a gap of
     * exactly 300 still pairs.
     */
    private static final int PREMIUM_PAIR_WINDOW_TICKS = 300;

    private static final class_2960 GLOBAL_ENCHANTED_BOOK_TABLE = new class_2960("adventure_catalyst", "bane_arthropods/global/enchanted_book");
    // Level-30 enchanted book global table (expects loot table file at data/<modid>/loot_tables/bane_arthropods/global/enchanted_book_30.json)
    private static final class_2960 GLOBAL_ENCHANTED_BOOK_30_TABLE = new class_2960("adventure_catalyst", "bane_arthropods/global/enchanted_book_30");

    /**
     * Keyed by player UUID; an entry appears on a player's first proc and is removed once idle by
     * afterDeath after a drop, by tickPremiumStates, or by clearPremiumState.
     */
    private static final Map<UUID, PremiumDropState> PREMIUM_STATE_BY_PLAYER = new HashMap<>();

    /**
     * buildingCount is only ever set to 0 or 1: 1 means one premium drop awaits a partner since
     * windowStartWorldTick; a cooldownUntilWorldTick of 0 means no cooldown.
     */
    private static final class PremiumDropState {
        int buildingCount;
        long windowStartWorldTick;
        long cooldownUntilWorldTick;

        /**
         * Strict comparison: with cooldownUntilWorldTick 1300, tick 1299 is in cooldown and tick
         * 1300 is not.
         */
        boolean inCooldown(long worldTick) {
            return worldTick < cooldownUntilWorldTick;
        }

        void clearCooldown() {
            cooldownUntilWorldTick = 0L;
        }

        boolean isIdle() {
            return buildingCount == 0 && cooldownUntilWorldTick == 0L;
        }
    }

    /** Synchronizes premium state to Overworld server time (works when killer is in Nether world, etc.). */
    public static long referenceWorldTick(class_3218 fromWorld) {
        MinecraftServer server = fromWorld.method_8503();
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        return overworld != null
                ? overworld.method_8510()
                : fromWorld.method_8510();
    }

    /** Expires pending windows and cooldowns using the Overworld clock, dropping idle entries. */
    public static void tickPremiumStates(MinecraftServer server) {
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        if (overworld == null) {
            return;
        }
        long now = overworld.method_8510();
        // Applies the same expiry afterDeath uses, so untouched entries still become idle and are
        // removed; a window opened at 1000 clears once now reaches 1301.
        PREMIUM_STATE_BY_PLAYER.entrySet().removeIf(entry -> {
            PremiumDropState s = entry.getValue();
            if (s.buildingCount == 1 && now - s.windowStartWorldTick > PREMIUM_PAIR_WINDOW_TICKS) {
                s.buildingCount = 0;
            }
            if (s.cooldownUntilWorldTick != 0L && now >= s.cooldownUntilWorldTick) {
                s.clearCooldown();
            }
            return s.isIdle();
        });
    }

    /** Drops cooldown / pending-second tracking for this player (same key as {@link #PREMIUM_STATE_BY_PLAYER}). */
    public static void clearPremiumState(class_3222 player) {
        // Removing the entry resets both window and cooldown; the next proc starts from fresh
        // state.
        PREMIUM_STATE_BY_PLAYER.remove(player.method_5667());
    }

    @Override
    public void afterDeath(class_1309 entity, class_1282 damageSource) {
        if (entity.method_37908() instanceof class_3218 world) {
            if (!isBaneArthropodTarget(entity)) return;

            if (damageSource.method_5529() instanceof class_3222 player) {
                if (!entity.method_37908().method_8450().method_8355(class_1928.field_19391)) return;

                class_1799 weapon = player.method_6047();
                int baneLevel = class_1890.method_8225(class_1893.field_9112, weapon);
                if (baneLevel <= 0) return;

                // The level is capped at 5 for the lookups; level 7 uses index 5, a 0.75 chance,
                // so a roll of 0.8 returns with no loot.
                int clampedLevel = Math.min(5, baneLevel);
                if (world.field_9229.method_43057() >= PROC_CHANCE_BY_LEVEL[clampedLevel]) return;

                class_2960 entityId = class_1299.method_5890(entity.method_5864());
                // Only the entity id's path is used, so path spider maps to
                // adventure_catalyst:bane_arthropods/spider/basic and /premium.
                class_2960 basic = new class_2960("adventure_catalyst", "bane_arthropods/" + entityId.method_12832() + "/basic");
                class_2960 premium = new class_2960("adventure_catalyst", "bane_arthropods/" + entityId.method_12832() + "/premium");

                long worldTick = referenceWorldTick(world);

                PremiumDropState premiumState = PREMIUM_STATE_BY_PLAYER.computeIfAbsent(player.method_5667(), u -> new PremiumDropState());

                // Expiry is repeated here so state is current even if tickPremiumStates has not
                // run since the last kill.
                if (premiumState.buildingCount == 1 && worldTick - premiumState.windowStartWorldTick > PREMIUM_PAIR_WINDOW_TICKS) {
                    premiumState.buildingCount = 0;
                }
                if (premiumState.cooldownUntilWorldTick != 0L && worldTick >= premiumState.cooldownUntilWorldTick) {
                    premiumState.clearCooldown();
                }

                // Only entities implementing BaneSweepKillAccess can count as a sweep kill; all
                // others count as non-sweep.
                boolean sweepKill = entity instanceof BaneSweepKillAccess sweepAccess && sweepAccess.adventure_catalyst$consumeLastDamageWasSweepPlayerAttack();
                boolean inCooldown = premiumState.inCooldown(worldTick);
                if (inCooldown) {
                    premiumState.buildingCount = 0;
                }

                class_2960 chosenTable = selectTable(clampedLevel, basic, premium, world, sweepKill, inCooldown);
                if (chosenTable == null) {
                    return;
                }

                // selectTable returns basic whenever inCooldown is true, so each proc during
                // cooldown pushes its end out: a proc at 1200 with cooldown until 1250 moves it to
                // 1500.
                if (inCooldown && chosenTable.equals(basic)) {
                    premiumState.cooldownUntilWorldTick = worldTick + COOLDOWN_TICKS;
                }

                class_52 lootTable = world.method_8503().method_3857().method_367(chosenTable);
                // Neither drops nor premium bookkeeping happen if the table resolves to the empty
                // table or the id equals class_39.field_844.
                if (lootTable != class_52.field_948 && !chosenTable.equals(class_39.field_844)) {
                    class_8567 context = new class_8567.class_8568(world)
                            .method_51874(class_181.field_1226, entity)
                            .method_51874(class_181.field_24424, entity.method_19538())
                            .method_51874(class_181.field_1231, damageSource)
                            .method_51875(class_173.field_1173);

                    List<class_1799> generatedLoot = lootTable.method_51878(context);
                    for (class_1799 stack : generatedLoot) {
                        entity.method_5775(stack);
                    }

                    // Only non-sweep, out-of-cooldown premium-type drops at level 3 or higher
                    // count toward a pair; isPremiumTable also accepts both global book tables.
                    if (clampedLevel >= 3 && !inCooldown && !sweepKill && !chosenTable.equals(basic) && isPremiumTable(chosenTable, premium)) {
                        onPremiumDropDelivered(premiumState, worldTick);
                    }
                    if (premiumState.isIdle()) {
                        PREMIUM_STATE_BY_PLAYER.remove(player.method_5667());
                    }
                }
            }
        }
    }

    /**
     * The first premium drop opens a window at worldTick; a second at 1200 after one at 1000 gives
     * 200 <= 300, so cooldown lasts until 1500 and the count resets; a later second drop opens a
     * new window instead.
     */
    private static void onPremiumDropDelivered(PremiumDropState state, long worldTick) {
        if (state.buildingCount == 0) {
            state.buildingCount = 1;
            state.windowStartWorldTick = worldTick;
            return;
        }
        if (worldTick - state.windowStartWorldTick <= PREMIUM_PAIR_WINDOW_TICKS) {
            state.cooldownUntilWorldTick = worldTick + COOLDOWN_TICKS;
            state.buildingCount = 0;
            return;
        }
        state.buildingCount = 1;
        state.windowStartWorldTick = worldTick;
    }

    private static boolean isPremiumTable(class_2960 chosen, class_2960 premium) {
        return chosen.equals(premium)
                || chosen.equals(GLOBAL_ENCHANTED_BOOK_TABLE)
                || chosen.equals(GLOBAL_ENCHANTED_BOOK_30_TABLE);
    }

    private static boolean isBaneArthropodTarget(class_1309 entity) {
        return entity.method_6046() == class_1310.field_6293;
    }

    /**
     * Levels 1 and 2 always get basic; level 3 or more gets basic on a sweep kill or during
     * cooldown; levels 3 and 4 otherwise get premium.
     */
    private static class_2960 selectTable(int level, class_2960 basic, class_2960 premium, class_3218 world, boolean sweepKill, boolean inCooldown) {
        if (level <= 2) {
            return basic;
        }

        if (level >= 3 && (sweepKill || inCooldown)) {
            return basic;
        }

        if (level <= 4) {
            return premium;
        }

        // Level V: small chance to shift into the global enchanted book tables.
        int totalWeight = 1000;
        // Roll 0-949 gives premium, 950-979 the global book table (0-29 after subtracting 950),
        // and 980-999 the level-30 book table, matching the 950/30/20 weights.
        int roll = world.field_9229.method_43048(totalWeight);

        if (roll < LEVEL_FIVE_PREMIUM_LT_WEIGHT) {
            return premium;
        }
        roll -= LEVEL_FIVE_PREMIUM_LT_WEIGHT;

        if (roll < LEVEL_FIVE_BOOK_WEIGHT) {
            return GLOBAL_ENCHANTED_BOOK_TABLE;
        }
        return GLOBAL_ENCHANTED_BOOK_30_TABLE;
    }
}
