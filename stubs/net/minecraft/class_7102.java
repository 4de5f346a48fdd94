// Stand-in for the game's FrogEntity: an animal with a variant.
package net.minecraft;

public class class_7102 extends class_1429 implements class_7988<class_7106> {
    /**
     * A plain field here; the game keeps the frog's variant in synced tracked data.
     */
    private class_7106 variant = class_7106.field_37464;

    public class_7102(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public void method_41353(class_7106 variant) {
        this.variant = variant;
    }

    public class_7106 method_41354() {
        return variant;
    }

    @Override
    public void method_47826(class_7106 variant) {
        method_41353(variant);
    }

    @Override
    public class_7106 method_47827() {
        return variant;
    }
}
