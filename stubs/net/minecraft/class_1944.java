// Stand-in for the game's LightType.
package net.minecraft;

public enum class_1944 implements class_3542 {
    field_9284("sky"),
    field_9282("block");

    private final String name;

    class_1944(String name) {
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
