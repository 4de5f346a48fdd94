// Stand-in for the Fabric loader's FabricLoader.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.StandInLoader;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return StandInLoader.INSTANCE;
    }

    boolean isModLoaded(String id);

    EnvType getEnvironmentType();
}
