/*
 * Copies the "homepos" array from the old player object to the new one whenever the server copies
 * a player, for both values of alive, so a set home carries over.
 */
package net.brarelia.adventure_catalyst.event;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_3222;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;

public class PlayerCopyHandler implements ServerPlayerEvents.CopyFrom {

    /**
     * When the old player had no home, an empty array is written, and the return command treats it
     * as unset.
     */
    @Override
    public void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        ((IEntityDataSaver) newPlayer).ac$getPersistentData().method_10539("homepos", ((IEntityDataSaver) oldPlayer).ac$getPersistentData().method_10561("homepos"));
    }
}
