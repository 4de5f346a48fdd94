package net.brarelia.adventure_catalyst.client;

import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

/** The client as the tests meet it: the game started, then joined to a fresh client world. */
final class ClientTestSupport {
    private ClientTestSupport() {
    }

    /** The client, joined to a new client world with its player standing in it and no sound playing. */
    static class_310 join() {
        TestGame.start();
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638(class_1937.field_25179);
        client.field_1724 = new class_746(client, client.field_1687);
        client.field_1687.method_8649(client.field_1724);
        client.method_1483().method_4881();
        return client;
    }
}
