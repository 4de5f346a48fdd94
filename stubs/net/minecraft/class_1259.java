// Stand-in for the game's BossBar.
package net.minecraft;

public abstract class class_1259 {
    public enum class_1261 {
        field_5795,
        field_5796,
        field_5793,
        field_5791,
        field_5790;
    }
}
