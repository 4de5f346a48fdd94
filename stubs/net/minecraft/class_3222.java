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

    public class_2985 method_14236() {
        return advancementTracker;
    }
}
