// Stand-in for the game's ClickableWidget (client only): position, size, message and tooltip.
package net.minecraft;

public abstract class class_339 implements class_8021 {
    protected int field_22758;
    protected int field_22759;
    private int field_22760;
    private int field_22761;
    private class_2561 field_22754;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22754 = message;
    }

    public void method_25355(class_2561 message) {
        this.field_22754 = message;
    }

    public class_2561 method_25369() {
        return field_22754;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** The tooltip set on the widget, or null. */
    public class_7919 method_51254() {
        return tooltip;
    }
}
