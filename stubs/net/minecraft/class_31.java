// Stand-in for the game's LevelProperties.
package net.minecraft;

public class class_31 {
    public enum class_7729 {
    }
}
