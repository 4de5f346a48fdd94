package net.brarelia.adventure_catalyst.mixins.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.block.ModBlocks;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** The living entity's moves and hazards added by LivingEntityMixin, driven by the player's own tick, jump and landing. */
class LivingEntityMixinTest {
    private final class_3218 world = TestGame.world();
    private final class_3222 player = TestGame.player(world);

    @Test
    void sneakLandingInSlickstepBootsSlidesUntilSneakIsReleased() {
        player.method_5673(class_1304.field_6166, new class_1799(ModItems.SLICKSTEP_BOOTS));
        player.method_5660(true);
        player.method_18799(new class_243(0.3, -0.5, 0.0));

        player.method_5773();
        assertTrue(player.method_6059(ModEffects.SLIDING));

        player.method_5660(false);
        player.method_5773();
        assertFalse(player.method_6059(ModEffects.SLIDING));
    }

    @Test
    void sneakLandingWithoutASlideSourceDoesNotSlide() {
        player.method_5660(true);
        player.method_18799(new class_243(0.3, -0.5, 0.0));

        player.method_5773();

        assertFalse(player.method_6059(ModEffects.SLIDING));
    }

    @Test
    void gelatinousLandingTakesNoDamageAndUsesTheEffectUp() {
        player.method_6092(new class_1293(ModEffects.GELATINOUS_I, 600, 0));

        player.method_5747(10.0F, 1.0F, world.method_48963().method_48827());
        assertEquals(20.0F, player.method_6032());
        assertFalse(player.method_6059(ModEffects.GELATINOUS_I));

        player.method_5747(10.0F, 1.0F, world.method_48963().method_48827());
        assertEquals(13.0F, player.method_6032());
    }

    @Test
    void eyesInOozeDrainAirAndDrownTwoAtMinusTwenty() {
        world.method_8501(class_2338.field_10980.method_10084(), ModBlocks.OOZE_BLOCK.method_9564());

        for (int i = 0; i < 319; i++) player.method_5773();
        assertEquals(-19, player.method_5669());
        assertEquals(20.0F, player.method_6032());

        player.method_5773();
        assertEquals(0, player.method_5669());
        assertEquals(18.0F, player.method_6032());
    }

    @Test
    void stickyLeavesPlayersASmallJumpAndOozeGivesABigOne() {
        player.method_6092(new class_1293(ModEffects.STICKY, 100, 0));
        player.method_6043();
        assertEquals(0.2, player.method_18798().field_1351, 1e-6);

        player.method_6016(ModEffects.STICKY);
        world.method_8501(class_2338.field_10980, ModBlocks.OOZE_BLOCK.method_9564());
        player.method_6043();
        assertEquals(1.25, player.method_18798().field_1351, 1e-6);
    }
}
