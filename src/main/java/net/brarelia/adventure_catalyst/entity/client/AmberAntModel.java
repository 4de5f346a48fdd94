/*
 * Builds and poses the amber ant's model. Of its two static builders, getTexturedModelData gives
 * the full ant and getOuterTexturedModelData gives a separate outer layer. The constructor's outer
 * flag says which layout it receives. Each frame method_2819 runs method_41923 on the parts under
 * body, then applies the walk, idle, twitch and holding or cutting animations, and aims the head
 * when there is one. method_2828 draws body with everything under it.
 */
package net.brarelia.adventure_catalyst.entity.client;

import net.minecraft.class_1268;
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
import net.brarelia.adventure_catalyst.entity.animations.AmberAntAnimations;
import net.brarelia.adventure_catalyst.entity.custom.AmberAntEntity;

public class AmberAntModel<T extends AmberAntEntity> extends class_5597<T> {
	/**
	 * Everything this model animates and draws hangs from this part. In the full layout it is the
	 * root's "body" child; in the outer layout it is the passed root itself.
	 */
	private final class_630 body;
	/**
	 * Null for outer models, so method_2819 checks it before calling setHeadAngles, and any other
	 * caller must check it too.
	 */
	public final class_630 head;

	/**
	 * outer must not be null, because !outer unboxes the Boolean. With outer false, the root must
	 * hold "body" with a "head" child, as getTexturedModelData builds. The outer data defines no
	 * "head" part, so that branch leaves head null.
	 */
	public AmberAntModel(class_630 root, Boolean outer) {
		if (!outer) {
			this.body = root.method_32086("body");
			this.head = this.body.method_32086("head");
		} else {
			this.body = root;
			this.head = null;
		}
	}

	public static class_5607 getOuterTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// The outer tree has one "body" part at y 21.4, against 23.4 in the full layout. Its only
		// child, "abdomen", carries a 7x7x1 plate and a 6x6x6 cube.
		class_5610 body = modelPartData.method_32117("body", class_5606.method_32108(), class_5603.method_32091(0.0F, 21.4F, -0.675F, 0.0F, 0.0F, 0.0F));

