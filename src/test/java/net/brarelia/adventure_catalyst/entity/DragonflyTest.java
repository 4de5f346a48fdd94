/*
 * Checks dragonfly behaviour through use, which puts a stack in the player's main hand and then
 * interacts with that hand. A nymph lotus, then field_8175, then an empty hand leave the player
 * riding. With forward input over 20 steps the dragonfly flies along z and spends stamina; with
 * stamina at 0 on the ground it stays put. The wild case expects a dash at a targeted player, and
 * the amber shard case expects a blue dragonfly to turn green.
 */
package net.brarelia.adventure_catalyst.entity;

import static net.brarelia.adventure_catalyst.entity.EntityTestKit.floor;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.granted;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.player;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.spawn;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.tickUntil;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.entity.custom.DragonflyEntity;
import net.brarelia.adventure_catalyst.entity.variant.DragonflyVariant;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class DragonflyTest {
    /**
     * Each call overwrites the main hand, so passing field_8037 means interacting bare-handed.
     */
    private static void use(DragonflyEntity dragonfly, class_3222 player, class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        dragonfly.method_5688(player, class_1268.field_5808);
    }

    @Test
    void tamedSaddledDragonflyFliesWhereItsRiderLooks() {
        class_3218 world = TestGame.world();
        DragonflyEntity dragonfly = spawn(world, ModEntities.DRAGONFLY.method_5883(world), 0.5, 80, 0.5);
        class_3222 player = player(world, 1.5, 80, 0.5);
        // The first use tames the dragonfly and grants the "tame" criterion. The later uses of
        // field_8175 and an empty hand end with the player riding it.
        use(dragonfly, player, new class_1799(ModBlocks.NYMPH_LOTUS));
        assertTrue(granted(player, "husbandry/friends_in_high_places", "tame"));
        use(dragonfly, player, new class_1799(class_1802.field_8175));
        use(dragonfly, player, class_1799.field_8037);
        assertSame(dragonfly, player.method_5854());

        // The rider gets method_36456(0) and field_6250 of 1.0, and then 20 steps run.
        player.method_36456(0);
        player.field_6250 = 1.0F;
        tickUntil(world, 20, () -> false);

        // A z above 2.0 means at least 1.5 blocks forward of the start at 0.5.
        assertTrue(dragonfly.method_23321() > 2.0, "it did not fly forward: " + dragonfly.method_19538());
        assertTrue(dragonfly.getStamina() < 1.0F);
    }

    @Test
    void wildDragonflyDashesAtANearbyPlayer() {
        class_3218 world = TestGame.world();
        floor(world);
        // The dragonfly starts 2 blocks above the floor and 5 blocks from the player along x.
        DragonflyEntity dragonfly = spawn(world, ModEntities.DRAGONFLY.method_5883(world), 0.5, 66, 0.5);
        class_3222 player = player(world, 5.5, 64, 0.5);
        dragonfly.method_5980(player);

        // Waits up to 40 steps for the DASH phase, then up to 30 more for the dash to land,
        // counted as either the player's health dropping or the player riding the dragonfly.
        assertTrue(tickUntil(world, 40, () -> dragonfly.getPhase().equals("DASH")), "no dash");
        assertTrue(tickUntil(world, 30, () -> player.method_6032() < player.method_6063() || player.method_5854() == dragonfly), "the dash missed");
    }

    @Test
    void amberShardsDyeABlueDragonflyGreen() {
        class_3218 world = TestGame.world();
        DragonflyEntity dragonfly = spawn(world, ModEntities.DRAGONFLY.method_5883(world), 0.5, 80, 0.5);
        dragonfly.method_47826(DragonflyVariant.BLUE);
        class_3222 player = player(world, 1.5, 80, 0.5);

        // Uses shards one at a time until the variant changes, capped at 200 uses so a variant
        // that never changes still ends the loop. The check then demands GREEN, not just any other
        // variant.
        for (int i = 0; i < 200 && dragonfly.method_47827() == DragonflyVariant.BLUE; i++) {
            use(dragonfly, player, new class_1799(ModItems.AMBER_SHARD));
        }

        assertSame(DragonflyVariant.GREEN, dragonfly.method_47827());
    }

    @Test
    void exhaustedDragonflyOnTheGroundIgnoresItsRider() {
        class_3218 world = TestGame.world();
        floor(world);
        DragonflyEntity dragonfly = spawn(world, ModEntities.DRAGONFLY.method_5883(world), 0.5, 64, 0.5);
        class_3222 player = player(world, 1.5, 64, 0.5);
        use(dragonfly, player, new class_1799(ModBlocks.NYMPH_LOTUS));
        use(dragonfly, player, new class_1799(class_1802.field_8175));
        use(dragonfly, player, class_1799.field_8037);
        // Same rider setup as the flying case, but on the ground with stamina at 0.
        dragonfly.setStamina(0.0F);
        player.method_36456(0);
        player.field_6250 = 1.0F;

        tickUntil(world, 20, () -> false);

        // After 20 steps the exhausted lock is set, and z stayed within 0.1 of its start at 0.5.
        assertTrue(dragonfly.getExhaustedLock());
        assertTrue(Math.abs(dragonfly.method_23321() - 0.5) < 0.1, "it moved to " + dragonfly.method_19538());
    }
}
