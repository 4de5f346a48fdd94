// Stand-in for the game's BlockPos.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 pos) {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
    }

    public static class_2338 method_49638(class_2374 pos) {
        return method_49637(pos.method_10216(), pos.method_10214(), pos.method_10215());
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | ((long) method_10264() & 0xFFFL);
    }

    public class_2338 method_10069(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    public class_2338 method_10081(class_2382 vec) {
        return method_10069(vec.method_10263(), vec.method_10264(), vec.method_10260());
    }

    public class_2338 method_10059(class_2382 vec) {
        return method_10069(-vec.method_10263(), -vec.method_10264(), -vec.method_10260());
    }

    public class_2338 method_10084() {
        return method_10086(1);
    }

    public class_2338 method_10086(int distance) {
        return method_10079(class_2350.field_11036, distance);
    }

    public class_2338 method_10074() {
        return method_10087(1);
    }

    public class_2338 method_10087(int distance) {
        return method_10079(class_2350.field_11033, distance);
    }

    public class_2338 method_10095() {
        return method_10093(class_2350.field_11043);
    }

    public class_2338 method_10076(int distance) {
        return method_10079(class_2350.field_11043, distance);
    }

    public class_2338 method_10072() {
        return method_10093(class_2350.field_11035);
    }

    public class_2338 method_10077(int distance) {
        return method_10079(class_2350.field_11035, distance);
    }

    public class_2338 method_10067() {
        return method_10093(class_2350.field_11039);
    }

    public class_2338 method_10088(int distance) {
        return method_10079(class_2350.field_11039, distance);
    }

    public class_2338 method_10078() {
        return method_10093(class_2350.field_11034);
    }

    public class_2338 method_10089(int distance) {
        return method_10079(class_2350.field_11034, distance);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10079(direction, 1);
    }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return method_10069(direction.method_10148() * distance, direction.method_10164() * distance, direction.method_10165() * distance);
    }

    public class_2338 method_33096(int y) {
        return new class_2338(method_10263(), y, method_10260());
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2339 method_25503() {
        return new class_2339(method_10263(), method_10264(), method_10260());
    }

    public class_243 method_46558() {
        return class_243.method_24953(this);
    }

    /**
     * This stub builds every position up front as a separate immutable object, with x changing
     * fastest, then z, then y; for (0,0,0) to (1,1,1) that gives (0,0,0), (1,0,0), (0,0,1),
     * (1,0,1), (0,1,0) and so on. The game's BlockPos instead yields a single reused mutable
     * position lazily.
     */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        int minX = Math.min(start.method_10263(), end.method_10263()), maxX = Math.max(start.method_10263(), end.method_10263());
        int minY = Math.min(start.method_10264(), end.method_10264()), maxY = Math.max(start.method_10264(), end.method_10264());
        int minZ = Math.min(start.method_10260(), end.method_10260()), maxZ = Math.max(start.method_10260(), end.method_10260());
        List<class_2338> all = new ArrayList<>();
        for (int x = minX; x <= maxX; x++)
            for (int y = minY; y <= maxY; y++)
                for (int z = minZ; z <= maxZ; z++) all.add(new class_2338(x, y, z));
        all.sort(Comparator.<class_2338>comparingInt(class_2382::method_10264).thenComparingInt(class_2382::method_10260).thenComparingInt(class_2382::method_10263));
        return all;
    }

    public static Stream<class_2338> method_29715(class_238 box) {
        List<class_2338> all = new ArrayList<>();
        method_10097(method_49637(box.field_1323, box.field_1322, box.field_1321),
                method_49637(box.field_1320, box.field_1325, box.field_1324)).forEach(all::add);
        return all.stream();
    }

    public static Optional<class_2338> method_25997(class_2338 pos, int horizontalRange, int verticalRange, Predicate<class_2338> condition) {
        List<class_2338> candidates = new ArrayList<>();
        method_10097(pos.method_10069(-horizontalRange, -verticalRange, -horizontalRange),
                pos.method_10069(horizontalRange, verticalRange, horizontalRange)).forEach(candidates::add);
        candidates.sort(Comparator.comparingInt(p -> p.method_19455(pos)));
        return candidates.stream().filter(condition).findFirst();
    }

    public static class class_2339 extends class_2338 {
        public class_2339() {
            this(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339(double x, double y, double z) {
            this(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
        }

        public class_2339 method_10103(int x, int y, int z) {
            method_20787(x);
            method_10099(y);
            method_20788(z);
            return this;
        }

        public class_2339 method_10102(double x, double y, double z) {
            return method_10103(class_3532.method_15357(x), class_3532.method_15357(y), class_3532.method_15357(z));
        }

        public class_2339 method_10101(class_2382 pos) {
            return method_10103(pos.method_10263(), pos.method_10264(), pos.method_10260());
        }

        public class_2339 method_25504(class_2382 pos, int x, int y, int z) {
            return method_10103(pos.method_10263() + x, pos.method_10264() + y, pos.method_10260() + z);
        }

        public class_2339 method_25505(class_2382 pos, class_2350 direction) {
            return method_25504(pos, direction.method_10148(), direction.method_10164(), direction.method_10165());
        }

        public class_2339 method_10098(class_2350 direction) {
            return method_10104(direction, 1);
        }

        public class_2339 method_10104(class_2350 direction, int distance) {
            return method_10103(method_10263() + direction.method_10148() * distance, method_10264() + direction.method_10164() * distance,
                    method_10260() + direction.method_10165() * distance);
        }

        public class_2339 method_10100(int dx, int dy, int dz) {
            return method_10103(method_10263() + dx, method_10264() + dy, method_10260() + dz);
        }

        public void method_33097(int y) {
            method_10099(y);
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(this);
        }

        public class_2339 method_33098(int y) {
            method_10099(y);
            return this;
        }
    }
}
