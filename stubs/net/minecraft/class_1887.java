// Stand-in for the game's Enchantment.
package net.minecraft;

public abstract class class_1887 {
    public final class_1886 field_9083;
    private final class_1888 rarity;
    private final class_1304[] slotTypes;

    protected class_1887(class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        this.rarity = rarity;
        this.field_9083 = target;
        this.slotTypes = slotTypes;
    }

    public class_1888 method_8186() {
        return rarity;
    }

    public int method_8187() {
        return 1;
    }

    public int method_8183() {
        return 1;
    }

    public boolean method_8192(class_1799 stack) {
        return field_9083.method_8177(stack.method_7909());
    }

    public void method_8189(class_1309 user, class_1297 target, int level) {
    }

    public boolean method_8193() {
        return false;
    }

    public boolean method_25949() {
        return true;
    }

    public boolean method_25950() {
        return true;
    }

    public enum class_1888 {
        field_9087(10),
        field_9090(5),
        field_9088(2),
        field_9091(1);

        private final int weight;

        class_1888(int weight) {
            this.weight = weight;
        }

        public int method_8197() {
            return weight;
        }
    }
}
