/*
 * Two armor material constants, SLICKSTEP and GELFIST, share identical numbers and differ only in
 * name and repair item. Each constant keeps its per-piece protection map and scalar stats in final
 * fields that the getters return unchanged. Durability is computed on each call from the shared
 * BASE_DURABILITY table times the constant's multiplier. The repair item is read inside a lambda
 * rather than directly in the constant's arguments.
 */
package net.brarelia.adventure_catalyst.item;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.class_156;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3528;
import net.minecraft.class_3542;

public enum ModArmorMaterials implements class_1741 {
    /**
     * After the name, 12 is the durability multiplier and the map gives protection per piece; then
     * come enchantability 25, the equip sound, toughness 1 and knockback resistance 0.
     */
    SLICKSTEP("slickstep", 12, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 2);
        map.put(class_1738.class_8051.field_41936, 5);
        map.put(class_1738.class_8051.field_41935, 6);
        map.put(class_1738.class_8051.field_41934, 2);
    }), 25, class_3417.field_14761, 1, 0,
            () -> class_1856.method_8091(ModItems.SLICK_BALL)),
    GELFIST("gelfist", 12, class_156.method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
        map.put(class_1738.class_8051.field_41937, 2);
        map.put(class_1738.class_8051.field_41936, 5);
        map.put(class_1738.class_8051.field_41935, 6);
        map.put(class_1738.class_8051.field_41934, 2);
    }), 25, class_3417.field_14761, 1, 0,
            () -> class_1856.method_8091(ModItems.GEL_BALL));

    public static final class_3542.class_7292<class_1740> CODEC = class_3542.method_28140(class_1740::values);
    /**
     * Base values per piece; with the multiplier 12 used by both constants, field_41935 gives 16 ×
     * 12 = 192 and field_41934 gives 11 × 12 = 132.
     */
    private static final EnumMap<class_1738.class_8051, Integer> BASE_DURABILITY = class_156
            .method_654(new EnumMap<>(class_1738.class_8051.class), (map) -> {
                map.put(class_1738.class_8051.field_41937, 13);
                map.put(class_1738.class_8051.field_41936, 15);
                map.put(class_1738.class_8051.field_41935, 16);
                map.put(class_1738.class_8051.field_41934, 11);
            });
    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<class_1738.class_8051, Integer> protectionAmounts;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final class_3528<class_1856> repairIngredientSupplier;

    private ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<class_1738.class_8051, Integer> protectionAmounts,
                              int enchantability, class_3414 equipSound, float toughness, float knockbackResistance,
                              Supplier<class_1856> repairIngredientSupplier) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        // The supplier is wrapped in class_3528 and is only reached through method_7695.
        this.repairIngredientSupplier = new class_3528(repairIngredientSupplier);
    }

    /**
     * A piece type absent from BASE_DURABILITY would unbox null here and throw
     * NullPointerException; the four mapped types all resolve.
     */
    public int method_48402(class_1738.class_8051 type) {
        return BASE_DURABILITY.get(type) * this.durabilityMultiplier;
    }

    public int method_48403(class_1738.class_8051 type) {
        return this.protectionAmounts.get(type);
    }

    public int method_7699() {
        return this.enchantability;
    }

    public class_3414 method_7698() {
        return this.equipSound;
    }

    public class_1856 method_7695() {
        return this.repairIngredientSupplier.method_15332();
    }

    /**
     * Namespaced with the mod id, so SLICKSTEP returns adventure_catalyst:slickstep.
     */
    public String method_7694() {
        return "adventure_catalyst:" +this.name;
    }

    public float method_7700() {
        return this.toughness;
    }

    public float method_24355() {
        return this.knockbackResistance;
    }
}
