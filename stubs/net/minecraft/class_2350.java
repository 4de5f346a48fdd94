// Stand-in for the game's Direction.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    private final class_2382 vector;

    class_2350(String name, int x, int y, int z) {
        this.name = name;
        this.vector = new class_2382(x, y, z);
    }

    public static class_2350 method_10156(class_2352 direction, class_2351 axis) {
        for (class_2350 d : values()) {
            if (d.method_10171() == direction && d.method_10166() == axis) return d;
        }
        throw new IllegalArgumentException("No such direction: " + direction + " " + axis);
    }

    public static class_2350 method_10139(int index) {
        // In this stub, negative indices wrap with floorMod, so -1 gives field_11034; the game's
        // Direction takes the absolute value of index % 4, so -1 gives field_11039 there.
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.floorMod(index, 4)];
    }

    public static class_2350 method_10168(String name) {
        for (class_2350 d : values()) if (d.name.equals(name)) return d;
        return null;
    }

    public int method_10148() {
        return vector.method_10263();
    }

    public int method_10164() {
        return vector.method_10264();
    }

    public int method_10165() {
        return vector.method_10260();
    }

    public class_2382 method_10163() {
        return vector;
    }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() {
        return method_10170().method_10153();
    }

    public class_2350 method_35833(class_2351 axis) {
        return rotate(axis, true);
    }

    public class_2350 method_35834(class_2351 axis) {
        return rotate(axis, false);
    }

    private class_2350 rotate(class_2351 axis, boolean clockwise) {
        if (method_10166() == axis) return this;
        // A quarter turn about the axis: v' = axis x v for a right-handed clockwise turn seen from the positive end.
        int ax = axis == class_2351.field_11048 ? 1 : 0, ay = axis == class_2351.field_11052 ? 1 : 0, az = axis == class_2351.field_11051 ? 1 : 0;
        int s = clockwise ? -1 : 1;
        int x = vector.method_10263(), y = vector.method_10264(), z = vector.method_10260();
        int nx = s * (ay * z - az * y), ny = s * (az * x - ax * z), nz = s * (ax * y - ay * x);
        for (class_2350 d : values()) {
            if (d.method_10148() == nx && d.method_10164() == ny && d.method_10165() == nz) return d;
        }
        return this;
    }

    public class_2351 method_10166() {
        return vector.method_10263() != 0 ? class_2351.field_11048 : vector.method_10264() != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    public class_2352 method_10171() {
        return vector.method_10263() + vector.method_10264() + vector.method_10260() > 0 ? class_2352.field_11056 : class_2352.field_11060;
    }

    public int method_10161() {
        return switch (this) {
            case field_11035 -> 0;
            case field_11039 -> 1;
            case field_11043 -> 2;
            case field_11034 -> 3;
            default -> -1;
        };
    }

    public float method_10144() {
        return (method_10161() & 3) * 90;
    }

    public String method_10151() {
        return name;
    }

    @Override
    public String method_15434() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_2351 implements class_3542 {
        field_11048("x"),
        field_11052("y"),
        field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        public boolean method_10178() {
            return this == field_11052;
        }

        public boolean method_10179() {
            return this != field_11052;
        }

        public int method_10173(int x, int y, int z) {
            return this == field_11048 ? x : this == field_11052 ? y : z;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }

    public enum class_2352 {
        field_11056(1),
        field_11060(-1);

        private final int offset;

        class_2352(int offset) {
            this.offset = offset;
        }

        public int method_10181() {
            return offset;
        }
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062(field_11043, field_11034, field_11035, field_11039),
        field_11064(field_11036, field_11033);

        private final class_2350[] facingArray;

        class_2353(class_2350... facings) {
            this.facingArray = facings;
        }

        public class_2350 method_10183(class_5819 random) {
            return facingArray[random.method_43048(facingArray.length)];
        }

        public List<class_2350> method_43342(class_5819 random) {
            List<class_2350> list = new ArrayList<>(Arrays.asList(facingArray));
            for (int i = list.size() - 1; i > 0; i--) java.util.Collections.swap(list, i, random.method_43048(i + 1));
            return list;
        }

        public Stream<class_2350> method_29716() {
            return Arrays.stream(facingArray);
        }

        public boolean method_10182(class_2350 direction) {
            return Arrays.asList(facingArray).contains(direction);
        }

        @Override
        public Iterator<class_2350> iterator() {
            return Arrays.asList(facingArray).iterator();
        }
    }
}
