// Stand-in for the game's IntegratedServer: the server a single-player client runs.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
}
