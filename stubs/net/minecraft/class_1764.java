// Stand-in for the game's CrossbowItem.
package net.minecraft;

import java.util.function.Predicate;

/**
 * Loading and firing, which the game's crossbow has, are left out.
 */
public class class_1764 extends class_1811 {
    public class_1764(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public Predicate<class_1799> method_20310() {
        return field_18282;
    }

    @Override
    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    @Override
    public int method_24792() {
        return 8;
    }
}
