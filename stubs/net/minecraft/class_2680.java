// Stand-in for the game's BlockState.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;

public class class_2680 extends class_4970.class_4971 {
    /**
     * Only the block is encoded and decoding gives its default state, whereas the game's codec
     * also carries the property values.
     */
    public static final Codec<class_2680> field_24734 = class_2248.CODEC_BASE.xmap(class_2248::method_9564, class_2680::method_26204);

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> entries) {
        super(block, entries);
    }

    @Override
    protected class_2680 method_26233() {
        return this;
    }
}
