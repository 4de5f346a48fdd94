// Stand-in for the game's PlacedFeature.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public record class_6796(class_6880<class_2975<?, ?>> comp_334, List<class_6797> comp_335) {
    public static final Codec<class_6880<class_6796>> field_35730 = Codec.unit(() -> null);

    /** Runs the placement modifiers in order from the origin, then the configured feature at each position left. */
    public boolean method_39644(class_5281 world, class_2794 generator, class_5819 random, class_2338 pos) {
        class_5444 context = new class_5444(world, generator, Optional.empty());
        Stream<class_2338> positions = Stream.of(pos);
        for (class_6797 modifier : comp_335) {
            positions = positions.flatMap(p -> modifier.method_14452(context, random, p));
        }
        class_2975<?, ?> feature = comp_334.comp_349();
        boolean[] placed = {false};
        positions.forEach(p -> {
            if (feature.method_12862(world, generator, random, p)) placed[0] = true;
        });
        return placed[0];
    }
}
