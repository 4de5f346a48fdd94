// Stand-in for Fabric API's BiomeSelectionContext.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

/**
 * Gives only the biome key, unlike Fabric API's context, which also gives the biome itself, its
 * registry entry and its tags.
 */
public interface BiomeSelectionContext {
    class_5321<class_1959> getBiomeKey();

    static BiomeSelectionContext of(class_5321<class_1959> key) {
        return () -> key;
    }
}
