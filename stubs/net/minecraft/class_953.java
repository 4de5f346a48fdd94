// Stand-in for the game's FlyingItemEntityRenderer (client only): draws nothing.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    private final float field_4793;
    private final boolean field_4794;

    public class_953(class_5617.class_5618 context, float scale, boolean lit) {
        super(context);
        this.field_4793 = scale;
        this.field_4794 = lit;
    }

    public class_953(class_5617.class_5618 context) {
        this(context, 1.0F, false);
    }

    /** The scale the item is drawn at. */
    public float scale() {
        return field_4793;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return new class_2960("textures/atlas/blocks.png");
    }
}
