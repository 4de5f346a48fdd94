// Stand-in for Fabric API's BiomeModifications: keeps each addition, and tells which ones a biome gets.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    /** A placed feature added at a step to the biomes the selector picks. */
    public record FeatureAddition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeature) {
    }

    /** A spawn entry added to the biomes the selector picks. */
    public record SpawnAddition(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
    }

    private static final List<FeatureAddition> FEATURES = new ArrayList<>();
    private static final List<SpawnAddition> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> biomeSelector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureRegistryKey) {
        FEATURES.add(new FeatureAddition(biomeSelector, step, placedFeatureRegistryKey));
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> biomeSelector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new SpawnAddition(biomeSelector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    /** Every feature addition made so far, in order. */
    public static List<FeatureAddition> features() {
        return Collections.unmodifiableList(FEATURES);
    }

    /** Every spawn addition made so far, in order. */
    public static List<SpawnAddition> spawns() {
        return Collections.unmodifiableList(SPAWNS);
    }

    /** The placed features the additions give a biome at a step, in order. */
    public static List<class_5321<class_6796>> featuresFor(class_5321<class_1959> biome, class_2893.class_2895 step) {
        BiomeSelectionContext context = BiomeSelectionContext.of(biome);
        List<class_5321<class_6796>> out = new ArrayList<>();
        for (FeatureAddition addition : FEATURES) {
            if (addition.step() == step && addition.selector().test(context)) out.add(addition.placedFeature());
        }
        return out;
    }
}
