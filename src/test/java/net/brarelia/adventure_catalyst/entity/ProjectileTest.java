/*
 * Drives the mod's projectiles through real server ticks and checks what their impacts leave
 * behind: blocks at LANDING, status effects and damage on entities, removal of the projectile,
 * explosion pushes and dispenser firing. Each test builds its own world. Most place a projectile
 * with launch, or with dropped, which adds the floor and aims straight down at LANDING, then run
 * one or a few world ticks and read the world or the entity that was hit. launch relies on
 * EntityTestKit.spawn returning the entity it added, so the velocity is set on an entity that is
 * already in the world.
 */
package net.brarelia.adventure_catalyst.entity;

import static net.brarelia.adventure_catalyst.entity.EntityTestKit.floor;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.player;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.spawn;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.block.custom.GelResidue;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.entity.custom.BoomerEntity;
import net.brarelia.adventure_catalyst.entity.custom.GelballEntity;
import net.brarelia.adventure_catalyst.entity.custom.OozeProjectileEntity;
import net.brarelia.adventure_catalyst.entity.custom.SlickballEntity;
import net.brarelia.adventure_catalyst.entity.custom.SnarrowEntity;
import net.brarelia.adventure_catalyst.entity.custom.StickyBombProjectileEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2342;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7102;
import net.brarelia.adventure_catalyst.entity.custom.OozeEntity;
import org.junit.jupiter.api.Test;

class ProjectileTest {
    /**
     * The air cell just above the floor block at y 63; blocks that a landing projectile leaves
     * behind are read here.
     */
    private static final class_2338 LANDING = new class_2338(0, 64, 0);

    /** The projectile at the position, flying with the velocity. */
    private static <T extends class_1297> T launch(class_3218 world, T projectile, double x, double y, double z, double vx, double vy, double vz) {
        spawn(world, projectile, x, y, z).method_18800(vx, vy, vz);
        return projectile;
    }

    /** A world with a floor and the projectile falling onto LANDING. */
    private static <T extends class_1297> T dropped(class_3218 world, T projectile) {
        floor(world);
        // From y 64.3 with a downward speed of 0.5, one tick of movement would carry it to 63.8,
        // below the floor's top at 64, so the projectile meets the floor on its first tick.
        return launch(world, projectile, 0.5, 64.3, 0.5, 0, -0.5, 0);
    }

    @Test
    void oozeBallLandingLaysResidue() {
        class_3218 world = TestGame.world();
        OozeProjectileEntity ball = dropped(world, new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, world));

        // A single tick is enough for the drop set up by dropped to reach the floor.
        world.method_18765(() -> true);

