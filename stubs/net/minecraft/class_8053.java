// Stand-in for the game's ArmorTrim.
package net.minecraft;

public class class_8053 {
    private final class_6880<class_8056> pattern;

    public class_8053(class_6880<class_8056> pattern) {
        this.pattern = pattern;
    }

    public class_6880<class_8056> method_48424() {
        return pattern;
    }

    /**
     * Suffixed by the armor material name; the game uses the trim material's asset name.
     */
    public class_2960 method_48434(class_1741 material) {
        class_2960 asset = pattern.comp_349().comp_1213();
        return new class_2960(asset.method_12836(), "trims/models/armor/" + asset.method_12832() + "_leggings_" + material.method_7694());
    }

    public class_2960 method_48436(class_1741 material) {
        class_2960 asset = pattern.comp_349().comp_1213();
        return new class_2960(asset.method_12836(), "trims/models/armor/" + asset.method_12832() + "_" + material.method_7694());
    }
}
