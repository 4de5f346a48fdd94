// Stand-in for the game's SideShapeType.
package net.minecraft;

public enum class_5431 implements class_3542 {
    field_25823("full"),
    field_25824("center"),
    field_25825("rigid");

    private final String name;

    class_5431(String name) {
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
