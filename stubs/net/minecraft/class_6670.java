// Stand-in for the game's LivingTargetCache: the visible living entities, nearest first.
package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_6670 {
    private final List<class_1309> entities;

    public class_6670(class_1309 owner, List<class_1309> entities) {
        // Keeps every entity and ignores the owner; the game also tests each against the owner
        // before a predicate sees it.
        this.entities = List.copyOf(entities);
    }

    public static class_6670 method_38971() {
        return new class_6670(null, List.of());
    }

    public Optional<class_1309> method_38975(Predicate<class_1309> predicate) {
        return entities.stream().filter(predicate).findFirst();
    }

    public Iterable<class_1309> method_38978(Predicate<class_1309> predicate) {
        return entities.stream().filter(predicate).toList();
    }

    public Stream<class_1309> method_38980(Predicate<class_1309> predicate) {
        return entities.stream().filter(predicate);
    }

    public boolean method_38981(Predicate<class_1309> predicate) {
        return entities.stream().anyMatch(predicate);
    }
}
