// Stand-in for the game's FoliagePlacerType.
package net.minecraft;

public class class_4648<P extends class_4647> {
}
