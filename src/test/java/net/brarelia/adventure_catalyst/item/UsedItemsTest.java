/*
 * Checks the items that act when used, calling the item methods directly on a fresh server player
 * and world per test. `hold` places the stack in the main hand before each use. `useFifteenTicks`
 * starts the bandage's use and then runs its per-tick calls with the remaining count falling, as
 * the game does. The tests cover the bandage's healing and damage, the dragonfly wing's dash and
 * cooldown, thrown projectiles, the snarrow's arrow and the armour's slot and repair.
 */
package net.brarelia.adventure_catalyst.item;

import static net.brarelia.adventure_catalyst.item.ItemTestSupport.hold;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.custom.GelballEntity;
import net.brarelia.adventure_catalyst.entity.custom.SlickballEntity;
import net.brarelia.adventure_catalyst.entity.custom.SnarrowEntity;
import net.brarelia.adventure_catalyst.entity.custom.StickyBombProjectileEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1665;
import net.minecraft.class_1738;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;

/** Items that act on use: the bandage, the dragonfly wing, the thrown balls and bomb, the snarrow, the armour. */
class UsedItemsTest {
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    /** Starts using the bandage and runs its first 15 use ticks. */
    private void useFifteenTicks(class_1799 bandage) {
        // Use must be accepted first. A refused start would leave the tick calls with nothing to
        // heal.
        assertTrue(bandage.method_7909().method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
        // The game counts the remaining use ticks down from the use time (180 + 5).
        for (int remaining = bandage.method_7909().method_7881(bandage); remaining > 170; remaining--) {
            bandage.method_7909().method_7852(world, player, bandage, remaining);
        }
    }

    @Test
    void bandageHealsOneEveryFiveUseTicksAfterItsWait() {
        // Health starts at 10, below full, or use would be refused as in
        // `bandageIsRefusedAtFullHealth`.
        player.method_6033(10.0F);
        class_1799 bandage = hold(player, ModItems.BANDAGE);

        useFifteenTicks(bandage);

        // The fifteen ticks heal twice: health goes from 10 to 12, and the stack's damage value
        // reads 10.
        assertEquals(12.0F, player.method_6032());
        assertEquals(10, bandage.method_7919());
    }

    @Test
    void bandageHealsAPlayerAtTwentyWhoseMaxHealthIsHigher() {
        // Maximum health is raised to 40, so health 20 is not full. The check shows healing goes
        // above 20 when the maximum allows it.
        player.method_5996(class_5134.field_23716).method_6192(40.0);
        player.method_6033(20.0F);
        class_1799 bandage = hold(player, ModItems.BANDAGE);

        useFifteenTicks(bandage);

        assertEquals(22.0F, player.method_6032());
    }

    @Test
    void bandageIsRefusedAtFullHealth() {
        class_1799 bandage = hold(player, ModItems.BANDAGE);

        assertFalse(ModItems.BANDAGE.method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
        // The refused use also leaves the player not using an item.
        assertFalse(player.method_6115());
    }

    @Test
    void dragonflyWingDashesAlongTheLookAndCoolsDownWithThePlayersTicks() {
        class_1799 wing = hold(player, ModItems.DRAGONFLY_WING);
        // The dash is expected to remove this effect, as checked after the use.
        player.method_6092(new class_1293(ModEffects.GELATINOUS_I, 100, 0));

        assertTrue(ModItems.DRAGONFLY_WING.method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
        class_243 velocity = player.method_18798();
        // With the default look, the whole dash of 1.05 goes to the z component and none to y.
        assertEquals(1.05, velocity.field_1350, 1e-6);
        assertEquals(0.0, velocity.field_1351, 1e-6);
        // One dash costs the wing one point of damage.
        assertEquals(1, wing.method_7919());
        assertFalse(player.method_6059(ModEffects.GELATINOUS_I));

        // Velocity is zeroed before the second try.
        player.method_18799(class_243.field_1353);
        // Right after a dash the wing is on cooldown, so this use is refused.
        assertFalse(ModItems.DRAGONFLY_WING.method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
        // Twenty player ticks, with no world tick, end the cooldown. That shows the cooldown runs
        // on the player's own ticks.
        for (int i = 0; i < 20; i++) {
            player.method_5773();
        }
        assertTrue(ModItems.DRAGONFLY_WING.method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
    }

    @Test
    void dragonflyWingIsRefusedOnTheGround() {
        hold(player, ModItems.DRAGONFLY_WING);
        // On the ground the dash is refused, and the velocity stays at zero.
        player.method_24830(true);

        assertFalse(ModItems.DRAGONFLY_WING.method_7836(world, player, class_1268.field_5808).method_5467().method_23665());
        assertEquals(class_243.field_1353, player.method_18798());
    }

    @Test
    void throwingABallOrBombSpawnsItsProjectileAndSpendsOne() {
        List<class_1792> items = List.of(ModItems.STICKY_BOMB, ModItems.GEL_BALL, ModItems.SLICK_BALL);
        List<Class<?>> projectiles = List.of(StickyBombProjectileEntity.class, GelballEntity.class, SlickballEntity.class);
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = hold(player, items.get(i));
            // A count of 2 lets the use spend one and leave 1, which the assertion reads from the
            // same stack.
            stack.method_7939(2);

            items.get(i).method_7836(world, player, class_1268.field_5808);

            // The box searched reaches 8 blocks in each direction and leaves out the player, so
            // only the new projectile should be found.
            List<class_1297> thrown = world.method_8335(player, new class_238(-8, -8, -8, 8, 8, 8));
            assertEquals(1, thrown.size(), items.get(i).toString());
            assertInstanceOf(projectiles.get(i), thrown.get(0));
            assertTrue(thrown.get(0).method_18798().field_1350 > 0.5, "thrown along the look");
            assertEquals(1, stack.method_7947());
            // The projectile is removed so the next item's search again finds exactly one entity.
            thrown.get(0).method_31472();
        }
    }

    @Test
    void snarrowIsTheArrowABowShoots() {
        // The bow-ammo call builds the arrow from a snarrow stack. Its type and owner are checked
        // below.
        class_1665 arrow = ((class_1744) ModItems.SNARROW).method_7702(world, new class_1799(ModItems.SNARROW), player);

        assertInstanceOf(SnarrowEntity.class, arrow);
        assertSame(player, arrow.method_24921());
    }

    @Test
    void armourIsWornInItsSlotAndMendedWithSlickBalls() {
        hold(player, ModItems.SLICKSTEP_BOOTS);
        // Using each piece equips it, and the main hand is refilled with the gauntlet in between.
        ModItems.SLICKSTEP_BOOTS.method_7836(world, player, class_1268.field_5808);
        hold(player, ModItems.GELFIST_GAUNTLET);
        ModItems.GELFIST_GAUNTLET.method_7836(world, player, class_1268.field_5808);

        assertSame(ModItems.SLICKSTEP_BOOTS, player.method_6118(class_1304.field_6166).method_7909());
        assertSame(ModItems.GELFIST_GAUNTLET, player.method_6118(class_1304.field_6174).method_7909());
        // The gauntlet in its slot accepts a slick ball as repair material.
        assertTrue(((class_1738) ModItems.GELFIST_GAUNTLET).method_7878(
                player.method_6118(class_1304.field_6174), new class_1799(ModItems.SLICK_BALL)));
    }
}
