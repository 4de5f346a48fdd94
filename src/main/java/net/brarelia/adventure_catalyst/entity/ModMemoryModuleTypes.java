/*
 * Registers ten class_4140 entries into class_7923.field_41129 while the static fields initialize.
 * Each entry is keyed by the "adventure_catalyst" namespace and its id, and each carries a codec
 * wrapped in a present Optional. The declared type argument of each field must match the type its
 * codec serializes.
 */
package net.brarelia.adventure_catalyst.entity;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4140;
import net.minecraft.class_4208;
import net.minecraft.class_7923;

public class ModMemoryModuleTypes {

    /**
     * All four class_4208-valued entries share the codec class_4208.field_25066.
     */
    public static final class_4140<class_4208> ANTHILL = register("anthill", class_4208.field_25066);
    public static final class_4140<class_4208> POSSIBLE_ANTHILL = register("possible_anthill", class_4208.field_25066);

    public static final class_4140<class_2960> HARVESTING_ITEM = register("harvesting_item", class_2960.field_25139);
    /**
     * The three tick counters and the flag below use the plain Codec.INT and Codec.BOOL
     * serializers.
     */
    public static final class_4140<Integer> HARVEST_COOLDOWN_TICKS = register("harvest_cooldown_ticks", Codec.INT);
    public static final class_4140<class_4208> HARVEST_POS = register("harvest_pos", class_4208.field_25066);
    public static final class_4140<class_4208> LAST_HARVEST_POS = register("last_harvest_pos", class_4208.field_25066);

    public static final class_4140<Integer> INSPECT_COOLDOWN_TICKS = register("inspect_cooldown_ticks", Codec.INT);
    public static final class_4140<Integer> WANDER_TICKS = register("wander_ticks", Codec.INT);
    public static final class_4140<Integer> TALKING_COOLDOWN_TICKS = register("talking_cooldown_ticks", Codec.INT);
    public static final class_4140<Boolean> WAS_GIFTED_ITEM = register("was_gifted_item", Codec.BOOL);



    /**
     * The shared type parameter U ties the codec's type to the returned class_4140's type, so a
     * mismatched codec fails to compile. Optional.of throws NullPointerException if the codec is
     * null.
     */
    private static <U> class_4140<U> register(String id, Codec<U> codec) {
        return class_2378.method_10230(class_7923.field_41129, new class_2960("adventure_catalyst", id), new class_4140<>(Optional.of(codec)));
    }

    /**
     * The empty body is intentional: calling it initializes the class and so runs the
     * registrations above.
     */
    public static void registerModMemoryModuleTypes() {
    }
}
