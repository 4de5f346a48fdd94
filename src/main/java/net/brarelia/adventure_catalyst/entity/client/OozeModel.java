package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

/**
 * Slime-shaped model for the ooze. One class serves both layers: the inner cube with eyes and
 * mouth from getTexturedModelData, and the larger translucent shell from
 * getOuterTexturedModelData. Whichever root part is passed in is the only part drawn.
 */
public class OozeModel<T extends class_1297> extends class_5597<T> {
	private final class_630 root;

	public OozeModel(class_630 root) {
		this.root = root;
	}

	/**
	 * Inner body: a 6x6x6 cube with two eyes and a mouth on its front face, on a 64x32 texture.
	 */
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		modelPartData.method_32117("cube", class_5606.method_32108().method_32101(0, 16).method_32098(-3.0F, 17.0F, -3.0F, 6.0F, 6.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		modelPartData.method_32117("right_eye", class_5606.method_32108().method_32101(32, 0).method_32098(-3.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		modelPartData.method_32117("left_eye", class_5606.method_32108().method_32101(32, 4).method_32098(1.25F, 18.0F, -3.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		modelPartData.method_32117("mouth", class_5606.method_32108().method_32101(32, 8).method_32098(0.0F, 21.0F, -3.5F, 1.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		return class_5607.method_32110(modelData, 64, 32);
	}

	/**
	 * Outer shell: one 8x8x8 cube around the inner body, on the same 64x32 texture.
	 */
	public static class_5607 getOuterTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		modelPartData.method_32117("cube", class_5606.method_32108().method_32101(0, 0).method_32098(-4.0F, 16.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		return class_5607.method_32110(modelData, 64, 32);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		root.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	public class_630 method_32008() {
		return this.root;
	}

	/**
	 * The ooze has no animation states; its squash and stretch come from the renderer's scale.
	 */
	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
	}
}
