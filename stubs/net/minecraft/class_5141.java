// Stand-in for the game's TrunkPlacer.
package net.minecraft;

public abstract class class_5141 {
}
