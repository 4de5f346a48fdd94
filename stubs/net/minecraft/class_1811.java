// Stand-in for the game's RangedWeaponItem.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1811 extends class_1792 {
    public static final Predicate<class_1799> field_18281 = stack -> stack.method_7909() instanceof class_1744;
    /**
     * The game's version also accepts firework rockets; here it is the same predicate as the bow
     * one.
     */
    public static final Predicate<class_1799> field_18282 = field_18281;

    public class_1811(class_1792.class_1793 settings) {
        super(settings);
    }

    public Predicate<class_1799> method_20310() {
        return method_19268();
    }

    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    public int method_24792() {
        return 0;
    }
}
