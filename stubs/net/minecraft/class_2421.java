// Stand-in for the game's NetherWartBlock.
package net.minecraft;

/**
 * Adds no random tick, unlike the game's wart, which grows.
 */
public class class_2421 extends class_2261 {
    public static final class_2758 field_11306 = class_2758.method_11867("age", 0, 3);

    protected class_2421(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(field_11306, 0));
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_27852(class_2246.field_10114);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11306);
    }
}
