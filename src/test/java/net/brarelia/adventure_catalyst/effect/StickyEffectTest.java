/*
 * Gives a player the STICKY effect, sets a velocity, runs one method_5773 call and checks how the
 * velocity was scaled.
 */
package net.brarelia.adventure_catalyst.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_1293;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class StickyEffectTest {
    @Test
    void stickyTickSlowsHorizontalVelocity() {
        class_3222 player = TestGame.player(TestGame.world());
        player.method_6092(new class_1293(ModEffects.STICKY, 100, 0));
        player.method_18799(new class_243(1.0, 0.5, -2.0));

        player.method_5773();

        class_243 velocity = player.method_18798();
        // Both horizontal parts end at 0.05 times their start: 1.0 becomes 0.05 and −2.0 becomes
        // −0.1. The vertical 0.5 is unchanged.
        assertEquals(0.05, velocity.field_1352, 1e-9);
        assertEquals(0.5, velocity.field_1351, 1e-9);
        assertEquals(-0.1, velocity.field_1350, 1e-9);
    }
}
