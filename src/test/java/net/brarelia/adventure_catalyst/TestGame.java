package net.brarelia.adventure_catalyst;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.StandInLauncher;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The game as the tests meet it: started once from fabric.mod.json, then a server with an overworld. */
public final class TestGame {
    private TestGame() {
    }

    /** Starts the game and the mod once (the game's bootstrap, then the mod's entrypoints). */
    public static void start() {
        assertTrue(StandInLauncher.start(), "an entrypoint failed");
    }

    /** A new server whose overworld is returned. */
    public static class_3218 world() {
        start();
        return new class_3218(new MinecraftServer(), class_1937.field_25179);
    }

    /** A player standing in the world. */
    public static class_3222 player(class_3218 world) {
        class_3222 player = new class_3222(world.method_8503(), world);
        world.method_8649(player);
        return player;
    }
}
