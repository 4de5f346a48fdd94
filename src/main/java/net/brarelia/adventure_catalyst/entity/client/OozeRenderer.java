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
    public void method_4072(OozeEntity oozeEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        // The shadow grows with size; size 2 gives radius 0.5.
        this.field_4673 = 0.25f * (float)oozeEntity.method_7152();
        super.method_4072(oozeEntity, f, g, matrixStack, vertexConsumerProvider, i);
    }

    @Override
    protected void method_4042(OozeEntity oozeEntity, class_4587 matrixStack, float f) {
        // Shrinks the body slightly and lifts it 0.001 before the squish scale is applied.
        matrixStack.method_22905(0.999f, 0.999f, 0.999f);
        matrixStack.method_46416(0.0f, 0.001f, 0.0f);
        float g = oozeEntity.method_7152();
        // The interpolated stretch is damped by size. At size 2 it is halved.
        float h = class_3532.method_16439(f, oozeEntity.field_7387, oozeEntity.field_7388) / (g * 0.5f + 1.0f);
        float i = 1.0f / (h + 1.0f);
        // For h > 0, i < 1, so the width shrinks and the height grows by 1/i. For example, h = 0.5
        // gives i ≈ 0.67, so x and z scale by 0.67g and y by 1.5g. A negative h flattens the body
        // instead.
        matrixStack.method_22905(i * g, 1.0f / i * g, i * g);
    }

    @Override
    public class_2960 method_3931(OozeEntity oozeEntity) {
        return TEXTURE;
    }}
