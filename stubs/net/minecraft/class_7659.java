// Stand-in for the game's ServerDynamicRegistryType.
package net.minecraft;

public enum class_7659 {
}
