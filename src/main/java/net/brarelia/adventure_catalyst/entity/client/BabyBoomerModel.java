/*
 * Holds and poses a Baby Boomer part tree. getOuterTexturedModelData builds the full creature,
 * while getTexturedModelData builds only a single "Base" part. The constructor resolves the
 * gunpowder part only when the root has a "BabyBoomer" child, which only the outer tree has.
 * method_2819 runs method_41923 on every part, applies the walk, drip, rise and trip animations,
 * and sets the gunpowder's field_3665 from the sheared flag. method_2828 draws the whole root.
 */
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
import net.brarelia.adventure_catalyst.entity.animations.BabyBoomerAnimations;
import net.brarelia.adventure_catalyst.entity.custom.BabyBoomerEntity;

public class BabyBoomerModel<T extends class_1297> extends class_5597<T> {
	/**
	 * The root as passed in, which method_2828 draws and method_32008 returns.
	 */
	private final class_630 babyBoomer;
	/**
	 * Null unless the root has a "BabyBoomer" child, so method_2819 checks it before writing.
	 */
	private final class_630 gunpowder;

	public BabyBoomerModel(class_630 root) {
		this.babyBoomer = root;
		// Only "BabyBoomer" is checked. The rest of the path, Body, Innards and Gunpowder, must
		// match the names used in getOuterTexturedModelData.
		if (root.method_41919("BabyBoomer")) {
			this.gunpowder = root.method_32086("BabyBoomer").method_32086("Body").method_32086("Innards").method_32086("Gunpowder");
		} else {
			this.gunpowder = null;
		}
	}

	public static class_5607 getOuterTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// The fifth argument, 3.1416, is about pi, a half-turn. Every other part in this tree
		// hangs below this one.
		class_5610 BabyBoomer = modelPartData.method_32117("BabyBoomer", class_5606.method_32108(), class_5603.method_32091(0.0F, 21.9F, -0.1F, 0.0F, 3.1416F, 0.0F));

		class_5610 Body = BabyBoomer.method_32117("Body", class_5606.method_32108(), class_5603.method_32090(0.0F, -2.9F, 0.1F));

		Body.method_32117("Head", class_5606.method_32108().method_32101(0, 28).method_32098(-2.5F, -3.0F, -2.0F, 5.0F, 6.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.5F, -0.1F));

		class_5610 Innards = Body.method_32117("Innards", class_5606.method_32108(), class_5603.method_32090(0.0F, 1.0F, 0.0F));

		class_5610 Fuse = Innards.method_32117("Fuse", class_5606.method_32108(), class_5603.method_32090(-0.1F, -3.0F, 0.2F));

		Fuse.method_32117("cube_r1", class_5606.method_32108().method_32101(45, 45).method_32098(1.85F, -6.0F, -1.95F, 4.0F, 12.0F, 2.0F, new class_5605(-3.0F)), class_5603.method_32091(-4.25F, -1.0F, 0.5F, 0.0F, 0.3665F, 0.0F));

		class_5610 Drip = Fuse.method_32117("Drip", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		Drip.method_32117("cube_r2", class_5606.method_32108().method_32101(7, 48).method_32096().method_32098(1.85F, -6.0F, -3.7F, 4.0F, 12.0F, 2.0F, new class_5605(-3.0F)).method_32106(false), class_5603.method_32091(2.6F, -1.5F, -1.75F, 0.0F, -2.7751F, 0.0F));

		Innards.method_32117("Gunpowder", class_5606.method_32108().method_32101(0, 0).method_32098(-7.9F, -8.0F, -5.9F, 16.0F, 16.0F, 12.0F, new class_5605(-6.0F)), class_5603.method_32090(-0.1F, -0.5F, -0.1F));

		class_5610 Legs = BabyBoomer.method_32117("Legs", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

		// FRONT sits at z 2.1 and BACK at z -1.9 under Legs. Front legs spread to x ±2.75 and back
		// legs to x ±2.25.
		class_5610 FRONT = Legs.method_32117("FRONT", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.1F, 2.1F));

		FRONT.method_32117("FL", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -0.5F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-2.75F, -0.5F, -0.1F));

		FRONT.method_32117("FR", class_5606.method_32108().method_32101(26, 28).method_32098(-1.0F, -0.5F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(2.75F, -0.5F, -0.1F));

		class_5610 BACK = Legs.method_32117("BACK", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.1F, -1.9F));

		BACK.method_32117("BR", class_5606.method_32108().method_32101(18, 28).method_32098(-1.0F, -0.5F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(2.25F, -0.5F, -0.1F));

		BACK.method_32117("BL", class_5606.method_32108().method_32101(0, 5).method_32098(-1.0F, -0.5F, -1.0F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(-2.25F, -0.5F, -0.1F));
		return class_5607.method_32110(modelData, 64, 64);
	}

	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// Holds a 0x0x2 box and no "BabyBoomer" child, so a model built from this layer gets a
		// null gunpowder.
		modelPartData.method_32117("Base", class_5606.method_32108().method_32101(5, 16).method_32098(0.0F, -1.0F, -1.0F, 0.0F, 0.0F, 2.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 0.0F, 0.0F));
		return class_5607.method_32110(modelData, 64, 64);
	}

	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		babyBoomer.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	public class_630 method_32008() { return babyBoomer; }

	public class_630 getGunpowder() { return gunpowder; }

	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		this.method_32008().method_32088().forEach(cage -> {
			cage.method_41923();
		});
		this.method_48741(BabyBoomerAnimations.BABY_BOOMER_WALK, limbAngle, limbDistance, 2f, 2.5f);

		// T is bound only to class_1297, but this cast needs a BabyBoomerEntity at run time. Any
		// other entity throws ClassCastException here.
		BabyBoomerEntity bbe = (BabyBoomerEntity)entity;

		// field_3665 becomes true while unsheared and false once sheared.
		if (getGunpowder() != null) this.gunpowder.field_3665 = !bbe.getSheared();

		// Each animation runs off its own state at factor 1f, all timed by animationProgress.
		method_43782(bbe.idleAnimationState, BabyBoomerAnimations.BABY_BOOMER_DRIP, animationProgress, 1f);
		method_43782(bbe.risingAnimationState, BabyBoomerAnimations.BABY_BOOMER_RISE, animationProgress, 1f);
		method_43782(bbe.explodingAnimationState, BabyBoomerAnimations.BABY_BOOMER_TRIP, animationProgress, 1f);
	}


}
