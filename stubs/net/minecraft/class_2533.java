// Stand-in for the game's TrapdoorBlock.
package net.minecraft;

public class class_2533 extends class_2383 implements class_3737 {
    public static final class_2746 field_10945 = class_2741.field_12537;
    public static final class_2746 field_10944 = class_2741.field_12484;

    public class_2533(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_10945, false).method_11657(field_10944, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10945, field_10944);
    }

    /**
     * Always returns PASS without toggling, whereas the game's trapdoor opens or closes when a
     * player uses it, unless it is iron-type.
     */
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Redstone power opens the trapdoor and its loss closes it; POWERED follows the power. */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.method_8608()) return;
        boolean powered = world.method_49803(pos);
        if (powered != state.method_11654(field_10944)) {
            world.method_8652(pos, state.method_11657(field_10945, powered).method_11657(field_10944, powered), 2);
        }
    }
}
