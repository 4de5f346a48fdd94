/*
 * Three values, EDGE, MIDDLE and CENTER, named outer, inner and core; toString and method_15434
 * both return that name.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_3542;

public enum Exposed  implements class_3542 {
    EDGE("outer"), MIDDLE("inner"), CENTER("core");

    private final String name;

    Exposed(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public String method_15434() { return this.name; }
}
