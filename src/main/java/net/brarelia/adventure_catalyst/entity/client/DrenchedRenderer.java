/*
 * Draws the Drenched mob with its own model part and a fixed texture, adds an eyes layer on top,
 * and enlarges the whole model by a quarter.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.brarelia.adventure_catalyst.entity.custom.DrenchedEntity;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;

public class DrenchedRenderer extends class_927<DrenchedEntity, DrenchedModel<DrenchedEntity>> {
    private static final class_2960 TEXTURE = new class_2960("adventure_catalyst", "textures/entity/drenched/drenched.png");

    public DrenchedRenderer(class_5617.class_5618 context) {
        // The model comes from the DRENCHED layer part, and 0.3 is the shadow radius handed to the
        // mob renderer.
        super(context, new DrenchedModel<>(context.method_32167(ModModelLayers.DRENCHED)), 0.3f);
        this.method_4046(new DrenchedEyesRenderer<>(this));
    }

    @Override
    public class_2960 method_3931(DrenchedEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4072(DrenchedEntity mobEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // Scaling before delegating makes everything the parent draws, the eyes layer included,
        // 1.25 times larger, so a model one block tall comes out 1.25 blocks tall.
        matrixStack.method_22905(1.25f, 1.25f, 1.25f);
        super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }
}
