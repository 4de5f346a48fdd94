/*
 * Checks the smaller entity mixins by building each entity in a test world and calling the one
 * game method a mixin alters. It covers piglin gold checks, despawning of swamp frogs, the
 * sweep-hit flag after damage, enchantment stripping on dropped items, and the server interaction
 * manager refusing item use. It also covers ooze splash particles in a client world and splash
 * sounds in a server world. The frog test uses `SunkenSwamp.world` so that every position reports
 * the swamp biome. The client and server worlds expose `addedParticles` and `sentSounds` for
 * reading the results.
 */
package net.brarelia.adventure_catalyst.mixins.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.entity.ModEntities;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.mixins.SunkenSwamp;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.brarelia.adventure_catalyst.util.BaneSweepKillAccess;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_4838;
import net.minecraft.class_638;
import net.minecraft.class_7102;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

/** The smaller entity mixins: piglins and mod armour, swamp frogs, sweep hits, dropped items, a dragonfly rider's item use, splashes into ooze. */
class EntityMixinsTest {
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    @Test
    void piglinsTakeSlickstepBootsForGold() {
        // Only the boots slot is filled, so they alone must count for the piglin check.
        player.method_5673(class_1304.field_6166, new class_1799(ModItems.SLICKSTEP_BOOTS));

        assertTrue(class_4838.method_24719(player));
    }

    @Test
    void unnamedSunkenSwampFrogsMayDespawnAtAnyRange() {
        // The frog lives in the all-swamp world, and the despawn check passes 1.0E6 as its
        // distance argument.
        class_7102 frog = new class_7102(class_1299.field_37419, SunkenSwamp.world());
        assertTrue(frog.method_5974(1.0E6));

        // A custom name turns the same check false.
        frog.method_5665(class_2561.method_43470("Croaky"));
        assertFalse(frog.method_5974(1.0E6));
    }

    @Test
    void aSweepingEdgeSweepHitIsReportedOnce() {
        class_1799 sword = new class_1799(class_1802.field_8620);
        // The held item gets the vanilla enchantment at level 3 and then deals a player attack of
        // 2.5.
        class_1890.method_8214(Map.of(class_1893.field_9115, 3), sword);
        player.method_6122(class_1268.field_5808, sword);
        class_7102 victim = new class_7102(class_1299.field_37419, world);

        victim.method_5643(world.method_48963().method_48802(player), 2.5F);

        // Reading the flag consumes it: the first read is true, the second false, so one hit is
        // reported only once.
        assertTrue(((BaneSweepKillAccess) victim).adventure_catalyst$consumeLastDamageWasSweepPlayerAttack());
        assertFalse(((BaneSweepKillAccess) victim).adventure_catalyst$consumeLastDamageWasSweepPlayerAttack());
    }

    @Test
    void droppedItemLosesLusterButKeepsItsOwnSilkTouch() {
        class_1799 pickaxe = new class_1799(class_1802.field_8620);
        // Luster and silk touch are both at level 1 on the same item before it is dropped.
        class_1890.method_8214(Map.of(ModEnchantments.LUSTER, 1, class_1893.field_9099, 1), pickaxe);
        class_1542 dropped = player.method_7328(pickaxe, false);

        // One tick of the dropped entity strips Luster from its stack and leaves silk touch at
        // level 1.
        dropped.method_5773();

        assertEquals(0, class_1890.method_8225(ModEnchantments.LUSTER, dropped.method_6983()));
        assertEquals(1, class_1890.method_8225(class_1893.field_9099, dropped.method_6983()));
    }

    @Test
    void dragonflyRiderCannotUseItems() {
        player.method_6033(10.0F);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.BANDAGE));
        player.method_5873(new DragonflyEntity(ModEntities.DRAGONFLY, world), true);
        // The server interaction manager is built for the riding player. Its use call must return
        // the asserted result and leave the player not using an item.
        class_3225 interaction = new class_3225(player);

        assertEquals(class_1269.field_5811, interaction.method_14256(player, world, player.method_6047(), class_1268.field_5808));
        assertFalse(player.method_6115());
    }

    @Test
    void offHandCannotTakeTheClickFromAHurtPlayersBandage() {
        player.method_6033(10.0F);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.BANDAGE));
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.DRAGONFLY_WING));

        // Same setup as the client test, but through the server interaction manager with the
        // off-hand stack.
        assertEquals(class_1269.field_5811, new class_3225(player).method_14256(player, world, player.method_6079(), class_1268.field_5810));
    }

    @Test
    void anItemFallingIntoOozeSplashesAtItsSurfaceOnTheClient() {
        class_638 client = new class_638(class_1937.field_25179);
        // An ooze block at y 64 in a client world, so splash particles are recorded rather than
        // sent.
        client.method_8501(new class_2338(0, 64, 0), ModBlocks.OOZE_BLOCK.method_9564());
        class_1542 item = new class_1542(client, 0.5, 66.0, 0.5, new class_1799(class_1802.field_8620));
        // The first tick runs at y 66, above the ooze, so the next tick counts as entering it.
        item.method_5773();

        item.method_5814(0.5, 64.5, 0.5);
        // Moved into the block with downward velocity, the item's next tick is the one that
        // produces the splash.
        item.method_18800(0.0, -0.4, 0.0);
        item.method_5773();

        // The splash particle appears at y 64.85, and the droplet particle appears as well.
        assertTrue(client.addedParticles().stream().anyMatch(p -> p.parameters() == ModParticles.OOZE_SPLASH && p.y() == 64.85));
        assertTrue(client.addedParticles().stream().anyMatch(p -> p.parameters() == ModParticles.OOZE_SPLASH_DROPLETS));
    }

    @Test
    void anItemLandingInOozeAfterAThreeBlockFallPlaysTheMiddleSplashSound() {
        world.method_8501(new class_2338(0, 64, 0), ModBlocks.OOZE_BLOCK.method_9564());
        class_1542 item = new class_1542(world, 0.5, 65.5, 0.5, new class_1799(class_1802.field_8620));
        // A fall distance of 3 is what selects the middle splash sound, asserted with volume 0.9
        // and pitch 1.2.
        item.field_6017 = 3.0F;
        item.method_5773();

        // The item is moved into the ooze, without setting velocity, before the tick that lands
        // it.
        item.method_5814(0.5, 64.3, 0.5);
        item.method_5773();

        assertTrue(world.sentSounds().stream().anyMatch(s -> s.sound() == class_3417.field_21075 && s.volume() == 0.9F && s.pitch() == 1.2F));
    }
}
