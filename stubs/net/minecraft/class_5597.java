// Stand-in for the game's SinglePartEntityModel (client only): its parts are posed by the animation helper.
package net.minecraft;

import java.util.Optional;
import java.util.function.Function;
import org.joml.Vector3f;

public abstract class class_5597<E extends class_1297> extends class_583<E> {
    private static final Vector3f field_39195 = new Vector3f();

    public class_5597() {
        this(class_1921::method_23578);
    }

    public class_5597(Function<class_2960, class_1921> layerFactory) {
        super(layerFactory);
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        method_32008().method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }

    public abstract class_630 method_32008();

    /** The part named so anywhere under the root ("root" is the root itself). */
    public Optional<class_630> method_41925(String name) {
        return name.equals("root") ? Optional.of(method_32008())
                : method_32008().method_32088().filter(part -> part.method_41919(name)).findFirst().map(part -> part.method_32086(name));
    }

    protected void method_43781(class_7094 animationState, class_7184 animation, float animationProgress) {
        method_43782(animationState, animation, animationProgress, 1.0F);
    }

    protected void method_48741(class_7184 animation, float limbAngle, float limbDistance, float limbAngleScale, float limbDistanceScale) {
        long runningTime = (long) (limbAngle * 50.0F * limbAngleScale);
        float scale = Math.min(limbDistance * limbDistanceScale, 1.0F);
        class_7187.method_41827(this, animation, runningTime, scale, field_39195);
    }

    protected void method_43782(class_7094 animationState, class_7184 animation, float animationProgress, float speedMultiplier) {
        animationState.method_43686(animationProgress, speedMultiplier);
        animationState.method_41323(state -> class_7187.method_41827(this, animation, state.method_43687(), 1.0F, field_39195));
    }
}
