/*
 * Exercises living-entity behaviour on a server player, and in one test on a client-side frog.
 * Each test first sets equipment, effects, blocks, pose or velocity, then calls the player's own
 * methods, mostly one method_5773 at a time, and reads effects, health, air, size, velocity,
 * enchantments or particles. JUnit builds a new instance for each test method, so the world and
 * player fields are set up again for every test.
 */
package net.brarelia.adventure_catalyst.mixins.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.enchantment.ModEnchantments;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.ExplosionKnockbackMarkerAccessor;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4050;
import net.brarelia.adventure_catalyst.particle.ModParticles;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_638;
import net.minecraft.class_7102;
import org.junit.jupiter.api.Test;

/** The living entity's moves and hazards added by LivingEntityMixin, driven by the player's own tick, jump and landing. */
class LivingEntityMixinTest {
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    /** A sneaking landing in Slickstep boots, as the player's tick sees it. */
    private void startSlide() {
        // The boots, the sneak and the downward velocity must all be set before the single
        // method_5773, because the slide starts from the landing that call sees.
        player.method_5673(class_1304.field_6166, new class_1799(ModItems.SLICKSTEP_BOOTS));
        player.method_5660(true);
        player.method_18799(new class_243(0.3, -0.5, 0.0));
        player.method_5773();
    }

    @Test
    void sneakLandingInSlickstepBootsSlidesUntilSneakIsReleased() {
        startSlide();
        assertTrue(player.method_6059(ModEffects.SLIDING));

        // Only the sneak flag changes here; the boots stay on, yet SLIDING is gone after the next
        // call.
        player.method_5660(false);
        player.method_5773();
        assertFalse(player.method_6059(ModEffects.SLIDING));
    }

    @Test
    void sneakLandingWithoutASlideSourceDoesNotSlide() {
        // The same sneak and velocity as startSlide but with no boots, so the missing SLIDING
        // shows that a slide needs a source such as the boots.
        player.method_5660(true);
        player.method_18799(new class_243(0.3, -0.5, 0.0));

        player.method_5773();

        assertFalse(player.method_6059(ModEffects.SLIDING));
    }

    @Test
    void slideLandingOfSixOrLessIsSoundOnly() {
        startSlide();

        // The numbers fit damage of fall distance minus three: 9 would give 6, which the slide
        // turns into sound only; 10 gives 7, which still lands and takes health from 20 to 13.
        player.method_5747(9.0F, 1.0F, world.method_48963().method_48827());
        assertEquals(20.0F, player.method_6032());

        player.method_5747(10.0F, 1.0F, world.method_48963().method_48827());
        assertEquals(13.0F, player.method_6032());
    }

    @Test
    void crouchingSliderIsLowWithLowEyes() {
        startSlide();

        // While sliding, pose field_18081 measures 0.8 tall with the eyes at 0.6.
        assertEquals(0.8F, player.method_18377(class_4050.field_18081).field_18068);
        assertEquals(0.6F, player.method_18381(class_4050.field_18081));
    }

    @Test
    void startingASlideWhileCrouchingLowersTheHitbox() {
        player.method_18380(class_4050.field_18081);
        // Height 1.5 before the slide and 0.8 after it shows that startSlide resizes the box
        // already in use, not only the value looked up for the pose.
        assertEquals(1.5F, player.method_17682());

        startSlide();

        assertEquals(0.8F, player.method_17682());
    }

    @Test
    void witherFromAnotherSourceRunsItsCourseOutsideSubterraneanSaves() {
        // A 200-tick wither with 199 left after one call shows the normal countdown is untouched
        // when no Subterranean save is involved.
        player.method_6092(new class_1293(class_1294.field_5920, 200, 0));

        player.method_5773();

        assertEquals(199, player.method_6112(class_1294.field_5920).method_5584());
    }

    @Test
    void gelatinousLandingTakesNoDamageAndUsesTheEffectUp() {
        player.method_6092(new class_1293(ModEffects.GELATINOUS_I, 600, 0));

        // The first 10-block fall costs nothing and uses GELATINOUS_I up; the second, without the
        // effect, takes the same 7 points as an unprotected fall, 20 down to 13.
        player.method_5747(10.0F, 1.0F, world.method_48963().method_48827());
        assertEquals(20.0F, player.method_6032());
        assertFalse(player.method_6059(ModEffects.GELATINOUS_I));

        player.method_5747(10.0F, 1.0F, world.method_48963().method_48827());
        assertEquals(13.0F, player.method_6032());
    }

