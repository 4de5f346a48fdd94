/*
 * Enumerates the drill bits a drill can hold, each with a string id and a base speed that the
 * drill's planning uses directly, scales down, or replaces. asInsertionMaterial gives the stack
 * handed back when a bit is removed or swapped. virtualToolForDrops picks a tool stack from the
 * target's block tags, and that stack's drops and mining speed are borrowed by the drill.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3542;

public enum DrillBit implements class_3542 {
    NONE("none", 0F),
    WOODEN("wooden", 7.0F),
    COPPER("copper", 7.0F),
    IRON("iron", 8.0F),
    GOLD("gold", 12.0F),
    DIAMOND("diamond", 10.0F),
    NETHERITE("netherite", 9.0F);

    /**
     * id is what method_15434 returns, so it names this value when BIT is stored in a block state.
     * speed is the divisor in the drill's tick formula, and NONE's 0 makes that plan stop.
     */
    final String id;
    final float speed;

    DrillBit(String id, float speed) {
        this.id = id;
        this.speed = speed;
    }

    @Override
    public String method_15434() {
        return id;
    }

    /**
     * NONE maps to the empty stack, and callers skip dropping an empty result.
     */
    public class_1799 asInsertionMaterial() {
        return switch (this) {
            case NONE -> class_1799.field_8037;
            case WOODEN -> new class_1799(class_1802.field_8118);
            case COPPER -> new class_1799(class_1802.field_27022);
            case IRON -> new class_1799(class_1802.field_8620);
            case GOLD -> new class_1799(class_1802.field_8695);
            case DIAMOND -> new class_1799(class_1802.field_8477);
            case NETHERITE -> new class_1799(class_1802.field_22020);
        };
    }

    /**
     * Tags are tested in order and the first match wins. DIAMOND returns the same stack for any
     * target. COPPER with no matching tag falls past the DIAMOND and NETHERITE checks to the empty
     * stack. IRON, GOLD and NONE always get the empty stack.
     */
    public class_1799 virtualToolForDrops(class_2680 target) {
        if (this == WOODEN) {
            if (target.method_26164(class_3481.field_33714))
                return new class_1799(class_1802.field_8167);
            return class_1799.field_8037;
        }
        if (this == COPPER) {
            if (target.method_26164(class_3481.field_33713))
                return new class_1799(class_1802.field_8475);
            if (target.method_26164(class_3481.field_33716))
                return new class_1799(class_1802.field_8699);
        };
        if (this == DIAMOND)
            return new class_1799(class_1802.field_8377);
        if (this == NETHERITE) {
            if (target.method_26164(class_3481.field_33713))
                return new class_1799(class_1802.field_22025);
            if (target.method_26164(class_3481.field_33716))
                return new class_1799(class_1802.field_22023);
            if (target.method_26164(class_3481.field_33715))
                return new class_1799(class_1802.field_22024);
            if (target.method_26164(class_3481.field_33714))
                return new class_1799(class_1802.field_22026);

        };
        return class_1799.field_8037;
    }

}
