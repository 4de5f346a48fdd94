// Stand-in for the game's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final class_2985 advancementTracker = new class_2985();

    public class_3222(MinecraftServer server, class_3218 world) {
        super(world, class_2338.field_10980, 0.0F);
        this.server = server;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** Moves the player into the target world at the given position and rotation, with no portal. */
    public void method_14251(class_3218 targetWorld, double x, double y, double z, float yaw, float pitch) {
        if (this.world != targetWorld) {
            this.world.entities().remove(this);
            this.world = targetWorld;
            targetWorld.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
    }

    public class_2985 method_14236() {
        return advancementTracker;
    }

    public class_3244 field_13987 = new class_3244(null, this);

    /** A server player's movement comes from its client, so the server does not simulate it. */
    @Override
    public boolean method_5787() {
        return false;
    }

    private int screenHandlerSyncId;

    /** Opens the factory's handler at once and keeps it as the player's current one (no client to tell). */
    @Override
    public java.util.OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return java.util.OptionalInt.empty();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.method_17357(screenHandlerSyncId, method_31548(), this);
        if (handler == null) return java.util.OptionalInt.empty();
        this.field_7512 = handler;
        return java.util.OptionalInt.of(screenHandlerSyncId);
    }
}
