// Stand-in for Fabric API's ServerPlayNetworking: a packet sent to a player is handed to the client
// receiver registered for its channel, as on one machine (a copy, as each packet carries its own bytes).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.deliver(channel, buf.copy());
    }
}
