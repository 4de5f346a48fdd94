// Stand-in for the game's LivingEntityRenderer (client only): poses the model and runs the feature renderers; draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    public final boolean method_4046(class_3887<T, M> feature) {
        return field_4738.add(feature);
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    /** The feature renderers added so far. */
    public List<class_3887<T, M>> features() {
        return field_4738;
    }

    @Override
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        float animationProgress = entity.field_6012 + tickDelta;
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        method_4042(entity, matrices, tickDelta);
        matrices.method_46416(0.0F, -1.501F, 0.0F);
        // Limb and head angles are always zero here; the game reads them from the entity.
        field_4737.method_2816(entity, 0.0F, 0.0F, tickDelta);
        field_4737.method_2819(entity, 0.0F, 0.0F, animationProgress, 0.0F, 0.0F);
        if (vertexConsumers != null) {
            class_4588 vertexConsumer = vertexConsumers.getBuffer(field_4737.method_23500(method_3931(entity)));
            field_4737.method_2828(matrices, vertexConsumer, light, method_23622(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
            for (class_3887<T, M> feature : field_4738) {
                feature.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, animationProgress, 0.0F, 0.0F);
            }
        }
        matrices.method_22909();
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /**
     * Empty here; the game rotates by body yaw and poses dying or sleeping entities.
     */
    protected void method_4042(T entity, class_4587 matrices, float amount) {
    }

    public static int method_23622(class_1309 entity, float whiteOverlayProgress) {
        // Hurt overlay always off, unlike the game's while hurt or dying.
        return class_4608.method_23625(class_4608.method_23210(whiteOverlayProgress), class_4608.method_23212(false));
    }
}
