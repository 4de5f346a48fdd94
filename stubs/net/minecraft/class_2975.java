// Stand-in for the game's ConfiguredFeature.
package net.minecraft;

import java.util.Optional;

public record class_2975<FC extends class_3037, F extends class_3031<FC>>(F comp_332, FC comp_333) {
    public boolean method_12862(class_5281 world, class_2794 chunkGenerator, class_5819 random, class_2338 origin) {
        // Calls the feature without the game's check that origin may take blocks.
        return comp_332.method_13151(new class_5821<>(Optional.of(this), world, chunkGenerator, random, origin, comp_333));
    }
}
