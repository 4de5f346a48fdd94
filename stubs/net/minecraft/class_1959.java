// Stand-in for the game's Biome.
package net.minecraft;

public final class class_1959 {
}
