/*
 * Amber ant variants with fixed numeric ids 0 to 2, plus a lookup from id back to variant built
 * once from values().
 */
package net.brarelia.adventure_catalyst.entity.variant;

import java.util.function.IntFunction;

import net.minecraft.class_7995;

public enum AmberAntVariant {
    DEFAULT(0),
    CORRUPTED(1),
    BLUE(2);
    private static final IntFunction<AmberAntVariant> BY_ID = class_7995.method_47914(AmberAntVariant::getId, values(), class_7995.class_7996.field_41664);
    private final int id;

    private AmberAntVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }


    public static AmberAntVariant byId(int id) {
        return BY_ID.apply(id);
    }
}
