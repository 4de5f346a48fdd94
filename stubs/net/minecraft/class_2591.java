// Stand-in for the game's BlockEntityType: its factory and the blocks it belongs to.
package net.minecraft;

import com.mojang.datafixers.types.Type;
import java.util.Set;

public class class_2591<T extends class_2586> {
    private final class_2592<? extends T> factory;
    private final Set<class_2248> blocks;

    /**
     * The data-fixer type is dropped here, while the game's BlockEntityType keeps it.
     */
    public class_2591(class_2592<? extends T> factory, Set<class_2248> blocks, Type<?> type) {
        this.factory = factory;
        this.blocks = blocks;
    }

    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    public T method_24182(class_1922 world, class_2338 pos) {
        class_2586 blockEntity = world.method_8321(pos);
        @SuppressWarnings("unchecked")
        T cast = blockEntity != null && blockEntity.method_11017() == this ? (T) blockEntity : null;
        return cast;
    }

    @FunctionalInterface
    public interface class_2592<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
