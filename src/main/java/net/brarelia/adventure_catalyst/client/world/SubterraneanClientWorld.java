/*
 * Tells the client whether the overworld is subterranean. With an integrated server it asks
 * SubterraneanWorld about the server's overworld directly; otherwise it uses a value stored
 * through setRemoteSubterranean.
 */
package net.brarelia.adventure_catalyst.client.world;

import net.minecraft.class_1132;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorld;

/** Client view of whether the overworld is subterranean (integrated server reads its world; otherwise the synced value). */
public final class SubterraneanClientWorld {
    private static boolean remoteSubterranean;
    /**
     * An unset value reads as false, and clearRemoteSubterranean resets both fields, so the answer
     * stays false until the next set.
     */
    private static boolean remoteSubterraneanKnown;

    private SubterraneanClientWorld() {
    }

    public static void setRemoteSubterranean(boolean subterranean) {
        remoteSubterranean = subterranean;
        remoteSubterraneanKnown = true;
    }

    public static void clearRemoteSubterranean() {
        remoteSubterranean = false;
        remoteSubterraneanKnown = false;
    }

    public static boolean isSubterraneanClientOverworld() {

        class_310 client = class_310.method_1551();
        // On this path the stored remote value is ignored, and a null server or a missing
        // overworld gives false.
        if (client.method_1496()) {
            class_1132 server = client.method_1576();
            if (server == null) {
                return false;
            }
            class_3218 overworld = server.method_3847(class_1937.field_25179);
            return overworld != null && SubterraneanWorld.isSubterranean(overworld);
        }
        return remoteSubterraneanKnown && remoteSubterranean;
    }
}
