// Stand-in for the game's ChunkNoiseSampler.
package net.minecraft;

import java.util.List;

public class class_6568 {
    public class_6544.class_6552 method_40531(class_6953 noiseRouter, List<class_6544.class_4762> spawnTarget) {
        // Gives null where the game builds a sampler.
        return null;
    }

    public class_2680 method_40536() {
        return null;
    }
}
