// Stand-in for the game's ArmorMaterials.
package net.minecraft;

public enum class_1740 implements class_3542, class_1741 {
    field_7897("leather", 5, new int[]{1, 2, 3, 1}, 15, 0.0F, 0.0F),
    field_7887("chainmail", 15, new int[]{1, 4, 5, 2}, 12, 0.0F, 0.0F),
    field_7892("iron", 15, new int[]{2, 5, 6, 2}, 9, 0.0F, 0.0F),
    field_7895("gold", 7, new int[]{1, 3, 5, 2}, 25, 0.0F, 0.0F),
    field_7889("diamond", 33, new int[]{3, 6, 8, 3}, 10, 2.0F, 0.0F),
    field_7890("turtle", 25, new int[]{2, 5, 6, 2}, 9, 0.0F, 0.0F),
    field_21977("netherite", 37, new int[]{3, 6, 8, 3}, 15, 3.0F, 0.1F);

    private static final int[] BASE_DURABILITY = {13, 15, 16, 11};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;
    private final float toughness;
    private final float knockbackResistance;

    class_1740(String name, int durabilityMultiplier, int[] protection, int enchantability, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    private static int index(class_1738.class_8051 type) {
        return switch (type) {
            case field_41937 -> 0;
            case field_41936 -> 1;
            case field_41935 -> 2;
            case field_41934 -> 3;
        };
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        return BASE_DURABILITY[index(type)] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return protection[index(type)];
    }

    @Override
    public int method_7699() {
        return enchantability;
    }

    @Override
    public class_3414 method_7698() {
        // The game gives each material its equip sound; this stub gives null.
        return null;
    }

    @Override
    public class_1856 method_7695() {
        // The game gives each material its repair item; here every material returns the same empty
        // ingredient.
        return class_1856.field_9017;
    }

    @Override
    public String method_7694() {
        return name;
    }

    @Override
    public float method_7700() {
        return toughness;
    }

    @Override
    public float method_24355() {
        return knockbackResistance;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
