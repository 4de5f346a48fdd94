package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_3542;

/**
 * The four quarters of a 2x2 giant lily pad, named as seen looking along the pad's FACING.
 */
public enum FourBlockQuarter implements class_3542 {
    BOTTOM_RIGHT("bottom_right"),
    TOP_RIGHT("top_right"),
    TOP_LEFT("top_left"),
    BOTTOM_LEFT("bottom_left");

    private final String name;

    FourBlockQuarter(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
