package net.brarelia.adventure_catalyst.world;

import java.util.function.Function;

import net.brarelia.adventure_catalyst.TestGame;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3037;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/** Worlds for the world-gen tests, and a feature run the way the game runs a configured feature. */
public final class WorldTestKit {
    private WorldTestKit() {
    }

    /** An overworld whose biome at each position is the given key. */
    public static class_3218 world(Function<class_2338, class_5321<class_1959>> biomeAt) {
        TestGame.start();
        class_2378<class_1959> biomes = class_5455.STAND_IN.method_30530(class_7924.field_41236);
        return new class_3218(new MinecraftServer(), class_1937.field_25179) {
            @Override
            public class_6880<class_1959> method_23753(class_2338 pos) {
                class_5321<class_1959> key = biomeAt.apply(pos);
                synchronized (biomes) {
                    if (!biomes.method_10250(key.method_29177())) class_2378.method_39197(biomes, key, new class_1959());
                }
                return biomes.method_40264(key).orElseThrow();
            }
        };
    }

    /** Runs the registered feature with the config at the origin, as a configured feature. */
    @SuppressWarnings("unchecked")
    public static <FC extends class_3037> boolean place(class_2960 featureId, FC config, class_3218 world, class_2338 origin, long seed) {
        class_3031<FC> feature = (class_3031<FC>) class_7923.field_41144.method_10223(featureId);
        return new class_2975<>(feature, config).method_12862(world, null, class_5819.method_43049(seed), origin);
    }

    /** Fills the box (corners inclusive) without neighbour updates, as terrain stands before features run. */
    public static void fill(class_3218 world, int x0, int y0, int z0, int x1, int y1, int z1, class_2680 state) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) world.method_8652(new class_2338(x, y, z), state, 18);
    }

    public static class_2680 at(class_3218 world, int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z));
    }
}
