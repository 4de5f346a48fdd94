/*
 * Draws the boomer with one fixed texture and a BoomerOuterRenderer layer. It raises light to at
 * least 50 and applies 1.36 to matrixStack on all three axes before the superclass renders.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_927;
import net.brarelia.adventure_catalyst.entity.custom.BoomerEntity;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;

public class BoomerRenderer extends class_927<BoomerEntity, BoomerModel<BoomerEntity>> {
	private static final class_2960 TEXTURE = new class_2960("adventure_catalyst", "textures/entity/boomer.png");

	public BoomerRenderer(class_5617.class_5618 context) {
		super(context, new BoomerModel<>(context.method_32167(ModModelLayers.BOOMER)), 0.75f);
		this.method_4046(new BoomerOuterRenderer<>(this, context.method_32170()));
	}

	@Override
	public class_2960 method_3931(BoomerEntity entity)
	{
		return TEXTURE;
	}

	@Override
	public void method_4072(BoomerEntity mobEntity, float yaw, float tickDelta, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
		vertexConsumerProvider.getBuffer(class_1921.method_23580(this.method_3931(mobEntity)));
		// A light of 10 is sent on as 50, and any value from 50 up passes unchanged.
		if (light < 50) light = 50;
		// This must come before the superclass call, which draws with matrixStack as it stands at
		// that point.
		matrixStack.method_22905(1.36f, 1.36f, 1.36f);
		super.method_4072(mobEntity, yaw, tickDelta, matrixStack, vertexConsumerProvider, light);
	}
}
