/*
 * Dragonfly variants, each with a numeric id, a lowercase name and a natural flag, with random
 * picks split by that flag. The name is also the string form returned for class_3542.
 */
package net.brarelia.adventure_catalyst.entity.variant;

import java.util.Arrays;
import java.util.function.IntFunction;

import net.minecraft.class_156;
import net.minecraft.class_3542;
import net.minecraft.class_5819;
import net.minecraft.class_7995;

public enum DragonflyVariant implements class_3542 {
    BLUE(0, "blue", true),
    GREEN(1, "green", false),
    GOLD(2, "gold", false),
    RED(3, "red", false),
    PURPLE(4, "purple", false),
    ALBINO(5, "albino", false),
    BLUE_EYES_WHITE(6, "blue_eyes_white", false);

    private static final IntFunction<DragonflyVariant> BY_ID = class_7995.method_47914(DragonflyVariant::getId, values(), class_7995.class_7996.field_41664);
    private final int id;
    private final String name;
    private final boolean natural;

    private DragonflyVariant(int id, String name, boolean natural) {
        this.id = id;
        this.name = name;
        this.natural = natural;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

    public static DragonflyVariant byId(int id) {
        return BY_ID.apply(id);
    }

    /**
     * Only BLUE has natural set to true, so with these constants this always returns BLUE.
     */
    public static DragonflyVariant getRandomNatural(class_5819 random) {
        return getRandom(random, true);
    }

    /**
     * Picks among the six variants whose natural flag is false.
     */
    public static DragonflyVariant getRandomUnnatural(class_5819 random) {
        return getRandom(random, false);
    }

    /**
     * Rebuilds the filtered array on every call, then lets class_156.method_27173 pick one of its
     * elements with the given random source.
     */
    private static DragonflyVariant getRandom(class_5819 random, boolean natural) {
        DragonflyVariant[] variants = Arrays.stream(values()).filter((variant) -> {
            return variant.natural == natural;
        }).toArray((i) -> {
            return new DragonflyVariant[i];
        });
        return class_156.method_27173(variants, random);
    }
}
