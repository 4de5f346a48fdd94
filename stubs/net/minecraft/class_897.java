// Stand-in for the game's EntityRenderer (client only): draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;
    protected float field_4673;
    protected float field_4672 = 1.0F;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context == null ? null : context.method_32166();
    }

    /**
     * Empty here; the game draws the name label when shown.
     */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    public abstract class_2960 method_3931(T entity);

    public class_898 method_3940() {
        return field_4676;
    }
}
