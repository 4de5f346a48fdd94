// Stand-in for the game's WorldAccess.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_4538, class_1924 {
    MinecraftServer method_8503();

    class_5819 method_8409();
}
