/*
 * Runs server-side code on a TestGame server player and checks that the client set up by
 * ClientTestSupport.join receives and applies each resulting packet. The packets cover encore FOV
 * scaling, gelfist charge state for the local player and for another player, photosensitive fog
 * and its blending, and the subterranean overworld flag. Packets reach client entities by UUID, so
 * several tests first copy the server player's UUID onto a client entity. Client tick and
 * connection events are fired by hand through their Fabric invokers to advance or reset client
 * state.
 */
package net.brarelia.adventure_catalyst.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.brarelia.adventure_catalyst.TestGame;
import net.brarelia.adventure_catalyst.client.world.SubterraneanClientWorld;
import net.brarelia.adventure_catalyst.effect.ModEffects;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveEffectHelper;
import net.brarelia.adventure_catalyst.effect.PhotosensitiveParams;
import net.brarelia.adventure_catalyst.item.ModItems;
import net.brarelia.adventure_catalyst.util.GelfistJumpUser;
import net.brarelia.adventure_catalyst.util.IEntityDataSaver;
import net.brarelia.adventure_catalyst.util.QueuedEffectData;
import net.brarelia.adventure_catalyst.world.subterranean.SubterraneanWorldState;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_742;
import org.junit.jupiter.api.Test;

/** Each S2C packet, sent by the server's own code, applied by the client start's receiver. */
class ClientPacketsTest {
    @Test
    void encoreFovPacketsSetAndResetTheFovScale() {
        ClientTestSupport.join();
        // resetInstant clears any scale left over from earlier tests, so the expected values below
        // start from 1.0.
        EncoreFovController.resetInstant();
        class_3222 player = TestGame.player(TestGame.world());
        IEntityDataSaver saver = (IEntityDataSaver) player;
        QueuedEffectData.setEncoreRemainingTicks(saver, 47);
        player.method_5773(); // 46 ticks left: first warning, scale 0.94 over 12 ticks

        // The first call covers one tick of easing toward 0.94 with a 12-tick constant: 1 − 0.06 ×
        // (1 − e^(−1/12)) ≈ 0.9952. Twenty more calls of 20 ticks each then let the scale settle
        // at exactly 0.94.
        assertEquals(1.0 - 0.06 * (1.0 - Math.exp(-1.0 / 12.0)), EncoreFovController.scale(1.0F), 1e-6);
        for (int i = 0; i < 20; i++) EncoreFovController.scale(20.0F);
        assertEquals(0.94F, EncoreFovController.scale(1.0F));

        // A stored position plus zero remaining ticks makes the next tick run the teleport; after
        // it the scale reads 1.0 even for a one-tick query, with no easing.
        QueuedEffectData.setEncorePos(saver, new class_2338(4, 70, 4), class_1937.field_25179, 0.0F, 0.0F);
        QueuedEffectData.setEncoreRemainingTicks(saver, 0);
        player.method_5773(); // the teleport resets the FOV at once
        assertEquals(1.0F, EncoreFovController.scale(1.0F));
    }

    /** A server player wearing the gauntlet, crouching on the ground: each tick charges it and syncs the state. */
    private static class_3222 gauntletPlayer() {
        class_3222 player = TestGame.player(TestGame.world());
        player.method_5673(class_1304.field_6174, new class_1799(ModItems.GELFIST_GAUNTLET));
        player.method_5660(true);
        player.method_24830(true);
        return player;
    }

    /**
     * Only the "UUID" key is written into the compound the target reads, so the client entity
     * takes on the identity that the packet names.
     */
    private static void sameUuid(class_1297 from, class_1297 to) {
        class_2487 nbt = new class_2487();
        nbt.method_25927("UUID", from.method_5667());
        to.method_5651(nbt);
    }

