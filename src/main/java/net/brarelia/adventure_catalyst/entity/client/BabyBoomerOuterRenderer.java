/*
 * Draws the Baby Boomer's full outer model as a layer over the parent model. The constructor bakes
 * a BabyBoomerModel from BABY_BOOMER_OUTER. Each frame, method_4199 copies the parent model's
 * state onto it, repeats the animation setup and renders it with the texture from method_23194.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_583;
import net.minecraft.class_922;
import net.brarelia.adventure_catalyst.entity.layer.ModModelLayers;

@Environment(EnvType.CLIENT)
public class BabyBoomerOuterRenderer<T extends class_1309> extends class_3887<T, BabyBoomerModel<T>> {
	private final class_583<T> model;

	public BabyBoomerOuterRenderer(class_3883<T, BabyBoomerModel<T>> context, class_5599 loader) {
		super(context);
		// This layer must hold the "BabyBoomer" tree; otherwise the model's gunpowder stays null
		// and shearing changes nothing here.
		model = new BabyBoomerModel<>(loader.method_32072(ModModelLayers.BABY_BOOMER_OUTER));
	}

	@Override
	public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, T livingEntity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
		class_310 minecraftClient = class_310.method_1551();
		final boolean outlineOnly = minecraftClient.method_27022(livingEntity) && livingEntity.method_5767();
		// Draws with method_23580 when method_5767 is false, and with method_23287 when both
		// method_5767 and method_27022 hold. Nothing is drawn when method_5767 holds alone.
		if (!livingEntity.method_5767() || outlineOnly) {
			class_4588 vertexConsumer;
			if (outlineOnly) {
				vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23287(this.method_23194(livingEntity)));
			} else {
				vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23580(this.method_23194(livingEntity)));
			}
			// copy the parent model's state onto the outer layer model
			this.method_17165().method_17081(model);
			this.model.method_2816(livingEntity, limbAngle, limbDistance, tickDelta);
			// animationProgress is the age, headYaw and headPitch the head angles; tickDelta goes only to method_2816.
			this.model.method_2819(livingEntity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
			this.model.method_2828(matrixStack, vertexConsumer, light, class_922.method_23622(livingEntity, 0.0F), 1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
}
