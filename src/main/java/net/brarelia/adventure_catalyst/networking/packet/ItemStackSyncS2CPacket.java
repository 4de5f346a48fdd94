/*
 * Reads an item-stack sync packet on the client: an int count followed by that many stacks.
 */
package net.brarelia.adventure_catalyst.networking.packet;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_634;

public class ItemStackSyncS2CPacket {
    public static void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender) {
        int size = buf.readInt();
        // The list is created at the received size and pre-filled with class_1799.field_8037, so
        // every index set below already exists.
        class_2371<class_1799> inventory = class_2371.method_10213(size, class_1799.field_8037);

        // A count of 3 reads exactly three stacks, and a count of 0 reads none.
        for (int i = 0; i < size; i++) {
            inventory.set(i, buf.method_10819());
        }

        buf.method_10811();
    }
}
