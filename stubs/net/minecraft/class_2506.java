// Stand-in for the game's StainedGlassBlock.
package net.minecraft;

public class class_2506 extends class_2373 {
    private final class_1767 color;

    public class_2506(class_1767 color, class_4970.class_2251 settings) {
        super(settings);
        this.color = color;
    }

    public class_1767 method_10622() {
        return color;
    }
}
