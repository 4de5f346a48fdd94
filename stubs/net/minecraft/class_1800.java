// Stand-in for the game's ModelPredicateProvider (client only).
package net.minecraft;

public interface class_1800 {
    float call(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
