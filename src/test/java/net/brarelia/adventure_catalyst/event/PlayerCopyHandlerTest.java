/*
 * Checks that firing Fabric's ServerPlayerEvents.COPY_FROM moves the int array stored under
 * homepos in the mod's persistent data from the dead player to the respawned one.
 */
package net.brarelia.adventure_catalyst.event;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PlayerCopyHandlerTest {
    @Test
    void respawnedPlayerKeepsHomePosition() {
        class_3218 world = TestGame.world();
        class_3222 dead = TestGame.player(world);
        ((IEntityDataSaver) dead).ac$getPersistentData().method_10539("homepos", new int[]{4, 70, -9});
        class_3222 respawned = TestGame.player(world);

        // The false third argument is Fabric's alive flag, so this is the copy made on a respawn
        // after death.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(dead, respawned, false);

        assertArrayEquals(new int[]{4, 70, -9}, ((IEntityDataSaver) respawned).ac$getPersistentData().method_10561("homepos"));
    }
}
