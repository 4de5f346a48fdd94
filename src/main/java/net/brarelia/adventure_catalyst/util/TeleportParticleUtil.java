package net.brarelia.adventure_catalyst.util;

import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Static helpers only; the private constructor blocks instantiation.
 */
public final class TeleportParticleUtil {

  private TeleportParticleUtil() {}

  /**
   * Spawns vanilla-style teleport portal particles.
   *
   * @param world server world to spawn on
   * @param x center X
   * @param y base Y (bottom of area)
   * @param z center Z
   * @param width horizontal spread radius (blocks)
   * @param height vertical height to spread particles (blocks)
   * @param particle particle effect to spawn
   */
  public static void spawnVanillaTeleportParticles(class_3218 world, double x, double y, double z, double width, double height, class_2394 particle) {
    class_5819 random = world.method_8409();

    // Fixed at 128 particles per call, one spawned per iteration.
    for (int i = 0; i < 128; i++) { // number of particles
      // Each velocity component falls in [-0.1, 0.1), e.g. (0.0 - 0.5) * 0.2 = -0.1.
      float velX = (random.method_43057() - 0.5f) * 0.2f;
      float velY = (random.method_43057() - 0.5f) * 0.2f;
      float velZ = (random.method_43057() - 0.5f) * 0.2f;

      // randomize position within width and height
      double px = x + (random.method_43058() - 0.5) * width * 2.0;
      // Y only rises from the base. py is in [y, y + height), so height 2 gives y to y + 2.
      double py = y + random.method_43058() * height;
      // As for px, width is a half-extent: width 0.5 spreads from z - 0.5 to z + 0.5, one block in
      // all.
      double pz = z + (random.method_43058() - 0.5) * width * 2.0;

      world.method_14199(
          particle,
          px, py, pz,
          1,
          velX, velY, velZ,
          1.0
      );
    }
  }


  /**
   * Fixes the particle. This differs from the To variant only in the particle passed.
   */
  public static void spawnVanillaTeleportParticlesFrom(class_3218 world, double x, double y, double z, double width, double height) {
    spawnVanillaTeleportParticles(world, x, y, z, width, height, class_2398.field_23190);
  }
  public static void spawnVanillaTeleportParticlesTo(class_3218 world, double x, double y, double z, double width, double height) {
    spawnVanillaTeleportParticles(world, x, y, z, width, height, class_2398.field_11214);
  }


}
