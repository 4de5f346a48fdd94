// Stand-in for the game's ChunkPos.
package net.minecraft;

import java.util.stream.Stream;

public class class_1923 {
    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public class_1923(class_2338 pos) {
        this(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    public class_1923(long pos) {
        this((int) pos, (int) (pos >> 32));
    }

    public static long method_8331(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }

    public long method_8324() {
        return method_8331(field_9181, field_9180);
    }

    public int method_8326() {
        return field_9181 << 4;
    }

    public int method_8328() {
        return field_9180 << 4;
    }

    public int method_8327() {
        return (field_9181 << 4) + 15;
    }

    public int method_8329() {
        return (field_9180 << 4) + 15;
    }

    public int method_24022(class_1923 pos) {
        return Math.max(Math.abs(field_9181 - pos.field_9181), Math.abs(field_9180 - pos.field_9180));
    }

    /** Every chunk within the Chebyshev radius, ring by ring from the centre. */
    public static Stream<class_1923> method_19280(class_1923 center, int radius) {
        // This gives the same set of chunks as the game's method, but ring by ring from the
        // centre, whereas the game walks the square row by row from its low corner, so the order
        // differs.
        Stream.Builder<class_1923> out = Stream.builder();
        for (int r = 0; r <= radius; ++r) {
            for (int x = -r; x <= r; ++x) {
                for (int z = -r; z <= r; ++z) {
                    if (Math.max(Math.abs(x), Math.abs(z)) == r) out.add(new class_1923(center.field_9181 + x, center.field_9180 + z));
                }
            }
        }
        return out.build();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1923 other && other.field_9181 == field_9181 && other.field_9180 == field_9180;
    }

    @Override
    public int hashCode() {
        return 31 * field_9181 + field_9180;
    }

    @Override
    public String toString() {
        return "[" + field_9181 + ", " + field_9180 + "]";
    }
}
