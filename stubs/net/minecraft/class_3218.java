// Stand-in for the game's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> registryKey) {
        super(registryKey, false);
        this.server = server;
        if (server != null) server.field_4589.put(registryKey, this);
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 entity : new ArrayList<>(entities())) entity.method_5773();
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities()) if (entity instanceof class_3222 player) players.add(player);
        return players;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        return count;
    }
}
