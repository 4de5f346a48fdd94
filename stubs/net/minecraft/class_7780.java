// Stand-in for the game's CombinedDynamicRegistries.
package net.minecraft;

public class class_7780<T> {
}
