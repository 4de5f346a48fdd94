/*
 * Checks behaviour added to the server player's tick and effect handling: the Gelfist charge,
 * Preservation's stored experience, the Pancake crash timer and the Encore return. Tests write a
 * timer or stored position through the QueuedEffectData helpers on the player's IEntityDataSaver
 * data, call method_5773 once or twice, then check effects, position or the stored keys. In the
 * shown cases a timer of 1 leaves the first call without effect and acts on the second.
 */
package net.brarelia.adventure_catalyst.mixins.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.brarelia.adventure_catalyst.util.QueuedEffectData;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

/** What PlayerEntityMixin does on a server player's tick and death: queued Pancake and Encore effects, Preservation. */
class PlayerEntityMixinTest {
    private final class_3222 player = TestGame.player(TestGame.world());
    /**
     * The cast needs the player's class to implement IEntityDataSaver at run time; all queued
     * timers and the Preservation keys are read and written through this object.
     */
    private final IEntityDataSaver saver = (IEntityDataSaver) player;

    @Test
    void gelfistChargedBySneakingLaunchesTheJumpThenCoolsDown() {
        player.method_5673(class_1304.field_6174, new class_1799(ModItems.GELFIST_GAUNTLET));
        player.method_24830(true);
        player.method_5660(true);
        // Twenty-five calls while on the ground and sneaking build the gauntlet's charge.
        for (int i = 0; i < 25; i++) player.method_5773();

        player.method_6043();
        // The expected speed is 0.42 + 20 × 0.052 = 1.46, so 20 units of charge count toward the
        // jump even though the player sneaked for 25 calls.
        assertEquals(0.42 + 20 * 0.052, player.method_18798().field_1351, 1e-6);

        player.method_5773();
        // WALLOP appears on the call after the jump, the cool-down of the test's name.
        assertTrue(player.method_6059(ModEffects.WALLOP));
    }

    @Test
    void preservationStoresTheDeathXpInsteadOfDroppingIt() {
        // Fifty is written straight into field_7495, and adding PRESERVATION alone is enough for
        // method_6110 to read 0.
        player.field_7495 = 50;
        player.method_6092(new class_1293(ModEffects.PRESERVATION, 600, 0));

        assertEquals(0, player.method_6110());
        class_2487 data = saver.ac$getPersistentData();
        // The 50 is kept under preservation_pending_xp, and preservation_pending_depletion is set
        // beside it.
        assertEquals(50, data.method_10550("preservation_pending_xp"));
        assertTrue(data.method_10577("preservation_pending_depletion"));
    }

    @Test
    void pancakeCrashSlowsThePlayerOnceTheTimerRunsOut() {
        QueuedEffectData.setQueuedEffectTimer(saver, QueuedEffectData.KEY_PANCAKE_CRASH, 1);

        player.method_5773();
        // With the timer at 1, the first call only counts down.
        assertFalse(player.method_6059(class_1294.field_5909));

        player.method_5773();
        // The second call applies field_5909 with amplifier 3 and removes the timer key, so the
        // crash cannot fire again.
        assertEquals(3, player.method_6112(class_1294.field_5909).method_5578());
        assertFalse(QueuedEffectData.hasQueuedEffectTimer(saver, QueuedEffectData.KEY_PANCAKE_CRASH));
    }

    @Test
    void encoreReturnsThePlayerToTheStoredPosition() {
        QueuedEffectData.setEncorePos(saver, new class_2338(10, 70, -4), class_1937.field_25179, 90.0F, 10.0F);
        QueuedEffectData.setEncoreRemainingTicks(saver, 1);

        player.method_5773();
        // After the first call the player has not moved from x 0.5.
        assertEquals(0.5, player.method_23317());

        player.method_5773();
        // The stored cell (10, 70, -4) becomes (10.5, 70.0, -3.5): x and z are centred in the
        // block and y is kept; the yaw of 90 is restored too.
        assertEquals(10.5, player.method_23317());
        assertEquals(70.0, player.method_23318());
        assertEquals(-3.5, player.method_23321());
        assertEquals(90.0F, player.method_36454());
        assertNull(QueuedEffectData.getEncorePos(saver));
    }

    @Test
    void encoreToAnotherDimensionPutsThePlayerInThatWorld() {
        // The test builds this world for the field_25180 key before storing an Encore position in
        // that dimension.
        class_3218 nether = new class_3218(player.method_5682(), class_1937.field_25180);
        QueuedEffectData.setEncorePos(saver, new class_2338(10, 70, -4), class_1937.field_25180, 90.0F, 10.0F);
        QueuedEffectData.setEncoreRemainingTicks(saver, 1);

        player.method_5773();
        player.method_5773();

        // assertSame needs the move to put the player into this very world object, not another
        // world with the same key.
        assertSame(nether, player.method_37908());
        assertEquals(10.5, player.method_23317());
        assertEquals(70.0, player.method_23318());
    }
}
