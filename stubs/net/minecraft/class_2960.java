// Stand-in for the game's Identifier.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2960 implements Comparable<class_2960> {
    /**
     * A bad string throws during decoding here, where the game's codec returns an error result.
     */
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::new, class_2960::toString);
    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        if (!isValid(namespace, "a-z0-9_.-") || !isValid(path, "a-z0-9/._-")) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) {
        // A string that starts with a colon keeps an empty namespace here, where the game uses
        // minecraft.
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    private static boolean isValid(String text, String allowed) {
        return text.matches("[" + allowed + "]*");
    }

    public static class_2960 method_12829(String id) {
        try {
            return new class_2960(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static class_2960 method_43902(String namespace, String path) {
        try {
            return new class_2960(namespace, path);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
