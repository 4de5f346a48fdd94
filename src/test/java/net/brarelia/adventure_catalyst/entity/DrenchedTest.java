/*
 * Checks the drenched mob. On land it leaves the ground within a few steps. Interacting while
 * holding field_8705 removes it and leaves a DRENCHED_BUCKET in the player's hand.
 */
package net.brarelia.adventure_catalyst.entity;

import static net.brarelia.adventure_catalyst.entity.EntityTestKit.floor;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.player;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.spawn;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.tickUntil;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.entity.custom.DrenchedEntity;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class DrenchedTest {
    @Test
    void drenchedOnLandFlops() {
        class_3218 world = TestGame.world();
        floor(world);
        DrenchedEntity drenched = spawn(world, ModEntities.DRENCHED.method_5883(world), 0.5, 64, 0.5);

        // Spawned on the floor at y 64, it must rise above 64.2 within 10 steps.
        assertTrue(tickUntil(world, 10, () -> drenched.method_23318() > 64.2), "it never left the ground");
    }

    @Test
    void waterBucketCatchesDrenched() {
        class_3218 world = TestGame.world();
        DrenchedEntity drenched = spawn(world, ModEntities.DRENCHED.method_5883(world), 0.5, 64, 0.5);
        class_3222 player = player(world, 1.5, 64, 0.5);
        // The item goes in the main hand, the same hand passed to the interaction.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8705));

        drenched.method_5688(player, class_1268.field_5808);

        assertTrue(drenched.method_31481());
        // The hand that held field_8705 now holds DRENCHED_BUCKET.
        assertTrue(player.method_5998(class_1268.field_5808).method_31574(ModItems.DRENCHED_BUCKET));
    }
}
