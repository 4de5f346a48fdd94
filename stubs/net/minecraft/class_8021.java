// Stand-in for the game's Widget (client only).
package net.minecraft;

public interface class_8021 {
}
