// Stand-in for the game's TestableWorld.
package net.minecraft;

import java.util.function.Predicate;

public interface class_3746 {
    boolean method_16358(class_2338 pos, Predicate<class_2680> state);
}
