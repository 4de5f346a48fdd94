// Stand-in for the game's FluidState: a fluid, its level (8 for a source) and whether it falls.
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;
    private final int level;
    private final boolean falling;

    class_3610(class_3611 fluid, int level, boolean falling) {
        this.fluid = fluid;
        this.level = level;
        this.falling = falling;
    }

    public class_3611 method_15772() {
        return fluid;
    }

    public int method_15761() {
        return level;
    }

    public boolean method_15771() {
        return fluid instanceof class_3609 flowable && flowable.still == fluid;
    }

    public boolean method_15769() {
        return fluid == class_3612.field_15906;
    }

    public boolean method_39360(class_3611 other) {
        return fluid == other;
    }

    public boolean method_33659(class_3611 other) {
        return fluid == other && method_15771();
    }

    public float method_15763(class_1922 world, class_2338 pos) {
        if (method_15769()) return 0.0F;
        return world.method_8316(pos.method_10084()).method_15772().method_15780(fluid) ? 1.0F : level / 9.0F;
    }

    public float method_20785() {
        return level / 9.0F;
    }

    /**
     * This stub answers only the water and lava tags, by fluid type; any other tag gives false,
     * while the game reads the tag's contents.
     */
    public boolean method_15767(class_6862<class_3611> tag) {
        if (tag == class_3486.field_15517) return class_3612.field_15910.method_15780(fluid);
        if (tag == class_3486.field_15518) return class_3612.field_15908.method_15780(fluid);
        return false;
    }

    /**
     * This stub always gives the block's default state, while the game sets the block's level from
     * the fluid's level.
     */
    public class_2680 method_15759() {
        if (class_3612.field_15910.method_15780(fluid)) return class_2246.field_10382.method_9564();
        if (class_3612.field_15908.method_15780(fluid)) return class_2246.field_10164.method_9564();
        return class_2246.field_10124.method_9564();
    }

    @Override
    public String toString() {
        return "FluidState{" + fluid + (method_15769() ? "" : ", level=" + level + (falling ? ", falling" : "")) + "}";
    }
}
