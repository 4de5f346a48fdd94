// Stand-in for the game's ChunkGeneratorSettings.
package net.minecraft;

import java.util.List;

public record class_5284(List<class_6544.class_4762> comp_538) {
}
