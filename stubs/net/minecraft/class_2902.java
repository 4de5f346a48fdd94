// Stand-in for the game's Heightmap.
package net.minecraft;

import java.util.function.Predicate;

public class class_2902 {
    public enum class_2903 {
        field_13194("WORLD_SURFACE_WG", state -> !state.method_26215()),
        field_13202("WORLD_SURFACE", state -> !state.method_26215()),
        field_13195("OCEAN_FLOOR_WG", class_2680::method_51366),
        field_13200("OCEAN_FLOOR", class_2680::method_51366),
        field_13197("MOTION_BLOCKING", state -> state.method_51366() || !state.method_26227().method_15769()),
        /**
         * Leaves are told apart here by the leaves block tag, where the game checks whether the
         * block is a leaves block.
         */
        field_13203("MOTION_BLOCKING_NO_LEAVES", state -> (state.method_51366() || !state.method_26227().method_15769()) && !state.method_26164(Leaves.TAG));

        private final String name;
        private final Predicate<class_2680> blockPredicate;

        class_2903(String name, Predicate<class_2680> blockPredicate) {
            this.name = name;
            this.blockPredicate = blockPredicate;
        }

        public Predicate<class_2680> method_16402() {
            return blockPredicate;
        }

        public String method_16609() {
            return name;
        }
    }

    private static final class Leaves {
        static final class_6862<class_2248> TAG = class_6862.method_40092(class_7924.field_41254, new class_2960("leaves"));
    }
}