    @Test
    void eyesInOozeDrainAirAndDrownTwoAtMinusTwenty() {
        // The ooze block sits one cell above the origin, the cell the test's name places at the
        // player's eyes.
        world.method_8501(class_2338.field_10980.method_10084(), ModBlocks.OOZE_BLOCK.method_9564());

        // The numbers fit air starting at 300 and dropping one per call: 319 calls leave -19 with
        // no damage yet, and the 320th reaches -20, which resets air to 0 and deals 2 (20 to 18).
        for (int i = 0; i < 319; i++) player.method_5773();
        assertEquals(-19, player.method_5669());
        assertEquals(20.0F, player.method_6032());

        player.method_5773();
        assertEquals(0, player.method_5669());
        assertEquals(18.0F, player.method_6032());
    }

    @Test
    void waterCrossLetsTheEntityStandOnWater() {
        class_3610 water = class_3612.field_15910.method_15729(false);
        // A source water state from method_15729(false) is not something the player stands on
        // until WATER_CROSS is added.
        assertFalse(player.method_26319(water));

        player.method_6092(new class_1293(ModEffects.WATER_CROSS, 100, 0));
        assertTrue(player.method_26319(water));
    }

    @Test
    void lustrousGleamingAndBerryPickingEnchantTheHeldPickaxeUntilTheyEnd() {
        class_1799 pickaxe = new class_1799(class_1802.field_8377);
        player.method_6122(class_1268.field_5808, pickaxe);
        List<class_1291> effects = List.of(ModEffects.LUSTROUS, ModEffects.GLEAMING, ModEffects.BERRY_PICKING);
        for (class_1291 effect : effects) player.method_6092(new class_1293(effect, 100, 0));

        player.method_5773();
        // Map equality means the pickaxe carries exactly these three enchantments, each at level
        // 1, one for each effect.
        assertEquals(Map.of(ModEnchantments.LUSTER, 1, ModEnchantments.GLEAM, 1, class_1893.field_9099, 1), class_1890.method_8222(pickaxe));

        // With all three effects removed, one call must strip every enchantment they added,
        // leaving the pickaxe with none.
        for (class_1291 effect : effects) player.method_6016(effect);
        player.method_5773();
        assertTrue(class_1890.method_8222(pickaxe).isEmpty());
    }

    @Test
    void explosionKnockbackMarkerRunsOutOnTheServersTicks() {
        ExplosionKnockbackMarkerAccessor marker = (ExplosionKnockbackMarkerAccessor) player;
        // A marker set to 2 is still present after one call and gone after the second, so it
        // counts down once per server call.
        marker.ac$markExplosionKnockback(2);

        player.method_5773();
        assertTrue(marker.ac$hasExplosionKnockbackMarker());
        player.method_5773();
        assertFalse(marker.ac$hasExplosionKnockbackMarker());
    }

    @Test
    void stickyLeavesPlayersASmallJumpAndOozeGivesABigOne() {
        player.method_6092(new class_1293(ModEffects.STICKY, 100, 0));
        player.method_6043();
        // STICKY caps the jump at an upward speed of 0.2, within 1e-6.
        assertEquals(0.2, player.method_18798().field_1351, 1e-6);

        player.method_6016(ModEffects.STICKY);
        // STICKY is removed first so the 1.25 that follows comes from the ooze block at the origin
        // alone.
        world.method_8501(class_2338.field_10980, ModBlocks.OOZE_BLOCK.method_9564());
        player.method_6043();
        assertEquals(1.25, player.method_18798().field_1351, 1e-6);
    }

    @Test
    void stickyDripsGlobulesInsteadOfItsPotionSwirl() {
        // The frog lives in a client world so that its particles are collected by addedParticles.
        class_638 client = new class_638(class_1937.field_25179);
        class_7102 frog = new class_7102(class_1299.field_37419, client);
        frog.method_6092(new class_1293(ModEffects.STICKY, 200));

        // Twenty calls give the effect time to emit particles; GLOUBLE_DRIP must appear and
        // field_11226 must not appear at all.
        for (int i = 0; i < 20; i++) frog.method_5773();

        assertTrue(client.addedParticles().stream().anyMatch(p -> p.parameters() == ModParticles.GLOUBLE_DRIP));
        assertFalse(client.addedParticles().stream().anyMatch(p -> p.parameters() == class_2398.field_11226));
    }
}
