// Stand-in for the game's EnchantmentTarget.
package net.minecraft;

public enum class_1886 {
    field_9069 {
        @Override
        public boolean method_8177(class_1792 item) {
            return item instanceof class_1766;
        }
    },
    field_9074 {
        @Override
        public boolean method_8177(class_1792 item) {
            // Any tool passes here; the game's weapon target takes only swords.
            return item instanceof class_1831;
        }
    },
    field_9082 {
        @Override
        public boolean method_8177(class_1792 item) {
            return item.method_7846();
        }
    };

    public abstract boolean method_8177(class_1792 item);
}
