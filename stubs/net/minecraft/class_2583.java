// Stand-in for the game's Style.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null);
    /**
     * Only the color is held here; the game's Style also keeps bold, italic, font and click and
     * hover events.
     */
    private final class_124 color;

    private class_2583(class_124 color) {
        this.color = color;
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color);
    }
}