        assertTrue(ball.method_31481());
        assertTrue(world.method_8320(LANDING).method_27852(ModBlocks.OOZE_RESIDUE));
    }

    @Test
    void oozeBallHittingAPlayerMakesItSticky() {
        class_3218 world = TestGame.world();
        class_3222 player = player(world, 0.5, 64, 2.5);
        // The player stands at z 2.5; moving 1.5 per tick from z 0.5, the ball is at 2.0 after one
        // tick and at 3.5 after two, so its path crosses the player during the second of the three
        // ticks run below.
        launch(world, new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, world), 0.5, 65, 0.5, 0, 0, 1.5);

        tickUntil(world, 3, () -> false);

        // The delta of 2 lets the duration read here be up to two ticks away from 200, because the
        // effect may count down on the ticks after the hit.
        assertEquals(200, player.method_6112(ModEffects.STICKY).method_5584(), 2);
    }

    @Test
    void oozeBallIsUsedUpByThePlayerItHits() {
        class_3218 world = TestGame.world();
        player(world, 0.5, 64, 2.5);
        OozeProjectileEntity ball = launch(world, new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, world), 0.5, 65, 0.5, 0, 0, 1.5);

        tickUntil(world, 3, () -> false);

        assertTrue(ball.method_31481());
    }

    @Test
    void slickballTurnsOozeResidueIntoSmear() {
        class_3218 world = TestGame.world();
        SlickballEntity ball = dropped(world, new SlickballEntity(ModEntities.SLICKBALL, world));
        // The residue is set after dropped has built the floor, in the cell the ball is falling
        // into.
        world.method_8501(LANDING, ModBlocks.OOZE_RESIDUE.method_9564());

        // Stops as soon as method_31481 holds for the ball, and after five ticks at most.
        tickUntil(world, 5, ball::method_31481);

        assertTrue(world.method_8320(LANDING).method_27852(ModBlocks.SLICK_SMEAR));
    }

    @Test
    void gelballSplatsGelResidue() {
        class_3218 world = TestGame.world();
        GelballEntity ball = dropped(world, new GelballEntity(ModEntities.GELBALL, world));

        // The 60-tick bound lets the gelball stay on after its first contact before method_31481
        // holds; the message names the timeout case.
        assertTrue(tickUntil(world, 60, ball::method_31481), "the gelball never finished");

        class_2680 gel = world.method_8320(LANDING);
        // Both the block and its GELBALL_SPLAT property must match, so residue without that
        // property fails the test.
        assertTrue(gel.method_27852(ModBlocks.GEL_RESIDUE) && gel.method_11654(GelResidue.GELBALL_SPLAT));
    }

    @Test
    void aFlyingGelballMovesByItsVelocityOncePerTick() {
        class_3218 world = TestGame.world();
        // Launched at y 100 with no floor, so nothing is in its way; x must go from 0.5 to 0.5 +
        // 0.5 = 1.0, and the 1e-9 tolerance fails a second step or any scaled step in the same
        // tick.
        GelballEntity ball = launch(world, new GelballEntity(ModEntities.GELBALL, world), 0.5, 100, 0.5, 0.5, 0, 0);

        world.method_18765(() -> true);

        assertEquals(1.0, ball.method_23317(), 1e-9);
    }

    @Test
    void stickyBombHookedOnAPlayerExplodes() {
        class_3218 world = TestGame.world();
        class_3222 player = player(world, 0.5, 64, 2.5);
        // The bomb's constructor takes the same coordinates that launch then sets again.
        StickyBombProjectileEntity bomb = launch(world, new StickyBombProjectileEntity(world, 0.5, 65, 0.5), 0.5, 65, 0.5, 0, 0, 1.5);

        assertTrue(tickUntil(world, 60, bomb::method_31481), "the bomb never went off");

        // Health below the maximum shows that the blast reached the player.
        assertTrue(player.method_6032() < player.method_6063());
    }

    @Test
    void stickyBombPushesAFrogBehindAWallLessThanOneInTheOpen() {
        class_3218 world = TestGame.world();
        floor(world);
        // A wall of the block that floor() lays, at x -1, three cells high from y 64 to 66 and
        // spanning z -1 to 2, stands between the bomb at x 0.5 and the walled entity at x -2.0.
        for (int y = 64; y <= 66; y++) for (int z = -1; z <= 2; z++) world.method_8501(new class_2338(-1, y, z), class_2246.field_10340.method_9564());
        // Both entities are 2.5 from the bomb along x (3.0 - 0.5, and 0.5 - (-2.0)), so the wall
        // is the only difference between them.
        class_7102 open = spawn(world, new class_7102(class_1299.field_37419, world), 3.0, 64, 0.5);
        class_7102 walled = spawn(world, new class_7102(class_1299.field_37419, world), -2.0, 64, 0.5);
        // setFuse(1) makes the bomb go off during the single tick below.
        spawn(world, new StickyBombProjectileEntity(world, 0.5, 64, 0.5), 0.5, 64, 0.5).setFuse(1);

        world.method_18765(() -> true);

        // Only the x components are compared, because the push runs along x for both entities; on
        // failure the message prints both velocity vectors.
        assertTrue(Math.abs(walled.method_18798().field_1352) < Math.abs(open.method_18798().field_1352), walled.method_18798() + " vs " + open.method_18798());
    }

    @Test
    void aBurningStickyBombGoesOffOnceWhenItsFuseEnds() {
        // pushes[0] holds the x velocity from the run where method_20803 gets 0, and pushes[1] the
        // one from the run where it gets 100; each run has its own world, so nothing carries over
        // between runs.
        double[] pushes = new double[2];
        for (int burning = 0; burning < 2; burning++) {
            class_3218 world = TestGame.world();
            floor(world);
            class_7102 frog = spawn(world, new class_7102(class_1299.field_37419, world), 3.0, 64, 0.5);
            StickyBombProjectileEntity bomb = spawn(world, new StickyBombProjectileEntity(world, 0.5, 64, 0.5), 0.5, 64, 0.5);
            bomb.setFuse(1);
            bomb.method_20803(burning * 100);

            world.method_18765(() -> true);

            pushes[burning] = frog.method_18798().field_1352;
        }

        assertTrue(pushes[0] > 0);
        // A positive push proves that the blast reached the entity, and equal pushes within 1e-9
        // show that the second setup adds no push beyond that of the first.
        assertEquals(pushes[0], pushes[1], 1e-9);
    }

    @Test
    void snarrowGunksWhatItHitsButNotBoomers() {
        class_3218 world = TestGame.world();
        class_3222 player = player(world, 0.5, 64, 3.5);
        BoomerEntity boomer = spawn(world, new BoomerEntity(ModEntities.BOOMER, world), 3.5, 64, 3.5);
        // Each snarrow flies along z at 2 per tick from z 0.5, reaching 2.5 after one tick and 4.5
        // after two and so crossing z 3.5, where its target stands; the first is in line with the
        // player at x 0.5, the second with the boomer at x 3.5.
        launch(world, new SnarrowEntity(world, 0.5, 65, 0.5), 0.5, 65, 0.5, 0, 0, 2);
        launch(world, new SnarrowEntity(world, 3.5, 65, 0.5), 3.5, 65, 0.5, 0, 0, 2);

        tickUntil(world, 3, () -> false);

        assertTrue(player.method_6059(ModEffects.STICKY));
        // The damage check proves that the boomer was hit, so the missing effect cannot be
        // explained by a miss.
        assertTrue(boomer.method_6032() < boomer.method_6063(), "the snarrow missed the boomer");
        assertFalse(boomer.method_6059(ModEffects.STICKY));
    }

    @Test
    void dispenserFiresOozeBalls() {
        class_3218 world = TestGame.world();
        class_2338 pos = new class_2338(0, 64, 0);
        class_1799 stack = new class_1799(ModItems.OOZE_BALL, 2);
        // A fixed pointer for the dispenser behaviour, returning coordinates 0.5, 64.5, 0.5, the
        // block position, a block state and the test world.
        class_2342 pointer = new class_2342() {
            public double method_10216() { return 0.5; }
            public double method_10214() { return 64.5; }
            public double method_10215() { return 0.5; }
            public class_2338 method_10122() { return pos; }
            public class_2680 method_10120() { return class_2246.field_10312.method_9564(); }
            public class_3218 method_10207() { return world; }
        };

        // Looks up the behaviour registered in field_10919 for OOZE_BALL and runs it once on a
        // stack of two.
        class_2315.field_10919.get(ModItems.OOZE_BALL).method_10135(pointer, stack);

        // One item of the two is used, and the entity search box is the block at pos grown by 2 in
        // every direction.
        assertEquals(1, stack.method_7947());
        assertTrue(world.method_8335(null, new class_238(pos).method_1014(2)).stream().anyMatch(e -> e instanceof OozeProjectileEntity));
    }

    @Test
    void oozeBallsDoNotStickToOoze() {
        class_3218 world = TestGame.world();
        OozeEntity ooze = spawn(world, new OozeEntity(ModEntities.OOZE, world), 0.5, 64, 2.5);
        // Same layout as the player hit, but with an OozeEntity at z 2.5 and the ball at y 64.2.
        launch(world, new OozeProjectileEntity(ModEntities.OOZE_PROJECTILE, world), 0.5, 64.2, 0.5, 0, 0, 1.5);

        tickUntil(world, 3, () -> false);

        assertFalse(ooze.method_6059(ModEffects.STICKY));
    }

    @Test
    void stuckStickyBombExplodesWhenItsBlockGoes() {
        class_3218 world = TestGame.world();
        StickyBombProjectileEntity bomb = dropped(world, new StickyBombProjectileEntity(world, 0.5, 64.3, 0.5));
        // dropped sets the bomb onto the floor; isStuck must hold within five ticks before its
        // support is taken away.
        assertTrue(tickUntil(world, 5, bomb::isStuck), "the bomb never stuck");

        // Removes the floor block under LANDING, the one the bomb rests on, passing false to
        // method_8650.
        world.method_8650(LANDING.method_10074(), false);

        // The bomb must be gone within two ticks of losing its support.
        assertTrue(tickUntil(world, 2, bomb::method_31481), "the bomb outlived its support");
    }
}
