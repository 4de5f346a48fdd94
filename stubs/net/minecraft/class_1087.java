// Stand-in for the game's BakedModel.
package net.minecraft;

public interface class_1087 {
}
