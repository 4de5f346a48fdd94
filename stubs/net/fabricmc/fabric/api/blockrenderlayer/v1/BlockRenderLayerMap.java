// Stand-in for Fabric API's BlockRenderLayerMap: keeps the render layer put for each block.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

public interface BlockRenderLayerMap {
    BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap() {
    };

    /** The layers put so far, by block (the game's RenderLayers map). */
    Map<class_2248, class_1921> BLOCK_LAYERS = new LinkedHashMap<>();

    default void putBlock(class_2248 block, class_1921 renderLayer) {
        if (block == null) throw new NullPointerException("block");
        BLOCK_LAYERS.put(block, renderLayer);
    }

    default void putBlocks(class_1921 renderLayer, class_2248... blocks) {
        for (class_2248 block : blocks) putBlock(block, renderLayer);
    }

    /** The layer put for the block, or null when it keeps the default (solid) layer. */
    static class_1921 layerOf(class_2248 block) {
        return BLOCK_LAYERS.get(block);
    }
}
