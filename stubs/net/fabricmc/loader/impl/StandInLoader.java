// Stand-in for the Fabric loader's FabricLoaderImpl: the loaded mod's fabric.mod.json and the side.
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public final class StandInLoader implements FabricLoader {
    public static final StandInLoader INSTANCE = new StandInLoader();
    /** What the stand-in host provides besides the mod itself. */
    private static final Set<String> HOST_MODS = Set.of("minecraft", "fabricloader", "fabric-api", "java");

    /** Set by the agent from its argument; SERVER when no agent started. */
    static volatile EnvType side = EnvType.SERVER;
    private JsonObject modJson;

    private StandInLoader() {
    }

    /** The mod's fabric.mod.json, read from the classpath. */
    public synchronized JsonObject modJson() {
        if (modJson == null) {
            modJson = readJson("fabric.mod.json");
        }
        return modJson;
    }

    static JsonObject readJson(String resource) {
        InputStream in = ClassLoader.getSystemResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException(resource + " is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean isModLoaded(String id) {
        return HOST_MODS.contains(id) || id.equals(modJson().get("id").getAsString());
    }

    @Override
    public EnvType getEnvironmentType() {
        return side;
    }
}
