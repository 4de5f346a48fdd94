/*
 * Draws a second BoomerModel, built from the BOOMER_OUTER layer, over a living entity using the
 * parent renderer's texture. Each frame it copies the parent model's state into its own model,
 * animates it, and renders it with a render layer chosen by two visibility checks.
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
public class BoomerOuterRenderer<T extends class_1309> extends class_3887<T, BoomerModel<T>> {
	private final class_583<T> model;
	public BoomerOuterRenderer(class_3883<T, BoomerModel<T>> context, class_5599 loader) {
		super(context);
		this.model = new BoomerModel<>(loader.method_32072(ModModelLayers.BOOMER_OUTER));
	}
	@Override
	public void method_4199(class_4587 matrixStack, class_4597 vertexConsumerProvider, int light, T livingEntity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
		class_310 minecraftClient = class_310.method_1551();
		// method_5767 false draws with method_23580. method_5767 true with method_27022 true draws
		// with method_23287. method_5767 true with method_27022 false draws nothing.
		boolean visibleToPlayer = minecraftClient.method_27022(livingEntity) && livingEntity.method_5767();
		if (!livingEntity.method_5767() || visibleToPlayer) {
			class_4588 vertexConsumer;
			if (visibleToPlayer) {
				vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23287(this.method_23194(livingEntity)));
			} else {
				vertexConsumer = vertexConsumerProvider.getBuffer(class_1921.method_23580(this.method_23194(livingEntity)));
			}
			// The state copy must precede the two pose calls so that they start from the parent
			// model's values for this frame.
			this.method_17165().method_17081(this.model);
			this.model.method_2816(livingEntity, limbAngle, limbDistance, tickDelta);
			this.model.method_2819(livingEntity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);

			// The overlay comes from class_922.method_23622 with 0.0F, and all four color factors
			// are 1.
			this.model.method_2828(matrixStack, vertexConsumer, light, class_922.method_23622(livingEntity, 0.0F), 1 * 1, 1 * 1, 1 * 1, 1);
		}
	}
}
