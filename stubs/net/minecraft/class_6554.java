// Stand-in for the game's VanillaBiomeParameters.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import java.util.function.Consumer;

public final class class_6554 {
    /**
     * Gives the consumer nothing; the game passes it each vanilla biome's parameters.
     */
    public void method_38199(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters) {
    }
}
