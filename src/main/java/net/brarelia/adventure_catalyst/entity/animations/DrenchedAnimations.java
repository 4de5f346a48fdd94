/*
 * Builds four looping keyframe animations for a model with bones named jawT, jawB, body and eight
 * frills: a 3-second idle jaw twitch, a 1.5-second pursuit gape, a 0.5-second attack snap that
 * also rolls the body, and a 1.5-second frill flutter. Each public clip is assembled in the static
 * block from private tracks, and each track gives one bone either rotation keyframes from
 * method_41829 or offset keyframes from method_41823. Tracks declared without an initializer are
 * assigned in the static block just before the builder line that reads them, because Java runs
 * static code in textual order.
 */
package net.brarelia.adventure_catalyst.entity.animations;

import net.minecraft.class_7179;
import net.minecraft.class_7184;
import net.minecraft.class_7186;
import net.minecraft.class_7187;

public class DrenchedAnimations {
    /**
     * Idle top jaw rotation dips to -6.25 degrees on X at 1.375 s, is back at 0 by 2.5833 s and
     * holds until 3.0 s, so the loop restarts from rest; the first two keyframes use field_37885
     * interpolation and the last two use field_37884.
     */
    private static final class_7179 DRENCHED_JAW_TOP_IDLE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.375F, class_7187.method_41829(-6.25F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.5833F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(3.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
    /**
     * The top jaw offset follows the same beats: it rests at -1.0 on Y and rises 0.17 to -0.83 at
     * 1.375 s, in step with the dip above.
     */
    private static final class_7179 DRENCHED_JAW_TOP_Y = new class_7179(class_7179.class_7183.field_37886, new class_7186[]{new class_7186(0.0F, class_7187.method_41823(0.0F, -1.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.375F, class_7187.method_41823(0.0F, -0.83F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.5833F, class_7187.method_41823(0.0F, -1.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(3.0F, class_7187.method_41823(0.0F, -1.0F, 0.0F), class_7179.class_7181.field_37884)});
    /**
     * Mirrors the top jaw with +6.25 degrees at 1.375 s, so the two jaws tilt in opposite
     * directions by the same amount at the same moment.
     */
    private static final class_7179 DRENCHED_JAW_BOTTOM_IDLE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.375F, class_7187.method_41829(6.25F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.5833F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(3.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
    /**
     * Mirrors the top offset, resting at +1.0 and dropping to 0.83, so both jaws shift 0.17 toward
     * each other while they tilt apart.
     */
    private static final class_7179 DRENCHED_JAW_BOTTOM_Y = new class_7179(class_7179.class_7183.field_37886, new class_7186[]{new class_7186(0.0F, class_7187.method_41823(0.0F, 1.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.375F, class_7187.method_41823(0.0F, 0.83F, 0.0F), class_7179.class_7181.field_37885), new class_7186(2.5833F, class_7187.method_41823(0.0F, 1.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(3.0F, class_7187.method_41823(0.0F, 1.0F, 0.0F), class_7179.class_7181.field_37884)});
    /**
     * Built in the static block from the four tracks above, with a length equal to their last
     * keyframe time of 3.0 s.
     */
    public static final class_7184 idle;
    private static final class_7179 DRENCHED_JAW_TOP_PURSUIT;
    private static final class_7179 DRENCHED_JAW_TOP_PURSUIT_Y;
    private static final class_7179 DRENCHED_JAW_BOTTOM_PURSUIT;
    private static final class_7179 DRENCHED_JAW_BOTTOM_PURSUIT_Y;
    public static final class_7184 pursuitMouth;
    private static final class_7179 DRENCHED_JAW_TOP_ATTACK;
    private static final class_7179 DRENCHED_JAW_TOP_ATTACK_Y;
    private static final class_7179 DRENCHED_JAW_BOTTOM_ATTACK;
    private static final class_7179 DRENCHED_JAW_BOTTOM_ATTACK_Y;
    private static final class_7179 DRENCHED_BODY_ATTACK;
    /**
     * The only public clip that moves the body bone as well as the jaws.
     */
    public static final class_7184 attackingMouth;
    private static final class_7179 DRENCHED_FRILL_LEFT_MOVE;
    private static final class_7179 DRENCHED_FRILL2_LEFT_MOVE;
    private static final class_7179 DRENCHED_FRILL1_RIGHT_MOVE;
    private static final class_7179 DRENCHED_FRILL2_RIGHT_MOVE;
    private static final class_7179 DRENCHED_FRILL1_TOP_MOVE;
    private static final class_7179 DRENCHED_FRILL2_TOP_MOVE;
    private static final class_7179 DRENCHED_FRILL1_BOTTOM_MOVE;
    private static final class_7179 DRENCHED_FRILL2_BOTTOM_MOVE;
    /**
     * The only public clip that animates the frills; it touches no jaw or body bone.
     */
    public static final class_7184 move;

    static {
        // The idle clip is 3.0 s long and gives jawT and jawB one rotation track and one offset
        // track each.
        idle = class_7184.class_7185.method_41818(3.0F).method_41817().method_41820("jawT", DRENCHED_JAW_TOP_IDLE).method_41820("jawT", DRENCHED_JAW_TOP_Y).method_41820("jawB", DRENCHED_JAW_BOTTOM_IDLE).method_41820("jawB", DRENCHED_JAW_BOTTOM_Y).method_41821();
        // The pursuit top jaw holds open at -28.7 degrees, widens to -37.5 by 0.5833 s, stays
        // there until 0.7917 s, closes back to -28.7 by 1.2083 s and holds to 1.5 s; its first and
        // last values match, so the loop does not jump.
        DRENCHED_JAW_TOP_PURSUIT = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(-28.7F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5833F, class_7187.method_41829(-37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.7917F, class_7187.method_41829(-37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.2083F, class_7187.method_41829(-28.7F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41829(-28.7F, 0.0F, 0.0F), class_7179.class_7181.field_37885)});
        // The offset rises from -0.23 to 0 while the jaw is at its widest, then returns to -0.23,
        // on the same five beats as the rotation.
        DRENCHED_JAW_TOP_PURSUIT_Y = new class_7179(class_7179.class_7183.field_37886, new class_7186[]{new class_7186(0.0F, class_7187.method_41823(0.0F, -0.23F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5833F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.7917F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.2083F, class_7187.method_41823(0.0F, -0.23F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41823(0.0F, -0.23F, 0.0F), class_7179.class_7181.field_37885)});
        // The bottom jaw mirrors the top with positive angles, +28.7 to +37.5 degrees, for a
        // combined spread of 57.4 degrees at rest and 75 at the widest.
        DRENCHED_JAW_BOTTOM_PURSUIT = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(28.7F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5833F, class_7187.method_41829(37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.7917F, class_7187.method_41829(37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.2083F, class_7187.method_41829(28.7F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41829(28.7F, 0.0F, 0.0F), class_7179.class_7181.field_37885)});
        // The bottom offset mirrors the top, +0.23 at rest and 0 at the widest gape.
        DRENCHED_JAW_BOTTOM_PURSUIT_Y = new class_7179(class_7179.class_7183.field_37886, new class_7186[]{new class_7186(0.0F, class_7187.method_41823(0.0F, 0.23F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.5833F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.7917F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.2083F, class_7187.method_41823(0.0F, 0.23F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41823(0.0F, 0.23F, 0.0F), class_7179.class_7181.field_37885)});
        // The pursuit clip is 1.5 s long, matching the last keyframe time of its four tracks.
        pursuitMouth = class_7184.class_7185.method_41818(1.5F).method_41817().method_41820("jawT", DRENCHED_JAW_TOP_PURSUIT).method_41820("jawT", DRENCHED_JAW_TOP_PURSUIT_Y).method_41820("jawB", DRENCHED_JAW_BOTTOM_PURSUIT).method_41820("jawB", DRENCHED_JAW_BOTTOM_PURSUIT_Y).method_41821();
        // The attack top jaw uses field_37884 throughout and alternates between -37.5 degrees
        // pitch at 0, 0.25 and 0.4167 s and zero pitch with a roll of +12.5 at 0.125 s and -12.5
        // at 0.3333 s, so it snaps twice and tilts to opposite sides each time.
        DRENCHED_JAW_TOP_ATTACK = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(-37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41829(0.0F, 0.0F, 12.5F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(-37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.3333F, class_7187.method_41829(0.0F, 0.0F, -12.5F), class_7179.class_7181.field_37884), new class_7186(0.4167F, class_7187.method_41829(-37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
        // The offset drops to -1.0 exactly on the two snap keyframes and is 0 on the open ones.
        DRENCHED_JAW_TOP_ATTACK_Y = new class_7179(class_7179.class_7183.field_37886, new class_7186[]{new class_7186(0.0F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41823(0.0F, -1.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.3333F, class_7187.method_41823(0.0F, -1.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.4167F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
        // The bottom jaw opens to +37.5 degrees, but on the snap keyframes it uses the same roll
        // as the top jaw, +12.5 then -12.5, so both jaws tilt together rather than mirrored.
        DRENCHED_JAW_BOTTOM_ATTACK = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41829(0.0F, 0.0F, 12.5F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41829(37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.3333F, class_7187.method_41829(0.0F, 0.0F, -12.5F), class_7179.class_7181.field_37884), new class_7186(0.4167F, class_7187.method_41829(37.5F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
        // The bottom offset goes to +1.0 on the snap keyframes, the opposite sign of the top jaw's
        // -1.0.
        DRENCHED_JAW_BOTTOM_ATTACK_Y = new class_7179(class_7179.class_7183.field_37886, new class_7186[]{new class_7186(0.0F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.125F, class_7187.method_41823(0.0F, 1.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.25F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.3333F, class_7187.method_41823(0.0F, 1.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.4167F, class_7187.method_41823(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
        // The body roll follows the snaps with +6 degrees at 0.125 s and -6 at 0.3333 s, just
        // under half the jaws' 12.5, and returns to 0 between them and at the end; unlike the jaw
        // tracks it uses field_37885 interpolation.
        DRENCHED_BODY_ATTACK = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.125F, class_7187.method_41829(0.0F, 0.0F, 6.0F), class_7179.class_7181.field_37885), new class_7186(0.25F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.3333F, class_7187.method_41829(0.0F, 0.0F, -6.0F), class_7179.class_7181.field_37885), new class_7186(0.4167F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)});
        // The attack clip is 0.5 s long while its last keyframes sit at 0.4167 s.
        attackingMouth = class_7184.class_7185.method_41818(0.5F).method_41817().method_41820("jawT", DRENCHED_JAW_TOP_ATTACK).method_41820("jawT", DRENCHED_JAW_TOP_ATTACK_Y).method_41820("jawB", DRENCHED_JAW_BOTTOM_ATTACK).method_41820("jawB", DRENCHED_JAW_BOTTOM_ATTACK_Y).method_41820("body", DRENCHED_BODY_ATTACK).method_41821();
        // The left frill swings its yaw between +25 and 0 on keyframes at 0, 0.2083, 0.375,
        // 0.5833, 0.75, 0.9583, 1.125, 1.3333 and 1.5 s, which is one out-and-back every 0.375 s
        // and four per 1.5 s loop, all with field_37884 interpolation.
        DRENCHED_FRILL_LEFT_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.2083F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.375F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5833F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.75F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.9583F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.125F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.3333F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.5F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884)});
        // The second left frill uses the same beats in opposite phase, at 0 where the first is at
        // 25 and at 25 where the first is at 0, so the pair alternates.
        DRENCHED_FRILL2_LEFT_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.2083F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.375F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5833F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.75F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.9583F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.125F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.3333F, class_7187.method_41829(0.0F, 25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.5F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
        // The right frills use negative yaw; this one starts at 0 and peaks at -25 on the beats
        // where the second left frill peaks at +25.
        DRENCHED_FRILL1_RIGHT_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.2083F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.375F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5833F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.75F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.9583F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.125F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.3333F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.5F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884)});
        // It starts at -25, in phase with the first left frill's +25, so each right frill moves
        // with the left frill of the other number.
        DRENCHED_FRILL2_RIGHT_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.2083F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.375F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.5833F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.75F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(0.9583F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.125F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.3333F, class_7187.method_41829(0.0F, 0.0F, 0.0F), class_7179.class_7181.field_37884), new class_7186(1.5F, class_7187.method_41829(0.0F, -25.0F, 0.0F), class_7179.class_7181.field_37884)});
        // The first top frill sways more slowly, one cycle per loop: from pitch 10 with yaw 7.5 at
        // 0 s to pitch -10 with yaw 0 at 0.75 s and back by 1.5 s, using field_37885
        // interpolation.
        DRENCHED_FRILL1_TOP_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(10.0F, 7.5F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.75F, class_7187.method_41829(-10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41829(10.0F, 7.5F, 0.0F), class_7179.class_7181.field_37885)});
        // The second top frill follows the same path half a cycle later, so at 0.75 s it is where
        // the first top frill started.
        DRENCHED_FRILL2_TOP_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(-10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.75F, class_7187.method_41829(10.0F, 7.5F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41829(-10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)});
        // The first bottom frill is the first top frill with its pitch negated: -10 with yaw 7.5
        // at both ends and +10 with yaw 0 at 0.75 s.
        DRENCHED_FRILL1_BOTTOM_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(-10.0F, 7.5F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.75F, class_7187.method_41829(10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41829(-10.0F, 7.5F, 0.0F), class_7179.class_7181.field_37885)});
        // The second bottom frill runs half a cycle behind the first, like the top pair.
        DRENCHED_FRILL2_BOTTOM_MOVE = new class_7179(class_7179.class_7183.field_37887, new class_7186[]{new class_7186(0.0F, class_7187.method_41829(10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885), new class_7186(0.75F, class_7187.method_41829(-10.0F, 7.5F, 0.0F), class_7179.class_7181.field_37885), new class_7186(1.5F, class_7187.method_41829(10.0F, 0.0F, 0.0F), class_7179.class_7181.field_37885)});
        // The move clip is 1.5 s long, matching the last keyframe of every frill track; leftFrill1
        // takes the track whose name carries no number.
        move = class_7184.class_7185.method_41818(1.5F).method_41817().method_41820("bottomFrill2", DRENCHED_FRILL2_BOTTOM_MOVE).method_41820("bottomFrill1", DRENCHED_FRILL1_BOTTOM_MOVE).method_41820("topFrill2", DRENCHED_FRILL2_TOP_MOVE).method_41820("topFrill1", DRENCHED_FRILL1_TOP_MOVE).method_41820("leftFrill1", DRENCHED_FRILL_LEFT_MOVE).method_41820("rightFrill2", DRENCHED_FRILL2_RIGHT_MOVE).method_41820("rightFrill1", DRENCHED_FRILL1_RIGHT_MOVE).method_41820("leftFrill2", DRENCHED_FRILL2_LEFT_MOVE).method_41821();
    }
}
