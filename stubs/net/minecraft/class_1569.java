// Stand-in for the game's Monster marker interface.
package net.minecraft;

public interface class_1569 {
}
