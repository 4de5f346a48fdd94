// Stand-in for the game's ModelPartData (client only): a part's cuboids, transform and named children.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5610 {
    private final class_5606 builder;
    private final class_5603 rotationData;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(class_5606 builder, class_5603 rotationData) {
        this.builder = builder;
        this.rotationData = rotationData;
    }

    public class_5610 method_32117(String name, class_5606 builder, class_5603 rotationData) {
        class_5610 child = new class_5610(builder, rotationData);
        // Reusing a name drops the old part's children; the game's version carries them over to
        // the new part.
        children.put(name, child);
        return child;
    }

    public class_5610 method_32116(String name) {
        class_5610 child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }

    public class_630 method_32112(int textureWidth, int textureHeight) {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, data) -> parts.put(name, data.method_32112(textureWidth, textureHeight)));
        class_630 part = new class_630(builder.cuboids(), parts);
        part.method_41924(rotationData);
        part.method_32085(rotationData);
        return part;
    }
}
