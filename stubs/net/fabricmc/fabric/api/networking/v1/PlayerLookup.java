// Stand-in for Fabric API's PlayerLookup: every other player in the entity's server world counts as
// tracking it.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static Collection<class_3222> tracking(class_1297 entity) {
        List<class_3222> players = new ArrayList<>();
        if (entity.method_37908() instanceof class_3218 world) {
            for (class_3222 player : world.method_18456()) {
                if (player != entity) players.add(player);
            }
        }
        return players;
    }

    public static Collection<class_3222> world(class_3218 world) {
        return new ArrayList<>(world.method_18456());
    }
}
