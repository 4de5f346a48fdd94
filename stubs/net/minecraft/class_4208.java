// Stand-in for the game's GlobalPos: a dimension key and a block position.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_4208 {
    /**
     * Decodes every string to null and encodes toString; the game's codec reads and writes
     * dimension and pos fields.
     */
    public static final Codec<class_4208> field_25066 = Codec.STRING.xmap(s -> null, class_4208::toString);
    private final class_5321<class_1937> dimension;
    private final class_2338 pos;

    private class_4208(class_5321<class_1937> dimension, class_2338 pos) {
        this.dimension = dimension;
        this.pos = pos;
    }

    public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) {
        return new class_4208(dimension, pos);
    }

    public class_5321<class_1937> method_19442() {
        return dimension;
    }

    public class_2338 method_19446() {
        return pos;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_4208 g && g.dimension.equals(dimension) && g.pos.equals(pos);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(dimension, pos);
    }

    @Override
    public String toString() {
        return dimension + " " + pos;
    }
}
