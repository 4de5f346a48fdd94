// Stand-in for the game's PistonBehavior.
package net.minecraft;

public enum class_3619 implements class_3542 {
    field_15974("normal"),
    field_15971("destroy"),
    field_15975("block"),
    field_15970("ignore"),
    field_15973("push_only");

    private final String name;

    class_3619(String name) {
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
