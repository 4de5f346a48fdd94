package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2553;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_4970;

/**
 * A small floating plant, placed on water like a lily pad. Using frogbit on frogbit adds one more
 * plant to the same block, up to MAX_AMOUNT.
 */
public class FrogbitBlock extends class_2553 {
    public static final int MAX_AMOUNT = 4;
    public static final class_2758 AMOUNT = class_2758.method_11867("amount", 1, MAX_AMOUNT);

    public FrogbitBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(AMOUNT, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AMOUNT);
    }

    /**
     * Frogbit can be replaced by its own item while it has room for another plant; sneaking places
     * nothing into it.
     */
    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        if (!context.method_8046() && context.method_8041().method_31574(this.method_8389()) && state.method_11654(AMOUNT) < MAX_AMOUNT) {
            return true;
        }
        return super.method_9616(state, context);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 existing = ctx.method_8045().method_8320(ctx.method_8037());
        if (existing.method_27852(this)) {
            return existing.method_11657(AMOUNT, Math.min(MAX_AMOUNT, existing.method_11654(AMOUNT) + 1));
        }
        return super.method_9605(ctx);
    }
}
