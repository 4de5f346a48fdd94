// Stand-in for the game's Structure: one that starts nowhere.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public abstract class class_3195 {
    public class_6885<class_1959> method_41607() {
        return class_6885.method_40246(List.of());
    }

    public class_3449 method_41614(class_5455 registryManager, class_2794 chunkGenerator, class_1966 biomeSource, class_7138 noiseConfig, class_3485 structureTemplateManager, long seed, class_1923 chunkPos, int references, class_5539 world, Predicate<class_6880<class_1959>> validBiomes) {
        // Always the empty start, where the game's may return a placed one.
        return class_3449.field_16713;
    }
}
