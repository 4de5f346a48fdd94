// Stand-in for the game's Instrument.
package net.minecraft;

/**
 * Only four instruments here; the game's Instrument has more, such as bell and flute.
 */
public enum class_2766 implements class_3542 {
    field_12648("harp"),
    field_12651("basedrum"),
    field_12643("snare"),
    field_12645("hat");

    private final String name;

    class_2766(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
