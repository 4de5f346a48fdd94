/*
 * Static food component constants, each built by a fresh class_4175 chain that sets an integer
 * through method_19238, usually a float through method_19237 and further flags, then finishes with
 * method_19242.
 */
package net.brarelia.adventure_catalyst.item;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_4174;

public class ModFoodComponents {
    /**
     * CAULIFLOWER is the only constant that attaches a class_1293 of class_1294.field_5912 with
     * 0.25f through method_19239, and the only one that omits method_19240.
     */
    public static final class_4174 CAULIFLOWER = new class_4174.class_4175().method_19238(4).method_19237(0.5f)
            .method_19239(new class_1293(class_1294.field_5912), 0.25f).method_19242();

    /**
     * PANCAKE and ENCHORUS_PIE are built with the same values, 4 and 0.3f.
     */
    public static final class_4174 PANCAKE = new class_4174.class_4175().method_19238(4).method_19237(0.3f)
            .method_19240().method_19242();
    public static final class_4174 ENCHORUS_PIE = new class_4174.class_4175().method_19238(4).method_19237(0.3f)
            .method_19240().method_19242();
    public static final class_4174 BUBBLE_TEA = new class_4174.class_4175().method_19238(1).method_19237(0.2f)
            .method_19240().method_19242();
    /**
     * These four stews and jams skip method_19237 and keep the builder's default for that value.
     */
    public static final class_4174 LUSTROUS_STEW = new class_4174.class_4175().method_19238(6)
            .method_19240().method_19242();
    public static final class_4174 GLOWBERRY_JAM = new class_4174.class_4175().method_19238(6)
            .method_19240().method_19242();
    public static final class_4174 SWEET_BERRY_JAM = new class_4174.class_4175().method_19238(6)
            .method_19240().method_19242();
    public static final class_4174 WATERCRESS_STEW = new class_4174.class_4175().method_19238(6)
            .method_19240().method_19242();
    public static final class_4174 CENTURY_EGG = new class_4174.class_4175().method_19238(1).method_19237(0.2f)
            .method_19240().method_19242();

    /**
     * MARSHMALLOW is the only constant that calls method_19241.
     */
    public static final class_4174 MARSHMALLOW = new class_4174.class_4175().method_19238(1).method_19241()
            .method_19237(0.2f).method_19240().method_19242();
}
