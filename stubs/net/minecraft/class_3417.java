// Stand-in for the game's SoundEvents: the vanilla sounds the mod names.
package net.minecraft;

public class class_3417 {
    /**
     * Only the sounds listed here exist in this stub, while the game's class declares many more.
     */
    public static final class_3414 field_15152 = register("entity.generic.explode");
    public static final class_3414 field_20611 = register("block.beehive.shear");
    public static final class_3414 field_14560 = register("block.slime_block.fall");
    public static final class_3414 field_21072 = register("block.honey_block.slide");
    public static final class_3414 field_15194 = register("item.shovel.flatten");
    public static final class_3414 field_28610 = register("item.bone_meal.use");
    public static final class_3414 field_15161 = register("block.bubble_column.upwards_ambient");
    public static final class_3414 field_15222 = register("entity.generic.extinguish_fire");
    public static final class_3414 field_14779 = register("item.bottle.fill");
    public static final class_3414 field_15202 = register("item.bucket.fill_lava");
    public static final class_3414 field_15126 = register("item.bucket.fill");
    public static final class_3414 field_14834 = register("item.bucket.empty");
    public static final class_3414 field_15010 = register("item.bucket.empty_lava");

    private static class_3414 register(String id) {
        return class_2378.method_10230(class_7923.field_41172, new class_2960(id), class_3414.method_47908(new class_2960(id)));
    }

    public static final class_3414 field_15029 = register("item.bottle.fill_dragonbreath");
    public static final class_3414 field_15075 = register("entity.item.break");
    public static final class_3414 field_15095 = register("block.anvil.land");
    public static final class_3414 field_21071 = register("block.honey_block.fall");
    public static final class_3414 field_21075 = register("block.honey_block.place");
    public static final class_3414 field_21931 = register("entity.snowball.throw");
    public static final class_3414 field_23194 = register("block.chain.break");
    public static final class_3414 field_29541 = register("item.axe.scrape");
    public static final class_3414 field_29542 = register("item.axe.wax_off");
    public static final class_3414 field_20614 = register("entity.generic.eat");
    /**
     * From here on, each sound is registered under its own field name as its id, not the game's
     * sound id, so lookups by the game's ids will not find these sounds.
     */
    public static final class_3414 field_14568 = register("field_14568");
    public static final class_3414 field_14576 = register("field_14576");
    public static final class_3414 field_14704 = register("field_14704");
    public static final class_3414 field_14711 = register("field_14711");
    public static final class_3414 field_14729 = register("field_14729");
    public static final class_3414 field_14788 = register("field_14788");
    public static final class_3414 field_14847 = register("field_14847");
    public static final class_3414 field_14869 = register("field_14869");
    public static final class_3414 field_14975 = register("field_14975");
    public static final class_3414 field_15030 = register("field_15030");
    public static final class_3414 field_15065 = register("field_15065");
    public static final class_3414 field_15079 = register("field_15079");
    public static final class_3414 field_15106 = register("field_15106");
    public static final class_3414 field_15133 = register("field_15133");
    public static final class_3414 field_15145 = register("field_15145");
    public static final class_3414 field_15205 = register("field_15205");
    public static final class_3414 field_19195 = register("field_19195");
    public static final class_3414 field_20606 = register("field_20606");
    public static final class_3414 field_21070 = register("field_21070");
    public static final class_3414 field_21073 = register("field_21073");
    public static final class_3414 field_26941 = register("field_26941");
    public static final class_3414 field_26942 = register("field_26942");
    public static final class_3414 field_20615 = register("item.honey_bottle.drink");
    public static final class_3414 field_14912 = register("item.bucket.empty_fish");
    public static final class_3414 field_14761 = register("item.armor.equip_gold");
    public static final class_3414 field_17483 = register("block.campfire.crackle");
    public static final class_3414 field_14627 = register("entity.experience_orb.pickup");
    /** Its id is not known here; the field name stands in for it. */
    public static final class_3414 field_15048 = register("field_15048");
}
