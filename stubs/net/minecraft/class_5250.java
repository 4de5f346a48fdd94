// Stand-in for the game's MutableText: its string and its style.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder text;
    private class_2583 style = class_2583.field_24360;

    class_5250(String text) {
        this.text = new StringBuilder(text);
    }

    @Override
    public String getString() {
        return text.toString();
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_10977(formatting));
    }

    /**
     * Only the sibling's string is kept, not its style; the game's text keeps the sibling itself
     * as a styled child.
     */
    public class_5250 method_10852(class_2561 sibling) {
        text.append(sibling.getString());
        return this;
    }

    public class_5250 method_27693(String sibling) {
        text.append(sibling);
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
