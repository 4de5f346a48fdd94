// Stand-in for the game's Chunk.
package net.minecraft;

public interface class_2791 {
    /**
     * Every chunk reports full here; the game's chunks report their own generation stage.
     */
    default class_2806 method_12009() {
        return class_2806.field_12803;
    }

    default class_6568 method_38255(java.util.function.Function<class_2791, class_6568> chunkNoiseSamplerCreator) {
        return chunkNoiseSamplerCreator.apply(this);
    }
}
