// Stand-in for the game's StructureTemplateManager: templates by id (blank ones made on first ask).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_3485 {
    private final Map<class_2960, class_3499> templates = new HashMap<>();

    public class_3499 method_15091(class_2960 id) {
        return templates.computeIfAbsent(id, k -> new class_3499());
    }

    public Optional<class_3499> method_15094(class_2960 id) {
        return Optional.ofNullable(templates.get(id));
    }
}
