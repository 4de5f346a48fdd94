/*
 * Holds the identifier for the item sync channel and registers its client-side receiver.
 */
package net.brarelia.adventure_catalyst.networking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.brarelia.adventure_catalyst.networking.packet.ItemStackSyncS2CPacket;

public class ModMessages {
    public static final class_2960 ITEM_SYNC = new class_2960("adventure_catalyst", "item_sync");

    public static void registerS2CPackets() {
        // Must be called on the client before the server sends on ITEM_SYNC, or those packets have
        // no handler.
        ClientPlayNetworking.registerGlobalReceiver(ITEM_SYNC, ItemStackSyncS2CPacket::receive);
    }
}
