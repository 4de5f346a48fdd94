/*
 * Draws the ooze mob as a body whose size and squash follow the entity, plus an outer layer. Size
 * drives both the shadow radius and the body scale. The stretch value is blended between two
 * stored values by the partial tick, so the squash changes smoothly between ticks.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.brarelia.adventure_catalyst.entity.custom.OozeEntity;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;

public class OozeRenderer extends class_927<OozeEntity, OozeModel<OozeEntity>> {
    private static final class_2960 TEXTURE = new class_2960("adventure_catalyst", "textures/entity/ooze.png");

    public OozeRenderer(class_5617.class_5618 context) {
        super(context, new OozeModel<>(context.method_32167(ModModelLayers.OOZE)), 0.25f);
        this.method_4046(new OozeOuterRenderer<>(this, context.method_32170()));
    }

    @Override
    public void method_4072(OozeEntity oozeEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // The shadow grows with size and is set before the parent draws it, so a size of 2 gives a
        // radius of 0.5.
        this.field_4673 = 0.25f * (float)oozeEntity.method_7152();
        super.method_4072(oozeEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
    }

    @Override
    protected void method_4042(OozeEntity oozeEntity, class_4587 matrixStack, float tickDelta) {
        // Shrinking by a thousandth and lifting by a thousandth keeps the bottom face just above
        // the plane it stands on.
        matrixStack.method_22905(0.999f, 0.999f, 0.999f);
        matrixStack.method_46416(0.0f, 0.001f, 0.0f);
        float size = oozeEntity.method_7152();
        // Larger oozes stretch less: size 4 divides by 3, so a blended stretch of 0.6 becomes 0.2.
        float stretch = class_3532.method_16439(tickDelta, oozeEntity.field_7387, oozeEntity.field_7388) / (size * 0.5f + 1.0f);
        float widthScale = 1.0f / (stretch + 1.0f);
        // For stretch > 0, widthScale < 1, so the width shrinks and the height grows by 1/widthScale.
        // For example, stretch = 0.5 gives widthScale ≈ 0.67, so x and z scale by 0.67 * size and y
        // by 1.5 * size. A negative stretch flattens the body instead.
        matrixStack.method_22905(widthScale * size, 1.0f / widthScale * size, widthScale * size);
    }

    @Override
    public class_2960 method_3931(OozeEntity oozeEntity) {
        return TEXTURE;
    }}
