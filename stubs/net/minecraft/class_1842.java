// Stand-in for the game's Potion.
package net.minecraft;

public class class_1842 {
    private final java.util.List<class_1293> effects;

    public class_1842(class_1293... effects) {
        this.effects = java.util.List.of(effects);
    }

    public java.util.List<class_1293> method_8049() {
        return effects;
    }
}
