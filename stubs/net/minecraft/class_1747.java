// Stand-in for the game's BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        this.method_7713(class_1792.field_8003, this);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1269 result = this.method_7712(new class_1750(context));
        if (!result.method_23665() && this.method_19263()) {
            class_1269 eat = this.method_7836(context.method_8045(), context.method_8036(), context.method_20287()).method_5467();
            return eat == class_1269.field_21466 ? class_1269.field_33562 : eat;
        }
        return result;
    }

    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5814;
        class_1750 placementContext = this.method_16356(context);
        if (placementContext == null) return class_1269.field_5814;
        class_2680 state = this.method_7707(placementContext);
        if (state == null) return class_1269.field_5814;
        if (!this.method_7710(placementContext, state)) return class_1269.field_5814;
        class_2338 pos = placementContext.method_8037();
        class_1937 world = placementContext.method_8045();
        class_1657 player = placementContext.method_8036();
        class_1799 stack = placementContext.method_8041();
        class_2680 placed = world.method_8320(pos);
        // The game also applies any BlockStateTag, plays the place sound and emits a block-place
        // game event after placing; this stub does none of these.
        if (placed.method_27852(state.method_26204())) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity != null && stack.method_7985() && stack.method_7969().method_10545("BlockEntityTag")) {
                blockEntity.method_11014(stack.method_7969().method_10562("BlockEntityTag"));
            }
            placed.method_26204().method_9567(world, pos, placed, player, stack);
        }
        if (player == null || !player.method_7337()) {
            stack.method_7934(1);
        }
        return class_1269.method_29236(world.field_9236);
    }

    public class_1750 method_16356(class_1750 context) {
        return context;
    }

    protected class_2680 method_7707(class_1750 context) {
        class_2680 state = this.block.method_9605(context);
        return state != null && this.method_7709(context, state) ? state : null;
    }

    protected boolean method_7709(class_1750 context, class_2680 state) {
        // The game also rejects a state that would collide with an entity; this stub checks only
        // the position itself.
        return !this.method_20360() || state.method_26184(context.method_8045(), context.method_8037());
    }

    protected boolean method_20360() {
        return true;
    }

    protected boolean method_7710(class_1750 context, class_2680 state) {
        return context.method_8045().method_8652(context.method_8037(), state, 11);
    }

    public class_2248 method_7711() {
        return block;
    }

    public static void method_38073(class_1799 stack, class_2591<?> blockEntityType, class_2487 nbt) {
        nbt.method_10551("id");
        if (nbt.method_33133()) {
            stack.method_7983("BlockEntityTag");
        } else {
            stack.method_7959("BlockEntityTag", nbt);
        }
    }

    public void method_7713(java.util.Map<class_2248, class_1792> map, class_1792 item) {
        map.put(this.block, item);
    }
}
