// Stand-in for the game's WorldView.
package net.minecraft;

public interface class_4538 extends class_1922, class_1941 {
    boolean method_8608();

    /** The height of the first block (from the top) that the heightmap type counts, plus one. */
    default int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        class_2338.class_2339 pos = new class_2338.class_2339(x, method_31600() - 1, z);
        for (int y = method_31600() - 1; y >= method_31607(); --y) {
            pos.method_10103(x, y, z);
            if (heightmap.method_16402().test(method_8320(pos))) return y + 1;
        }
        return method_31607();
    }

    /** Sky light 15 at or above the column's motion-blocking top, else 0; no block light. */
    default int method_8314(class_1944 type, class_2338 pos) {
        if (type == class_1944.field_9282) return 0;
        return pos.method_10264() >= method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260()) ? 15 : 0;
    }

    /** Every position is plains here; a world with biomes overrides this. */
    default class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880.class_6883<>(class_1972.field_9451, new class_1959());
    }

    default class_5455 method_30349() {
        return class_5455.STAND_IN;
    }

    default int method_8615() {
        return 63;
    }

    default boolean method_8393(int chunkX, int chunkZ) {
        return true;
    }

    default class_2791 method_22350(class_2338 pos) {
        return new class_2791() { };
    }

    default class_2791 method_8392(int chunkX, int chunkZ) {
        return method_22350(new class_2338(chunkX << 4, 0, chunkZ << 4));
    }

    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }

    default boolean method_22351(class_2338 pos) {
        return method_8316(pos).method_15767(class_3486.field_15517);
    }

    default class_4543 method_22385() {
        return new class_4543();
    }

    /** Every position counts as loaded here. */
    default boolean method_22340(class_2338 pos) {
        return true;
    }
    default float method_42309(class_2338 pos) {
        return method_22339(pos) / 15.0F - 0.5F;
    }

    default int method_22339(class_2338 pos) {
        return method_22346(pos, 0);
    }

    default int method_22346(class_2338 pos, int ambientDarkness) {
        return Math.max(method_8314(class_1944.field_9284, pos) - ambientDarkness, method_8314(class_1944.field_9282, pos));
    }

    default int method_22335(class_2338 pos, int ambientDarkness) {
        return method_22346(pos, ambientDarkness);
    }

    default boolean method_8311(class_2338 pos) {
        return method_8314(class_1944.field_9284, pos) >= 15;
    }
}
