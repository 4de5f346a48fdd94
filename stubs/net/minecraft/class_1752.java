// Stand-in for the game's BoneMealItem.
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2338 offset = pos.method_10093(context.method_8038());
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof class_2256 fertilizable && fertilizable.method_9651(world, pos, state, world.field_9236)) {
            if (world instanceof class_3218 serverWorld) {
                if (fertilizable.method_9650(world, world.field_9229, pos, state)) fertilizable.method_9652(serverWorld, world.field_9229, pos, state);
                context.method_8041().method_7934(1);
            }
            return class_1269.method_29236(world.field_9236);
        }
        if (method_7719(context.method_8041(), world, offset, context.method_8038())) {
            return class_1269.method_29236(world.field_9236);
        }
        return class_1269.field_5811;
    }

    public static boolean method_7719(class_1799 stack, class_1937 world, class_2338 blockPos, class_2350 facing) {
        // This always returns false here, so nothing grows in the block on the clicked side. The
        // game spreads seagrass or coral there when the block is underwater.
        return false;
    }
}