		body.method_32117("abdomen", class_5606.method_32108().method_32101(14, 20).method_32098(-4.0F, -5.0F, -1.0F, 7.0F, 7.0F, 1.0F, new class_5605(0.0F))
				.method_32101(0, 0).method_32098(-3.5F, -4.5F, -0.5F, 6.0F, 6.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32090(0.5F, 0.0F, 3.1F));
		return class_5607.method_32110(modelData, 32, 32);
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		class_5610 body = modelPartData.method_32117("body", class_5606.method_32108(), class_5603.method_32090(0.0F, 23.4F, 0.425F));

		class_5610 head = body.method_32117("head", class_5606.method_32108().method_32101(0, 12).method_32098(-2.0F, -1.9848F, -3.8263F, 4.0F, 3.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -2.5F, -2.0F));

		head.method_32117("right_pincer", class_5606.method_32108().method_32101(0, 19).method_32098(-1.0F, 0.0F, -3.5F, 2.0F, 0.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-1.5F, 0.5152F, -2.8263F));

		head.method_32117("left_pincer", class_5606.method_32108().method_32101(4, 19).method_32098(-1.0F, 0.0F, -3.5F, 2.0F, 0.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(1.5F, 0.5152F, -2.8263F));

		head.method_32117("right_antenna", class_5606.method_32108().method_32101(1, 20).method_32098(0.0F, -3.0F, -3.5F, 0.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0F, -1.9848F, -1.3263F));

		head.method_32117("left_antenna", class_5606.method_32108().method_32101(8, 20).method_32098(0.0F, -3.0F, -3.5F, 0.0F, 3.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(1.0F, -1.9848F, -1.3263F));

		// Adds no geometry, only a named position at z -5.925 from the head's pivot.
		head.method_32117("item_marker", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.275F, -5.925F));

		class_5610 thorax = body.method_32117("thorax", class_5606.method_32108().method_32101(16, 12).method_32098(-1.5F, -1.0F, -0.9F, 3.0F, 2.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -2.0F, -1.1F));

		// Each leg group is an empty part, at x -1 or 1. Right legs span x -4 to 0 and left legs 0
		// to 4, as flat 4x1x0 boxes with texture offsets (20, 0) to (20, 5), one row apart.
		class_5610 right_legs = thorax.method_32117("right_legs", class_5606.method_32108(), class_5603.method_32090(-1.0F, 1.0F, 1.6F));

		right_legs.method_32117("front_leg", class_5606.method_32108().method_32101(20, 0).method_32098(-4.0F, -0.5F, -1.0F, 4.0F, 1.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.5F, -0.85F));

		right_legs.method_32117("middle_leg", class_5606.method_32108().method_32101(20, 1).method_32098(-4.0F, -0.5F, -1.0F, 4.0F, 1.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.5F, 0.0F));

		right_legs.method_32117("back_leg", class_5606.method_32108().method_32101(20, 2).method_32098(-4.0F, -0.5F, -1.0F, 4.0F, 1.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.5F, 1.0F));

		class_5610 left_legs = thorax.method_32117("left_legs", class_5606.method_32108(), class_5603.method_32090(1.0F, 1.0F, 1.6F));

		left_legs.method_32117("front_leg2", class_5606.method_32108().method_32101(20, 3).method_32098(0.0F, -0.5F, -1.0F, 4.0F, 1.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.5F, -0.75F));

		left_legs.method_32117("middle_leg2", class_5606.method_32108().method_32101(20, 4).method_32098(0.0F, -0.5F, -1.0F, 4.0F, 1.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.5F, 0.0F));

		left_legs.method_32117("back_leg2", class_5606.method_32108().method_32101(20, 5).method_32098(0.0F, -0.5F, -1.0F, 4.0F, 1.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, -0.5F, 1.0F));

		return class_5607.method_32110(modelData, 32, 32);
	}

	@Override
	public void method_2819(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This runs before any animation call below, so it must stay first for the animations to
		// act on its result.
		this.method_32008().method_32088().forEach(cage -> {
			cage.method_41923();
		});
		// Walk has no animation state; limbSwing and limbSwingAmount drive it, with 3.0 and 2.5 as
		// the two further factors.
		this.method_48741(AmberAntAnimations.WALK2, limbSwing, limbSwingAmount, 3.0f, 2.5f);

		// HOLDING and CUTTING below reuse animationState, so they run on the same state and age as
		// IDLE.
		method_43782(entity.animationState, AmberAntAnimations.IDLE, ageInTicks, 1f);
		method_43782(entity.twitchAnimationState, AmberAntAnimations.TWITCH, ageInTicks, 1f);

		// A non-empty stack in the class_1268.field_5808 hand takes priority, so an ant that is
		// both holding and cutting plays only HOLDING.
		if(!entity.method_5998(class_1268.field_5808).method_7960()) {
			method_43782(entity.animationState, AmberAntAnimations.HOLDING, ageInTicks, 1f);
		} else if (entity.getCutting()){
			method_43782(entity.animationState, AmberAntAnimations.CUTTING, ageInTicks, 1f);
		}

		if (head != null) setHeadAngles(entity, netHeadYaw, headPitch);
	}

	/**
	 * Clamps pitch to -32.5..30 and yaw to -25..25 degrees, then multiplies by 0.017453292
	 * (pi/180). For example, a yaw of 40 clamps to 25 and becomes about 0.436. Pitch is written
	 * only when the class_1268.field_5808 hand is empty, so while an item is held, field_3654
	 * keeps whatever the animations set.
	 */
	private void setHeadAngles(AmberAntEntity entity, float headYaw, float headPitch) {
		headPitch = class_3532.method_15363(headPitch, -32.5F, 30.0F);
		headYaw = class_3532.method_15363(headYaw, -25.0F, 25.0F);

		if(entity.method_5998(class_1268.field_5808).method_7960()) { this.head.field_3654 = headPitch * 0.017453292F; }
		this.head.field_3675 = headYaw * 0.017453292F;
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		body.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	public class_630 method_32008() {
		return this.body;
	}
}
