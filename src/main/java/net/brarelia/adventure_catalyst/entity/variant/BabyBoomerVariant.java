/*
 * Baby boomer variants with numeric ids and a lookup from any id to a variant.
 */
package net.brarelia.adventure_catalyst.entity.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum BabyBoomerVariant  {

    DEFAULT(0),
    DISC(1);

    private static final BabyBoomerVariant[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(BabyBoomerVariant::getId)).toArray(BabyBoomerVariant[]::new);
    private final int id;

    private BabyBoomerVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }


    public static BabyBoomerVariant byId(int id) {
        // Indexing the id-sorted array matches ids only because they run 0, 1 without gaps; modulo
        // wraps larger ids, e.g. byId(3) gives 3 % 2 = 1, DISC.
        return BY_ID[id % BY_ID.length];
    }

}
