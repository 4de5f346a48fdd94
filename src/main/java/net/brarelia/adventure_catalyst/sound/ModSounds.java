/*
 * Registers each of the mod's sound events in the sound-event registry as its static field is
 * initialized, top to bottom, so registration order follows declaration order. Every field goes
 * through registerSoundEvent, which places the given name in the adventure_catalyst namespace. The
 * empty registerSounds method does no work itself. Calling it makes Java initialize the class, and
 * that runs all the field registrations at that moment.
 */
package net.brarelia.adventure_catalyst.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    /**
     * The string passed in becomes the registered id path, not the field name, so this event is
     * stored as adventure_catalyst:pancake. A new sound needs only a new field here, because class
     * initialization registers it along with the rest.
     */
    public static final class_3414 PANCAKE = registerSoundEvent("pancake");

    public static final class_3414 SLICKSTEP_SLIDE = registerSoundEvent("slickstep_slide");

    public static final class_3414 GELFIST_CHARGE = registerSoundEvent("gelfist_charge");

    public static final class_3414 GELFIST_BOOST = registerSoundEvent("gelfist_boost");

    public static final class_3414 ENCHORUS_CHARGE = registerSoundEvent("enchorus_charge");

    public static final class_3414 ENCHORUS_TELEPORT = registerSoundEvent("enchorus_teleport");

    public static final class_3414 BUBBLE_TEA_TELEPORT = registerSoundEvent("bubble_tea_teleport");

    /**
     * The field name and id differ here: the registered id is
     * adventure_catalyst:bubble_tea_teleport_fail, without the trailing s.
     */
    public static final class_3414 BUBBLE_TEA_TELEPORT_FAILS = registerSoundEvent("bubble_tea_teleport_fail");

    public static final class_3414 MOATSTOOL_BOUNCE = registerSoundEvent("moatstool_bounce");

    public static final class_3414 DRAGONFLY_WING_FLAP = registerSoundEvent("dragonfly_wing_flap");

    public static final class_3414 BALL_THROW = registerSoundEvent("ball_throw");

    public static final class_3414 OOZE_DEATH = registerSoundEvent("ooze_death");
    public static final class_3414 OOZE_HURT = registerSoundEvent("ooze_hurt");
    public static final class_3414 OOZE_SQUISH = registerSoundEvent("ooze_squish");
    /**
     * The small variants are separate events with their own ids, so each can be played and looked
     * up independently of the full-size ooze events above.
     */
    public static final class_3414 OOZE_SMALL_DEATH = registerSoundEvent("ooze_small_death");
    public static final class_3414 OOZE_SMALL_HURT = registerSoundEvent("ooze_small_hurt");
    public static final class_3414 OOZE_SMALL_SQUISH = registerSoundEvent("ooze_small_squish");

    public static final class_3414 OOZE_GROW = registerSoundEvent("ooze_grow");
    public static final class_3414 OOZE_SHRINK = registerSoundEvent("ooze_shrink");

    public static final class_3414 BABY_BOOMER_EXPLOSION = registerSoundEvent("baby_boomer_explosion");

    public static final class_3414 BABY_BOOMER_SHEAR = registerSoundEvent("baby_boomer_shear");
    public static final class_3414 BABY_BOOMER_AMBIENT = registerSoundEvent("baby_boomer_ambient");
    public static final class_3414 BABY_BOOMER_HURT = registerSoundEvent("baby_boomer_hurt");
    public static final class_3414 BABY_BOOMER_DEATH = registerSoundEvent("baby_boomer_death");
    public static final class_3414 BABY_BOOMER_STEP = registerSoundEvent("baby_boomer_step");
    public static final class_3414 BABY_BOOMER_ATTACK = registerSoundEvent("baby_boomer_attack");

    public static final class_3414 BOOMER_EXPLOSION_SMALL = registerSoundEvent("boomer_explosion_small");

    public static final class_3414 BOOMER_AMBIENT = registerSoundEvent("boomer_ambient");
    public static final class_3414 BOOMER_DEATH = registerSoundEvent("boomer_death");
    public static final class_3414 BOOMER_HURT = registerSoundEvent("boomer_hurt");
    public static final class_3414 BOOMER_STEP = registerSoundEvent("boomer_step");

    public static final class_3414 AMBER_ANT_INTERACT = registerSoundEvent("amber_ant_interact");
    public static final class_3414 AMBER_ANT_CUT = registerSoundEvent("amber_ant_cut");
    public static final class_3414 AMBER_ANT_AMBIENT = registerSoundEvent("amber_ant_ambient");
    public static final class_3414 AMBER_ANT_DEATH = registerSoundEvent("amber_ant_death");
    public static final class_3414 AMBER_ANT_HURT = registerSoundEvent("amber_ant_hurt");

    public static final class_3414 CORRUPTED_AMBER_ANT_INTERACT = registerSoundEvent("corrupted_amber_ant_interact");
    public static final class_3414 CORRUPTED_AMBER_ANT_CUT = registerSoundEvent("corrupted_amber_ant_cut");
    public static final class_3414 CORRUPTED_AMBER_ANT_AMBIENT = registerSoundEvent("corrupted_amber_ant_ambient");
    public static final class_3414 CORRUPTED_AMBER_ANT_DEATH = registerSoundEvent("corrupted_amber_ant_death");
    public static final class_3414 CORRUPTED_AMBER_ANT_HURT = registerSoundEvent("corrupted_amber_ant_hurt");

    public static final class_3414 ANTHILL_ENTER = registerSoundEvent("anthill_enter");
    public static final class_3414 ANTHILL_EXIT = registerSoundEvent("anthill_exit");
    public static final class_3414 CORRUPTED_ANTHILL_EXIT = registerSoundEvent("corrupted_anthill_exit");

    public static final class_3414 DRAGONFLY_FLIGHT_LOOP = registerSoundEvent("dragonfly_flight_loop");
    public static final class_3414 DRAGONFLY_EAT = registerSoundEvent("dragonfly_eat");
    public static final class_3414 DRAGONFLY_HURT = registerSoundEvent("dragonfly_hurt");
    public static final class_3414 DRAGONFLY_DEATH = registerSoundEvent("dragonfly_death");

    public static final class_3414 DRENCHED_JUMP = registerSoundEvent("drenched_jump");
    public static final class_3414 DRENCHED_CHOMP = registerSoundEvent("drenched_chomp");
    public static final class_3414 DRENCHED_HURT = registerSoundEvent("drenched_hurt");
    public static final class_3414 DRENCHED_DEATH = registerSoundEvent("drenched_death");

    public static final class_3414 GLOBULE_DRIP = registerSoundEvent("globule_drip");

    public static final class_3414 LESSER_LOTUS_AMBIENCE_CHITTERING = registerSoundEvent("lesser_lotus_ambience_chittering");

    /**
     * DRILL_LOOP and DRILLING_LOOP are two distinct events with the ids drill_loop and
     * drilling_loop. Changing either string changes which registered sound the constant refers to.
     */
    public static final class_3414 DRILL_LOOP = registerSoundEvent("drill_loop");
    public static final class_3414 DRILLING_LOOP = registerSoundEvent("drilling_loop");

    /**
     * Builds one id in the adventure_catalyst namespace and uses it both to create the sound event
     * and as the registry key. The value returned by registration is what the field ends up
     * holding. Because this runs during static initialization, every call happens once, the first
     * time the class is initialized.
     */
    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = new class_2960("adventure_catalyst", name);

        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Has no body because its only effect is triggering class initialization. The first call runs
     * every registerSoundEvent above, and later calls do nothing.
     */
    public static void registerSounds(){
    }
}
