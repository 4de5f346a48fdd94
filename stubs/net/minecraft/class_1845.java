// Stand-in for the game's BrewingRecipeRegistry.
package net.minecraft;

public class class_1845 {
}
