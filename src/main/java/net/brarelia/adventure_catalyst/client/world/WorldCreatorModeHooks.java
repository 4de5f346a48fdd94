/*
 * Reads the subterranean selection flag by casting the creator to WorldCreatorSubterraneanAccess;
 * the cast throws if the creator does not implement it.
 */
package net.brarelia.adventure_catalyst.client.world;

import net.minecraft.class_8100;

public final class WorldCreatorModeHooks {
    private WorldCreatorModeHooks() {
    }

    public static boolean isSubterranean(class_8100 worldCreator) {
        return ((WorldCreatorSubterraneanAccess) worldCreator).adventure_catalyst$isSubterraneanSelection();
    }
}
