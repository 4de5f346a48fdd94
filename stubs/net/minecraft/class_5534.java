// Stand-in for the game's FuzzyTargeting: a random reachable spot near the mob.
package net.minecraft;

public class class_5534 {
    public static class_243 method_31527(class_1314 entity, int horizontalRange, int verticalRange) {
        return class_5532.method_31512(entity, horizontalRange, verticalRange, null, 0.0);
    }
}