    @Test
    void gelfistStatePacketReachesTheLocalPlayer() {
        class_310 client = ClientTestSupport.join();
        class_3222 player = gauntletPlayer();
        TestGame.player(player.method_51469()); // a second player tracks the first one
        // The local client player takes the server player's UUID, so the state packet for that
        // player lands on it.
        sameUuid(player, client.field_1724);

        player.method_5773();
        GelfistJumpUser local = (GelfistJumpUser) client.field_1724;
        // One tick while crouching on the ground with the gauntlet adds one charge, and the packet
        // carries it to the client.
        assertEquals(1, local.ac$getGelfistCharge());

        player.method_6043(); // the launch: charge spent, a 3-tick cooldown, the punch window
        assertEquals(List.of(0, 3, 3, 6), List.of(local.ac$getGelfistCharge(), local.ac$getGelfistCooldownRemaining(),
                local.ac$getGelfistCooldownDuration(), local.ac$getGelfistPunchTicks()));
    }

    @Test
    void gelfistStateOfAnotherPlayerGoesToTheirEntityInTheClientWorld() {
        class_310 client = ClientTestSupport.join();
        class_3222 player = gauntletPlayer();
        // Another client player is built as an anonymous subclass and added to the client world
        // with the server player's UUID; the packet must reach it, and the local player's charge
        // must stay 0.
        class_742 other = new class_742(client.field_1687) {
        };
        sameUuid(player, other);
        client.field_1687.method_8649(other);

        player.method_5773();
        assertEquals(1, ((GelfistJumpUser) other).ac$getGelfistCharge());
        assertEquals(0, ((GelfistJumpUser) client.field_1724).ac$getGelfistCharge());
    }

    @Test
    void photosensitiveFogPacketSetsTheLocalPlayersFog() {
        class_310 client = ClientTestSupport.join();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client); // no effect: the old fog state is cleared
        PhotosensitiveParams sent = new PhotosensitiveParams(9.0F, 0.2F, 0.9F, 1.0F, 0.7F, true, 0.4F, 0.6F);

        PhotosensitiveEffectHelper.apply(TestGame.player(TestGame.world()), 100, sent);
        // The effect is added on the client side by hand so the local player counts as affected;
        // the fog lookup then returns exactly the parameters that were sent.
        client.field_1724.method_6092(new class_1293(ModEffects.PHOTOSENSITIVE, 100, 0));

        assertEquals(sent, PhotosensitiveClientState.getOrFallback(client.field_1724, 0, 0.0F));
        // A different server player that never received the packet gets other values from the same
        // lookup, so the received fog is tied to the player it was sent to.
        assertNotEquals(sent, PhotosensitiveClientState.getOrFallback(TestGame.player(TestGame.world()), 0, 0.0F));
    }

    @Test
    void aNewFogPacketBlendsFromTheShownFogOverSevenTicks() {
        class_310 client = ClientTestSupport.join();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        class_3222 player = TestGame.player(TestGame.world());
        PhotosensitiveEffectHelper.apply(player, 100, PhotosensitiveParams.fromAmplifier(1));
        client.field_1724.method_6092(new class_1293(ModEffects.PHOTOSENSITIVE, 100, 0));

        PhotosensitiveEffectHelper.apply(player, 100, PhotosensitiveParams.fromAmplifier(3));
        // Three client ticks after the second packet, the lookup is asked with partial tick 0.5:
        // 3.5 of the seven blend ticks is the halfway point, so the fog must equal the lerp at 0.5
        // from the amplifier-1 parameters to the amplifier-3 ones.
        for (int i = 0; i < 3; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertEquals(PhotosensitiveParams.lerp(PhotosensitiveParams.fromAmplifier(1), PhotosensitiveParams.fromAmplifier(3), 0.5F),
                PhotosensitiveClientState.getOrFallback(client.field_1724, 0, 0.5F));
    }

    @Test
    void subterraneanSyncOnJoinSetsTheClientOverworldUntilDisconnect() {
        class_310 client = ClientTestSupport.join();
        class_3222 player = TestGame.player(TestGame.world());
        SubterraneanWorldState.get(player.method_51469()).setSubterranean(true);

        // JOIN is fired with a null sender after the world is marked subterranean, so the join
        // handler's sync sets the client flag; DISCONNECT, fired with a null handler, must clear
        // it again.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, player.method_5682());
        assertTrue(SubterraneanClientWorld.isSubterraneanClientOverworld());

        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, client);
        assertFalse(SubterraneanClientWorld.isSubterraneanClientOverworld());
    }
}
