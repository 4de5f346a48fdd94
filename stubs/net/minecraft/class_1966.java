// Stand-in for the game's BiomeSource.
package net.minecraft;

public abstract class class_1966 {
}
