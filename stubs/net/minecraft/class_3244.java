// Stand-in for the game's ServerPlayNetworkHandler.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    private final MinecraftServer server;
    public class_3222 field_14140;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        // Moves the player at once, where the game sends a teleport packet and waits for
        // confirmation.
        field_14140.method_5814(x, y, z);
        field_14140.method_36456(yaw);
        field_14140.method_36457(pitch);
    }

    private final java.util.List<class_2596<?>> sentPackets = new java.util.ArrayList<>();

    public void method_14364(class_2596<?> packet) {
        sentPackets.add(packet);
    }

    public java.util.List<class_2596<?>> sentPackets() {
        return sentPackets;
    }
}
