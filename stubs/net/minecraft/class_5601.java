// Stand-in for the game's EntityModelLayer (client only): a model id and a layer name.
package net.minecraft;

public final class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    public class_2960 method_35743() {
        return id;
    }

    public String method_35744() {
        return name;
    }

    @Override
    public String toString() {
        return id + "#" + name;
    }
}
