// Stand-in for the game's FeaturePlacementContext.
package net.minecraft;

import java.util.Optional;

public class class_5444 {
    private final class_5281 world;
    private final class_2794 generator;
    private final Optional<class_6796> placedFeature;

    public class_5444(class_5281 world, class_2794 generator, Optional<class_6796> placedFeature) {
        this.world = world;
        this.generator = generator;
        this.placedFeature = placedFeature;
    }

    public class_5281 method_34383() {
        return world;
    }

    public class_2794 method_39622() {
        return generator;
    }

    public Optional<class_6796> method_39623() {
        return placedFeature;
    }
}
