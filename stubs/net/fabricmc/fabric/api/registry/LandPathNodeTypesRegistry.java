// Stand-in for Fabric API's LandPathNodeTypesRegistry: a fixed node type per block, for the block
// itself and for its neighbours.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_7;

public final class LandPathNodeTypesRegistry {
    private static final Map<class_2248, class_7> NODE_TYPES = new HashMap<>();
    private static final Map<class_2248, class_7> NEIGHBOR_NODE_TYPES = new HashMap<>();

    public static void register(class_2248 block, class_7 nodeType, class_7 nodeTypeIfNeighbor) {
        NODE_TYPES.put(block, nodeType);
        NEIGHBOR_NODE_TYPES.put(block, nodeTypeIfNeighbor);
    }

    public static class_7 getPathNodeType(class_2680 state, class_1922 world, class_2338 pos, boolean neighbor) {
        return (neighbor ? NEIGHBOR_NODE_TYPES : NODE_TYPES).get(state.method_26204());
    }
}
