/*
 * Defines the drenched creature's model as a single body part with a 64 by 64 texture. Its
 * children are two jaw halves, a throat and eight flat frills. On each pose update the code resets
 * all parts, plays the move animation from limb swing, and then picks exactly one mouth animation
 * from the entity's flags: attacking, pursuing or idle. It then pitches the body from the look
 * pitch and, while the entity moves, adds a small bob that follows animation progress.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_3532;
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
import net.brarelia.adventure_catalyst.entity.animations.DrenchedAnimations;
import net.brarelia.adventure_catalyst.entity.custom.DrenchedEntity;

public class DrenchedModel<T extends DrenchedEntity> extends class_5597<T> {
	/**
	 * Only the root is kept; its children are moved solely through the animations.
	 */
	private final class_630 body;

	public DrenchedModel(class_630 root) {
		this.body = root.method_32086("body");
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		class_5610 body = modelPartData.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 20.7957F, 1.1277F));

		body.method_32117("jawT", class_5606.method_32108().method_32101(54, 30).method_32098(1.5F, -1.2167F, -1.1333F, 1.0F, 2.0F, 0.0F, new class_5605(0.0F))
				.method_32101(56, 30).method_32098(-2.5F, -0.7167F, -1.1333F, 1.0F, 2.0F, 0.0F, new class_5605(0.0F))
				.method_32101(22, 19).method_32098(-2.5F, -1.9667F, -2.1333F, 5.0F, 3.0F, 4.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, -0.829F, -1.9944F));

		body.method_32117("jawB", class_5606.method_32108().method_32101(22, 27).method_32098(-2.5F, -1.9857F, -2.0714F, 5.0F, 3.0F, 4.0F, new class_5605(0.01F)), class_5603.method_32090(0.0F, 2.19F, -2.0563F));

		body.method_32117("throat", class_5606.method_32108().method_32101(42, 19).method_32098(-2.5F, -0.9667F, 1.8667F, 5.0F, 4.0F, 3.0F, new class_5605(0.0F))
				.method_32101(42, 30).method_32098(-2.5F, -0.9667F, 4.7667F, 5.0F, 4.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.829F, -1.9944F));

		// The -1.5708 rad roll turns this upright plane a quarter turn, which the top and bottom
		// frills use and the side frills do not.
		body.method_32117("topFrill1", class_5606.method_32108().method_32101(0, -10).method_32098(-0.95F, -3.9667F, -1.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -2.829F, 0.0056F, 0.0F, 0.0F, -1.5708F));

		body.method_32117("topFrill2", class_5606.method_32108().method_32101(0, -1).method_32098(-0.9F, -3.9667F, -1.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -2.829F, 1.0056F, 0.0F, 0.0F, -1.5708F));

		body.method_32117("bottomFrill1", class_5606.method_32108().method_32101(20, -10).method_32098(0.0F, -3.9667F, -2.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 2.271F, 1.0056F, 0.0F, 0.0F, -1.5708F));

		body.method_32117("bottomFrill2", class_5606.method_32108().method_32101(20, -1).method_32098(0.0F, -3.9667F, -0.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 2.171F, 1.0056F, 0.0F, 0.0F, -1.5708F));

		body.method_32117("leftFrill1", class_5606.method_32108().method_32101(0, 8).method_32098(-0.01F, -3.9667F, -1.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32090(2.6F, 0.171F, 1.0056F));

		body.method_32117("leftFrill2", class_5606.method_32108().method_32101(0, 17).method_32098(-0.01F, -3.9667F, -0.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32090(2.7F, 0.171F, 0.0056F));

		body.method_32117("rightFrill1", class_5606.method_32108().method_32101(40, -10).method_32098(-0.01F, -3.9667F, -1.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32090(-2.6F, 0.171F, 0.0056F));

		body.method_32117("rightFrill2", class_5606.method_32108().method_32101(40, -1).method_32098(-0.01F, -3.9667F, -3.1333F, 0.0F, 8.0F, 10.0F, new class_5605(0.0F)), class_5603.method_32090(-2.7F, 0.171F, 2.0056F));
		// Some frills read negative texture v offsets (-10, -1), so part of their planes map above
		// row 0 of this 64 by 64 texture.
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		body.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		this.method_32008().method_32088().forEach(class_630::method_41923);
		this.method_48741(DrenchedAnimations.move, limbAngle, limbDistance, 2f, 2.5f);
		// && binds tighter than ||, so the attack mouth plays for an attacking target, for a
		// target underwater, or whenever the entity is jumping out of water, even without a
		// target; all three branches drive the same state object.
		if (entity.hasTarget && entity.attackingTarget || entity.isJumpingOutOfWater() || entity.hasTarget && entity.targetingUnderwater)
			this.method_43782(entity.animationStates, DrenchedAnimations.attackingMouth, animationProgress, 1f);
		else if (entity.hasTarget && entity.pursuingTarget)
			this.method_43782(entity.animationStates, DrenchedAnimations.pursuitMouth, animationProgress, 1f);
		else this.method_43782(entity.animationStates, DrenchedAnimations.idle, animationProgress, 1f);
		// Assigned after the animations, so any pitch they put on the body is replaced by the look
		// pitch before the bob is added.
		body.field_3654 = headPitch * ((float)Math.PI / 180);
		// Comparing the squared length with 1.0E-7 avoids a square root and treats tiny drift as
		// standing still.
		if (entity.method_18798().method_37268() > 1.0E-7) {
			// The added pitch ranges from -0.1 rad at cos 1 (progress 0) to 0 at cos -1 (progress
			// about 10.47), repeating every 2π/0.3, about 20.9 units of progress.
			body.field_3654 += (-0.05F - 0.05F * class_3532.method_15362(animationProgress * 0.3F));
		}
	}

	@Override
	public class_630 method_32008() {
		return body;
	}
}
