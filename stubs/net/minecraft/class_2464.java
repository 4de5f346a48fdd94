// Stand-in for the game's BlockRenderType.
package net.minecraft;

public enum class_2464 implements class_3542 {
    field_11455("invisible"),
    field_11456("entityblock_animated"),
    field_11458("model");

    private final String name;

    class_2464(String name) {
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
