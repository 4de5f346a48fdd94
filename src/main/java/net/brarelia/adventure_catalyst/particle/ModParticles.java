/*
 * Declares and registers this mod's particle types. Each constant is created by
 * FabricParticleTypes.simple() and registered through registerParticle while the class is being
 * initialized, in declaration order. registerParticles has an empty body; calling it makes the JVM
 * initialize the class, which runs every registration. GlobuleDrip.Factory reads GLOUBLE_LAND and
 * OozeAirBubble reads OOZE_AIR_BUBBLE_POP from here.
 */
package net.brarelia.adventure_catalyst.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {

    public static final class_2400 OOZE_JUMP_PARTICLE = registerParticle("ooze_jump_particle", FabricParticleTypes.simple());
    public static final class_2400 OOZE_SPLASH = registerParticle("ooze_splash", FabricParticleTypes.simple());
    public static final class_2400 OOZE_SPLASH_DROPLETS = registerParticle("ooze_splash_droplets", FabricParticleTypes.simple());

    public static final class_2400 OOZE_AIR_BUBBLE = registerParticle("ooze_air_bubble", FabricParticleTypes.simple());
    public static final class_2400 OOZE_BREATHING_BUBBLE = registerParticle("ooze_breathing_bubble", FabricParticleTypes.simple());
    public static final class_2400 OOZE_AIR_BUBBLE_POP = registerParticle("ooze_air_bubble_pop", FabricParticleTypes.simple());

    /**
     * The constant names spell GLOUBLE, while the registered ids are globule_drip and
     * globule_land; other code refers to the constants.
     */
    public static final class_2400 GLOUBLE_DRIP = registerParticle("globule_drip", FabricParticleTypes.simple());
    public static final class_2400 GLOUBLE_LAND = registerParticle("globule_land", FabricParticleTypes.simple());

    public static final class_2400 AMBER_DUST = registerParticle("amber_dust", FabricParticleTypes.simple());

    public static final class_2400 ANT_PHEROMONES = registerParticle("ant_pheromones", FabricParticleTypes.simple());
    public static final class_2400 SUNKEN_FLIES = registerParticle("sunken_flies", FabricParticleTypes.simple());
    public static final class_2400 LARGE_AIR_BUBBLE_POP = registerParticle("large_air_bubble_pop", FabricParticleTypes.simple());

    public static final class_2400 NYMPH_LOTUS_BURST = registerParticle("nymph_lotus_burst", FabricParticleTypes.simple());
    public static final class_2400 NYMPH_LOTUS_AMBIENT = registerParticle("nymph_lotus_ambient", FabricParticleTypes.simple());

    /**
     * Builds a class_2960 in the adventure_catalyst namespace from name and registers particleType
     * under it in class_7923.field_41180. The value returned by class_2378.method_10230 becomes
     * the stored constant.
     */
    private static class_2400 registerParticle(String name, class_2400 particleType){
        return class_2378.method_10230(  class_7923.field_41180, new class_2960("adventure_catalyst", name), particleType);
    }

    /**
     * Calling this forces class initialization if it has not happened yet, so every static field
     * above is registered by the time it returns; later calls do nothing.
     */
    public static void registerParticles() {}
}
