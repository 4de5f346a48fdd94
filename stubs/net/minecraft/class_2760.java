// Stand-in for the game's BlockHalf.
package net.minecraft;

public enum class_2760 implements class_3542 {
    field_12619("top"),
    field_12617("bottom");

    private final String name;

    class_2760(String name) {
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
