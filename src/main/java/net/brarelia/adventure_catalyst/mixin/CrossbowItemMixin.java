/*
 * Merges into the targeted crossbow item, replacing method_19268 with the filter below and
 * method_24792 with a constant 8.
 */
package net.brarelia.adventure_catalyst.mixin;

import java.util.function.Predicate;

import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_3489;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1764.class)
public class CrossbowItemMixin extends class_1811 {
    public CrossbowItemMixin(class_1792.class_1793 settings) {super(settings);}
    /**
     * ModItems.SNARROW is rejected before the tag test, so it stays excluded even if tag
     * field_18317 lists it.
     */
    private static final Predicate<class_1799> CROSSBOW_PROJECTILES = (stack) -> {
        if (stack.method_31574(ModItems.SNARROW)) return false;
        return stack.method_31573(class_3489.field_18317);
    };


    @Override
    public Predicate<class_1799> method_19268() {
        return CROSSBOW_PROJECTILES;
    }

    @Override
    public int method_24792() {
        return 8;
    }
}
