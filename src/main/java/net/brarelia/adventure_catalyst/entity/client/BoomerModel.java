/*
 * Defines the boomer's geometry and animation. Two static methods build part trees: one for the
 * main body, with a head and four legs, and one for an outer brain shell, with ooze, two small
 * baby figures and six drips. An instance wraps the root part it is given and renders that tree.
 * On each pose update it first resets every part, then applies the walking, dripping, brain-idling
 * and discharge animations. The pose update reads animation states from a BoomerEntity, so the
 * entity passed in must be one.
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
import net.brarelia.adventure_catalyst.entity.animations.BoomerAnimations;
import net.brarelia.adventure_catalyst.entity.custom.BoomerEntity;

public class BoomerModel<T extends class_1297> extends class_5597<T> {
	/**
	 * Root of the part tree given to the constructor; rendering, method_32008 and the pose update
	 * all go through it.
	 */
	private final class_630 Boomer;
	public BoomerModel(class_630 root) {
		this.Boomer = root;
	}

	/**
	 * Parts built from a bare method_32108() with no boxes, such as Brain and BabyBoomers, only
	 * act as pivots that carry their children's offsets and rotations.
	 */
	public static class_5607 getOuterTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// Brain has 3.1415 in its second rotation angle, close to a half turn, and every child
		// below it turns with it.
		class_5610 Brain = modelPartData.method_32117("Brain", class_5606.method_32108(), class_5603.method_32091(-0.3622F, 7.4F, 0.0F, 0.0F, 3.1415F, 0.0F));
		// The ooze is a single 20 by 14 by 20 box, the largest in either tree.
		class_5610 Ooze = Brain.method_32117("Ooze", class_5606.method_32108().method_32101(1, 1).method_32098(-10.0F, -7.0F, -10.0F, 20.0F, 14.0F, 20.0F, new class_5605(0.01F)), class_5603.method_32090(-0.0019F, 0.0922F, 0.0F));
		class_5610 BabyBoomers = Brain.method_32117("BabyBoomers", class_5606.method_32108(), class_5603.method_32090(0.3622F, 16.8886F, 0.0F));
		// Each baby is a 4 by 4 by 3 body on four 2 by 2 by 2 feet. The feet wrapped between
		// method_32096 and method_32106(false) start near x -2, as counterparts to the feet
		// starting near x 0.
		class_5610 Baby1 = BabyBoomers.method_32117("Baby1", class_5606.method_32108().method_32101(67, 8).method_32098(-0.05F, -0.4F, 0.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(67, 8).method_32096().method_32098(-2.022F, -0.4F, 0.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32106(false).method_32101(67, 8).method_32098(-0.05F, -0.4F, -2.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(67, 8).method_32096().method_32098(-2.022F, -0.4F, -2.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32106(false).method_32101(67, 1).method_32098(-2.0F, -4.4F, -1.5F, 4.0F, 4.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(4.136F, -16.3964F, -2.5F, 0.3527F, -0.0008F, -0.1435F));
		class_5610 Baby2 = BabyBoomers.method_32117("Baby2", class_5606.method_32108().method_32101(67, 8).method_32098(0.0F, -0.4F, 0.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(67, 8).method_32098(0.0F, -0.4F, -2.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(67, 1).method_32098(-2.0F, -4.4F, -1.5F, 4.0F, 4.0F, 3.0F, new class_5605(0.0F)).method_32101(67, 8).method_32096().method_32098(-1.975F, -0.4F, -2.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32106(false).method_32101(67, 8).method_32096().method_32098(-1.975F, -0.4F, 0.5F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(-3.864F, -14.3964F, 2.5F, -0.1327F, 0.239F, 0.1444F));
		// Each drip is a 4 by 4 box with one size set to zero, so it has no thickness. Drips 1 and
		// 3 are zero along x; drips 2, 4, 5 and 6 are zero along z.
		class_5610 BrainDrip1 = Brain.method_32117("BrainDrip1", class_5606.method_32108().method_32101(1, -3).method_32098(-10.0F, -11.0F, 2.0F, 0.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(-0.0019F, 18.0922F, 0.0F));
		class_5610 BrainDrip2 = Brain.method_32117("BrainDrip2", class_5606.method_32108().method_32101(1, 1).method_32098(-7.0F, -11.0F, -10.0F, 4.0F, 4.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(-0.0019F, 18.0922F, 0.0F));
		class_5610 BrainDrip3 = Brain.method_32117("BrainDrip3", class_5606.method_32108().method_32101(1, 9).method_32098(11.0F, -1.0F, 3.0F, 0.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0019F, 6.0922F, -8.0F));
		class_5610 BrainDrip4 = Brain.method_32117("BrainDrip4", class_5606.method_32108().method_32101(1, 5).method_32098(-7.0F, 0.0F, 18.0F, 4.0F, 4.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0019F, 6.0922F, -8.0F));
		class_5610 BrainDrip5 = Brain.method_32117("BrainDrip5", class_5606.method_32108().method_32101(1, 9).method_32098(-2.0F, 0.0F, 18.0F, 4.0F, 4.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0019F, 6.0922F, -8.0F));
		class_5610 BrainDrip6 = Brain.method_32117("BrainDrip6", class_5606.method_32108().method_32101(1, 17).method_32098(6.0F, -2.0F, 18.0F, 4.0F, 4.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0019F, 7.0922F, -8.0F));
		return class_5607.method_32110(modelData, 128, 128);
	}
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();
		// Boomer sits at 24 on the second axis with 3.1416 in its second rotation angle. Body and
		// the four legs hang from Boomer, and Head and HeadDrip hang from Body, so moving Body
		// carries the head but not the legs.
		class_5610 Boomer = modelPartData.method_32117("Boomer", class_5606.method_32108(), class_5603.method_32091(0.0F, 24.0F, 0.0F, 0.0F, 3.1416F, 0.0F));
		class_5610 Body = Boomer.method_32117("Body", class_5606.method_32108(), class_5603.method_32090(0.0F, 1.0F, 0.0F));
		class_5610 Head = Body.method_32117("Head", class_5606.method_32108().method_32101(1, 35).method_32098(-5.0F, -7.0F, 0.0F, 12.0F, 7.0F, 16.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0F, -4.0F, -8.0F));
		class_5610 HeadDrip = Body.method_32117("HeadDrip", class_5606.method_32108().method_32101(12, 1).method_32098(2.0F, 0.0F, 15.9F, 3.0F, 3.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32090(-1.0F, -4.0F, -8.0F));
		// The legs are 5 by 8 by 5 boxes, one at each corner, at x ±5.5 and z ±6.5. Legs at x 5.5
		// start their box at -0.5, and legs at x -5.5 start at -4.5. The back legs take texture
		// offset 57,35 and the front legs 57,48.
		class_5610 BL_Leg = Boomer.method_32117("BL_Leg", class_5606.method_32108().method_32101(57, 35).method_32098(-0.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new class_5605(-0.01F)), class_5603.method_32090(5.5F, -6.0F, -6.5F));
		class_5610 BR_Leg = Boomer.method_32117("BR_Leg", class_5606.method_32108().method_32101(57, 35).method_32096().method_32098(-4.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new class_5605(-0.01F)).method_32106(false), class_5603.method_32090(-5.5F, -6.0F, -6.5F));
		class_5610 FR_Leg = Boomer.method_32117("FR_Leg", class_5606.method_32108().method_32101(57, 48).method_32098(-4.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new class_5605(-0.01F)), class_5603.method_32090(-5.5F, -6.0F, 6.5F));
		class_5610 FL_Leg = Boomer.method_32117("FL_Leg", class_5606.method_32108().method_32101(57, 48).method_32096().method_32098(-0.5F, -2.0F, -2.5F, 5.0F, 8.0F, 5.0F, new class_5605(-0.01F)).method_32106(false), class_5603.method_32090(5.5F, -6.0F, 6.5F));
		return class_5607.method_32110(modelData, 128, 128);
	}
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		// Draws the whole tree from Boomer, passing on the caller's light, overlay and color
		// unchanged.
		Boomer.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

	public class_630 method_32008(){
		return this.Boomer;
	}

	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		// This pass over every part must run before the animation calls below, which write onto
		// these same parts each frame.
		this.method_32008().method_32088().forEach(class_630::method_41923);
		// Walking is driven by limbAngle and limbDistance rather than by an animation state, with
		// 2f and 2.5f as its extra factors.
		this.method_48741(BoomerAnimations.WALKING, limbAngle, limbDistance, 2f, 2.5f);
		// This cast throws ClassCastException for any entity that is not a BoomerEntity, even
		// though T allows more.
		BoomerEntity boomerEntity = (BoomerEntity) entity;
		// DRIPPING and BRAIN_IDLING both follow idleAnimationState, so they start and stop
		// together; DISCHARGE follows explodeAnimationState alone.
		this.method_43782(boomerEntity.idleAnimationState, BoomerAnimations.DRIPPING, animationProgress, 1f);
		this.method_43782(boomerEntity.idleAnimationState, BoomerAnimations.BRAIN_IDLING, animationProgress, 1f);
		this.method_43782(boomerEntity.explodeAnimationState, BoomerAnimations.DISCHARGE, animationProgress, 1f);
	}
}
