/*
 * Builds three class_1887 instances and registers each into class_7923.field_41176 under the
 * "adventure_catalyst" namespace while the static fields initialize. All three use the same
 * weight, target and slot constants.
 */
package net.brarelia.adventure_catalyst.enchantment;

import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEnchantments {

    /**
     * Returns the result of method_10230, which the static fields below store.
     */
    private static class_1887 register(String name, class_1887 enchantment) {
        return class_2378.method_10230(class_7923.field_41176, new class_2960("adventure_catalyst", name), enchantment);
    }

    public static final class_1887 LUSTER = register("luster", new LusterEnchantment(class_1887.class_1888.field_9087, class_1886.field_9069, class_1304.field_6173));
    public static final class_1887 GLEAM = register("gleam", new GleamEnchantment(class_1887.class_1888.field_9087, class_1886.field_9069, class_1304.field_6173));
    /**
     * The key is "adventure_catalyst" plus "silk_touch", so it differs from any entry with the
     * same path in another namespace.
     */
    public static final class_1887 FAKE_SILK_TOUCH = register("silk_touch", new FakeSilkTouchEnchantment(class_1887.class_1888.field_9087, class_1886.field_9069, class_1304.field_6173));
    /**
     * The empty body is intentional: calling this static method makes Java initialize the class,
     * which runs the field initializers above and performs the three registrations.
     */
    public static void registerModEnchantments() {
    }
}
