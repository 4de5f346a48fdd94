// Stand-in for the game's ServerPlayerInteractionManager.
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        // Ignores cooldowns and discards the returned stack, which the game puts in the hand.
        return stack.method_7909().method_7836(world, player, hand).method_5467();
    }

    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        // Always PASS, where the game uses the block and the item.
        return class_1269.field_5811;
    }

    /** The stand-in keeps no mining progress: the action breaks the block at once, in the game's order. */
    public void method_14263(class_2338 pos, class_2846.class_2847 action, class_2350 direction, int worldHeight, int sequence) {
        class_3218 world = field_14008.method_51469();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        state.method_26204().method_9576(world, pos, state, field_14008);
        boolean removed = world.method_8650(pos, false);
        if (removed) state.method_26204().method_9585(world, pos, state);
        if (removed && !field_14008.method_7337()) state.method_26204().method_9556(world, field_14008, pos, state, blockEntity, field_14008.method_6047());
    }
}
