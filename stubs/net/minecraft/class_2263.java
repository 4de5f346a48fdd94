// Stand-in for the game's FluidDrainable.
package net.minecraft;

import java.util.Optional;

public interface class_2263 {
    class_1799 method_9700(class_1936 world, class_2338 pos, class_2680 state);

    default Optional<class_3414> method_32351() {
        return Optional.empty();
    }
}
