// Stand-in for the game's PointOfInterestStorage: the points of interest are the blocks in the world
// whose state belongs to a registered point-of-interest type (none is ever occupied here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_4153 {
    private final class_1937 world;

    public class_4153(class_1937 world) {
        this.world = world;
    }

    public Stream<class_4156> method_19125(Predicate<class_6880<class_4158>> typePredicate, class_2338 pos, int radius, class_4155 occupationStatus) {
        if (occupationStatus == class_4155.field_18489) return Stream.empty();
        List<class_4156> found = new ArrayList<>();
        int squared = radius * radius;
        for (class_2338 p : class_2338.method_10097(pos.method_10069(-radius, -radius, -radius), pos.method_10069(radius, radius, radius))) {
            if (p.method_10262(pos) > squared) continue;
            class_2680 state = world.method_8320(p);
            for (class_4158 type : class_7923.field_41128) {
                if (!type.comp_815().contains(state)) continue;
                class_6880<class_4158> entry = class_7923.field_41128.method_47983(type);
                if (typePredicate.test(entry)) found.add(new class_4156(p.method_10062(), entry));
            }
        }
        return found.stream();
    }

    public enum class_4155 {
        field_18488,
        field_18489,
        field_18487;
    }
}
