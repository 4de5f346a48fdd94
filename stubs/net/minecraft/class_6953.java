// Stand-in for the game's NoiseRouter.
package net.minecraft;

public final class class_6953 {
}
