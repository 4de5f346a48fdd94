/*
 * Gives class_1764 its own method_19268 predicate and a method_24792 of 8. The predicate rejects
 * SNARROW and otherwise accepts any stack in tag field_18317.
 */
package net.brarelia.adventure_catalyst.mixin.item;

import java.util.function.Predicate;

import net.minecraft.class_1764;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_3489;
import net.brarelia.adventure_catalyst.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1764.class)
public class CrossbowItemMixin extends class_1811 {

    public CrossbowItemMixin(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Built once and shared by all calls; SNARROW is checked first, so it is refused even if tag
     * field_18317 contains it.
     */
    @Unique
    private static final Predicate<class_1799> CROSSBOW_PROJECTILES = stack ->
            stack.method_31574(ModItems.SNARROW)
                    ? false
                    : stack.method_31573(class_3489.field_18317);

    public Predicate<class_1799> method_19268() {
        return CROSSBOW_PROJECTILES;
    }

    public int method_24792() {
        return 8;
    }
}
