/*
 * Three stair side shapes as an enum; method_15434 returns each constant's lowercase id as its
 * string name.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_3542;

public enum StairSides implements class_3542 {
    FULL("full"),
    L_SHAPE("l_shape"),
    HALF("half");

    final String id;

    private StairSides(String id) {
        this.id = id;
    }

    @Override
    public String method_15434() {
        return this.id;
    }
}
