// Stand-in for the game's PistonHandler.
package net.minecraft;

public class class_2674 {
    private final class_1937 world;
    private final class_2338 posFrom;
    private final class_2350 motionDirection;

    public class_2674(class_1937 world, class_2338 pos, class_2350 dir, boolean retracted) {
        this.world = world;
        this.posFrom = pos;
        this.motionDirection = retracted ? dir : dir.method_10153();
    }

    public static boolean method_23367(class_2680 state) {
        // Always false here; the game treats slime and honey blocks as sticky.
        return false;
    }

    public static boolean method_23675(class_2680 state, class_2680 adjacentState) {
        return false;
    }
}
