/*
 * Checks the bonus loot the mod adds when a player kills its arthropods with a weapon enchanted
 * through method_7978. Each kill puts a new dragonfly into the hunter's world and hits it once.
 * The items dropped near the origin are then counted and passed to method_31472, so each count
 * covers only that kill. The cooldown test runs the server between kills with tick, because the
 * premium table's availability depends on elapsed ticks.
 */
package net.brarelia.adventure_catalyst.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1928;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

/** The dragonfly and the amber ant are the mod's arthropods; the dragonfly's basic table drops one wing, its premium table three. */
class BaneArthropodLootHandlerTest {
    private static class_3222 hunter(int baneLevel) {
        class_3222 player = TestGame.player(TestGame.world());
        class_1799 weapon = new class_1799(class_1802.field_8377);
        // Level 0 leaves the weapon unenchanted, for the control case.
        if (baneLevel > 0) weapon.method_7978(class_1893.field_9112, baneLevel);
        player.method_6122(class_1268.field_5808, weapon);
        return player;
    }

    /** The player kills a dragonfly; returns the wings dropped. */
    private static int kill(class_3222 player) {
        return kill(player, 1000.0F);
    }

    /** The player kills a dragonfly of 1 health with a hit of the amount; returns the wings dropped. */
    private static int kill(class_3222 player, float amount) {
        class_3218 world = player.method_51469();
        DragonflyEntity dragonfly = new DragonflyEntity(ModEntities.DRAGONFLY, world);
        world.method_8649(dragonfly);
        // One health, so any hit kills; the damage source is tied to the player through
        // method_48802.
        dragonfly.method_6033(1.0F);
        dragonfly.method_5643(world.method_48963().method_48802(player), amount);
        int wings = 0;
        for (class_1297 entity : world.method_8335(null, new class_238(-8, -8, -8, 8, 8, 8))) {
            if (entity instanceof class_1542 item) {
                // Any item in the box other than a dragonfly wing fails the test.
                assertTrue(item.method_6983().method_31574(ModItems.DRAGONFLY_WING));
                wings += item.method_6983().method_7947();
                item.method_31472();
            }
        }
        return wings;
    }

    /** Kills until a kill drops bonus loot (at most 40 kills); returns its wings. */
    private static int nextBonus(class_3222 player) {
        return nextBonus(player, 1000.0F);
    }

    /** Kills with hits of the amount until a kill drops bonus loot (at most 40 kills); returns its wings. */
    private static int nextBonus(class_3222 player, float amount) {
        // Bonus loot does not come on every kill, so up to 40 kills are tried; a result of 0 means
        // that none of them dropped anything.
        for (int i = 0; i < 40; i++) {
            int wings = kill(player, amount);
            if (wings > 0) return wings;
        }
        return 0;
    }

    private static void tick(class_3222 player, int ticks) {
        for (int i = 0; i < ticks; i++) player.method_5682().method_3748(() -> true);
    }

    @Test
    void baneOneKillsDropTheBasicTable() {
        class_3222 player = hunter(1);
        List<Integer> wings = new ArrayList<>();
        for (int i = 0; i < 30; i++) wings.add(kill(player));

        // Over 30 kills at level 1 at least one bonus drop must occur, and every kill must drop
        // either nothing or the basic table's single wing.
        assertTrue(wings.contains(1), "no kill of 30 dropped bonus loot");
        assertTrue(wings.stream().allMatch(n -> n == 0 || n == 1), wings.toString());
    }

    @Test
    void amberAntKillsRollItsBaneTables() {
        class_3222 player = hunter(1);
        class_3218 world = player.method_51469();
        for (int i = 0; i < 30; i++) {
            AmberAntEntity ant = new AmberAntEntity(ModEntities.AMBER_ANT, world);
            world.method_8649(ant);
            ant.method_5643(world.method_48963().method_48802(player), 1000.0F);
        }

        // The ants keep their normal health; 1000 damage kills them anyway, and a single amber
        // shard anywhere in the box passes the test.
        assertTrue(world.method_8335(null, new class_238(-8, -8, -8, 8, 8, 8)).stream()
                .anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(ModItems.AMBER_SHARD)));
    }

    @Test
    void killsWithoutBaneDropNothing() {
        class_3222 player = hunter(0);
        for (int i = 0; i < 10; i++) assertEquals(0, kill(player));
    }

    @Test
    void killsDropNoBonusLootWithMobLootOff() {
        class_3222 player = hunter(1);
        // Turns the game rule class_1928.field_19391 off on the hunter's world before any kill.
        player.method_51469().method_8450().method_20746(class_1928.field_19391).method_20758(false, player.method_5682());
        for (int i = 0; i < 30; i++) assertEquals(0, kill(player));
    }

    @Test
    void aSweepKillAtBaneFourDropsTheBasicTable() {
        class_3222 player = hunter(4);
        player.method_6047().method_7978(class_1893.field_9115, 3);
        // Base attack damage 7.0 is what, with Sweeping at level 3, yields the 6.25 hit used
        // below; at Bane level 4 such a sweep kill must still get only the one-wing table.
        player.method_5996(class_5134.field_23721).method_6192(7.0);

        // A fully charged swing with 7 attack damage and Sweeping III sweeps for 1 + 7 * 3 / 4.
        assertEquals(1, nextBonus(player, 6.25F));
    }

    @Test
    void twoPremiumDropsStartACooldownThatEachBasicDropExtends() {
        class_3222 player = hunter(4);

        // At Bane 4 the first two bonus drops are premium (3 wings) and the third is basic (1
        // wing), because the cooldown has begun. Drops after 200 ticks and then after 150 more are
        // still basic, each one extending the cooldown. Only after a further 301 ticks, 651 in
        // all, does a premium drop come back.
        assertEquals(3, nextBonus(player));
        assertEquals(3, nextBonus(player));
        assertEquals(1, nextBonus(player));
        tick(player, 200);
        assertEquals(1, nextBonus(player));
        tick(player, 150);
        assertEquals(1, nextBonus(player));
        tick(player, 301);
        assertEquals(3, nextBonus(player));
    }
}
