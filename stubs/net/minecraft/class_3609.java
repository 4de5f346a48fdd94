// Stand-in for the game's FlowableFluid (one object stands for the still or the flowing form).
package net.minecraft;

public class class_3609 extends class_3611 {
    private final String name;
    private final int tickRate;
    class_3609 still;
    class_3609 flowing;
    private final class_3610 stillState;
    private final class_3610 fallingState;

    class_3609(String name, int tickRate, boolean isStill) {
        this.name = name;
        this.tickRate = tickRate;
        this.stillState = isStill ? new class_3610(this, 8, false) : null;
        this.fallingState = isStill ? new class_3610(this, 8, true) : null;
    }

    @Override
    public class_3610 method_15785() {
        return stillState != null ? stillState : super.method_15785();
    }

    public class_3610 method_15729(boolean falling) {
        return falling ? still.fallingState : still.stillState;
    }

    /** The flowing form at a level 1..8. */
    public class_3610 method_15728(int level, boolean falling) {
        // This stub does no range check, while the game's state throws for a level outside 1..8.
        return new class_3610(flowing, level, falling);
    }

    public class_3611 method_15751() {
        return still;
    }

    public class_3611 method_15750() {
        return flowing;
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        return fluid == still || fluid == flowing;
    }

    @Override
    public int method_15789(class_4538 world) {
        // This stub ignores the world, while the game's lava ticks faster in ultrawarm dimensions.
        return tickRate;
    }

    @Override
    public String toString() {
        return name;
    }
}
