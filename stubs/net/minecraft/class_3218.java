// Stand-in for the game's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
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
        // Ignores shouldKeepTicking and runs only time, scheduled ticks, entities and block
        // entities, where the game's tick also covers weather, chunks and spawning.
        method_29203();
        tickScheduledBlocks();
        for (class_1297 entity : new ArrayList<>(entities())) entity.method_5773();
        tickBlockEntities();
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities()) if (entity instanceof class_3222 player) players.add(player);
        return players;
    }

    private final List<SentParticles> sentParticles = new ArrayList<>();
    private final List<SentSound> sentSounds = new ArrayList<>();

    /** The game's server sends these particles to the players in range; the stand-in records them. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        sentParticles.add(new SentParticles(particle, x, y, z, count));
        // Returns count, where the game returns how many players were sent the particles.
        return count;
    }

    /** The game's server sends this sound to the players in range (all but {@code except}); the stand-in records it. */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sentSounds.add(new SentSound(sound, category, x, y, z, volume, pitch));
    }

    /** The particles sent to clients, in order. */
    public List<SentParticles> sentParticles() {
        return sentParticles;
    }

    /** The sounds sent to clients, in order. */
    public List<SentSound> sentSounds() {
        return sentSounds;
    }

    public record SentParticles(class_2394 particle, double x, double y, double z, int count) {
    }

    public record SentSound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
    }

    private final class_26 persistentStateManager = new class_26();
    private class_3215 chunkManager;

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public class_3215 method_14178() {
        if (chunkManager == null) chunkManager = new class_3215(this, new class_2794(null) { });
        return chunkManager;
    }

    public class_3485 method_14183() {
        return server.method_27727();
    }

    public class_5138 method_27056() {
        return new class_5138();
    }

    public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
        // Never finds a structure here, where the game searches around pos.
        return null;
    }

    public class_26 method_17983() {
        return persistentStateManager;
    }

    public void method_8554(class_2338 pos, float angle) {
        spawnPos = pos.method_10062();
        spawnAngle = angle;
    }

    protected void method_29203() {
        time++;
        if (method_8450().method_8355(class_1928.field_19396)) method_29199(timeOfDay + 1L);
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        // Durations are ignored and only the flags change, unlike the game.
        this.raining = raining;
        this.thundering = thundering;
    }
    public class_1297 method_14190(java.util.UUID uuid) {
        for (class_1297 entity : entities()) if (uuid.equals(entity.method_5667())) return entity;
        return null;
    }

    private class_4153 pointOfInterestStorage;

    public class_4153 method_19494() {
        if (pointOfInterestStorage == null) pointOfInterestStorage = new class_4153(this);
        return pointOfInterestStorage;
    }
}
