/*
 * A pillar block whose COLOR steps 0, 1, 2 and wraps each time it triggers, with comparator output
 * following the colour. Power starts a step, and each stepping stoplight notifies its neighbours,
 * so adjacent stoplights trigger in turn, four ticks per hop.
 */
package net.brarelia.adventure_catalyst.block.custom;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.brarelia.adventure_catalyst.block.ModBlocks;

public class Stoplight extends class_2465 {
    /**
     * Three colours, 0 to 2; method_28493 in method_9588 wraps 2 back to 0.
     */
    public static final class_2758 COLOR = class_2758.method_11867("color", 0, 2);
    public static final class_2746 TRIGGERED = class_2741.field_12522;
    /**
     * Set together with TRIGGERED and cleared one scheduled tick after the colour step. While it
     * is true, no neighbour update can start another step.
     */
    public static final class_2746 CHANGED = class_2746.method_11825("changed");
    public Stoplight(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(((this.method_9564().method_11657(COLOR, 0)).method_11657(TRIGGERED, false)).method_11657(CHANGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(COLOR, TRIGGERED, CHANGED);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // Triggering happens only on the server, where ticks are scheduled.
        if(world.field_9236) return;


        boolean isPowered = world.method_49803(pos);
        boolean isTriggered = state.method_11654(TRIGGERED);
        boolean hasChanged = state.method_11654(CHANGED);
            // Power starts a step, and so does an update coming from a stoplight with CHANGED set
            // (the else branch), but only while no step is pending or cooling down.
            if (isPowered && !isTriggered && !hasChanged) {
                world.method_39279(pos, this, 4);
                // Flag 4 lacks the neighbour-notify bit, so marking the state does not cascade by
                // itself.
                world.method_8652(pos, state.method_11657(TRIGGERED, true).method_11657(CHANGED, true), 4);
            } else if (!isPowered && !isTriggered && !hasChanged && world.method_8320(sourcePos).method_27852(ModBlocks.STOPLIGHT) && world.method_8320(sourcePos).method_11654(CHANGED)) {
                world.method_39279(pos, this, 4);
                world.method_8652(pos, state.method_11657(TRIGGERED, true).method_11657(CHANGED, true), 4);
            }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        boolean isTriggered = state.method_11654(TRIGGERED);
        boolean hasChanged = state.method_11654(CHANGED);
        if (isTriggered) {
            // Steps the colour and then notifies neighbours while CHANGED is still true. The
            // rescheduled tick then takes the else branch and clears CHANGED.
            world.method_8652(pos, state.method_28493(COLOR).method_11657(TRIGGERED, false), 2);
            world.method_8452(pos, this);
            world.method_39279(pos, this, 4);
        } else if(hasChanged) {
            world.method_8652(pos, state.method_11657(CHANGED, false), 2);
        }
    }

    @Override
    public boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        int color = state.method_11654(COLOR);
        // Spreads the colours evenly over 0..15: 0 gives 0, 1 gives round(7.5) = 8, and 2 gives
        // 15.
        return Math.round((float) color / (COLOR.method_11898().size() - 1) * 15);
    }
}
