// Stand-in for the game's LootCondition.
package net.minecraft;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    @FunctionalInterface
    interface class_210 {
        class_5341 method_840();
    }
}
