// Stand-in for the game's ArmorItem.
package net.minecraft;

public class class_1738 extends class_1792 {
    protected final class_8051 field_41933;
    private final int protection;
    private final float toughness;
    protected final float field_21976;
    protected final class_1741 field_7881;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.method_7895(material.method_48402(type)));
        this.field_7881 = material;
        this.field_41933 = type;
        this.protection = material.method_48403(type);
        this.toughness = material.method_7700();
        this.field_21976 = material.method_24355();
    }

    public class_8051 method_48398() {
        return field_41933;
    }

    public class_1304 method_7685() {
        return field_41933.method_48399();
    }

    public class_1741 method_7686() {
        return field_7881;
    }

    public int method_7687() {
        return protection;
    }

    public float method_26353() {
        return toughness;
    }

    public int method_7837() {
        return field_7881.method_7699();
    }

    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return field_7881.method_7695().test(ingredient);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_1304 slot = method_7685();
        class_1799 current = user.method_6118(slot);
        // The game also refuses when the worn piece has the binding curse; this stub refuses only
        // an equal stack.
        if (class_1799.method_7973(stack, current)) {
            return class_1271.method_22431(stack);
        }
        class_1799 returned = current.method_7960() ? class_1799.field_8037 : current.method_7972();
        class_1799 equipped = stack.method_7972();
        stack.method_7939(0);
        user.method_5673(slot, equipped);
        return class_1271.method_29237(returned, world.method_8608());
    }

    public enum class_8051 {
        field_41934(class_1304.field_6169, "helmet"),
        field_41935(class_1304.field_6174, "chestplate"),
        field_41936(class_1304.field_6172, "leggings"),
        field_41937(class_1304.field_6166, "boots");

        private final class_1304 equipmentSlot;
        private final String name;

        class_8051(class_1304 equipmentSlot, String name) {
            this.equipmentSlot = equipmentSlot;
            this.name = name;
        }

        public class_1304 method_48399() {
            return equipmentSlot;
        }

        public String method_48400() {
            return name;
        }
    }
}
