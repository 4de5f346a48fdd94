// Stand-in for the game's ItemModels.
package net.minecraft;

public class class_763 {
}
