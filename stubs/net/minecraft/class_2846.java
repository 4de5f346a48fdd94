// Stand-in for the game's PlayerActionC2SPacket.
package net.minecraft;

public class class_2846 {
    public enum class_2847 {
        /** The player starts breaking a block. */
        field_12968
    }
}
