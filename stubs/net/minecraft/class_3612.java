// Stand-in for the game's Fluids.
package net.minecraft;

public class class_3612 {
    /**
     * These fluids are not put in any registry here, unlike the game's.
     */
    public static final class_3611 field_15906 = new class_3611() {
        @Override
        boolean isEmpty() {
            return true;
        }

        @Override
        public String toString() {
            return "empty";
        }
    };
    public static final class_3609 field_15909 = new class_3609("flowing_water", 5, false);
    public static final class_3609 field_15910 = new class_3609("water", 5, true);
    public static final class_3609 field_15907 = new class_3609("flowing_lava", 30, false);
    public static final class_3609 field_15908 = new class_3609("lava", 30, true);

    static {
        field_15909.still = field_15910.still = field_15910;
        field_15909.flowing = field_15910.flowing = field_15909;
        field_15907.still = field_15908.still = field_15908;
        field_15907.flowing = field_15908.flowing = field_15907;
    }
}
