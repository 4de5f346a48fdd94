// Stand-in for the game's TickableSoundInstance (client only).
package net.minecraft;

public interface class_1117 extends class_1113 {
    boolean method_4793();

    void method_16896();
}
