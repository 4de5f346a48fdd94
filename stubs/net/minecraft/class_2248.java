// Stand-in for the game's Block.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2248 extends class_4970 implements class_1935 {
    static final Codec<class_2248> CODEC_BASE = class_2960.field_25139.xmap(class_7923.field_41175::method_10223, class_7923.field_41175::method_10221);
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    boolean isAir() {
        return this == class_2246.field_10124;
    }

    public class_6880<class_2248> method_40142() {
        return class_7923.field_41175.method_47983(this);
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
