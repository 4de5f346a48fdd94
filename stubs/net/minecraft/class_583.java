// Stand-in for the game's EntityModel (client only).
package net.minecraft;

import java.util.function.Function;

public abstract class class_583<T extends class_1297> extends class_3879 {
    public float field_3447;
    public boolean field_3449;
    public boolean field_3448 = true;

    protected class_583() {
        this(class_1921::method_23578);
    }

    protected class_583(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }

    /**
     * This is empty here, but abstract in the game, so each model must supply it there.
     */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    public void method_2816(T entity, float limbAngle, float limbDistance, float tickDelta) {
    }

    public void method_17081(class_583<T> copy) {
        copy.field_3447 = this.field_3447;
        copy.field_3449 = this.field_3449;
        copy.field_3448 = this.field_3448;
    }
}
