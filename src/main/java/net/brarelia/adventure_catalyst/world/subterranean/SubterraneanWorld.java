/*
 * Reports whether a world uses subterranean mode by reading SubterraneanWorldState. Only server
 * worlds can qualify.
 */
package net.brarelia.adventure_catalyst.world.subterranean;

import net.minecraft.class_1937;
import net.minecraft.class_3218;

public final class SubterraneanWorld {
    private SubterraneanWorld() {
    }

    public static boolean isSubterranean(class_3218 world) {
        return SubterraneanWorldState.get(world).isSubterranean();
    }

    /**
     * Any world that is not a server world reports false.
     */
    public static boolean isSubterranean(class_1937 world) {
        if (world instanceof class_3218 serverWorld) {
            return isSubterranean(serverWorld);
        }
        return false;
    }
}
