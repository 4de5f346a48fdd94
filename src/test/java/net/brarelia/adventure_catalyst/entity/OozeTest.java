/*
 * Checks two behaviours of OozeEntity on a live server world. First, an ooze dropped over the
 * floor, in a world whose biome lookup answers PRESERVATION_BASINS for every position, must give
 * rise to at least one OozeProjectileEntity within 40 ticks. Second, scheduleGlobuleShrink must
 * change the value read by method_7152 on exactly the 1200th tick.
 */
package net.brarelia.adventure_catalyst.entity;

import static net.brarelia.adventure_catalyst.entity.EntityTestKit.floor;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.spawn;
import static net.brarelia.adventure_catalyst.entity.EntityTestKit.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.entity.custom.OozeEntity;
import net.brarelia.adventure_catalyst.entity.custom.OozeProjectileEntity;
import net.brarelia.adventure_catalyst.world.WorldTestKit;
import net.brarelia.adventure_catalyst.world.biome.ModBiomes;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class OozeTest {
    @Test
    void oozeLandingInPreservationBasinsThrowsGlobules() {
        class_3218 world = WorldTestKit.world(pos -> ModBiomes.PRESERVATION_BASINS);
        floor(world);
        // Spawned at y 66, two cells above the floor's top at 64, so the ooze has to fall before
        // it lands.
        OozeEntity ooze = spawn(world, new OozeEntity(ModEntities.OOZE, world), 0.5, 66, 0.5);
        ooze.method_7161(4, true);

        // Any OozeProjectileEntity inside the box from -20, 50, -20 to 20, 80, 20 counts, and the
        // search is repeated before every tick.
        assertTrue(tickUntil(world, 40, () -> !world.method_8335(null, new class_238(-20, 50, -20, 20, 80, 20)).stream()
                .filter(e -> e instanceof OozeProjectileEntity).toList().isEmpty()), "no globules");
    }

    @Test
    void grownOozeShrinksBackAfter1200Ticks() {
        class_3218 world = TestGame.world();
        floor(world);
        OozeEntity ooze = spawn(world, new OozeEntity(ModEntities.OOZE, world), 0.5, 64, 0.5);
        ooze.method_7161(4, true);
        ooze.scheduleGlobuleShrink(2);

        // The condition never holds, so exactly 1199 ticks run and the value must still be 4; the
        // single tick after that makes 1200, the first tick at which it reads 2.
        tickUntil(world, 1199, () -> false);
        assertEquals(4, ooze.method_7152());
        world.method_18765(() -> true);
        assertEquals(2, ooze.method_7152());
    }
}
