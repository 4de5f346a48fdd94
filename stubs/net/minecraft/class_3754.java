// Stand-in for the game's NoiseChunkGenerator.
package net.minecraft;

public class class_3754 extends class_2794 {
    private final class_6880<class_5284> field_24774;

    public class_3754(class_1966 biomeSource, class_6880<class_5284> settings) {
        super(biomeSource);
        this.field_24774 = settings;
    }

    public void method_38327(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
    }

    /**
     * This stub returns the chunk untouched, while the game fills it with noise terrain.
     */
    public class_2791 method_33754(class_6748 blender, class_5138 structureAccessor, class_7138 noiseConfig, class_2791 chunk, int minimumCellY, int cellHeight) {
        return chunk;
    }

    private class_6568 method_41537(class_2791 chunk, class_5138 structureAccessor, class_6748 blender, class_7138 noiseConfig) {
        return new class_6568();
    }
}
