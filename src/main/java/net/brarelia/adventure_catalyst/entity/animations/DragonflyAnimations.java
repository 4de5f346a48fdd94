package net.brarelia.adventure_catalyst.entity.animations;

import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

/**
 * Keyframed pose and motion data for the dragonfly model, held as static constants built once when
 * the class loads. Each string names a part under the model's "Dragonfly" root; a name that does
 * not match a part moves nothing. Rotation channels are built with method_41829, with angles
 * written in degrees, and position channels with method_41823. Keyframes are listed in ascending
 * time order, and looping clips end on the values they start with so the loop has no jump.
 */
public class DragonflyAnimations {
	/**
	 * Six-legged walk in two alternating tripods: LegFL, LegMR and LegBL swing together, and
	 * LegFR, LegML and LegBR swing half a cycle later. Driven by method_48741, so limb swing sets
	 * the running time and limb distance the weight.
	 */
	public static final class_7184 WALK = class_7184.class_7185.method_41818(0.5F).method_41817()
		.method_41820("LegFL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("LegMR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("LegBL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("LegFR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("LegML", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("LegBR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(-20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5F, class_7187.method_41829(20.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("Body", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 1.5F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(0.0F, 0.0F, -1.5F), class_7179.class_7181.field_37884), new class_7186(0.5F, class_7187.method_41829(0.0F, 0.0F, 1.5F), class_7179.class_7181.field_37884)))
		.method_41821();

	/**
	 * Idle loop played at half speed: the antennae sway, the abdomen bobs and the wings twitch
	 * slightly while folded.
	 */
	public static final class_7184 STAND = class_7184.class_7185.method_41818(2.0F).method_41817()
		.method_41820("ALeft", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(7.5F, 0.0F, 5.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41820("ARight", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(7.5F, 0.0F, -5.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41820("Abdomen", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(-5.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41820("Head", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(2.5F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41820("WingFL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5F, class_7187.method_41829(0.0F, 0.0F, 2.5F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41820("WingBL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5F, class_7187.method_41829(0.0F, 0.0F, 2.5F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41820("WingFR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5F, class_7187.method_41829(0.0F, 0.0F, -2.5F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41820("WingBR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5F, class_7187.method_41829(0.0F, 0.0F, -2.5F), class_7179.class_7181.field_37885), new class_7186(1.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)))
		.method_41821();

	/**
	 * One-shot dash, started once per DASH phase. It lasts 1.1 s, the 22 ticks the phase lasts
	 * at most: the body pitches forward, the wings sweep back and the legs tuck in, then all return
	 * to rest.
	 */
	public static final class_7184 DASH = class_7184.class_7185.method_41818(1.1F)
		.method_41820("Body", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(12.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("Abdomen", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(7.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(5.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("Head", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(-10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(-7.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("WingFL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(0.0F, -35.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(0.0F, -30.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("WingBL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(0.0F, -35.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(0.0F, -30.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("WingFR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(0.0F, 35.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(0.0F, 30.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("WingBR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(0.0F, 35.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(0.0F, 30.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("Legs", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.15F, class_7187.method_41829(-35.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.8F, class_7187.method_41829(-30.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.1F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41821();

	/**
	 * Flight loop. The fore and hind wings beat in opposite phase, each pair mirrored left to
	 * right; the legs fold back and the abdomen bobs once per beat.
	 */
	public static final class_7184 FLY = class_7184.class_7185.method_41818(0.25F).method_41817()
		.method_41820("WingFL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 25.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41829(0.0F, 0.0F, -25.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(0.0F, 0.0F, 25.0F), class_7179.class_7181.field_37884)))
		.method_41820("WingFR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, -25.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41829(0.0F, 0.0F, 25.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(0.0F, 0.0F, -25.0F), class_7179.class_7181.field_37884)))
		.method_41820("WingBL", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, -25.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41829(0.0F, 0.0F, 25.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(0.0F, 0.0F, -25.0F), class_7179.class_7181.field_37884)))
		.method_41820("WingBR", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 25.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41829(0.0F, 0.0F, -25.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(0.0F, 0.0F, 25.0F), class_7179.class_7181.field_37884)))
		.method_41820("Legs", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(-30.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(-30.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("Abdomen", new class_7179(class_7179.class_7183.field_37887, new class_7186(0.0F, class_7187.method_41829(2.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41829(-2.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(2.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41820("Body", new class_7179(class_7179.class_7183.field_37886, new class_7186(0.0F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41823(0.0F, 0.5F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)))
		.method_41821();
}
