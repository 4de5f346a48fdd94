// Stand-in for the game's CaveSurface: the floor and ceiling found from a position inside a cave.
package net.minecraft;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Predicate;

public abstract class class_5721 {
    public static Optional<class_5721> method_32982(class_3746 world, class_2338 pos, int height, Predicate<class_2680> canGenerate, Predicate<class_2680> canReplace) {
        class_2338.class_2339 mutable = pos.method_25503();
        if (!world.method_16358(pos, canGenerate)) return Optional.empty();
        int y = pos.method_10264();
        OptionalInt ceiling = surface(world, height, canGenerate, canReplace, mutable, y, class_2350.field_11036);
        OptionalInt floor = surface(world, height, canGenerate, canReplace, mutable, y, class_2350.field_11033);
        if (ceiling.isPresent() && floor.isPresent()) return Optional.of(new class_5723(floor.getAsInt(), ceiling.getAsInt()));
        if (floor.isPresent()) return Optional.of(new Half(floor.getAsInt(), true));
        if (ceiling.isPresent()) return Optional.of(new Half(ceiling.getAsInt(), false));
        return Optional.empty();
    }

    private static OptionalInt surface(class_3746 world, int height, Predicate<class_2680> canGenerate, Predicate<class_2680> canReplace, class_2338.class_2339 pos, int y, class_2350 direction) {
        pos.method_33097(y);
        for (int i = 1; i < height && world.method_16358(pos, canGenerate); ++i) pos.method_10098(direction);
        return world.method_16358(pos, canReplace) ? OptionalInt.of(pos.method_10264()) : OptionalInt.empty();
    }

    /**
     * Only the floor height is exposed, while the game's surface also reports the ceiling height
     * and an optional gap height.
     */
    public abstract OptionalInt method_32987();

    public static final class class_5723 extends class_5721 {
        private final int floor;
        private final int ceiling;

        class_5723(int floor, int ceiling) {
            this.floor = floor;
            this.ceiling = ceiling;
        }

        @Override
        public OptionalInt method_32987() {
            return OptionalInt.of(floor);
        }

        public int method_32990() {
            return ceiling;
        }

        public int method_32991() {
            return floor;
        }

        public int method_32992() {
            return ceiling - floor - 1;
        }
    }

    private static final class Half extends class_5721 {
        private final int y;
        private final boolean floor;

        Half(int y, boolean floor) {
            this.y = y;
            this.floor = floor;
        }

        @Override
        public OptionalInt method_32987() {
            return floor ? OptionalInt.of(y) : OptionalInt.empty();
        }
    }
}
